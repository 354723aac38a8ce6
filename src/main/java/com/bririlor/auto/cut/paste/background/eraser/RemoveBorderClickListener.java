/*
 * Click handler that starts Remove_Border_Act's image picking through pickImage.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class RemoveBorderClickListener implements View.OnClickListener {
   final Remove_Border_Act activity;

    RemoveBorderClickListener(Remove_Border_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
