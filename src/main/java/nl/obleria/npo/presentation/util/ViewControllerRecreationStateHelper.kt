package nl.obleria.npo.presentation.util

import androidx.fragment.app.Fragment

/**
 * A fragment's recreation state holder; its callers only create it, one per fragment instance.
 */
class ViewControllerRecreationStateHelper(val fragment: Fragment)
