/*
 * Takes the activity's edited sticker and selected item out of edit mode, skipping either one that
 * is null. It then captures the frame layout as a bitmap and starts a ShareImageTask with that
 * bitmap and the flag true.
 */
package com.eldarel.sticker.views;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final Text_Act activity;

    SaveClickListener(Text_Act act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.editingSticker != null) {
            this.activity.editingSticker.setInEdit(false);
        }
        if (this.activity.selectedItem != null) {
            this.activity.selectedItem.setInEdit(false);
        }
        new ShareImageTask(this.activity,this.activity.captureView(this.activity.frameLayout),true).execute(new Void[0]);
    }
}
