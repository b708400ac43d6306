/*
 * Text arrives trimmed and may be empty; non-empty text is already in the history.
 */
package com.lannetia.gdd.widget.searchview;

/**
 * Called when the keyboard's search action is pressed, with the text typed.
 */
public interface OnSearchListener {
    void onSearch(String text);
}
