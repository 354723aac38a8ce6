/*
 * Turns seek bar progress into a horizontal shadow offset centered on zero by subtracting 15.
 * Progress 15 means no offset and progress 0 means 15 pixels left. The whole shadow is then
 * reapplied with the other stored values.
 */
package com.eldarel.sticker.views;

import android.widget.SeekBar;

class ShadowOffsetXSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Text_Act activity;

    ShadowOffsetXSeekListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.shadowOffsetX = progress - 15;
        this.activity.previewText.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffsetX, this.activity.shadowOffsetY, this.activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
