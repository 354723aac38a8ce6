/*
 * Handles a click by taking both static Text_Act items, editingSticker and selectedItem, out of
 * edit mode, skipping whichever one is null.
 */
package com.eldarel.sticker.views;

import android.view.View;

class ClearEditClickListener implements View.OnClickListener {
    final Text_Act activity;

    ClearEditClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Text_Act.editingSticker != null) {
            Text_Act.editingSticker.setInEdit(false);
        }

        if (Text_Act.selectedItem != null) {
            Text_Act.selectedItem.setInEdit(false);
        }

    }
}
