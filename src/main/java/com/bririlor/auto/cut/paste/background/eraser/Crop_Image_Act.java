/*
 * Shows an image chosen elsewhere in a crop view and wires up the crop controls. onCreate reads
 * the "imagePath" extra and decodes the image at a size bounded by the screen. It enlarges the
 * image when it is smaller than the usable area in both directions, then hands it to the
 * CropImageView with a free aspect ratio to start. The done control and each ratio button then get
 * a listener built around this activity, which can reach the shared fields such as cropView and
 * sourceBitmap. onDestroy detaches the bitmap from the view before recycling it.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldarel.image.util.BitmapLoader;
import com.theartofdev.edmodo.CropImageView;

public class Crop_Image_Act extends Activity {
    CropImageView cropView;
    ImageView doneView;
    TextView titleText;
    /**
     * The decoded image. The activity owns it and recycles it in onDestroy, so nothing may draw or
     * read it after the activity is destroyed.
     */
    Bitmap sourceBitmap = null;
    Button customRatioButton;
    Button squareButton;
    Button ratio1x2Button;
    Button ratio2x1Button;
    Button ratio2x3Button;
    Button ratio3x2Button;
    Button ratio3x4Button;
    Button ratio3x5Button;
    Button ratio4x3Button;
    Button ratio4x5Button;
    Button ratio4x7Button;
    Button ratio5x3Button;
    Button ratio5x4Button;
    Button ratio5x6Button;
    Button ratio5x7Button;
    Button ratio9x16Button;
    Button ratio16x9Button;
    RelativeLayout headerLayout;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;

    /**
     * Stays empty when the activity starts without extras. In that case no image is loaded, but
     * the buttons below are still wired.
     */
    String imagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_bitmap);
        this.headerLayout = (RelativeLayout) findViewById(R.id.containerHeader2);
        this.topLayout = (RelativeLayout) findViewById(R.id.cropRel1);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.cropRelBottom);
        this.cropView = (CropImageView) findViewById(R.id.cropRel2);
        this.doneView = (ImageView) findViewById(R.id.cropDone);
        this.customRatioButton = (Button) findViewById(R.id.cropViewCustom);
        this.squareButton = (Button) findViewById(R.id.cropViewSquare);
        this.ratio1x2Button = (Button) findViewById(R.id.cropView1_2);
        this.ratio2x1Button = (Button) findViewById(R.id.cropView2_1);
        this.ratio2x3Button = (Button) findViewById(R.id.cropView2_3);
        this.ratio3x2Button = (Button) findViewById(R.id.cropView3_2);
        this.ratio3x4Button = (Button) findViewById(R.id.cropView3_4);
        this.ratio3x5Button = (Button) findViewById(R.id.cropView3_5);
        this.ratio4x3Button = (Button) findViewById(R.id.cropView4_3);
        this.ratio4x5Button = (Button) findViewById(R.id.cropView4_5);
        this.ratio4x7Button = (Button) findViewById(R.id.cropView4_7);
        this.ratio5x3Button = (Button) findViewById(R.id.cropView5_3);
        this.ratio5x4Button = (Button) findViewById(R.id.cropView5_4);
        this.ratio5x6Button = (Button) findViewById(R.id.cropView5_6);
        this.ratio5x7Button = (Button) findViewById(R.id.cropView5_7);
        this.ratio9x16Button = (Button) findViewById(R.id.cropView9_16);
        this.ratio16x9Button = (Button) findViewById(R.id.cropView16_9);
        this.titleText = (TextView) findViewById(R.id.itemTxt1);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // The usable height is the screen height minus two dimension resources. For
                // example, 1920 px with dimensions adding up to 105 px gives 1815. The float sum
                // is truncated to int before it is subtracted.
                int screenHeight = metrics.heightPixels - ((int) (getResources().getDimension(R.dimen.dimens_50) + getResources().getDimension(R.dimen.dimens_55)));
                this.imagePath = extras.getString("imagePath");
                this.cropView.setFixedAspectRatio(false);
                // The larger of the screen width and the usable height is the size bound passed to
                // the loader; 1080 and 1815 give 1815.
                this.sourceBitmap = BitmapLoader.loadScaledBitmap(Uri.parse(this.imagePath), this, screenWidth > screenHeight ? screenWidth : screenHeight);
                // An image is rescaled only when it is smaller than the area in both directions.
                // An 800 x 600 image on a 1080 x 1815 area is passed to scaleBitmap, while a 1200
                // x 600 image is kept as loaded.
                if (this.sourceBitmap.getWidth() < screenWidth && this.sourceBitmap.getHeight() < screenHeight) {
                    this.sourceBitmap = BitmapLoader.scaleBitmap(this.sourceBitmap, screenWidth, screenHeight);
                }
                this.cropView.setImageBitmap(this.sourceBitmap);
            } catch (Error e) {
                finish();
                return;
            } catch (Exception e2) {
                finish();
                return;
            }
        }
        this.doneView.setOnClickListener(new CropDoneListener(this));
        this.customRatioButton.setOnClickListener(new FreeAspectClick(this));
        this.squareButton.setOnClickListener(new AspectRatio1x1Click(this));
        this.ratio1x2Button.setOnClickListener(new AspectRatio1x2Click(this));
        this.ratio2x1Button.setOnClickListener(new AspectRatio2x1Click(this));
        this.ratio2x3Button.setOnClickListener(new AspectRatio2x3Click(this));
        this.ratio3x2Button.setOnClickListener(new AspectRatio3x2Click(this));
        this.ratio3x4Button.setOnClickListener(new AspectRatio3x4Click(this));
        this.ratio3x5Button.setOnClickListener(new AspectRatio3x5Click(this));
        this.ratio4x3Button.setOnClickListener(new CropRatioClickListener(this));
        this.ratio4x5Button.setOnClickListener(new CropRatio45ClickListener(this));
        this.ratio4x7Button.setOnClickListener(new CropRatio47ClickListener(this));
        this.ratio5x3Button.setOnClickListener(new AspectRatio5x3Click(this));
        this.ratio5x4Button.setOnClickListener(new AspectRatio5x4Click(this));
        this.ratio5x6Button.setOnClickListener(new AspectRatio5x6Click(this));
        this.ratio5x7Button.setOnClickListener(new AspectRatio5x7Click(this));
        this.ratio9x16Button.setOnClickListener(new AspectRatio9x16Click(this));
        this.ratio16x9Button.setOnClickListener(new AspectRatio16x9Click(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is cleared first so it no longer holds the bitmap that is recycled next,
        // because drawing a recycled bitmap throws.
        if (this.cropView != null) {
            this.cropView.setImageBitmap(null);
            this.cropView = null;
        }
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        this.headerLayout = null;
        this.topLayout = null;
        this.titleText = null;
        // Finalization and collection are only requested here, after the references are dropped;
        // the runtime is free to ignore these requests.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
