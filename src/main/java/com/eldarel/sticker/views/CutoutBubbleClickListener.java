/*
 * On click, captures the activity's frameLayout as a bitmap and starts a ShareImageTask with
 * sharing off, then marks AppConfig as holding a pending sticker and stores a boolean flag in the
 * default shared preferences.
 */
package com.eldarel.sticker.views;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.bririlor.auto.cut.paste.background.eraser.AppConfig;

class CutoutBubbleClickListener implements View.OnClickListener {
    final Text_Act activity;

    CutoutBubbleClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (new ShareImageTask(this.activity, Text_Act.captureView(this.activity.frameLayout), false)).execute(new Void[0]);
        AppConfig.hasPendingSticker = true;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
        editor.putBoolean("com.tai.cutout.bubble_id.true", true);
        editor.apply();
    }
}
