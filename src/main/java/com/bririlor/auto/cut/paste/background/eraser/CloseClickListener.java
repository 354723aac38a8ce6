/*
 * Click handler that finishes the home activity, returning to whatever activity lies below it in
 * the task.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Home_Ads_Act activity;

    CloseClickListener(Home_Ads_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
