// Stand-in for the support library's android.support.v4.app.Fragment (AAR only, not served).
// Glide 3.7.0 names it; the app has no support fragments. A fragment without a view, whose
// lifecycle its FragmentActivity's FragmentManager drives.
package android.support.v4.app;

import android.app.Activity;

public class Fragment {
    FragmentActivity activity;
    private FragmentManager childFragmentManager;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Fragment getParentFragment() {
        // Always null in this stub; the library returns the enclosing fragment for a child
        // fragment.
        return null;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(activity);
        }
        return childFragmentManager;
    }

    public void onAttach(Activity activity) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
