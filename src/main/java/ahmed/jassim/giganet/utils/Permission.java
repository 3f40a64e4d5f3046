/*
 * Asks the package manager whether this app's own package holds the named permission, and returns
 * true only for PERMISSION_GRANTED.
 */
package ahmed.jassim.giganet.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Permission {

    public static boolean hasPermission(Context context, String perm) {
        return context.getPackageManager().checkPermission(perm, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

}
