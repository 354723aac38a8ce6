/*
 * Uses the seek bar progress directly as the shadow blur radius and stores it on the activity. It
 * then reapplies the whole shadow layer to the preview text, using the stored offsets and color.
 */
package com.eldarel.sticker.views;

import android.widget.SeekBar;

class ShadowBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Text_Act activity;

    ShadowBlurSeekListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.shadowRadius = progress;
        this.activity.previewText.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffsetX, this.activity.shadowOffsetY, this.activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
