/*
 * Click handler that starts Slash_Act with task-clearing flags and then finishes the home
 * activity.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class RestartAppClickListener implements View.OnClickListener {
    final Home_Ads_Act activity;

    RestartAppClickListener(Home_Ads_Act activity) {
        this.activity = activity;
    }

    @SuppressLint({"InlinedApi"})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, Slash_Act.class);
        // setFlags replaces any existing flags, and addFlags then keeps CLEAR_TASK while adding
        // CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
