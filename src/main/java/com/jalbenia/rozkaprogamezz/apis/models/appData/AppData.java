/*
 * One settings row; appVersion and demo arrive as strings, so they need comparing or parsing
 * before use.
 */
package com.jalbenia.rozkaprogamezz.apis.models.appData;

public class AppData {
    private String whatsappNumber;
    private String appVersion;
    private String demo;

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDemo() {
        return demo;
    }
}
