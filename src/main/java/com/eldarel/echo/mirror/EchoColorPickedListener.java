package com.eldarel.echo.mirror;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bririlor.auto.cut.paste.background.eraser.R;

class EchoColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final EchoColorDialogListener dialogListener;
    
    EchoColorPickedListener( EchoColorDialogListener d )
    {
      dialogListener = d;
    }
    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

    }

	@Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {

        Bitmap creatingBitmap = BitmapFactory.decodeResource(
        		dialogListener.activity.getResources(), R.drawable.bi_fr_01);
        Bitmap workingBitmap = Bitmap.createBitmap(creatingBitmap.getWidth(),
                creatingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
       
        // The image is cleared so the chosen background colour shows through.
        dialogListener.activity.mainImage.setImageBitmap(null);
        dialogListener.activity.mainImage.setBackgroundColor(color);

    }

}
