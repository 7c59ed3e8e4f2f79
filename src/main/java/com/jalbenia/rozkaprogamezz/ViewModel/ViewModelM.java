package com.jalbenia.rozkaprogamezz.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Holds the main screen's request list for its pages.
 */
public class ViewModelM extends ViewModel {
    public final MutableLiveData<ArrayList> listLiveData = new MutableLiveData<>();
}
