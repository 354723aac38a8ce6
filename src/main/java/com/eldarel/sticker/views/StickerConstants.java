/*
 * Three fixed lists of five drawable resource ids: frames, stickers and backgrounds.
 */
package com.eldarel.sticker.views;

import com.bririlor.auto.cut.paste.background.eraser.R;

/** Drawable ids of the grids: each grid and its click handler index the same array. */
public class StickerConstants {
    /**
     * A grid position is used directly as the array index, so reordering entries changes what each
     * cell selects.
     */
    public static final int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5};
    public static final int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5};
    public static final int[] backgroundIds = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5};
}
