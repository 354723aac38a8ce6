/*
 * Reports a sticker tap to the adapter's StickerSelectListener, passing the image view's id, which
 * StickerGridAdapter sets to the drawable resource id.
 */
package com.eldarel.sticker.views;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
    final StickerGridAdapter adapter;
    private final ImageView imageView;

    StickerClickListener(StickerGridAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onStickerSelected(this.imageView.getId());
    }
}
