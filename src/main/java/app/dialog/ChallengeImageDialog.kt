/*
 * Shows a challenge card dialog that stamps today's date in yyyy/MM/dd form. It saves the same
 * string under a key built from the library id, and ShareChallengeDialog reads that key later.
 * Tapping play dismisses the dialog first and then passes the library to onSelect.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import app.binding.BaseChallengeCardBinding
import java.text.SimpleDateFormat
import java.util.Date
import ui.util.setOnClickListenerDefault
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.bean.LibraryBean
import happy.color.number.zen.coloring.paint.art.R

/**
 * 用途：挑战主图
 */
class ChallengeImageDialog(activity: FragmentActivity, val onSelect: (LibraryBean?) -> Unit, val onDismiss: () -> Unit, val library: LibraryBean? = null) :
    BaseBindingDialog<BaseChallengeCardBinding>(activity) {

    override fun getLayoutId(): Int {
        return R.layout.layout_challenge_image_color
    }

    override fun initViews() {
        val currentDate = Date()
        val formatter = SimpleDateFormat("yyyy/MM/dd")
        val text = formatter.format(currentDate)
        binding.tvMonth.text = "$text"
        // With a null library the key ends in the text "null", so every such dialog writes to the
        // same entry.
        FenlaZoApp.instance.putString("challenge_finished_time"+library?.id, text)
        this.setOnDismissListener(DismissListener(this))
        binding.ivIcon.setOnClickListener(
            DialogDismissClickListener(
                this
            )
        )
        binding.tvPlay.setOnClickListenerDefault {
            // 去挑战
            dismiss()
            onSelect.invoke(library)
        }
    }

}
