/*
 * Home-screen activity. It records the screen size in AppConfig, wires each menu tile to its click
 * handler, and shows a remote page in a WebView only when a network is available. A gallery result
 * (code 9072) is turned into a file path and sent to Crop_Image_Act under code 1010. That crop
 * result is stored in AppConfig.selectedImagePath and opened in Erase_Act. The activity also
 * handles the storage-permission request and its refusal dialog, a help dialog with a guide video,
 * and the back key.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.eldarel.erase.draw.Erase_Act;
import com.eldarel.image.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class Slash_Act extends Activity {
    private LinearLayout startLayout;
    private LinearLayout cuttingLayout;
    private LinearLayout echoLayout;
    private LinearLayout creationLayout;
    private LinearLayout helpLayout;
    private LinearLayout rateLayout;
    private LinearLayout moreAppsLayout;
    /**
     * Static, so one bitmap is shared by every instance and stays alive until it is replaced.
     */
    public static Bitmap sharedBitmap = null;
    AlertDialog alertDialog;
    private WebView homeAdsWebView;
    /**
     * Created once in onCreate as non-cancelable; this class only builds it and never shows it.
     */
    public ProgressDialog progressDialog;
    /**
     * The same code is sent by requestStoragePermission and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;

    /**
     * Shown after storage permission is refused. It is a full-screen dialog with no title and a
     * transparent background. Both buttons receive the dialog, so their handlers can act on it.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside does not close it, so the user has to press one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);

        Button cancelBtn = (Button) dialog.findViewById(R.id.permissionLater);
        Button doneBtn = (Button) dialog.findViewById(R.id.permissionDo);

        cancelBtn.setOnClickListener(new DismissDialogClick(this, dialog));

        doneBtn.setOnClickListener(new PermissionDoClick(this, dialog));

        dialog.show();
    }

    @SuppressLint("InflateParams")
    final void showHelpDialog(boolean param) {
        AlertDialog.Builder helpDialog;

        // bundled guide video resource
        Uri videoUri = Uri.parse("android.resource://"+getPackageName()+"/" + R.raw.guide_video);

        helpDialog = new AlertDialog.Builder(this,R.style.AlertDialogDanger);

        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.help_dialog, null);

        VideoView guideVideoView = (VideoView)dialoglayout.findViewById(R.id.guideVideoView);
        guideVideoView.setVideoURI(videoUri);
        // Placing the video surface above the window keeps it visible inside the dialog; a
        // SurfaceView would otherwise sit behind the window.
        guideVideoView.setZOrderOnTop(true);
        guideVideoView.setOnPreparedListener(new StartPlaybackListener(this));

        CheckBox guideChkView = (CheckBox) dialoglayout.findViewById(R.id.chkVideoView);
        if(param){
            guideChkView.setOnCheckedChangeListener(new CutCheckedChangeListener(this));
        }
        else{
            guideChkView.setVisibility(View.GONE);
        }

        helpDialog.setView(dialoglayout);

        helpDialog.setPositiveButton("OK", new DialogDismissClick(this));

        // The built dialog is kept in alertDialog, and its dismiss listener is attached before
        // show() so that no dismissal is missed.
        alertDialog = helpDialog.create();

        alertDialog.setOnDismissListener(new ClearDialogRefOnDismiss(this));
        alertDialog.show();
    }

    @SuppressLint("InlinedApi")
    final boolean requestStoragePermission(){
        boolean permissionGood=true;
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
            permissionGood = false;
        }

        return permissionGood;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 9072 branch runs only when data is non-null, because a null data gets past this test
        // only with codes 1010 or 1018. resultCode is never checked.
        if ((data != null) || (requestCode == 1010) || (requestCode == 1018)) {
            if (requestCode == 9072) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    // If the URI cannot be resolved to a path, the crop step is skipped and
                    // nothing else happens.
                    String selectedImagePath = BitmapLoader.getFilePath(
                            selectedImageUri, this);
                    if (selectedImagePath != null) {
                        Intent intent = new Intent(this, Crop_Image_Act.class);
                        intent.putExtra("imagePath", selectedImagePath);
                        startActivityForResult(intent, 1010);
                    }
                }
            }
            // The crop result path carries the fractions appended by CropDoneListener, for example
            // "a.jpg:0.25:0.1:0.5:0.5", and it is passed on unchanged. An empty path returns
            // early. A missing extra or missing data throws inside the try and is dropped, so
            // nothing opens.
            if (requestCode == 1010) {
                try {
                    Bundle bundle = data.getExtras();

                    if (bundle != null) {
                        String imageFile = bundle.getString("imagePath");

                        if (imageFile.equals("")) {
                            return;
                        }

                        AppConfig.selectedImagePath = imageFile;
                        Intent intent2 = new Intent(this, Erase_Act.class);
                        intent2.putExtra("imagePath", imageFile);
                        startActivity(intent2);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder;
        try {
            // When a network is available, back leaves for Home_Ads_Act with the clear flags and
            // this activity finishes. Otherwise the user is asked to confirm exit.
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {

                Intent intent = new Intent(this, Home_Ads_Act.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            }
            alertDialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogDanger);
            alertDialogBuilder.setMessage("Are you sure want to Exit ?");
            alertDialogBuilder.setCancelable(true);

            alertDialogBuilder.setPositiveButton("Yes", new ConfirmExitListener(this));

            alertDialogBuilder.setNegativeButton("No", new CancelExitListener(this));

            alertDialogBuilder.create().show();

        } catch  ( Exception e) {
        }
    }

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slash_btn);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// getSize gives the usable display area in pixels, which is stored for use by other
		// screens.
		AppConfig.screenWidth = size.x;
		AppConfig.screenHeight = size.y;

        startLayout = (LinearLayout) findViewById(R.id.home_slash_start);
        cuttingLayout = (LinearLayout) findViewById(R.id.home_slash_cutting);
        echoLayout = (LinearLayout) findViewById(R.id.home_slash_echo);
        creationLayout = (LinearLayout) findViewById(R.id.creationLin);
        helpLayout = (LinearLayout) findViewById(R.id.helpLin);
        rateLayout = (LinearLayout) findViewById(R.id.rateusLin);
        moreAppsLayout = (LinearLayout) findViewById(R.id.moreAppsLin);

        helpLayout.setOnClickListener(new HelpClickListener(this));

        echoLayout.setOnClickListener(new EchoClickListener(this));

        startLayout.setOnClickListener(new PickImageClick(this));

        creationLayout.setOnClickListener(new OpenAlbumClick(this));

        moreAppsLayout.setOnClickListener(new OpenLinkClick(this));

        cuttingLayout.setOnClickListener(new OpenFrameSelectClick(this));

        rateLayout.setOnClickListener(new MarketLinkClick(this));

        progressDialog = new ProgressDialog(Slash_Act.this);
        String str = getString(R.string.mProcessing);
        progressDialog.setMessage(str + " ...");
        progressDialog.setCancelable(false);
        // The WebView setup is wrapped in a try so that a failure there does not stop the
        // activity. The page URL is the server base from AppConfig plus "Ads/frame_start.html".
        try {
            this.homeAdsWebView = (WebView) findViewById(R.id.homeAdsWeb);
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                ViewGroup.LayoutParams layoutParams = this.homeAdsWebView.getLayoutParams();
                this.homeAdsWebView.setLayoutParams(layoutParams);
                this.homeAdsWebView.getSettings().setJavaScriptEnabled(true);
                this.homeAdsWebView.getSettings().setLoadWithOverviewMode(true);
                this.homeAdsWebView.getSettings().setUseWideViewPort(true);
                this.homeAdsWebView.getSettings().setDomStorageEnabled(true);
                this.homeAdsWebView.loadUrl(Save_Album_Act.buildUrl(AppConfig.serverUrl) + "Ads/" + "frame_start.html");
                this.homeAdsWebView.setBackgroundColor(Color.TRANSPARENT);
                this.homeAdsWebView.setVisibility(View.VISIBLE);
                // The return skips the hiding below, so the WebView stays visible only when the
                // network check passes.
                return;
            }
            this.homeAdsWebView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first grant result is checked. A refusal, or an empty array from an
                // interrupted request, shows the permission dialog.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    break;
                }
                showPermissionDialog();
                break;
            default:
                break;
        }
    }
}
