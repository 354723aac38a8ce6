// Stand-in for the support library's android.support.v4.app.FragmentActivity (AAR only, not
// served). Glide 3.7.0 names it; the app's activities are plain android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    boolean started;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        for (Fragment f : fragmentManager.fragments.values()) {
            f.onStart();
        }
    }

    @Override
    protected void onStop() {
        started = false;
        for (Fragment f : fragmentManager.fragments.values()) {
            f.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only start, stop, destroy and detach reach fragments here; the library also drives
        // create, resume and pause.
        for (Fragment f : fragmentManager.fragments.values()) {
            f.onDestroy();
            f.onDetach();
        }
        super.onDestroy();
    }
}
