/*
 * Drives the splash, ad, home and exit screens under Robolectric and checks where each user action
 * leads. Every test fixes connectivity through setOnline first, because the screens branch on
 * whether an active network exists. Online, the splash goes to the ad screen, home loads a banner
 * page, and back opens an exit page; offline, they skip those. Navigation is read from the shadow
 * activity's queue of started intents and permission requests from its last requested permission.
 * Dialogs and toasts come from Robolectric's latest-shown records, so each check must directly
 * follow the action it observes.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    /**
     * The permission the creations tile needs; tests grant or deny it on the application shadow
     * before building the home screen.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The application context whose connectivity service, permissions and default preferences the
     * helpers and tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Online reports an active, connected Wi-Fi network info; offline clears the active network to
     * null rather than reporting a disconnected one.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Connectivity is set before setup(), because the banner's state is checked right after
     * creation with no further idling, so the screen must read it while being created.
     */
    private Slash_Act home(boolean online) {
        setOnline(online);
        return Robolectric.buildActivity(Slash_Act.class).setup().get();
    }

    /**
     * Each call removes the next started intent from the shadow queue, so a second call returns
     * the one after it; null means nothing was started.
     */
    private static String startedClass(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashAnimatesNameThenOpensHomeAfterTwoSecondsOffline() {
        setOnline(false);
        // Taken before the splash is built, so the idle below can stop exactly 10 ms short of two
        // seconds from this moment, however much clock setup used.
        long start = SystemClock.uptimeMillis();
        WelCome_Act splash = Robolectric.buildActivity(WelCome_Act.class).setup().get();
        TextView name = splash.findViewById(R.id.app_name);
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());
        // The name's first animation must last 1500 ms, shorter than the two-second wait before
        // the next screen opens.
        assertEquals(1500, shadowOf(name).getAnimations().get(0).getDuration());
        // Example: if setup advanced the clock by 300 ms, this idles 1690 ms to reach start +
        // 1990; nothing may have started yet, and the 20 ms below crosses the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1990 - SystemClock.uptimeMillis()));
        assertNull(startedClass(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(Slash_Act.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineSplashShowsAdScreenWhoseSkipGoesHome() {
        setOnline(true);
        WelCome_Act splash = Robolectric.buildActivity(WelCome_Act.class).setup().get();
        // Two seconds of idling is enough for the delayed start; with a network the splash opens
        // the ad screen instead of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Skip_Ads_Act.class.getName(), startedClass(splash));

        Skip_Ads_Act ads = Robolectric.buildActivity(Skip_Ads_Act.class).setup().get();
        // Lets work posted during setup run; afterwards no native ad is held and the placeholder
        // has no children, so only the skip path is exercised.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.nativeAd);
        assertEquals(0, ((ViewGroup) ads.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // Skip must open home and finish the ad screen, so back can't return to it.
        ads.findViewById(R.id.btnSkip).performClick();
        assertEquals(Slash_Act.class.getName(), startedClass(ads));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void homeShowsSevenWordTilesCachesScreenSizeAndBannerOnlyOnline() {
        Slash_Act offline = home(false);
        // Tiles and words are paired by index; each tile's first child must be a TextView showing
        // the word, and each tile must have a click listener.
        int[] tiles = {R.id.home_slash_start, R.id.home_slash_cutting, R.id.home_slash_echo, R.id.creationLin,
                R.id.helpLin, R.id.rateusLin, R.id.moreAppsLin};
        String[] words = {"Start", "Frames", "Echo", "Creations", "Help", "Rate", "More Apps"};
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup tile = offline.findViewById(tiles[i]);
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
            assertTrue(tile.hasOnClickListeners());
        }
        // The sizes cached in AppConfig must equal the display size from the window manager, so
        // home stores them when it is created.
        android.graphics.Point size = new android.graphics.Point();
        offline.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, AppConfig.getScreenWidth(app));
        assertEquals(size.y, AppConfig.getScreenHeight(app));
        WebView banner = offline.findViewById(R.id.homeAdsWeb);
        assertEquals(View.GONE, banner.getVisibility());
        // Offline, the banner WebView is hidden and never asked to load any page.
        assertNull(shadowOf(banner).getLastLoadedUrl());

        // A second home built online in the same test shows the banner and loads the start page
        // under AppConfig.serverUrl.
        banner = home(true).findViewById(R.id.homeAdsWeb);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(AppConfig.serverUrl + "Ads/frame_start.html", shadowOf(banner).getLastLoadedUrl());
    }

    @Test
    public void refusedStorageShowsDialogWhoseLaterClosesAndDoAsksAgain() {
        // With the permission denied, the creations click must request it instead of opening the
        // album.
        shadowOf(app).denyPermissions(STORAGE);
        Slash_Act home = home(false);
        home.findViewById(R.id.creationLin).performClick();
        // Robolectric records a permission request as a started activity with the
        // request-permissions action, so this also takes that intent off the queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // Request code 123 must be passed back to onRequestPermissionsResult below for the denial
        // dialog to appear.
        assertEquals(123, first.requestCode);
        assertArrayEquals(new String[]{STORAGE}, first.requestedPermissions);

        // A denial delivered with code 123 must show the explanation dialog.
        home.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.permissionLater).performClick();
        assertFalse(dialog.isShowing());
        // Later only closes the dialog: the last recorded request is still the same object, so no
        // new request was made.
        assertSame(first, shadowOf(home).getLastRequestedPermission());

        home.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permissionDo).performClick();
        assertFalse(dialog.isShowing());
        // Do closes the dialog and issues a fresh request, a different object that carries the
        // same code.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedStorageOpensCreationsWithoutAsking() {
        // With the permission granted, the click opens the album directly and records no request.
        shadowOf(app).grantPermissions(STORAGE);
        Slash_Act home = home(false);
        home.findViewById(R.id.creationLin).performClick();
        assertEquals(Save_Album_Act.class.getName(), startedClass(home));
        assertNull(shadowOf(home).getLastRequestedPermission());
        // A granted result must not show any dialog; since none was shown earlier in this test,
        // the latest dialog stays null.
        home.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpDialogPlaysGuideVideoAndCheckboxStoresSetting() throws Exception {
        Slash_Act home = home(false);
        home.findViewById(R.id.helpLin).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        VideoView video = dialog.findViewById(R.id.guideVideoView);
        // The video view must receive the android.resource URI of the raw guide video, and the raw
        // resource must not be empty, because its first read returns a byte rather than -1.
        assertEquals("android.resource://" + home.getPackageName() + "/" + R.raw.guide_video, shadowOf(video).getVideoURIString());
        assertTrue(home.getResources().openRawResource(R.raw.guide_video).read() >= 0);

        CheckBox box = dialog.findViewById(R.id.chkVideoView);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Checking stores false under "cut_enabled" and unchecking stores true; each read uses the
        // opposite default, so it passes only if a value was actually written.
        box.setChecked(true);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cut_enabled", true));
        box.setChecked(false);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cut_enabled", false));
        // Idling lets the dismissal run, after which the home screen's alertDialog field must be
        // cleared to null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.alertDialog);
    }

    @Test
    public void rateAndMoreAppsOpenStoreLinkOrToastWithoutStore() {
        Slash_Act home = home(false);
        home.findViewById(R.id.rateusLin).performClick();
        // Without activity checking, any intent counts as started, so the store URIs can be read
        // from the queue.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.moreAppsLin).performClick();
        assertEquals("market://search?q=pub:Bririlor", shadowOf(home).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, and the screen must show a toast instead.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.rateusLin).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.moreAppsLin).performClick();
        // The two tiles show different messages, so each toast is read right after its own click.
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnlineOpensExitPageWhoseButtonsCloseOrGoHome() {
        Slash_Act home = home(true);
        // Online, back opens the exit page and finishes home.
        home.onBackPressed();
        assertEquals(Home_Ads_Act.class.getName(), startedClass(home));
        assertTrue(home.isFinishing());

        // Built fresh rather than from the captured intent; on creation it must load the exit page
        // under AppConfig.serverUrl.
        Home_Ads_Act page = Robolectric.buildActivity(Home_Ads_Act.class).setup().get();
        assertEquals(AppConfig.serverUrl + "Ads/frame_exit.html",
                shadowOf((WebView) page.findViewById(R.id.homeAdsWeb)).getLastLoadedUrl());
        // homeAdsApps returns to home and finishes the page, while homeAdsClose below only
        // finishes it.
        page.findViewById(R.id.homeAdsApps).performClick();
        assertEquals(Slash_Act.class.getName(), startedClass(page));
        assertTrue(page.isFinishing());

        // A new page is built because the first one is already finishing.
        page = Robolectric.buildActivity(Home_Ads_Act.class).setup().get();
        page.findViewById(R.id.homeAdsClose).performClick();
        assertTrue(page.isFinishing());
        assertNull(startedClass(page));
    }

    @Test
    public void backOfflineAsksToExitAndYesFinishes() {
        Slash_Act home = home(false);
        // Offline, back starts nothing and asks in an alert dialog.
        home.onBackPressed();
        assertNull(startedClass(home));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and leaves home running; a second back shows a new
        // dialog whose positive button finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
