/*
 * Turns a file's EXIF orientation tag into rotation degrees for callers that rotate bitmaps.
 */
package com.eldarel.image.util;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifHelper {

	public static int getExifRotation(String imgPath) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			String s = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

			if (s != null && !TextUtils.isEmpty(s)) {
				int orientation = Integer.parseInt(s);
				// Only the three pure rotations map to 90, 180 or 270; mirrored orientations,
				// missing or unparsable tags and unreadable files all give 0.
				if (orientation != ExifInterface.ORIENTATION_NORMAL) {
					if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
						degree = 90;
					else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
						degree = 180;
					else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
						degree = 270;
				}
			}
		} catch (Exception e) {
			degree = 0;
		}
		return degree;
	}
}
