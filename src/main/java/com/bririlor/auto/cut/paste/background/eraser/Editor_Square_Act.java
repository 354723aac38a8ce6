/*
 * Runs an editing screen where a frame image sits under a layer of movable sticker views, lets the
 * user pick and crop a photo for that frame, and exports the composed view as a JPEG. A gallery
 * pick returns to onActivityResult, which hands the URI to UCrop, and the crop result comes back
 * through the same method and is scaled into the frame image. Stickers are created in onCreate,
 * onResume or from the sticker dialog, added to stickerFrame and the stickers list, and made
 * current through selectSticker. captureEditorFrame renders the frame layout to a bitmap, and
 * saveImageToStorage trims the bitmap field and writes it to external storage.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.eldarel.sticker.views.RefreshListener;
import com.eldarel.sticker.views.StickerConstants;
import com.eldarel.sticker.views.StickerGridAdapter;
import com.eldarel.sticker.views.StickerSelectListener;
import com.eldarel.sticker.views.StickerView2;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class Editor_Square_Act extends Activity implements StickerSelectListener {

	FrameLayout stickerFrame;
	/**
	 * Raw list of every StickerView2 added here, in the order added; each add to stickerFrame is
	 * paired with an add to this list.
	 */
	ArrayList stickers;
	/**
	 * The sticker in edit mode, or null before the first selection; only selectSticker changes it.
	 */
	StickerView2 selectedSticker;
	/**
	 * Set by saveBitmapAsync and read by saveImageToStorage.
	 */
	Bitmap bitmap;

	FrameLayout editorFrame;
	ImageView editorImage;
	private ImageView bgButton, stickerButton, cutImagesButton, textButton;

	private ImageView saveButton;
	ProgressDialog progressDialog;
	boolean ready = true;
	RefreshListener stickerOperationListener = new ClearEditListener(this);
	Boolean isImageSelected=true;
	AlertDialog.Builder dialogBuilder;
	/**
	 * Measured from editorImg2 on each focus change and copied onto editorFrame's size.
	 */
	private int previewWidth;
	private int previewHeight;

	private InterstitialAd interstitialAd;
	private ImagePathAdapter adapter;
	private GridView gridPic;
	ImageView previewImage;
	Dialog dialog;
	private DrawableGridAdapter frameAdapter;
	private StickerGridAdapter adaptersticker;

	private GridView gridAlbum;
	Dialog cutImagesDialog;
	private TextView itemTxt1;

	String savedPath;
	String cutImagePath;

	private String croppedImagePath;

	// Crops the bitmap to the bounds of its non-transparent pixels.
	private Bitmap trimTransparent(Bitmap source) {
		int imgHeight = source.getHeight();
		int imgWidth = source.getWidth();
		int smallX = 0;
		int largeX = 0;
		int smallY = 0;
		int largeY = 0;
		// Becomes true at the first non-transparent pixel, which seeds all four bounds so they
		// never start from zero.
		boolean first = false;

		// Scans every pixel through getPixel, column by column, so the cost grows with width times
		// height. Any pixel other than Color.TRANSPARENT counts, so a partly transparent pixel
		// still widens the bounds.
		for (int i = 0; i < source.getWidth(); i++) {
			for (int j = 0; j < source.getHeight(); j++) {
				if ((source.getPixel(i, j) != Color.TRANSPARENT)) {
					if (!first) {
						smallX = i;
						largeX = i;
						smallY = j;
						largeY = j;
						first = true;
					} else {
						smallY = smallY < j ? smallY : j;
						largeY = largeY < j ? j : largeY;

						smallX = smallX < i ? smallX : i;
						largeX = largeX < i ? i : largeX;

					}
				}
			}
		}
		// Width and height span the outermost opaque pixels. For example, opaque x from 3 to 7
		// gives width 5, so columns 3 to 7 are copied.
		imgHeight = largeY - smallY + 1;
		imgWidth = largeX - smallX + 1;

		// With no opaque pixel the source is returned uncropped.
		if (first) {
			source = Bitmap.createBitmap(source, smallX, smallY, imgWidth,
					imgHeight);
		}
		return source;
	}

	/**
	 * Makes UCrop write its result as JPEG; startCrop applies it after applyCropSettings.
	 */
	private UCrop getCropOptions(UCrop uCrop) {
		UCrop.Options options = new UCrop.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		return uCrop.withOptions(options);
	}

	private void handleIntent(Intent intent) {
	}

	/**
	 * Keeps one sticker in edit mode: the previous selection is cleared before the new one is
	 * marked, and bringToFront draws it above its siblings.
	 */
	void selectSticker(StickerView2 s) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}
		selectedSticker = s;
		s.setInEdit(true);
		selectedSticker.bringToFront();
	}

	/**
	 * frameMode 1 gives a square crop, any other value a 3:5 crop; both cap the output at 1440
	 * pixels per side.
	 */
	private UCrop applyCropSettings(UCrop uCrop) {
		if (AppConfig.frameMode == 1) {
			return uCrop.withAspectRatio(1f, 1f).withMaxResultSize(1440, 1440);
		} else {
			return uCrop.withAspectRatio(3f, 5f).withMaxResultSize(1440, 1440);// ratio 3 - 5
		}
	}

	/**
	 * A null output URI leaves the frame image unchanged.
	 */
	private void handlePickedImage(Intent data) {
		final Uri resultUri = UCrop.getOutput(data);
		if (resultUri != null) {

			ImageView pic = (ImageView) findViewById(R.id.editorImg1);

			// The cropped file's path is resolved through getPathFromUri, then the file is decoded
			// and scaled to the pixel size of the bi_fr_01 drawable so it fills the frame; each
			// decodeResource call decodes that drawable again.
			croppedImagePath = getPathFromUri(resultUri);
			if (AppConfig.frameMode == 1) {
				pic.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
						.decodeFile(croppedImagePath), BitmapFactory.decodeResource(
						getResources(), R.drawable.bi_fr_01).getWidth(),
						BitmapFactory.decodeResource(getResources(),
								R.drawable.bi_fr_01).getHeight(), false));
			} else {
				pic.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
						.decodeFile(croppedImagePath), BitmapFactory.decodeResource(
						getResources(), R.drawable.bi_fr_01).getWidth(),
						BitmapFactory.decodeResource(getResources(),
								R.drawable.bi_fr_01).getHeight(), false));

			}
		}
	}

	/**
	 * The task reads this.bitmap through saveImageToStorage, so the field must be set before
	 * execute.
	 */
	void saveBitmapAsync(Bitmap bitmap) {
		this.bitmap = bitmap;
		ExportPhotoTask task = new ExportPhotoTask(
				this);
		task.execute(new Void[0]);
	}

	/**
	 * The crop is written to a file named by AppConfig.croppedImageName in the cache directory, so
	 * crops under the same name overwrite one file; uCrop.start launches the crop screen, whose
	 * result returns to onActivityResult.
	 */
	private void startCrop(Uri uri) {
		String destinationFileName = AppConfig.croppedImageName;
		UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(),
				destinationFileName)));
		uCrop = applyCropSettings(uCrop);
		uCrop = getCropOptions(uCrop);
		uCrop.start(this);
	}

	/**
	 * Draws the editor frame layout and its children onto an ARGB_8888 bitmap of its laid-out
	 * size; before layout the width or height is zero and createBitmap throws.
	 */
	final Bitmap captureEditorFrame() {
		FrameLayout editorFrameLayout = (FrameLayout) findViewById(R.id.editorFrame);
		Bitmap b = Bitmap.createBitmap(editorFrameLayout.getWidth(),
				editorFrameLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		editorFrameLayout.draw(c);
		return b;
	}

	/**
	 * The name is the external storage root, then the save_location string, then the current time
	 * in milliseconds, so two saves in the same millisecond share one file.
	 */
	final String saveImageToStorage() {
		String filename;

		filename = Environment.getExternalStorageDirectory().toString()
				+ getString(R.string.save_location) + System.currentTimeMillis()
				+ ".jpg";

		File mypath = new File(filename);
		// Creates missing parent folders; if that fails, opening the stream throws
		// FileNotFoundException and the empty path is returned.
		mypath.getParentFile().mkdirs();
		try (OutputStream fos = new FileOutputStream(filename)) {
			// A false return from compress is raised as IOException so it ends in the same
			// empty-path result as a write failure.
			if (!trimTransparent(bitmap).compress(Bitmap.CompressFormat.JPEG, 100,
					fos)) throw new IOException("JPEG not written");

			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			filename = "";
		} catch (IOException e) {
			e.printStackTrace();
			filename = "";
		}
		// An empty path tells the caller that nothing was saved.
		return filename;
	}

	/**
	 * Shows the ad only once it has finished loading; otherwise nothing happens.
	 */
	final void displayInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Requests an ad only when none is loaded yet; interstitialAd must already exist, which
	 * onCreate ensures by creating it just before this call.
	 */
	private void requestNewInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adReq = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			this.interstitialAd.loadAd(adReq);
		}
	}

	/**
	 * Called from onCreate when AppConfig.showDefaultSticker is true. The 200 by 200 params set on
	 * the view are replaced by the fill-parent params passed to addView, so the sticker view spans
	 * stickerFrame.
	 */
	private void addDefaultSticker() {
		StickerView2 s = new StickerView2(this);
		s.setImageBitmap(AppConfig.defaultStickerBitmap);
		s.setOperationListener(new StickerOperationHandler(this, s));

		FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

		FrameLayout.LayoutParams prms = new FrameLayout.LayoutParams(200, 200,
				Gravity.CENTER);
		s.setLayoutParams(prms);

		stickerFrame.addView(s, stickerParams);
		stickers.add(s);
		selectSticker(s);
	}

	private void addPlaceholder() {
	}

	/**
	 * Offers three image sources as the dialog's positive, negative and neutral buttons, each
	 * backed by a listener built with this activity.
	 */
	final void showImageSourceDialog() {
		android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(
				this, R.style.AlertDialogDanger).create();

		dialog.setTitle("Select image type");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Gallery",
				new GalleryOptionListener(this));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Color",
				new OpenColorPickerListener(this));
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Background",
				new BackgroundOptionListener(this));
		dialog.show();
	}

	/**
	 * Queries the DATA column for a file path; when the query yields no cursor, the URI's own path
	 * is used instead.
	 */
	public String getPathFromUri(Uri bucketUri) {
		String path = "";
		Cursor cursor = this.getContentResolver().query(bucketUri,
				new String[]{ImageColumns.DATA}, null, null, null);
		if (cursor == null) {
			path = bucketUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndexOrThrow(ImageColumns.DATA);
			path = cursor.getString(idx);
			cursor.close();
		}
		return path;
	}

	void showCutImagesDialog() {
		cutImagesDialog = new Dialog(this);
		cutImagesDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		cutImagesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cutImagesDialog.setContentView(R.layout.erase_images_dialog);
		// Sizes the dialog to 85 percent of the screen; integer division by 100 runs first, so a
		// width of 1080 gives 10 * 85 = 850.
		cutImagesDialog.getWindow().setLayout(
				AppConfig.getScreenWidth(this) / 100 * 85, AppConfig
						.getScreenHeight(this) / 100 * 85);
		cutImagesDialog.setCancelable(true);
		cutImagesDialog.setCanceledOnTouchOutside(true);

		itemTxt1 = (TextView) cutImagesDialog.findViewById(R.id.itemTxt1);
		gridAlbum = (GridView) cutImagesDialog.findViewById(R.id.albumSavedImages);

		itemTxt1.setText("Cut Images");

		// The grid is filled only if the DCIM folder named by save_location exists; a null
		// listFiles result or any other exception is caught and printed, leaving the grid with
		// whatever was added so far.
		File imgFile = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getString(R.string.save_location));
		if (imgFile.exists()) {
			adapter = new ImagePathAdapter(this, this);
			gridAlbum.setAdapter(adapter);
			try {
				File[] files = new File(
						Environment.getExternalStorageDirectory().toString()
								+ "/DCIM/",
						getResources().getString(R.string.save_location) + "/")
						.listFiles();
				for (File file : files) {
					this.adapter.addPath(file.getAbsolutePath());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cutImagesDialog.show();
	}

	/**
	 * The position argument goes straight to setImageResource, so it is used as a drawable
	 * resource ID. dialog must already exist when this runs, as it does after showStickerDialog.
	 */
	@Override
	public void onStickerSelected(int position) {
		StickerView2 s = new StickerView2(this);
		s.setImageResource(position);
		s.setOperationListener(new StickerOperationCallback(this, s));
		FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
		FrameLayout.LayoutParams prms = new FrameLayout.LayoutParams(200, 200,
				Gravity.CENTER);
		s.setLayoutParams(prms);
		stickerFrame.addView(s, stickerParams);
		stickers.add(s);
		selectSticker(s);
		if (dialog.isShowing())
			dialog.dismiss();
	}

	/**
	 * Request code 1008 marks the gallery result that onActivityResult sends on to cropping.
	 */
	public void pickImageFromGallery() {
		startActivityForResult(
				new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1008);
	}

	/**
	 * Shares the dialog field with showStickerDialog, so opening one replaces the reference to the
	 * other. The frame adapter is rebuilt only in frameMode 1; otherwise frameAdapter keeps
	 * whatever it held before.
	 */
	protected void showBackgroundDialog() {
		dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.background_dialog);
		dialog.getWindow().setLayout(
				AppConfig.getScreenWidth(this) / 100 * 85, AppConfig
						.getScreenHeight(this) / 100 * 85);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		gridPic = (GridView) dialog.findViewById(R.id.bgDialogGv);
		((TextView) dialog.findViewById(R.id.itemTxt1)).setText("Background");

		if (AppConfig.frameMode == 1) {
			frameAdapter = new DrawableGridAdapter(this, this, R.layout.border_edit,
					StickerConstants.frames, this);
		}
		gridPic.setAdapter(frameAdapter);

		gridPic.setOnItemClickListener(new FrameItemClickListener(this));

		dialog.show();
	}

	/**
	 * This activity is passed to StickerGridAdapter as its StickerSelectListener, and
	 * onStickerSelected closes this dialog.
	 */
	protected void showStickerDialog() {
		dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sticker_dialog);
		dialog.getWindow().setLayout(
				AppConfig.getScreenWidth(this) / 100 * 85, AppConfig
						.getScreenHeight(this) / 100 * 85);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		itemTxt1 = (TextView) dialog.findViewById(R.id.itemTxt1);
		gridPic = (GridView) dialog.findViewById(R.id.bgDialogGv);
		adaptersticker = new StickerGridAdapter(this, R.layout.border2_edit,
				StickerConstants.stickers, this);
		gridPic.setAdapter(adaptersticker);
		itemTxt1.setText("Stickers");

		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resCode, Intent data) {
		super.onActivityResult(requestCode, resCode, data);
		// A gallery pick goes on to cropping, and any other result carrying data is treated as
		// UCrop output.
		if (requestCode == 1008 && resCode == RESULT_OK && null != data) {
			startCrop(data.getData());
		} else if (null != data) {
			handlePickedImage(data);
		}

		// This check runs apart from the branches above, so an error result that carries data
		// first passes through handlePickedImage.
		if (resCode == UCrop.RESULT_ERROR) {
			handleIntent(data);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (AppConfig.frameMode == 1) {
			setContentView(R.layout.editor_square);
		} else {
			setContentView(R.layout.editor_port);
		}
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial1));
		requestNewInterstitial();

		editorFrame = (FrameLayout) findViewById(R.id.editorFrame);

		editorImage = (ImageView) findViewById(R.id.editorImg1);
		editorImage.setOnClickListener(new ResetEditClickListener(this));
		editorImage.setImageResource(AppConfig.frameResId);
		stickerFrame = (FrameLayout) findViewById(R.id.editorFrame2);
		// The list must exist before addDefaultSticker runs below, since that method appends to
		// it.
		stickers = new ArrayList();
		stickerButton = (ImageView) findViewById(R.id.editorBtnSticker);
		bgButton = (ImageView) findViewById(R.id.editorBtnBg);
		cutImagesButton = (ImageView) findViewById(R.id.editorBtnCutImages);
		textButton = (ImageView) findViewById(R.id.editorBtnText);
		saveButton = (ImageView) findViewById(R.id.btnSave);

		cutImagesButton.setOnClickListener(new CutImagesClickListener(this));
		stickerButton.setOnClickListener(new ImageRequiredClickListener(this));
		bgButton.setOnClickListener(new ToolClickListener(this));
		textButton.setOnClickListener(new OpenTextEditorClickListener(this));
		saveButton.setOnClickListener(new ShowSaveDialogClickListener(this));
		if (AppConfig.showDefaultSticker == false) {
			addPlaceholder();
		} else {
			addDefaultSticker();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
			dialogBuilder.setMessage("Are you sure want to back?");
			dialogBuilder.setCancelable(true);
			dialogBuilder.setPositiveButton("Yes",
					new ExitConfirmListener(this));
			dialogBuilder.setNegativeButton("No",
					new DismissDialogListener(this));
			dialogBuilder.create().show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {

			// Adds a sticker prepared by another screen, if one is waiting
			if (AppConfig.hasPendingSticker) {
				StickerView2 s = new StickerView2(this);
				s.setImageBitmap(AppConfig.pendingStickerBitmap);
				s.setOperationListener(new StickerOperationListener(this, s));

				FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

				FrameLayout.LayoutParams prms = new FrameLayout.LayoutParams(
						200, 200, Gravity.CENTER);
				s.setLayoutParams(prms);

				stickerFrame.addView(s, stickerParams);
				stickers.add(s);
				selectSticker(s);
			}
			AppConfig.hasPendingSticker = false;
		} catch (Exception localException) {
		}
	}

	@Override
	public void onWindowFocusChanged(boolean flag) {
		super.onWindowFocusChanged(flag);
		previewImage = (ImageView) findViewById(R.id.editorImg2);
		editorFrame = (FrameLayout) findViewById(R.id.editorFrame);
		previewWidth = previewImage.getWidth();
		previewHeight = previewImage.getHeight();
		editorFrame.getLayoutParams().width = previewWidth;
		editorFrame.getLayoutParams().height = previewHeight;
		editorFrame.requestLayout();
	}
}
