// Stand-in for FirebaseUI Auth's result contract (not served): whatever comes back, the sign-in
// did not succeed (result code RESULT_CANCELED, no response).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        // resultCode and intent are ignored, unlike FirebaseUI.
        return new FirebaseAuthUIAuthenticationResult(Activity.RESULT_CANCELED, null);
    }
}
