/*
 * Opens AppConfig.storeUrl with an ACTION_VIEW intent from Slash_Act, and shows a long toast when
 * no installed app accepts the intent.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenLinkClick implements View.OnClickListener {
    final Slash_Act activity;

    OpenLinkClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
    }
}
