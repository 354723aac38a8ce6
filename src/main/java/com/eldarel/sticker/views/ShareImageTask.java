/*
 * Shows a loading dialog as soon as it is constructed. On a background thread it hands the bitmap
 * to AppConfig.pendingStickerBitmap. Back on the main thread it dismisses the dialog and either
 * opens a share chooser or finishes the activity. The raw AsyncTask overrides only cast their
 * arguments and forward to storeBitmap and onPostResult.
 */
package com.eldarel.sticker.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.bririlor.auto.cut.paste.background.eraser.AppConfig;

import java.io.File;

public class ShareImageTask extends AsyncTask {
    final Text_Act activity;
    Bitmap bitmap;
    private boolean shareAfter;

    public ShareImageTask(Text_Act activity, Bitmap bitmap, boolean shareAfter) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.shareAfter = shareAfter;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading..");
        activity.progressDialog.show();
    }

    protected Void storeBitmap(Void... params) {
        AppConfig.pendingStickerBitmap = this.bitmap;
        return null;
    }

    protected void onPostResult(Void result) {
        super.onPostExecute(result);
        this.activity.progressDialog.dismiss();
        // Sharing happens only when shareAfter is true and the activity's enteredText is
        // non-empty, and that text is used as the file path of the shared stream. With shareAfter
        // false, as CutoutBubbleClickListener passes, the activity finishes.
        if (!this.activity.enteredText.equals("") && this.shareAfter) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            intent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.activity.enteredText)));
            this.activity.startActivity(Intent.createChooser(intent, "Share via"));
        } else {
            this.activity.finish();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.storeBitmap((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onPostResult((Void) result);
    }
}
