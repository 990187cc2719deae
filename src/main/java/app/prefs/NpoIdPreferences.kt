/*
 * Gives any Context the single preferences DataStore that the delegate keeps.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.npoIdPrefsDataStore by preferencesDataStore(name = "npo_id_prefs")

fun Context.readDataStore() = npoIdPrefsDataStore
