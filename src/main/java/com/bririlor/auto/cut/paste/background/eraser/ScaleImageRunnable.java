/*
 * Runnable that shows the static Remove_Border_Act bitmap in the activity's image view, sizes the
 * surrounding frame to the bitmap's pixel size, and scales the frame to 90 percent.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;

class ScaleImageRunnable implements Runnable {
    final Remove_Border_Act activity;

    ScaleImageRunnable(Remove_Border_Act activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void run() {
        this.activity.imageView.setImageBitmap(Remove_Border_Act.bitmap);
        // The frame's layout params are changed in place, and the static bitmap must be non-null.
        // For example, a 1000 by 800 bitmap gives a 1000 by 800 frame drawn at 900 by 720.
        this.activity.imageFrame.getLayoutParams().width = Remove_Border_Act.bitmap.getWidth();
        this.activity.imageFrame.getLayoutParams().height = Remove_Border_Act.bitmap.getHeight();
        this.activity.imageFrame.setScaleX(0.9f);
        this.activity.imageFrame.setScaleY(0.9f);
    }
}
