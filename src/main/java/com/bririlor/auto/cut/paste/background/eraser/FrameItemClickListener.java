/*
 * Item-click handler for the frame grid. When AppConfig.frameMode is 1, it sets the clicked frame
 * drawable as the editor image; it then closes the activity's dialog if that dialog is showing.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;
import android.widget.AdapterView;

import com.eldarel.sticker.views.StickerConstants;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final Editor_Square_Act activity;

    FrameItemClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (AppConfig.frameMode == 1) {
            // The clicked position must be a valid index into StickerConstants.frames.
            this.activity.editorImage.setImageResource(StickerConstants.frames[position]);
        }
        // The dialog is closed for every frameMode value, even when no frame was applied.
        if (this.activity.dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
    }
}
