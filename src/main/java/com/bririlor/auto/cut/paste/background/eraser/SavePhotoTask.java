/*
 * Saves the landscape editor's image off the main thread, then either opens the share screen or
 * shows an error. onPreExecute shows a progress dialog held on the activity. doInBackground stores
 * the saved file's path in the activity's savedPath. onPostExecute dismisses the dialog; on
 * success it passes the file to a MediaScanClient, starts the share activity with the path as
 * data, and calls showInterstitial. The untyped AsyncTask overrides only cast their arguments and
 * delegate to the typed helpers.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SavePhotoTask extends AsyncTask {
    final Editor_Land_Act activity;

    public SavePhotoTask(Editor_Land_Act activity) {
        this.activity = activity;
    }

    /**
     * Always returns null, so callers learn the result only from savedPath.
     */
    protected Void saveInBackground(Void... paramArrayOfVoid) {
        try {
            // Runs on a background thread; savedPath is read again only in onPostExecute, on the
            // main thread.
            this.activity.savedPath = this.activity.saveImageToStorage();
            return null;
        } catch (Exception e) {
            // On an exception, savedPath is left unchanged from its earlier value, because the
            // assignment never finishes.
            e.printStackTrace();
            return null;
        }
    }

    protected void showSaveResult(Void result) {
        // Guarding on null and isShowing lets this run whether or not the dialog is still up.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // An empty-string savedPath is treated as a failed save and only the error toast appears.
        if (!this.activity.savedPath.equals("")) {
            new MediaScanClient(this.activity, this.activity.getApplicationContext(), new File(this.activity.savedPath), "0");
            Intent intent = new Intent().setClass(this.activity, Share_Image_Act.class);
            intent.setData(Uri.parse(this.activity.savedPath));
            this.activity.startActivity(intent);
            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.activity, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Stored on the activity so that onPostExecute can dismiss it. Touches outside the dialog
        // do not cancel it.
        this.activity.progressDialog = new ProgressDialog(this.activity, ProgressDialog.THEME_HOLO_DARK);
        this.activity.progressDialog.setMessage("Please wait ...");
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSaveResult((Void) result);
    }
}
