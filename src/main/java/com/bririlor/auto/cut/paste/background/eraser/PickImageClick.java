/*
 * Marks AppConfig.isPickingImage true and then opens a system chooser for picking any image type,
 * but only after storage permission is granted.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

class PickImageClick implements View.OnClickListener {
    final Slash_Act activity;

    PickImageClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.requestStoragePermission()) {
                AppConfig.isPickingImage = true;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The chosen image comes back to Slash_Act's onActivityResult with request code
                // 9072, and that handler has to check for the same value.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
            }
        } catch (Exception e) {
        }
    }
}
