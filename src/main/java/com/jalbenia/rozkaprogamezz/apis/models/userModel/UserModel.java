/*
 * Reply of the user lookups: a status flag, a message and the matching user rows. The rows are
 * null when the data key is absent.
 */
package com.jalbenia.rozkaprogamezz.apis.models.userModel;

import java.util.List;

public class UserModel {
    private boolean status;
    private String message;
    private List<DataUser> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataUser> getData() {
        return data;
    }
}
