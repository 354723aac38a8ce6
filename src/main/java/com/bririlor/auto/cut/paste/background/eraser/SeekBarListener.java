/*
 * Seek bar handler for Remove_Border_Act that acts only when the user releases the thumb. A value
 * of zero shows Erase_Act's erased bitmap unchanged; any other value is passed to previewBorder.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.widget.SeekBar;

import com.eldarel.erase.draw.Erase_Act;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final Remove_Border_Act activity;

    SeekBarListener(Remove_Border_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int seekBarProgress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // At 0, the static erasedBitmap becomes the result directly, so dragging back to 0 drops
        // any preview without computing a border.
        if (seekBar.getProgress() == 0) {
            Remove_Border_Act.resultBitmap = Erase_Act.erasedBitmap;
            activity.imageView.setImageBitmap(Remove_Border_Act.resultBitmap);
        } else {
            activity.previewBorder(Erase_Act.erasedBitmap, seekBar.getProgress());
        }
    }
}
