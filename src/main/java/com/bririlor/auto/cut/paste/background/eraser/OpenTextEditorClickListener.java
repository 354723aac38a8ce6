/*
 * Click handler that starts the text editing activity once an image has been selected. Before
 * starting it, the handler calls the activity's refresh listener; without a selection it shows a
 * toast.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eldarel.sticker.views.Text_Act;

class OpenTextEditorClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    OpenTextEditorClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Text editing needs isImageSelected set. Otherwise the user gets a toast and no activity
        // starts.
        if (this.activity.isImageSelected) {
            // The refresh comes before startActivity, so the sticker state is updated before the
            // text screen covers the editor.
            this.activity.stickerOperationListener.onRefresh();
            this.activity.startActivity(new Intent(this.activity, Text_Act.class));
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
