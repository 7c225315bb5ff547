// Stand-in for Firebase Authentication's user (not served); signed in only by a test (FirebaseAuth).
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Uri getPhotoUrl();
}
