/*
 * Five data loading states, where EMPTY is kept apart from SUCCESS and ERROR.
 */
package nl.obleria.npo.domain.model

enum class DataState { INITIAL, LOADING, EMPTY, SUCCESS, ERROR }
