/*
 * Grid adapter over the font files in an assets folder. The file list is read once, on first use,
 * and sorted by the digits in each name. Every cell is a TextView whose typeface is loaded from
 * the file at its position.
 */
package com.eldarel.sticker.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlor.auto.cut.paste.background.eraser.R;

import java.io.IOException;
import java.util.Arrays;

/**
 * One cell per file in assets_fonts, in the order of the number in its name (fashion_N), each
 * showing a sample in its own font. Position p is file number p + 1, as FontItemClickListener loads.
 */
class FontAdapter extends BaseAdapter {
    static final String FOLDER = "assets_fonts";
    final Text_Act activity;
    private String[] fonts;

    FontAdapter(Text_Act activity) {
        this.activity = activity;
    }

    // Listed on first use: the adapter is made before the activity has its assets.
    private String[] fonts() {
        if (fonts == null) {
            try {
                // If listing fails the array is left empty, so the grid shows no cells.
                fonts = activity.getAssets().list(FOLDER);
            } catch (IOException e) {
                fonts = new String[0];
            }
            // A numeric sort puts fashion_10 after fashion_9; a text sort would put it after
            // fashion_1.
            Arrays.sort(fonts, (a, b) -> number(a) - number(b));
        }
        return fonts;
    }

    private static int number(String name) {
        // Every non-digit is stripped, so "fashion_12.ttf" gives 12.
        return Integer.parseInt(name.replaceAll("\\D", ""));
    }

    @Override
    public int getCount() {
        return fonts().length;
    }

    @Override
    public Object getItem(int position) {
        return fonts()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        cell.setText("Abc");
        cell.setTextSize(22);
        cell.setTextColor(Color.BLACK);
        cell.setPadding(24, 8, 24, 8);
        cell.setBackgroundResource(R.drawable.btn_selector_font);
        // A new Typeface is created from the asset on every bind, so a recycled cell always gets
        // the font of its new position.
        cell.setTypeface(Typeface.createFromAsset(activity.getAssets(), FOLDER + "/" + fonts()[position]));
        return cell;
    }
}
