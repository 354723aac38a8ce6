/*
 * Handles a tap in the background grid by loading the matching built-in background into the
 * activity's main image and closing the background picker.
 */
package com.eldarel.echo.mirror;

import android.view.View;
import android.widget.AdapterView;

import com.eldarel.sticker.views.StickerConstants;

class EchoGridItemClickListener implements AdapterView.OnItemClickListener {
    final Echo_Act activity;
    
    EchoGridItemClickListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // position indexes StickerConstants.backgroundIds, so the grid must list backgrounds in
        // that order.
        activity.mainImage.setImageResource(StickerConstants.backgroundIds[position]);
        // The check skips a dialog that is already closed; the image changes either way.
        if (activity.backgroundDialog.isShowing())
            activity.backgroundDialog.dismiss();

    }

}
