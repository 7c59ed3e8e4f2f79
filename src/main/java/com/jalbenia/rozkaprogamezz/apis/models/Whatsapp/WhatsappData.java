/*
 * One contact number row, read by Gson from the whatsappNumber key.
 */
package com.jalbenia.rozkaprogamezz.apis.models.Whatsapp;

public class WhatsappData {
    private String whatsappNumber;

    public String getWhatsappNumber() {
        return whatsappNumber;
    }
}
