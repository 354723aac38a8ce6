/*
 * Sets the preview text size from the seek bar progress, read as scaled pixels. Progress 24 gives
 * 24sp text and progress 0 gives zero-size text.
 */
package com.eldarel.sticker.views;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Text_Act activity;

    TextSizeSeekListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.previewText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
