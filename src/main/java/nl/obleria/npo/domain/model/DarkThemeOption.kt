/*
 * Three dark theme choices: AUTOMATIC, or an explicit ON or OFF.
 */
package nl.obleria.npo.domain.model

enum class DarkThemeOption { AUTOMATIC, ON, OFF }
