/*
 * Colour-picker callback that stores the picked colour in the activity's shadowColor and reapplies
 * the preview text's shadow with it.
 */
package com.eldarel.sticker.views;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Gives the chosen colour to the preview's shadow; cancelling keeps the current one.
 */
class ShadowColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Text_Act activity;

    ShadowColorPickListener(Text_Act activity) {
        this.activity = activity;
    }

    /**
     * Nothing is stored on cancel, so shadowColor and the preview keep their values.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.shadowColor = color;
        // setShadowLayer replaces all four values together, so the unchanged ones are resent.
        this.activity.previewText.setShadowLayer(this.activity.shadowRadius, this.activity.shadowOffsetX, this.activity.shadowOffsetY, this.activity.shadowColor);
    }
}
