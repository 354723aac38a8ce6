/*
 * Grid adapter that shows one drawable per entry of an array of resource ids. Each image loads
 * through the shared Universal Image Loader instance, with a loading placeholder and a gallery
 * icon for empty or failed loads. Every cell's image view gets a StickerClickListener, so taps
 * reach the StickerSelectListener given at construction.
 */
package com.eldarel.sticker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlor.auto.cut.paste.background.eraser.R;

public class StickerGridAdapter extends BaseAdapter {
    Context context;
    StickerSelectListener listener;
    int itemLayout;
    private int[] imageIds;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private int initialLayout;

    public StickerGridAdapter(Context context, int itemLayout, int[] imageIds, StickerSelectListener listener) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.listener = listener;
        this.initialLayout = itemLayout;
        this.imageIds = imageIds;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.img_loader).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object and no stable id: getItem returns null and every id is 0, so
        // callers have only the position to work from.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new cell on every call rather than reusing convertView, so each returned view
        // gets its own id and listener.
        convertView = LayoutInflater.from(this.context).inflate(this.itemLayout, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImg1);
        // The image view id carries the drawable resource id for the click listener
        imageView.setId(this.imageIds[position]);
        this.imageLoader.displayImage("drawable://" + this.imageIds[position], imageView, this.displayOptions);
        imageView.setOnClickListener(new StickerClickListener(this, imageView));
        return convertView;
    }
}
