package com.bririlor.auto.cut.paste.background.eraser;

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

/**
 * Adapter with one cell per drawable resource id in frameIds.
 */
public class FrameAdapter extends BaseAdapter {
   final Select_Frame_Act activity;
    Context context;
    private d_2 displayOptions;
    private int[] frameIds;
    private g_2 imageLoader;
    private int imageSize;

    public FrameAdapter(Select_Frame_Act activity, Context c, int sz, int[] fr) {

        this.activity = activity;
        this.context = c;
        this.imageSize = sz;
        this.frameIds = fr;
        this.imageLoader = g_2.a();
        this.displayOptions = new f_2().b(R.drawable.img_loader).d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery).c();
    }

    @Override
    public int getCount() {
        return this.frameIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart.
        return 0;
    }
    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.border4_frame, parent, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemImg1);
        // Replaces the layout id with the frame's drawable id, so later lookups by R.id.itemImg1
        // in this cell fail.
        imageView.setId(this.frameIds[position]);
        this.imageLoader.a("drawable://" + this.frameIds[position], imageView, this.displayOptions);
        // The click indexes StickerConstants.frames by this position, so that array must match
        // frameIds in order.
        imageView.setOnClickListener(new FrameClickListener(this, position));
        return inflate;
    }
}
