/*
 * Opens the activity's shadow color picker, with alpha support enabled, when the view is clicked.
 */
package com.eldarel.sticker.views;

import android.view.View;

class ShadowColorClickListener implements View.OnClickListener {
    final Text_Act activity;

    ShadowColorClickListener(Text_Act act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.openShadowColorPicker(true);
    }
}
