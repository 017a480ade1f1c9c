// Stand-in for the Firebase Analytics SDK's Firebase.analytics accessor: the app's one FirebaseAnalytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
