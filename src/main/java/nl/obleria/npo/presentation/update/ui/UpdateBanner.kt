/*
 * Shows a full-width Material 3 card holding the update title above its message. The whole card is
 * the tap target for onClick.
 */
package nl.obleria.npo.presentation.update.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Tells that an app update is available; a tap starts the update.
 */
@Composable
fun UpdateBanner(onClick: () -> Unit) {
    // The outer padding separates the card from its neighbours, and the inner padding keeps the
    // text off the card's edges.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.updateAvailableTitle), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.updateAvailableMessage))
        }
    }
}
