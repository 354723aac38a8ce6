/*
 * Runnable run by WelCome_Act that picks the next screen: Skip_Ads_Act when
 * AppConfig.shouldSkipAds is true for the application context, otherwise Slash_Act.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final WelCome_Act activity;

    SplashLaunchRunnable(WelCome_Act splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent;
        try {
            if (AppConfig.shouldSkipAds(activity.getApplicationContext())) {
                intent = new Intent(activity, Skip_Ads_Act.class);
                // Both branches set the same clear flags and then finish the splash activity, so
                // Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                // Returning here keeps the Slash_Act launch below from also running.
                return;
            }
            intent = new Intent(activity, Slash_Act.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
        }
    }
}
