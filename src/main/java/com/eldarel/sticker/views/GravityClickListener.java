package com.eldarel.sticker.views;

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
        // Button ids -1, -2 and -3 are BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL, so
        // each slot holds one alignment.
        AlertDialog gravityDialog = new AlertDialog.Builder(this.activity,R.style.AlertDialogDanger).create();
        gravityDialog.setTitle("Gravity Position");
        gravityDialog.setButton(-1, "RIGHT", new GravityRightListener(this));
        gravityDialog.setButton(-2, "CENTER", new GravityCenterListener(this));
        gravityDialog.setButton(-3, "LEFT", new GravityLeftListener(this));
        gravityDialog.show();
    }
}
