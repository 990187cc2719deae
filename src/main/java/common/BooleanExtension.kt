/*
 * Treats a nullable Boolean as true only when it is true, so null gives false.
 */
package common

val Boolean?.isTrue: Boolean get() = this == true
