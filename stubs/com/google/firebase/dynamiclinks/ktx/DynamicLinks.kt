// Stand-in for the Kotlin extension of Firebase Dynamic Links
// (com.google.firebase:firebase-dynamic-links-ktx), which the registry doesn't serve; it hands on
// to the served firebase-dynamic-links.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
