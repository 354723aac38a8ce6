package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

import com.eldarel.sticker.views.StickerAssets;

/**
 * Hands the chosen sticker to Editor_Square_Act through static SharedData fields, set before the
 * start.
 */
class FrameClickListener implements View.OnClickListener {
    final  FrameAdapter adapter;
    private final int position;

    FrameClickListener(FrameAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Throws if stickerPaths is shorter than the adapter's frame list.
        SharedData.stickerPath = StickerAssets.stickerPaths[position];
        SharedData.stickerMode = 1;
        Intent i = new Intent(adapter.activity, Editor_Square_Act.class);
        adapter.activity.startActivity(i);
    }
}
