// Stand-in for Firebase Authentication's user (not served): the type of the current user, which
// the FirebaseAuth stand-in never has.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
