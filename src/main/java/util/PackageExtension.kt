package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the app with this package name is installed (needs a <queries> entry for it).
 */
fun Context.isAppInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
