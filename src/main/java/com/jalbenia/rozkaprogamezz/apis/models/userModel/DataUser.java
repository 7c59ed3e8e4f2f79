/*
 * One user row as the server sends it. Gson sets the private fields from keys of the same name,
 * and absent keys leave null.
 */
package com.jalbenia.rozkaprogamezz.apis.models.userModel;

public class DataUser {
    private String userName;
    private String phoneNumber;
    /**
     * spin, earning and vip are strings, so any arithmetic needs parsing first.
     */
    private String spin;
    private String earning;
    private String vip;
    private String whatsapp;

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSpin() {
        return spin;
    }

    public String getEarning() {
        return earning;
    }

    public String getVip() {
        return vip;
    }

    public String getWhatsapp() {
        return whatsapp;
    }
}
