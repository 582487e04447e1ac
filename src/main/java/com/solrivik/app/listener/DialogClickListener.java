package com.solrivik.app.listener;

/**
 * Two-button dialog callback. The names are spelled as the callers override them.
 */
public interface DialogClickListener {
    void onFistClick(boolean status);

    void OnSecondClick(boolean status);
}
