/*
 * Dialog that shows a thumbnail loaded from the thumb string and offers close and get actions.
 * initViews loads the image and posts SlideInContentRunnable to the content layout, so it runs on
 * a later pass of the UI thread. It also binds the close image to CloseSignDialogImageAction.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingDialog
import app.binding.ThumbDialogBaseBinding
import ui.util.setOnClickListenerDefault
import com.bumptech.glide.Glide
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SlideFragment(
    val fragmentActivity: FragmentActivity,
    val thumb: String
) : BaseBindingDialog<ThumbDialogBaseBinding>(
    fragmentActivity
) {
    override fun getLayoutId(): Int {
        return R.layout.layout_collection_sign
    }

    override fun initViews() {
        Glide.with(activity).load(thumb).into(getBinding<ThumbDialogBaseBinding>().thumbImage)
        getBinding<ThumbDialogBaseBinding>().contentLayout.post(
            SlideInContentRunnable(
                this
            )
        )
        getBinding<ThumbDialogBaseBinding>().closeImage.setOnClickListenerDefault(
            CloseSignDialogImageAction(
                this
            )
        )
        // The get button closes this dialog first, then launches showSignDialogCoroutine on the IO
        // dispatcher in the activity's lifecycleScope, so the work outlives the dialog but is
        // cancelled with the activity.
        getBinding<ThumbDialogBaseBinding>().getButton.setOnClickListenerDefault {
            dismiss()
            fragmentActivity.lifecycleScope.launch(
                Dispatchers.IO
            ) { showSignDialogCoroutine(this@SlideFragment) }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
