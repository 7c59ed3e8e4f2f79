package com.jalbenia.rozkaprogamezz.Adapters;

/**
 * The main screen's page adapter. Only its type is used here: nothing in this app assigns one.
 */
public class FragmentAdapter {
}
