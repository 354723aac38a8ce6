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
import com.eldarel.sticker.views.StickerSelectListener;

public class BorderImageAdapter extends BaseAdapter {
    final Editor_Land_Act owner;
    Context context;
    private int borderId;
    private int[] imageIds;
    private g_2 imageLoader;
    private d_2 displayOptions;
    StickerSelectListener listener;

    public BorderImageAdapter(Editor_Land_Act editor_Land_Act, Context context1, int id, int[] resIds, StickerSelectListener listener) {
        super();
        owner=editor_Land_Act;
        context = context1;
        this.listener=listener;
        borderId = id;
        imageIds = resIds;
        imageLoader = g_2.a();
        displayOptions = new f_2()
                .b(R.drawable.img_loader)
                .d(android.R.drawable.ic_menu_gallery)
                .c(android.R.drawable.ic_menu_gallery)
                .c()
        ;
    }
    
    public int getCount() {
        return imageIds.length;
    }

    /**
     * getItem and getItemId return placeholders, so callers must work from the position.
     */
    public Object getItem(int pos) {
        return null;
    }

    public long getItemId(int pos) {
        return 0L;
    }

    /**
     * A new row is inflated on every call and the recycled view is ignored.
     */
    @SuppressLint("ViewHolder")
    public View getView(int pos, View view, ViewGroup viewgroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.border2_edit, viewgroup, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.itemImg1);
        // The view id is set to the drawable resource id, so the resource can be read back from
        // the view.
        imageView.setId(imageIds[pos]);
        imageLoader.a("drawable://" + imageIds[pos], imageView, displayOptions);
        return v;
    }
}
