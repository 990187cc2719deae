package nl.obleria.npo.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities.
 */
abstract class CustomAppCompatActivity : AppCompatActivity()
