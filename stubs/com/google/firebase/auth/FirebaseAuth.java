// Stand-in for Firebase Authentication (not served): there is no auth backend here, so no sign-in
// succeeds and no user is signed in; only a test's own setCurrentUserForTest signs one in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** For tests only: the user a finished sign-in would leave. */
    public void setCurrentUserForTest(FirebaseUser user) {
        currentUser = user;
    }
}
