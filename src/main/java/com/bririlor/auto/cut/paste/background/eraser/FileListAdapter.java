/*
 * Lists cut-image files as thumbnails for the editor. addPath appends paths in order, and getView
 * loads each path with Glide. Each thumbnail gets a FileItemClickListener that holds its index,
 * which leads to the USE / DELETE dialog.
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

public class FileListAdapter extends BaseAdapter {
    final Editor_Land_Act owner;
    private LayoutInflater inflater;
    /**
     * A raw list of String paths; the index into this list is the same as the adapter position.
     */
    ArrayList paths = new ArrayList();

    public FileListAdapter(Editor_Land_Act editor_Land_Act, Context context) {
        super();
        owner=editor_Land_Act;
        inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        paths.add(path);
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        // The item id is simply the position, so ids stay stable only while paths are only ever
        // appended.
        return arg0;
    }

    /**
     * A new cell is inflated on every call, and no recycled views are used.
     */
    @SuppressLint("ViewHolder")
    public View getView(int p, View view, ViewGroup viewgroup) {
        View view1 = inflater.inflate(R.layout.border_sticker, viewgroup, false);
        ImageView imageview = (ImageView) view1.findViewById(R.id.itemImg);
        imageview.setOnClickListener(new FileItemClickListener(this,p));
        Glide.with(owner).load((String) paths.get(p)).into(imageview);
        return view1;
    }
}
