/*
 * Reply holding the daily free list and a status flag, filled by Gson by field name.
 */
package com.jalbenia.rozkaprogamezz.apis.models.freeDataModel;

import java.util.List;

public class ResponseModelFreeData {
    private boolean status;
    private List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }
}
