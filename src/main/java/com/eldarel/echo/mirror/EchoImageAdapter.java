package com.eldarel.echo.mirror;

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

public class EchoImageAdapter extends BaseAdapter{
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	final Echo_Act activity;
	
    private int gridSize;
	private int[] imageIds;
	Context context;
    public EchoImageAdapter( Echo_Act a, Context context, int gridSize, int[] imageIds) {
    	activity=a;
    	
    	this.context = context;
        this.gridSize = gridSize;
        this.imageIds = imageIds;
        // The shared loader must be initialised with a configuration before any displayImage call,
        // or the library throws.
        imageLoader = ImageLoader.getInstance();
		// Shows img_loader while loading and the stock gallery icon when the URI is empty or
		// decoding fails.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_loader)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();

    }
    @Override
    public int getCount() {
    	
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
   
    @Override
    @SuppressLint("ViewHolder")
	public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new cell is inflated on every call and convertView is ignored, so scrolling rebuilds
        // views each time.
        convertView = inflater.inflate(R.layout.border2_edit, parent, false);
        ImageView iv = (ImageView) convertView.findViewById(R.id.itemImg1);
        // The view id is set to the drawable id, so the view itself carries which resource it
        // shows.
        iv.setId( imageIds[position]);
       
        imageLoader.displayImage("drawable://"+ imageIds[position], iv, displayOptions);
        return convertView;
    }
}
