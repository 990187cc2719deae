/*
 * Context and activity helpers over Android and AndroidX. The theme choice is stored as a
 * DarkThemeOption name in the SETTINGS preferences; getAppTheme reads it back and applyAppTheme
 * turns an option into AppCompat's night mode, so a caller reads the choice and then applies it.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.obleria.npo.domain.model.DarkThemeOption

/**
 * The same preferences file MainViewModel uses for the pause time and the power-saving flag.
 */
const val SETTINGS = "settings"
/**
 * Holds an enum name; DarkThemeOption.valueOf throws on stored text that names no option.
 */
private const val KEY_THEME = "darkTheme"

/**
 * The theme the user chose, AUTOMATIC when none was chosen.
 */
fun Context.getAppTheme(): DarkThemeOption =
    getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(KEY_THEME, null)
        ?.let { DarkThemeOption.valueOf(it) } ?: DarkThemeOption.AUTOMATIC

/**
 * Sets the default night mode for the whole process, not only for this activity.
 */
fun Activity.applyAppTheme(theme: DarkThemeOption) = AppCompatDelegate.setDefaultNightMode(
    when (theme) {
        DarkThemeOption.ON -> AppCompatDelegate.MODE_NIGHT_YES
        DarkThemeOption.OFF -> AppCompatDelegate.MODE_NIGHT_NO
        DarkThemeOption.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
)

/**
 * Asks the power service whether this app's own package is exempt from battery optimization.
 */
fun Context.isIgnoringBatteryOptimizations(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

/**
 * STARTED or RESUMED counts as foreground; CREATED does not.
 */
fun LifecycleOwner.isInForeground(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/**
 * Collects the flow for as long as the owner lives, so a kept value is handled once.
 */
fun <T> Flow<T>.observeWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }

/**
 * Hands the url to whatever app handles ACTION_VIEW for it.
 */
fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * Clears first, because inflateMenu adds to the items already there rather than replacing them.
 */
fun NavigationBarView.setupMenu(@MenuRes menuRes: Int) {
    menu.clear()
    inflateMenu(menuRes)
}
