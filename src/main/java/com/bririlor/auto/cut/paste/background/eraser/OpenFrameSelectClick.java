/*
 * Starts Select_Frame_Act once requestStoragePermission returns true, clearing the shared
 * AppConfig.isPickingImage flag first.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

class OpenFrameSelectClick implements View.OnClickListener {
    final Slash_Act activity;

    OpenFrameSelectClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.requestStoragePermission()) {
                // PickImageClick sets this same static flag to true, so the flag records which of
                // the two paths ran last.
                AppConfig.isPickingImage = false;
                Intent intent = new Intent(activity.getApplicationContext(), Select_Frame_Act.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
