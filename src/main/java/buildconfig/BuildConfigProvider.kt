package buildconfig

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build facts read from the installed app: a debug build is one marked debuggable.
 */
class BuildConfigProvider(private val context: Context) {
    fun isDebug(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
