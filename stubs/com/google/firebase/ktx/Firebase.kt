// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which no Maven
// Central package serves: the receiver of the app's Firebase accessors.
package com.google.firebase.ktx

object Firebase
