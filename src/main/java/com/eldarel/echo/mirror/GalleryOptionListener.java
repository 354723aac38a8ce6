/*
 * Dialog choice handler that asks the owning Echo_Act to open its gallery picker; the pressed
 * button index is ignored.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;

/**
 * The "Gallery" choice: picks a photo, which onActivityResult then has cropped and shows.
 */
class GalleryOptionListener implements DialogInterface.OnClickListener {
    final Echo_Act activity;

    GalleryOptionListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openGallery(null);
    }

}
