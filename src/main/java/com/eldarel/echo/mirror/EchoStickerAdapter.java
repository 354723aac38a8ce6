/*
 * Backs a grid of saved cut images held as path strings. addSticker appends a path; getView
 * inflates a cell, loads the file with Glide and attaches an EchoStickerClickListener bound to
 * that position. Cells are never recycled, and each item id equals its position.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bririlor.auto.cut.paste.background.eraser.R;

import java.util.ArrayList;

public class EchoStickerAdapter extends BaseAdapter {
    final Echo_Act activity;
    
    /**
     * Raw list: getView casts each element to String, so only paths may be stored.
     */
    ArrayList stickerPaths = new ArrayList();
    private LayoutInflater inflater;

    public EchoStickerAdapter( Echo_Act a, Context context) {
        activity=a;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Does not call notifyDataSetChanged, so a visible grid shows the new path only after the
     * caller does.
     */
    void addSticker(String path) {
        stickerPaths.add(path);
    }

    @Override
    public int getCount() {
        return stickerPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
	public View getView(final int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.border_sticker, parent, false);
        ImageView img = (ImageView) view.findViewById(R.id.itemImg);
        img.setOnClickListener(new EchoStickerClickListener(this,position));
        Glide.with(activity).load((String) stickerPaths.get(position))
                .into(img);

        return view;
    }

}
