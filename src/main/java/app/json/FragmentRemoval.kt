package app.json

import androidx.fragment.app.Fragment

// Moved here from AppUtils.kt, whose other helpers are serialization internals kept out of the build.
fun Fragment.removeFragment(){
    activity?.let {
        val ft = it.supportFragmentManager.beginTransaction()
        ft.remove(this)
        // This also works after state is saved, but the removal may then be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
