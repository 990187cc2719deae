/*
 * Turns the edit text's text changes into a flow that emits each new text value for as long as a
 * collector is active.
 */
package nl.obleria.npo.presentation.extension

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun AppCompatEditText.textInputAsFlow() = callbackFlow<CharSequence?> {
    val callback = doOnTextChanged { text, _, _, _ -> trySend(text) }
    // Keeps the flow open until collection stops, then detaches the listener so the view does not
    // keep a leftover callback.
    awaitClose { removeTextChangedListener(callback) }
}
