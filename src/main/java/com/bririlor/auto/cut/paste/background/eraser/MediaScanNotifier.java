/*
 * Asks the system media scanner to index one image file. The constructor connects straight away.
 * When the connection is ready the file's absolute path is scanned, and when the scan reports
 * completion the connection is closed.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection;
    private String filePath;
    private String mimeType;
    final Editor_Square_Act activity;

    public MediaScanNotifier(Editor_Square_Act activity, Context context, File imageFile, String mimeType) {
        this.activity = activity;
        // The absolute path is captured here, because onMediaScannerConnected runs later,
        // asynchronously, and needs it.
        this.filePath = imageFile.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.connection.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
    }
}
