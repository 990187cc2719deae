package strings

import android.content.Context

/**
 * The string resource named [key], formatted with [args].
 */
fun getStringByKey(context: Context, key: String, vararg args: Any): String =
    context.getString(context.resources.getIdentifier(key, "string", context.packageName), *args)
