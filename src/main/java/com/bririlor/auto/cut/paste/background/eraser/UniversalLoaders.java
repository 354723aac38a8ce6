/*
 * Application subclass that sets up the process-wide ImageLoader singleton in onCreate, which runs
 * before any activity. Callers of ImageLoader.getInstance() then use this configuration.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class UniversalLoaders extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Up to five load threads run at priority 4. The disk cache names each file by the MD5
		// hash of its image URI.
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(
						getApplicationContext())
						.threadPoolSize(5)
						.threadPriority(4)
						.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
						.memoryCache(new LruMemoryCache(10485760))
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())
						.defaultDisplayImageOptions(
								new DisplayImageOptions.Builder()
										.showStubImage(R.drawable.img_loader)
										.cacheInMemory()
										.cacheOnDisc()
										.imageScaleType(ImageScaleType.EXACTLY)
										.build()
						).build()
		);
	}
}
