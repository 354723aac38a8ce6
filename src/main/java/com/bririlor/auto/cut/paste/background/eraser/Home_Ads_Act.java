/*
 * Shows an exit screen with a close button and an apps button and, when the network is available,
 * a JavaScript-enabled WebView loading an HTML page from the configured server; offline the
 * WebView is hidden.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class Home_Ads_Act extends Activity {

	ImageView closeButton, appsButton;
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_ads);

		closeButton = (ImageView) findViewById(R.id.homeAdsClose);
		appsButton = (ImageView) findViewById(R.id.homeAdsApps);

		closeButton.setOnClickListener(new CloseClickListener(this));
		appsButton.setOnClickListener(new RestartAppClickListener(this));
		try {
			webView = (WebView) findViewById(R.id.homeAdsWeb);

			Display display = getWindowManager().getDefaultDisplay();
			displayWidth = display.getWidth();

			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				ViewGroup.LayoutParams params = webView.getLayoutParams();
				webView.setLayoutParams(params);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setDomStorageEnabled(true);
				// The address is Save_Album_Act.buildUrl applied to AppConfig.serverUrl, followed
				// by Ads/frame_exit.html.
				webView.loadUrl(Save_Album_Act.buildUrl(AppConfig.serverUrl)
						+ "Ads/" + "frame_exit.html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			}
		} catch (Exception none) {
		}
	}

	private WebView webView;
	private int displayWidth;
}
