/*
 * Builds its view in code, with no layout resource.
 */
package nl.obleria.npo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The plainest screen: the label of its destination and the id it was opened with.
 */
open class LabelFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // listOfNotNull drops a missing label or id, so one of them alone gives a single line;
            // with neither the text is empty.
            text = listOfNotNull(findNavController().currentDestination?.label, arguments?.getString("id"))
                .joinToString("\n")
            // The detail actions pass this name, so a shared element can land on this view.
            transitionName = arguments?.getString("transitionName")
            textSize = 20f
            // The padding is in pixels, not dp.
            setPadding(48, 48, 48, 48)
        }
}
