// Stand-in for com.google.firebase.ktx.Firebase (Firebase is not served): the entry point that
// Firebase.analytics hangs on.
package com.google.firebase.ktx

object Firebase
