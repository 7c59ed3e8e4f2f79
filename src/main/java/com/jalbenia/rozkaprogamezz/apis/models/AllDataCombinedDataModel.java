/*
 * Reply of the combined call, filled by Gson from JSON keys that must match the field names.
 * Absent keys stay null.
 */
package com.jalbenia.rozkaprogamezz.apis.models;

import com.jalbenia.rozkaprogamezz.apis.models.appData.AppData;
import com.jalbenia.rozkaprogamezz.apis.models.userModel.DataUser;

import java.util.ArrayList;
import java.util.List;

public class AllDataCombinedDataModel {
    private String status;
    private List<DataUser> dataUsers;
    private List<AppData> settingsData;
    /**
     * The elements are declared as Object, so Gson turns each JSON object into a map and each
     * number into a Double.
     */
    private ArrayList<Object> allRequestClass;

    public String getStatus() {
        return status;
    }

    public List<DataUser> getDataUsers() {
        return dataUsers;
    }

    public List<AppData> getSettingsData() {
        return settingsData;
    }

    public ArrayList<Object> getAllRequestClass() {
        return allRequestClass;
    }
}
