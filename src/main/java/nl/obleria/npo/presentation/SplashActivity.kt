package nl.obleria.npo.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: opens MainActivity with the launching intent's link and extras.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java).apply {
            data = intent.data
            intent.extras?.let { putExtras(it) }
        })
        finish()
    }
}
