/*
 * Adds one file to the media store. The constructor connects to the platform scanner, the
 * connected callback scans the stored absolute path, and the completion callback disconnects.
 * Creating the object is enough to start the whole sequence.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    final Remove_Border_Act activity;
    private String mimeType;
    private String path;
    private MediaScannerConnection scanner;

    public MediaScanner(Remove_Border_Act activity,Context context, File f, String str) {
        this.activity = activity;
        this.path = f.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // This runs only after connect succeeds, because scanFile needs a live connection.
        this.scanner.scanFile(this.path, this.mimeType);
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        this.scanner.disconnect();
    }
}
