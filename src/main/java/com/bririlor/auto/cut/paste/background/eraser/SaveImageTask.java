/*
 * The progress dialog appears as soon as the task is constructed, before execute is called. The
 * background step publishes the bitmap through AppConfig and stores saveBitmap's returned path on
 * the activity. The post-execute step dismisses the dialog, and only when the activity's
 * errorMessage is empty does it scan the saved file into the media store and clear the task back
 * to Slash_Act.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.eldarel.erase.draw.Erase_Act;

import java.io.File;

/**
 * Saves the given bitmap off the main thread behind a non-cancelable dialog, then restarts
 * the app at Slash_Act.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final Remove_Border_Act activity;
    private final Bitmap bitmap;

    public SaveImageTask(Remove_Border_Act activity,Bitmap btm, final boolean what) {
        this.activity = activity;
        this.bitmap = btm;
        // The dialog is stored on the activity so that onSaveFinished, which runs on the UI
        // thread, can dismiss it after the background work.
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        activity.progressDialog.setMessage("Saving to internal storage");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    protected Void saveInBackground(Void... voids) {
        // Publishes the bitmap through AppConfig before writing it to storage.
        AppConfig.defaultStickerBitmap = this.bitmap;
        AppConfig.showDefaultSticker = true;
        // This runs on the worker thread; AsyncTask hands control back to the UI thread before
        // onSaveFinished reads savedPath.
        this.activity.savedPath = this.activity.saveBitmap(this.bitmap);
        return null;
    }

    @SuppressLint("UseValueOf")
    protected void onSaveFinished(Void param) {
        super.onPostExecute(param);
        this.activity.progressDialog.dismiss();
        // A non-empty errorMessage skips the media scan and the navigation, so the user stays on
        // this screen with the dialog closed.
        if (this.activity.errorMessage.equals("")) {
            // Constructing MediaScanner starts its connect, scan and disconnect sequence for the
            // saved file.
            new MediaScanner(this.activity, this.activity.getApplicationContext(), new File(this.activity.savedPath), "0");
            Intent intent = new Intent(this.activity, Slash_Act.class);
            // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task,
            // leaving Slash_Act as the task's only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }
}
