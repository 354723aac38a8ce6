package com.eldarel.sticker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.bririlor.auto.cut.paste.background.eraser.R;

public class StickerGridAdapter extends BaseAdapter {
    Context context;
    StickerSelectListener listener;
    int itemLayout;
    private int[] imageIds;
    private d_2 displayOptions;
    private g_2 imageLoader;
    private int initialLayout;

    public StickerGridAdapter(Context context, int itemLayout, int[] imageIds, StickerSelectListener listener) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.listener = listener;
        this.initialLayout = itemLayout;
        this.imageIds = imageIds;
        this.imageLoader = g_2.a();
        this.displayOptions = (new f_2()).b(R.drawable.img_loader).d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery).c();
    }

    @Override
    public int getCount() {
        // The count equals the number of drawable ids.
        return this.imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects or ids; clicks report the drawable id through the view id
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        convertView = LayoutInflater.from(this.context).inflate(this.itemLayout, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImg1);
        // The image view id carries the drawable resource id for the click listener
        imageView.setId(this.imageIds[position]);
        this.imageLoader.a("drawable://" + this.imageIds[position], imageView, this.displayOptions);
        // Each cell gets its own listener, which reports through the adapter's selection callback.
        imageView.setOnClickListener(new StickerClickListener(this, imageView));
        return convertView;
    }
}
