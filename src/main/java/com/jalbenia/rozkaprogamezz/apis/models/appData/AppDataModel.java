/*
 * Reply wrapping the settings rows with a status flag; data is null when the key is missing.
 */
package com.jalbenia.rozkaprogamezz.apis.models.appData;

import java.util.List;

public class AppDataModel {
    private boolean status;
    private List<AppData> data;

    public boolean isStatus() {
        return status;
    }

    public List<AppData> getData() {
        return data;
    }
}
