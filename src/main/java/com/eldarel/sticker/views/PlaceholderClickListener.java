/*
 * Click listener for Text_Act with an empty handler. The stored activity is never read by this
 * class.
 */
package com.eldarel.sticker.views;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final Text_Act activity;

    PlaceholderClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
