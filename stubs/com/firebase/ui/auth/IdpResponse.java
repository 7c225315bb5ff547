// Stand-in for FirebaseUI Auth's sign-in response (not served); no sign-in succeeds here.
package com.firebase.ui.auth;

public class IdpResponse {
    private IdpResponse() {
    }

    public String getProviderType() {
        return null;
    }

    public Exception getError() {
        return null;
    }
}
