/*
 * Click handler for one album grid item, bound to the adapter and a fixed position.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens Share_Image_Act with the clicked path as intent data, then refreshes the album.
 */
class SavedImageClickListener implements View.OnClickListener {
   final SavedImageAdapter adapter;
    final int position;

    SavedImageClickListener(SavedImageAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The adapter's activity is both the context for the intent and the screen that gets
        // refreshed.
        Intent it = new Intent().setClass(adapter.activity, Share_Image_Act.class);
        // Position is fixed at bind time, so imagePaths must not reorder before the click.
        it.setData(Uri.parse((String) adapter.imagePaths.get(position)));
        adapter.activity.startActivity(it);
        // refreshAlbum runs as soon as startActivity returns, before the share screen appears.
        // onResume rebuilds the album again on return, so deletions made there still show.
        adapter.activity.refreshAlbum();
    }
}
