package com.bririlor.auto.cut.paste.background.eraser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkClick implements View.OnClickListener {
    final Slash_Act activity;

    MarketLinkClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(View view) {
        try {
            // The package name comes from the running activity, so the link always points at the
            // installed app's own listing.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }
}
