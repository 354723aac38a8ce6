/*
 * Grid adapter for Select_Frame_Act that shows one thumbnail per frame drawable resource id.
 * Images load asynchronously through Universal Image Loader's shared instance, with a loader
 * placeholder and a gallery icon for empty or failed loads. Each cell's click goes to a
 * FrameClickListener bound to that cell's position.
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

public class FrameAdapter extends BaseAdapter {
   final Select_Frame_Act activity;
    Context context;
    private DisplayImageOptions displayOptions;
    /**
     * Drawable resource ids in display order; the length of this array is the item count.
     */
    private int[] frameIds;
    private ImageLoader imageLoader;
    private int imageSize;

    public FrameAdapter(Select_Frame_Act activity, Context c, int sz, int[] fr) {

        this.activity = activity;
        this.context = c;
        this.imageSize = sz;
        this.frameIds = fr;
        this.imageLoader = ImageLoader.getInstance();
        // Options shared by every cell: img_loader is shown while a cell loads, and the platform
        // gallery icon is shown for an empty URI or a failed load.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_loader).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return this.frameIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; cells are built only from positions and the ids in frameIds.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no cell is reused
        // between positions.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.border4_frame, parent, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemImg1);
        // The ImageView's id is set to the frame's own drawable resource id.
        imageView.setId(this.frameIds[position]);
        this.imageLoader.displayImage("drawable://" + this.frameIds[position], imageView, this.displayOptions);
        // The click indexes StickerConstants.frames by this position, so that array must match
        // frameIds in order.
        imageView.setOnClickListener(new FrameClickListener(this, position));
        return inflate;
    }
}
