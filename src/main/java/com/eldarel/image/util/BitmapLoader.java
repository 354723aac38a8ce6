/*
 * Decodes images from URIs or file paths at a bounded size. A path is resolved through the content
 * resolver and the bounds are read first; a sample size shrinks the decode, and one matrix then
 * applies an exact scale and the EXIF rotation. Cropping takes fractional rectangles of the
 * result. Most entry points catch failures and return null or the input instead of throwing.
 */
package com.eldarel.image.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;

public class BitmapLoader {

	public static Bitmap cropFromUri(float scaleX, Uri imgUri,
			Context context, float left, float top, float width, float height) {
		String path = getFilePath(imgUri, context);
		Uri uri = Uri.parse("file://" + path);
		BitmapFactory.Options option = readImageOptions(uri, context);
		int ori = ExifHelper.getExifRotation(path);
		// The target length is the larger scaled side, with width and height swapped for a 90 or
		// 270 degree rotation; a 4000x3000 photo rotated 90 at scale 0.5 gives 1500 by 2000, so
		// length is 2000.
		float inScaleX = option.outWidth * scaleX;
		float inScaleY = option.outHeight * scaleX;
		if (ori != 0) {
			if (ori == 90 || ori == 270) {
				inScaleX = option.outHeight * scaleX;
				inScaleY = option.outWidth * scaleX;
			}
		}

		int length = (int) (inScaleX > inScaleY ? inScaleX : inScaleY);
		Bitmap origBitmap = loadScaledBitmap(uri, context, length);

		// left, top, width and height are fractions of the loaded bitmap, so left 0.25 on a 1500
		// px wide bitmap starts at x 375.
		int x = (int) (origBitmap.getWidth() * left);
		int y = (int) (origBitmap.getHeight() * top);
		int w = (int) (origBitmap.getWidth() * width);
		int h = (int) (origBitmap.getHeight() * height);

		Bitmap croppedImage = Bitmap.createBitmap(origBitmap, x, y,
				w, h);
		return croppedImage;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth,
			int wantedHeight) {
		if (bitmap == null) {
			return null;
		}
		try {
			float width = bitmap.getWidth();
			// Fits the wanted width first, so 1000x500 into 600x600 gives 600x300; when that is
			// too tall, as with 500x1000, it fits the height instead and gives 300x600.
			float aspect = ((float) bitmap.getWidth()) / bitmap.getHeight();
			float view_w = wantedWidth;
			float view_h = view_w / aspect;
			float vh = wantedHeight;
			float vw = vh * aspect;

			if (!(view_h > vh)) {
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) (view_w),
						(int) (view_h), false);
			} else {
				// Too tall for the wanted width: fit to the wanted height instead
				if (vw <= view_w) {
					width = (int) vw;
				}
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width),
						(int) (vh), false);
			}
		} catch (Error e) {
			// On any Error or Exception, out of memory included, the input bitmap comes back
			// unscaled.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap loadScaledBitmap(Uri uri, Context context, int screenSize) {
		Bitmap bitmap = null;
		String imagePath = null;
		try {
			imagePath = getFilePath(uri, context);
			bitmap = decodeFileScaled(imagePath, screenSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressLint("UseValueOf")
	public static Bitmap decodeFileScaled(String filePath, int size) {
		Bitmap retval = null;
		try {
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, options);
				int targetWidth = size;
				int targetHeight = size;
				BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
				// E.g. 3000x2000 with size 720 samples by 4 to 750x500, and the matrix then scales
				// by 0.96 to 720x480.
				decodeOptions.inSampleSize = calculateInSampleSize(
						options.outWidth, options.outHeight, size);
				retval = BitmapFactory.decodeFile(filePath, decodeOptions);
				// A file that BitmapFactory cannot decode gives null here rather than an
				// exception.
				if (retval == null)
					return null;

				Matrix scaleMatrix = new Matrix();
				if (retval.getWidth() > targetWidth
						|| retval.getHeight() > targetHeight) {
					BitmapFactory.Options scaledOptions = computeScaledOptions(
							retval.getWidth(), retval.getHeight(), size);
					float scale = 1;
					scale = (float) scaledOptions.outWidth
							/ (float) retval.getWidth();

					scaleMatrix.postScale(scale,
							((float) scaledOptions.outHeight)
									/ retval.getHeight());
				}

				// Rotation is added after the scale in the same matrix, so a photo rotated 90
				// degrees comes out with width and height swapped.
				int currentapiVersion = new Integer(Build.VERSION.SDK);
				if (currentapiVersion > 4) {
					int ori = ExifHelper.getExifRotation(filePath);
					if (ori != 0) {
						scaleMatrix.postRotate(ori);

					}
				}

				retval = Bitmap.createBitmap(retval, 0, 0, retval.getWidth(),
						retval.getHeight(), scaleMatrix, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			retval = null;
		}
		return retval;
	}

	public static Bitmap cropFromPath(String imagePath, Context context) {
		Bitmap bitmap = null;
		try{
			// Expects path:left:top:width:height with the four numbers as fractions; the split is
			// on every colon, so the path must contain none.
			String[] args = imagePath.split(":");

			String imgPath = args[0];
			float left = Float.parseFloat(args[1]);
			float top = Float.parseFloat(args[2]);
			float w = Float.parseFloat(args[3]);
			float h = Float.parseFloat(args[4]);
			File f = new File(imgPath);
			if (f.exists()) {
				Uri imgUri = Uri.parse(imgPath);
				// Retries with the scale falling by 0.1 while it stays above 0.1 and returns the
				// first crop that succeeds; a missing file or failure at every scale returns null.
				for (float i = 1.0f; i > 0.1f; i -= 0.1f) {
					try{
						return cropFromUri(i, imgUri, context, left, top, w, h);
					} catch(Error er){
						// retry at a smaller scale
					} catch(Exception ex){
						// retry at a smaller scale
					}
				}

			}
		}  catch(Error error){
			error.printStackTrace();
		} catch(Exception exception){
			exception.printStackTrace();
		}
		return bitmap;
	}

	public static BitmapFactory.Options computeScaledOptions(int originalWidth,
			int originalHeight, int maxPhotoSize) {

		BitmapFactory.Options retVal = new BitmapFactory.Options();
		float scale = 1.0f;

		// The scale maps the longer side to maxPhotoSize, so 750x500 with 720 gives 0.96 and
		// 720x480; the added 0.5 rounds to the nearest pixel.
		if ((originalWidth <= originalHeight) || (originalHeight <= originalWidth)) {
			scale = (float) maxPhotoSize
					/ (float) Math.max(originalWidth, originalHeight);
		}

		retVal.outWidth = (int) ((originalWidth * scale) + 0.5f);
		retVal.outHeight = (int) ((originalHeight * scale) + 0.5f);

		return retVal;
	}

	public static BitmapFactory.Options readImageOptions(Uri imgUri,
			Context context) {

		String filePath = getFilePath(imgUri, context);
		
		BitmapFactory.Options opts = null;

		Log.i("texting", "Path " + filePath);
		opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// Decodes bounds only: the options hold outWidth and outHeight but no pixels.
		BitmapFactory.decodeFile(filePath, opts);
		return opts;

	}

	public static int calculateInSampleSize(int outWidth, int outHeight,
			int fixedSize) {
		// The result is the larger side divided by fixedSize, rounded down and at least 1: 3000
		// with 720 gives 4, and 500 with 720 gives 1.
		final int originalSize = Math.max(outWidth, outHeight);
		int sampleSize = Integer.MAX_VALUE;

		for (int i = 1; i < Integer.MAX_VALUE; i++) {
			if ((i * fixedSize) > originalSize) {
				sampleSize = i - 1;
				break;
			}
		}

		if (sampleSize <= 0)
			sampleSize = 1;

		return sampleSize;
	}

	public static String getFilePath(Uri photoUri, Context context) {

		String filePath = null;

		try {
			Cursor cursor = context.getContentResolver().query(photoUri,
					null, null, null, null);

			// With no cursor the URI's path is used; on any exception the whole URI string is used
			// instead.
			if (cursor == null) {
				filePath = photoUri.getPath();
			} else {
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex("_data");
					filePath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			filePath = photoUri.toString();
		}
		return filePath;

	}

}
