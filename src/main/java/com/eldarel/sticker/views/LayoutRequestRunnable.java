/*
 * When run, requests a new layout pass on the owning HorizontalView.
 */
package com.eldarel.sticker.views;

class LayoutRequestRunnable implements Runnable {
    final HorizontalView owner;

    LayoutRequestRunnable(HorizontalView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.requestLayout();
    }
}
