/*
 * Relays adapter data events to a HorizontalView. A change sets its dataChanged flag while holding
 * the view's lock, and an invalidation resets the view. Either event then redraws the view and
 * requests a new layout.
 */
package com.eldarel.sticker.views;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
    final HorizontalView owner;

    HorizontalDataObserver(HorizontalView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        synchronized (this.owner) {
            this.owner.dataChanged = true;
        }

        this.owner.invalidate();
        this.owner.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.owner.reset();
        this.owner.invalidate();
        this.owner.requestLayout();
    }
}
