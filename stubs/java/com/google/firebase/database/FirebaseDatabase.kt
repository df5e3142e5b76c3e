// Stand-in for the Firebase Realtime Database client, which is not served: the app takes the root
// reference and does nothing with it.
package com.google.firebase.database

class FirebaseDatabase {
    val reference = DatabaseReference()

    companion object {
        // Each call builds a new instance, unlike Firebase's shared default one.
        @JvmStatic
        fun getInstance() = FirebaseDatabase()
    }
}

class DatabaseReference
