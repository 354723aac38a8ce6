/*
 * Receives the color picker's result and paints the activity's main image with that color;
 * cancelling leaves everything unchanged.
 */
package com.eldarel.echo.mirror;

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

        // Clearing the bitmap first lets the new background color show instead of the previous
        // image.
        dialogListener.activity.mainImage.setImageBitmap(null);
        dialogListener.activity.mainImage.setBackgroundColor(color);

    }

}
