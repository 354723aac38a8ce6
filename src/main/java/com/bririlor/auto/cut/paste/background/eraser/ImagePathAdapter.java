/*
 * List adapter for the cut images in the square editor, backed by an in-memory list of file path
 * strings that addPath fills. Each cell loads its file with Glide and gets an
 * ImageItemClickListener bound to its position. That listener carries the path into the USE or
 * DELETE dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePathAdapter extends BaseAdapter {
    final Editor_Square_Act activity;
    private LayoutInflater inflater;
    /**
     * Untyped list; ImageItemClickListener and getView cast entries to String, so only strings may
     * be added.
     */
    ArrayList paths;

    public ImagePathAdapter(Editor_Square_Act activity, Context context) {
        this.paths = new ArrayList();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without checking for duplicates or null. The list view shows the new entry only once
     * the adapter is told its data changed.
     */
    void addPath(String path) {
        this.paths.add(path);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    /**
     * getItem always returns null; a cell's path is read straight from the paths field by
     * position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View arg1, ViewGroup arg2) {
        // A fresh cell is inflated on each call, so every cell gets its own listener for its
        // current position.
        View itemView = this.inflater.inflate(R.layout.border_sticker, arg2, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.itemImg);
        imageView.setOnClickListener(new ImageItemClickListener(this, position));
        Glide.with(this.activity).load((String) this.paths.get(position)).into(imageView);
        return itemView;
    }
}
