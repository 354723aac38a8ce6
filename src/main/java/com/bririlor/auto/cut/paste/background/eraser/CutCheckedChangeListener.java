/*
 * Saves a cut setting through AppConfig each time a switch in Slash_Act changes state.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.widget.CompoundButton;

class CutCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Slash_Act activity;

    CutCheckedChangeListener(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the opposite of the checked state, so a checked switch saves false and an
        // unchecked one saves true.
        AppConfig.setCutEnabled(activity, !compoundButton.isChecked());
    }
}
