/*
 * Reads only the file's bounds first, then picks the largest power-of-two sample size that keeps
 * the longer side at least maxSide. It decodes with that size and scales exactly to maxSide if the
 * result is still larger.
 */
package com.eldarel.sticker.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image files for stickers. */
public class StickerLoader {
    /** Decodes path scaled down to fit maxSide on its longer side; null when it is no image. */
    public static Bitmap loadBitmap(String path, int maxSide, boolean filter) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        if (longer <= 0) return null;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (longer / (opts.inSampleSize * 2) >= maxSide) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return null;
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) return bitmap;
        float s = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)), Math.max(1, Math.round(bitmap.getHeight() * s)), filter);
    }
}
