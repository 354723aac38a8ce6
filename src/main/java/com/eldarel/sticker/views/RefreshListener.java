/*
 * Callback interface with a single, argument-free onRefresh notification.
 */
package com.eldarel.sticker.views;

public interface RefreshListener {
    void onRefresh();
}
