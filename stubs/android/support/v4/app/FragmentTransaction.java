// Stand-in for the support library's android.support.v4.app.FragmentTransaction (AAR only, not
// served): the fragments added are attached on commit.
package android.support.v4.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final Map<String, Fragment> added = new LinkedHashMap<String, Fragment>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        added.put(tag, fragment);
        return this;
    }

    public int commitAllowingStateLoss() {
        // Attaches at once, where the library runs the commit later on the main thread.
        for (Map.Entry<String, Fragment> e : added.entrySet()) {
            manager.attach(e.getValue(), e.getKey());
        }
        return 0;
    }
}
