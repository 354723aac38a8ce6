/*
 * Shows a grid of the frames in StickerConstants.frames through FrameAdapter, with a banner ad
 * that requests an ad only while the network is available.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eldarel.sticker.views.StickerConstants;

public class Select_Frame_Act extends Activity {

	private GridView albumGrid;
	private FrameAdapter frameAdapter;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_frame);
		
		
		adView = (AdView) findViewById(R.id.mAdsView);
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
					.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			// A zero height collapses the banner so it takes no space while offline.
			adView.getLayoutParams().height = 0;
		}

		albumGrid = (GridView) findViewById(R.id.albumSavedImages);
		frameAdapter = new FrameAdapter(this,
				getApplicationContext(), R.layout.border4_frame,
				StickerConstants.frames);
		albumGrid.setAdapter(frameAdapter);
	}

	/**
	 * The banner follows the activity lifecycle: destroy, pause and resume are each passed to the
	 * AdView before the superclass call, and each is skipped when no AdView was found.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}
}
