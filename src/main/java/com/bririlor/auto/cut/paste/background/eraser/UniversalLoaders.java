package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Application;

import com.b.a.b.f_2;
import com.b.a.b.g_2;

/**
 * Application entry point. It configures the shared image loader once per process, before any
 * activity uses it.
 */
public class UniversalLoaders extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		g_2.a().a(
				new com.b.a.b.j(
						getApplicationContext())
						.a(5)
						.b(4)
						.a().a(new com.b.a.a.b.a.d())
						.a(new com.b.a.a.b.a.b_2(10485760))
						.a(new com.b.a.a.a.b.b_2())
						.a(
								new f_2()
										.a(R.drawable.img_loader)
										.a()
										.b()
										.a(com.b.a.b.a.e.EXACTLY)
										.c()
						).b()
		);
	}
}
