// Stand-in for firebase-common-ktx's Firebase object: written from this project's callers (the receiver of Firebase.auth).
package com.google.firebase.ktx

/** The receiver of the Firebase extensions, e.g. `Firebase.auth`. */
object Firebase
