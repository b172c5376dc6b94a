/*
 * Checks the requested permissions in order and stops at the first missing one. For all-files
 * access it opens the system settings screen for this package; for any other permission it asks
 * for the whole set with request code 0. The callback runs only when every permission is already
 * held and is never called after a request is made here.
 */
package bqb.manage.scq.d;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import thirdparty.permission.core.PermissionChecker;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls back at once when every permission is held. Otherwise asks for them; the all-files
     * access is granted on a system screen, and the activity reloads when the user comes back.
     */
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 0);
                }
                return;
            }
        }
        callback.onGranted();
    }
}
