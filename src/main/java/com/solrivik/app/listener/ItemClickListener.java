/*
 * Callback that receives the position of a clicked item in a list.
 */
package com.solrivik.app.listener;

public interface ItemClickListener {
    void onItemClick(int index);
}
