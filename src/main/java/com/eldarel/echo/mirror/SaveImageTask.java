/*
 * Runs Echo_Act.saveImageFile on a background thread while a progress dialog covers the screen.
 * Back on the main thread it stores the returned path in savePath. It then either toasts a failure
 * or starts the share screen and shows an interstitial.
 */
package com.eldarel.echo.mirror;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bririlor.auto.cut.paste.background.eraser.R;
import com.bririlor.auto.cut.paste.background.eraser.Share_Image_Act;

/**
 * Writes the mirror capture off the main thread behind progressDialog, then opens the share
 * screen on the saved file, or says that nothing was saved.
 */
class SaveImageTask extends AsyncTask<Void, Void, String> {
    final Echo_Act activity;

    SaveImageTask( Echo_Act a )
    {
      activity = a;
    }
    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.mProcessing));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the file is being
        // written.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        return activity.saveImageFile();
    }

    @Override
    protected void onPostExecute(String path) {
        // savePath is written before the check, so after a failed save it holds the returned empty
        // path.
        activity.savePath = path;
        activity.progressDialog.dismiss();
        if (path.equals("")) {
            Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, Share_Image_Act.class).setData(Uri.parse(path)));
        // The interstitial runs only on the success path, after the share screen has been started.
        activity.showInterstitial();
    }

}
