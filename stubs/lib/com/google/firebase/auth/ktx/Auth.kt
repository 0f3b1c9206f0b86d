// Stand-in for firebase-auth-ktx's Firebase.auth: no registry serves it; written from this project's callers.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The FirebaseAuth instance of the default app. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
