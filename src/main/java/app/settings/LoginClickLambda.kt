/*
 * Handles taps on the login row. With no Firebase user, it launches FirebaseUI sign-in with Google
 * and Facebook. Otherwise, it asks for confirmation before signing out. Sign-in results come back
 * through activity.signInLauncher, and a confirmed sign-out goes through SignOutClickListener.
 */
package app.settings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.welmero.newcolor.ui.setting.SettingsActivity
import org.greenrobot.eventbus.EventBus
import app.dialog.SignOutConfirmDialog
import com.fenlazo.FenlaZoApp
import app.event.LoginClickEvent

class LoginClickLambda(
    private val activity: SettingsActivity,
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        // Any tap clears the login hint dot, records it, and posts LoginClickEvent before the
        // sign-in or sign-out branch.
        activity.binding.loginDot.visibility = View.GONE
        FenlaZoApp.instance.putBoolean("is_login_clicked", true)
        EventBus.getDefault().post(LoginClickEvent())
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            // Choose authentication providers
            val providers = arrayListOf(
                AuthUI.IdpConfig.GoogleBuilder().build(),
                AuthUI.IdpConfig.FacebookBuilder().build()
            )
            // Create and launch sign-in intent
            val signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setLogo(happy.color.number.zen.coloring.paint.art.R.mipmap.ic_launcher)
                .build()
            // The result of this intent goes to whatever callback SettingsActivity registered for
            // signInLauncher.
            activity.signInLauncher.launch(signInIntent)
        } else {
            SignOutConfirmDialog(activity).apply {
                // The confirm callback is attached before show(), so a confirmation reaches
                // SignOutClickListener with this settings activity.
                this.listener = SignOutClickListener(this@LoginClickLambda.activity)
            }.show()
        }
    }
}
