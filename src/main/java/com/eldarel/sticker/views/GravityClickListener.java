/*
 * Opens a dialog titled "Gravity Position" when a view is clicked. Its positive, negative and
 * neutral buttons offer right, center and left.
 */
package com.eldarel.sticker.views;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bririlor.auto.cut.paste.background.eraser.R;

class GravityClickListener implements View.OnClickListener {
    final Text_Act activity;

    GravityClickListener(Text_Act act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Each of the three dialog buttons holds one alignment.
        AlertDialog gravityDialog = new AlertDialog.Builder(this.activity,R.style.AlertDialogDanger).create();
        // A new dialog themed with R.style.AlertDialogDanger is built on every click. Each
        // button's listener receives this listener, which holds the Text_Act.
        gravityDialog.setTitle("Gravity Position");
        gravityDialog.setButton(DialogInterface.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
        gravityDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
        gravityDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
        gravityDialog.show();
    }
}
