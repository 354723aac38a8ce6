/*
 * Click listener for Text_Act whose handler does nothing. The stored activity is never read.
 */
package com.eldarel.sticker.views;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final Text_Act activity;

    NoopClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
