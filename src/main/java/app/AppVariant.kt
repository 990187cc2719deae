package app

/**
 * The app's variant, from the build setting R.string.app_variant ("radio", "radio4" or "tv"),
 * read when the app starts.
 */
object AppVariant {
    var variant = "radio"

    fun isRadio() = variant == "radio"

    fun isRadio4() = variant == "radio4"

    fun isTv() = variant == "tv"
}
