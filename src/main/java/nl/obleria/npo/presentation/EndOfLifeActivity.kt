package nl.obleria.npo.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.R
import app.resid.EndOfLifeBindings
import deps.EndOfLifeDependency
import nl.obleria.npo.NpoApplication
import services.EndOfLifeService

/**
 * Shows the current channel's end-of-life message with a way to the successor app. It can be
 * closed only when the message is cancelable.
 */
class EndOfLifeActivity : AppCompatActivity() {
    lateinit var dependency: EndOfLifeDependency
    lateinit var service: EndOfLifeService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected from the app's shared objects before the activity uses them.
        val app = application as NpoApplication
        EndOfLifeBindings.bindDependency(this, EndOfLifeDependency(app.remoteConfigManager.endOfLifeMessageFlow))
        EndOfLifeBindings.bindService(this, EndOfLifeService())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_of_life)

        val message = dependency.endOfLifeMessage.value ?: return finish()
        findViewById<TextView>(R.id.titleText).text = message.title
        findViewById<TextView>(R.id.descriptionText).text = message.description
        findViewById<View>(R.id.primaryButton).setOnClickListener { service.openSuccessorApp(this) }
        findViewById<View>(R.id.closeButton).apply {
            isVisible = message.cancelable
            setOnClickListener { finish() }
        }
        if (!message.cancelable) onBackPressedDispatcher.addCallback(this) {}
    }
}
