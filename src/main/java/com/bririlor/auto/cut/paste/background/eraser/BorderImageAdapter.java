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

public class BorderImageAdapter extends BaseAdapter {
    final Editor_Land_Act owner;
    Context context;
    private int borderId;
    private int[] imageIds;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    StickerSelectListener listener;

    public BorderImageAdapter(Editor_Land_Act editor_Land_Act, Context context1, int id, int[] resIds, StickerSelectListener listener) {
        super();
        owner=editor_Land_Act;
        context = context1;
        this.listener=listener;
        borderId = id;
        imageIds = resIds;
        imageLoader = ImageLoader.getInstance();
        // While the image loads, the cell shows the loader drawable. If the URI is empty or the
        // load fails, it shows the platform gallery icon instead.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_loader)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .build()
        ;
    }
    
    public int getCount() {
        return imageIds.length;
    }

    public Object getItem(int pos) {
        return null;
    }

    public long getItemId(int pos) {
        return 0L;
    }

    /**
     * A fresh cell is inflated on every call and the recycled view argument is ignored, which is
     * why the ViewHolder lint warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    public View getView(int pos, View view, ViewGroup viewgroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.border2_edit, viewgroup, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.itemImg1);
        // The ImageView's id becomes the drawable's resource id, so getId() on the view tells
        // which resource it displays.
        imageView.setId(imageIds[pos]);
        imageLoader.displayImage("drawable://" + imageIds[pos], imageView, displayOptions);
        return v;
    }
}
