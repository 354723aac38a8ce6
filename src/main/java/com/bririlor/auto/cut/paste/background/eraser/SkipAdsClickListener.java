/*
 * Leaves Skip_Ads_Act by starting Slash_Act with clearing flags and then finishing this activity.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

class SkipAdsClickListener implements View.OnClickListener {
   final Skip_Ads_Act activity;

    SkipAdsClickListener(Skip_Ads_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Slash_Act.class);
        // setFlags replaces any existing flags, and the addFlags call that follows adds CLEAR_TOP
        // on top of CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
