/*
 * Binds a sign-in grid, one SignEntity per cell, picking reward text and icon by position and a
 * signed, overdue, today or plain look by entity state. Clicking today's unsigned cell reports its
 * 1-based day to onDayClick. Signed cells at adapter positions 2 and 6 show a countdown to a
 * stored end time; each countdown Job is kept as a tag on its timer view so a rebind cancels it,
 * and the shared stopped flag ends all of them.
 */
package signin

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.db.bean.SignEntity
import ui.util.setOnClickListenerWithDelay
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skin.SkinFactoryBase
import app.sign.DateUtil
import java.util.concurrent.TimeUnit

class SignInItemAdapter(val onDayClick: (Int) -> Unit) : BaseQuickAdapter<SignEntity, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_sign, parent)
    }

    /**
     * Drops the millisecond fraction, then shows minutes and seconds below an hour, else hours and
     * minutes; e.g. 125000 ms gives 02m05s, and 3725000 ms (3725 s) gives 01h02m.
     */
    fun formatRemaining(remainingTime: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime)
        return if (totalSeconds < 3600L) {
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            String.format("%02dm%02ds", minutes, seconds)
        } else {
            val hours = totalSeconds / 3600
            val minutes2 = totalSeconds % 3600 / 60
            String.format("%02dh%02dm", hours, minutes2)
        }
    }

    override fun onBindViewHolder(viewHolder: QuickViewHolder, position: Int, data: SignEntity?) {
        val holder = viewHolder
        val signEntity = data

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        val ivRes = holder.getView<ImageView>(R.id.iv_res)
        val ivSigned = holder.getView<ImageView>(R.id.iv_signed)
        val bgMask = holder.getView<View>(R.id.bg_mask)
        val clItem = holder.getView<View>(R.id.cl_item)
        val llTimer = holder.getView<View>(R.id.ll_timer)
        val tvTimer = holder.getView<TextView>(R.id.tv_timer)

        // Resets background, timer row and any earlier countdown first, because recycled views
        // keep state from their previous item.
        clItem.setBackgroundResource(R.drawable.shape_sign_in)
        llTimer.visibility = View.GONE
        (tvTimer.getTag(R.id.tv_timer) as? Job)?.cancel()

        val adapterPosition = holder.adapterPosition
        // A missing stored key yields 0, which is already past, so startTimer shows nothing for
        // it.
        if (adapterPosition == 6 && signEntity != null && signEntity.isSigned) {
            startTimer(llTimer, tvTimer, FenlaZoApp.instance.getLong("sign_7_end_time", 0L))
        } else if (holder.adapterPosition == 2 && signEntity != null && signEntity.isSigned) {
            startTimer(llTimer, tvTimer, FenlaZoApp.instance.getLong("hint_free_end_time", 0L))
        }

        tvTitle.text = context.getString(R.string.day) + (position + 1)

        // Positions above 6 match no branch and keep the count text and icon the recycled view
        // last had.
        when (position) {
            0 -> {
                tvCount.text = "X1"
                ivRes.setImageResource(R.drawable.ic_hint_1_sign)
                tvCount.setTextSize(12.0f)
            }
            1 -> {
                tvCount.text = "X2"
                ivRes.setImageResource(R.drawable.ic_hint_2_sign)
                tvCount.setTextSize(12.0f)
            }
            2 -> {
                tvCount.text = "1 " + context.getString(R.string.hour)
                ivRes.setImageResource(R.drawable.ic_hint_free_sign)
                tvCount.setTextSize(12.0f)
            }
            3 -> {
                tvCount.text = "X2"
                ivRes.setImageResource(R.drawable.ic_hint_2_sign)
                tvCount.setTextSize(12.0f)
            }
            4 -> {
                tvCount.text = "X3"
                ivRes.setImageResource(R.drawable.ic_hint_3_sign)
                tvCount.setTextSize(12.0f)
            }
            5 -> {
                tvCount.text = "X3"
                ivRes.setImageResource(R.drawable.ic_hint_3_sign)
                tvCount.setTextSize(12.0f)
            }
            6 -> {
                tvCount.text = context.getString(R.string.sign_7_desc)
                ivRes.setImageResource(R.drawable.ic_hint_7_sign)
                tvCount.setTextSize(10.0f)
            }
        }

        // With null data no click listener, signed icon or mask is set, so those views keep their
        // earlier state.
        if (signEntity != null) {
            // Today's date, the signed flag and the adapter position are read at click time, not
            // bind time; the third cell reports day 3.
            clItem.setOnClickListenerWithDelay(300L) {
                if (DateUtil.today() == signEntity.dayString && !signEntity.isSigned) {
                    onDayClick.invoke(holder.adapterPosition + 1)
                }
            }

            val loader = SkinFactoryBase.getInstance()
            ivSigned.setImageDrawable(loader.getDrawable(R.drawable.ic_signed))

            // Precedence is signed, then overdue, then today: a signed overdue day shows the tick,
            // and only today's unsigned, non-overdue cell gets the highlight.
            if (signEntity.isSigned) {
                ivSigned.visibility = View.VISIBLE
                bgMask.visibility = View.GONE
            } else if (signEntity.isOverdue) {
                ivSigned.visibility = View.GONE
                bgMask.visibility = View.VISIBLE
            } else if (DateUtil.today() == signEntity.dayString) {
                ivSigned.visibility = View.GONE
                val drawable = SkinFactoryBase.getInstance().getDrawable(R.drawable.shape_sign_in_current)
                clItem.setBackgroundDrawable(drawable)
                bgMask.visibility = View.GONE
            } else {
                ivSigned.visibility = View.GONE
                bgMask.visibility = View.GONE
            }
        }
    }

    /**
     * Shared by all countdowns; setting it ends each loop at its next check, and a timer started
     * while it is true shows its first value and never ticks.
     */
    var stopped = false

    /**
     * Does nothing unless endTime is in the future; the remaining time is then counted down by
     * 1000 ms per tick instead of re-reading the clock, e.g. 90 s shows 01m30s, then 01m29s.
     */
    fun startTimer(llTimer: View, tvTimer: TextView, endTime: Long) {
        if (endTime > System.currentTimeMillis()) {
            llTimer.visibility = View.VISIBLE
            var currentRemaining = endTime - System.currentTimeMillis()
            tvTimer.text = formatRemaining(currentRemaining)

            // Ticks once per second in the background and updates the label on the main thread until stopped is set.
            val job = MainScope().launch(Dispatchers.IO) {
                if (stopped) {
                    return@launch
                }
                delay(1000L)
                // Reaching zero only hides the row; the loop ends through stopped or through
                // cancellation of the job on rebind.
                while (true) {
                    currentRemaining -= 1000L
                    withContext(Dispatchers.Main) {
                        tvTimer.text = formatRemaining(currentRemaining)
                        if (currentRemaining <= 0) {
                            llTimer.visibility = View.GONE
                        }
                    }
                    if (stopped) {
                        return@launch
                    }
                    delay(1000L)
                }
            }
            // Stored under the tv_timer id so the next bind of this view finds and cancels it.
            tvTimer.setTag(R.id.tv_timer, job)
        }
    }
}
