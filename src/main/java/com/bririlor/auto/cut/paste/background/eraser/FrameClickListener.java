package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

import com.eldarel.sticker.views.StickerConstants;

/**
 * Hands the chosen sticker to Editor_Square_Act through static AppConfig fields, set before the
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
        // Throws if frames is shorter than the adapter's frame list.
        AppConfig.frameResId = StickerConstants.frames[position];
        AppConfig.frameMode = 1;
        Intent i = new Intent(adapter.activity, Editor_Square_Act.class);
        adapter.activity.startActivity(i);
    }
}
