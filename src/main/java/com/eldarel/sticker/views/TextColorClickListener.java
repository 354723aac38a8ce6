/*
 * Click handler that ignores which view was clicked and calls the activity's openTextColorPicker
 * with false each time.
 */
package com.eldarel.sticker.views;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final Text_Act activity;

    TextColorClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the activity's colour picker, passing false.
        this.activity.openTextColorPicker(false);
    }
}
