// Stand-in for the support library's android.support.v4.app.FragmentManager (AAR only, not
// served): keeps its activity's fragments by tag and passes the activity's lifecycle on to them.
package android.support.v4.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    private final FragmentActivity host;
    final Map<String, Fragment> fragments = new LinkedHashMap<String, Fragment>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void attach(Fragment fragment, String tag) {
        // A second fragment under the same tag replaces the first here; the library keeps both
        // added.
        fragments.put(tag, fragment);
        fragment.activity = host;
        fragment.onAttach(host);
        if (host.started) {
            fragment.onStart();
        }
    }
}
