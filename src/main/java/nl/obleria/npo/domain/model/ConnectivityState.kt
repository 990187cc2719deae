/*
 * Network connectivity has exactly two states, with no separate unknown value.
 */
package nl.obleria.npo.domain.model

enum class ConnectivityState { CONNECTED, DISCONNECTED }
