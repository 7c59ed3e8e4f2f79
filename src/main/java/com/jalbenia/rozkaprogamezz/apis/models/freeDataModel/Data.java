/*
 * One daily entry pairing a day with its price, both held as strings.
 */
package com.jalbenia.rozkaprogamezz.apis.models.freeDataModel;

public class Data {
    private String day;
    private String price;

    public String getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }
}
