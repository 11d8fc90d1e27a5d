package app.ui;

import android.content.Context;

/**
 * Tells whether the package an install or execute action names is on the device.
 */
public final class InstallChecker {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            return packageName != null && context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
