// Stand-in for the Firebase SDK's Firebase entry object, which its per-product accessors (Firebase.analytics) extend.
package com.google.firebase

object Firebase
