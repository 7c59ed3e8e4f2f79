/*
 * Status flag and message reply filled by Gson; a missing status reads false.
 */
package com.jalbenia.rozkaprogamezz.apis.models;

public class ResponseModel {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
