/*
 * Asks the system media scanner to index one file. The constructor opens the connection,
 * onMediaScannerConnected starts the scan of the file's absolute path, and onScanCompleted closes
 * the connection.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    final Editor_Land_Act owner;
    private String filePath;
    private String pendingPath;
    private MediaScannerConnection scanner;

    public MediaScanClient(Editor_Land_Act editor_Land_Act, Context context, File file, String temppath) {
        owner=editor_Land_Act;

        filePath=file.getAbsolutePath();
        scanner=new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // scanFile works only on a connected scanner, which is why the scan starts here rather
        // than in the constructor.
        scanner.scanFile(filePath, pendingPath);
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        scanner.disconnect();
    }
}
