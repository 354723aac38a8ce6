/*
 * Dialog choice handler that left-aligns the preview text of the activity held by the owning
 * GravityClickListener. The tapped index is ignored.
 */
package com.eldarel.sticker.views;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityLeftListener implements DialogInterface.OnClickListener {
    final GravityClickListener owner;

    GravityLeftListener(GravityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.previewText.setGravity(Gravity.LEFT);
    }
}
