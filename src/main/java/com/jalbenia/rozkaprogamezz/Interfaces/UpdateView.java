package com.jalbenia.rozkaprogamezz.Interfaces;

/**
 * Lets a page ask its screen to refresh the shown user data.
 */
public interface UpdateView {
    void update(int position);
}
