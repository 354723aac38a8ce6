/*
 * Applies the background picked from a list to the landscape editor's main image and then closes
 * its popup.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;
import android.widget.AdapterView;

import com.eldarel.sticker.views.StickerConstants;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final Editor_Land_Act owner;

    BackgroundItemClickListener(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {

        // position indexes StickerConstants.backgroundIds directly, so the list's items must be in
        // that array's order.
        owner.mainImageView.setImageResource(StickerConstants.backgroundIds[position]);
        if (owner.popupDialog.isShowing()) {
            owner.popupDialog.dismiss();
        }
    }
}
