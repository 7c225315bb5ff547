// Stand-in for Firebase Authentication's user (not served); no user is ever signed in here.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Uri getPhotoUrl();
}
