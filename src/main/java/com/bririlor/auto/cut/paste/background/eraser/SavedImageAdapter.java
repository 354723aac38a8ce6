/*
 * Grid adapter for Save_Album_Act holding saved image paths that are appended through addItem.
 * Each path is loaded by Glide into a freshly inflated cell, and the cell's click goes to a
 * SavedImageClickListener bound to its position.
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

public class SavedImageAdapter extends BaseAdapter {
    final Save_Album_Act activity;
    /**
     * Raw list of paths. getView casts each element back to String, and addItem only ever appends
     * String values.
     */
    ArrayList imagePaths = new ArrayList();
    private LayoutInflater inflater;

    public SavedImageAdapter(Save_Album_Act activity,Context context) {

        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    void addItem(String path) {
        this.imagePaths.add(path);
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves; for example, the third cell has id 2.
        return (long) position;
    }
    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell.
        View inflate = this.inflater.inflate(R.layout.creation_border, parent, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemImg);
        imageView.setOnClickListener(new SavedImageClickListener(this, position));
        Glide.with(this.activity).load((String) this.imagePaths.get(position)).into(imageView);
        return inflate;
    }
}
