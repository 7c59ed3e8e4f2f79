/*
 * Reply listing WhatsApp numbers with a status flag; data is null when the reply lacks that key.
 */
package com.jalbenia.rozkaprogamezz.apis.models.Whatsapp;

import java.util.List;

public class WhatsappModel {
    private boolean status;
    private List<WhatsappData> data;

    public boolean isStatus() {
        return status;
    }

    public List<WhatsappData> getData() {
        return data;
    }
}
