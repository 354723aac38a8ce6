// Stand-in for the support library's android.support.v4.app.ActivityCompat (AAR only, not served).
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23 here; the library also handles older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
