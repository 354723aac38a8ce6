/*
 * Static fields shared across screens, plus small helpers for network state, one stored preference
 * and the screen size. Because the fields are static they last as long as the process, so a screen
 * that sets one, such as the pending sticker, must do so before it starts the screen that reads
 * it.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * State shared between the screens: static settings and the bitmaps one screen hands to the next.
 */
public class AppConfig {
	/** Base address of the web banners; a plain setting that points at this machine. */
	public static String serverUrl = "http://localhost:8080/";
	/** The store's list of the publisher's apps (More Apps); Rate opens this app's own page. */
	public static String storeUrl = "market://search?q=pub:Bririlor";
	/** Cache file name every crop writes to. */
	public static String croppedImageName = "CroppedImage.jpg";

	/** 1 = square editor layout, otherwise portrait. */
	public static int frameMode;
	/**
	 * Both start as the same drawable.
	 */
	public static int frameResId = R.drawable.bi_fr_01;
	public static int editorPlaceholderRes = R.drawable.bi_fr_01;

	/**
	 * Zero means unset; getScreenWidth and getScreenHeight then fall back to the display metrics.
	 */
	public static int screenWidth;
	public static int screenHeight;

	public static boolean isPickingImage;
	public static String selectedImagePath;

	public static boolean showDefaultSticker;
	public static Bitmap defaultStickerBitmap;
	public static boolean hasPendingSticker;
	public static Bitmap pendingStickerBitmap;
	public static Bitmap cutBitmap;
	public static Bitmap stickerBitmap;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and a missing active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The launch ad screen shows only when an ad could be fetched. */
	public static boolean shouldSkipAds(Context context) {
		// Returns the connectivity result unchanged.
		return isNetworkAvailable(context);
	}

	public static void setCutEnabled(Context context, boolean enabled) {
		// apply writes the cut_enabled key to the default shared preferences asynchronously,
		// without blocking the caller.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("cut_enabled", enabled).apply();
	}

	public static int getScreenWidth(Context context) {
		// Any positive stored width wins over the display. For example, with screenWidth 720 this
		// returns 720 even on a 1080-pixel-wide display.
		return screenWidth > 0 ? screenWidth : context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return screenHeight > 0 ? screenHeight : context.getResources().getDisplayMetrics().heightPixels;
	}
}
