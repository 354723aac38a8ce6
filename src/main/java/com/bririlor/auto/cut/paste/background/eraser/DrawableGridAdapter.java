/*
 * Grid adapter that shows a fixed array of drawable resource ids as images in the square editor.
 * Each cell is inflated from a layout, and its image is loaded through the shared Universal Image
 * Loader instance. A placeholder shows while loading, and a gallery icon shows when the source is
 * empty or the load fails. The cell count is the length of the id array.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldarel.sticker.views.StickerSelectListener;

public class DrawableGridAdapter extends BaseAdapter {
    final Editor_Square_Act activity;
    Context context;
    private int gridSize;
    /**
     * Drawable resource ids, one per cell, kept as the array reference that was passed in.
     */
    private int[] ids;
    private ImageLoader imageLoader;
    StickerSelectListener listener;
    private DisplayImageOptions displayOptions;

    public DrawableGridAdapter(Editor_Square_Act activity, Context context, int size, int[] drawables, StickerSelectListener listener) {
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.gridSize = size;
        this.ids = drawables;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_loader).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return this.ids.length;
    }

    /**
     * getItem returns null and getItemId returns 0 for every position. The drawable id is carried
     * only by the view id that getView sets on each image.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View arg1, ViewGroup arg2) {
        // A new cell is inflated on every call, and the recycled view in arg1 is not reused.
        // Passing the parent with attach set to false applies its layout params without adding the
        // cell.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.border2_edit, arg2, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.itemImg1);
        imageView.setId(this.ids[position]);
        this.imageLoader.displayImage("drawable://" + this.ids[position], imageView, this.displayOptions);
        return itemView;
    }
}
