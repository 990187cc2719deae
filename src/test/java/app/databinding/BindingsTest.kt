/*
 * Robolectric tests of the generated view bindings. They check that every binding inflates from
 * its layout, that the main navigation binding reaches into the mini player it includes, and that
 * a missing required view fails with its id named.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * A themed inflater is needed because the layouts resolve theme attributes.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun eachInflatingBindingBuildsFromItsLayout() {
        val parent = FrameLayout(inflater.context)
        // inflate binds the inflated layout, so each call throws if its layout misses a view
        listOf(
            ActionCardBinding.inflate(inflater, parent, false),
            ButtonTextBinding.inflate(inflater, parent, false),
            CardItemBinding.inflate(inflater, parent, false),
            CoordinatorBinding.inflate(inflater),
            DetailCardBinding.inflate(inflater, parent, false),
            ImageGalleryBinding.inflate(inflater),
            PieProgressCardBinding.inflate(inflater, parent, false),
            ProfileCardBinding.inflate(inflater, parent, false),
            ProgressCardBinding.inflate(inflater, parent, false),
            SingleButtonBinding.inflate(inflater, parent, false),
            TextItemBinding.inflate(inflater, parent, true),
        ).forEach { it.root }
        assertEquals(1, parent.childCount)
    }

    @Test
    fun mainNavigationBindsTheMiniPlayerItIncludes() {
        // An AppCompat activity provides the theme and host that the navigation layout needs to
        // inflate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = MainNavigationBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertEquals(R.id.navHostFragment, binding.primaryFragment.id)
        // The include is nullable in the binding, and !! asserts that this layout has it.
        val miniPlayer = binding.toolbarInclude!!
        assertEquals(View.GONE, miniPlayer.root.visibility)
        // Both text views must be direct children of infoLayout.
        assertSame(miniPlayer.infoLayout, miniPlayer.titleText.parent)
        assertSame(miniPlayer.infoLayout, miniPlayer.subtitleText.parent)
        // Setting these resources fails if the drawables do not exist.
        miniPlayer.rightButton.setIconResource(R.drawable.icPause)
        miniPlayer.imageView.setImageResource(R.drawable.radioNews)
    }

    @Test
    fun missingRequiredViewIsNamed() {
        // The layout is inflated without binding, and one required view is removed before bind is
        // called.
        val root = inflater.inflate(R.layout.included_toolbar, null)
        val image = root.findViewById<View>(R.id.cardImage)
        (image.parent as ViewGroup).removeView(image)

        val error = assertThrows(NullPointerException::class.java) { IncludedToolbarBinding.bind(root) }
        // View binding names the missing view by its full resource name.
        assertEquals("Missing required view with ID: nl.obleria.npo:id/cardImage", error.message)
    }
}
