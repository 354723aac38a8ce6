/*
 * Loads an asset font chosen by list position and applies it to the activity's preview text. The
 * file is named fashion_ plus position + 1. Positions 1, 7, 11 and 12 take .otf, positions 0, 2 to
 * 6, 8 to 10, 13 and 14 take lower-case .ttf, and any other position takes upper-case .TTF. So
 * position 7 loads fashion_8.otf and position 15 loads fashion_16.TTF.
 */
package com.eldarel.sticker.views;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final Text_Act activity;

    FontItemClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bundled font files use different extensions depending on their index
        Typeface typeface = position != 0 && position != 2 && position != 3 && position != 4 && position != 5 && position != 6 && position != 8 && position != 9 && position != 10 && position != 13 && position != 14 ? (position != 1 && position != 7 && position != 11 && position != 12 ? Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fashion_" + (position + 1) + ".TTF") : Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fashion_" + (position + 1) + ".otf")) : Typeface.createFromAsset(this.activity.getAssets(), "assets_fonts/fashion_" + (position + 1) + ".ttf");
        this.activity.previewText.setTypeface(typeface);
    }
}
