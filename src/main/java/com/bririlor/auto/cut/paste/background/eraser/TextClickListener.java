package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eldarel.sticker.views.Text_Act;

class TextClickListener implements View.OnClickListener {
    final Editor_Land_Act owner;

    TextClickListener(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    /**
     * The isImageSelected flag gates text editing. Until it is set, a toast asks the user to pick an
     * image first. Otherwise stickers are deselected before Text_Act opens.
     */
    @Override
    public void onClick(View view) {
        if (owner.isImageSelected) {
            owner.stickerListener.onRefresh();
            Intent intent = new Intent(owner, Text_Act.class);
            owner.startActivity(intent);
        } else {
            Toast.makeText(owner.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
