/*
 * Feeds a RecyclerView list of DailyUiBean rows, each drawn by one of four view types picked from
 * the bean's type: 0 is a header card with a progress or finished message, 1 a month title with
 * finished/total days, 2 a thumbnail cell, and 3 a daily challenge card. The challenge card reads
 * per-month reward flags from FenlaZoApp.instance, shakes unclaimed gift icons through two
 * adapter-wide Handlers, and builds a CalendarManager in month or week state from monthMode.
 * Clicks are handed to ClickGift3Listener, ClickGift7Listener and CalendarDateListener, each given
 * the adapter and the holder, and calendar taps call finishListener.
 */
package app.daily

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import app.binding.CardTimeBindingBase
import app.binding.CollapseCalendarBindingBase
import app.binding.SquareGridItemBinding
import app.binding.TextPairBaseBinding
import app.coloring2.YearMonthUtil
import app.skin.DrawableProvider
import ui.util.setOnClickListenerDefault
import ui.util.setOnClickListenerWithDelay
import com.bumptech.glide.signature.ObjectKey
import skin.SkinFactoryBase
import app.device.DateFormatUtils
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.welmero.newcolor.bean.DailyUiBean
import com.welmero.newcolor.view.calendar.manager.CalendarManager
import happy.color.number.zen.coloring.paint.art.R
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Each registered type pairs an onCreate that inflates a data-bound layout into its own holder
 * class with an onBind that casts the holder back, so a holder built for one type must never reach
 * another type's onBind.
 */
class DailyAdapter : BaseMultiItemAdapter<DailyUiBean>() {

    /**
     * One Handler shared by every challenge card this adapter binds: it carries the repeating
     * shake of the 3-day gift, so removeCallbacksAndMessages(null) on it stops pending shakes for
     * all cards at once, not only the one being bound.
     */
    val handler3 = Handler(Looper.getMainLooper())
    /**
     * Same sharing as handler3, for the 7-day gift's shake.
     */
    val handler7 = Handler(Looper.getMainLooper())

    /**
     * Month模式，Week模式
     */
    var monthMode = false
    var listener: StateListener? = null
        set

    /**
     * Called with onFinish whenever the challenge card's calendar is tapped; while it is null such
     * a tap does nothing.
     */
    var finishListener: FinishListener? = null
        set

    /**
     * Registers types 2, 0, 3 and 1, then maps each row to its bean's type; a bean must carry one
     * of these four numbers to get a layout.
     */
    init {
        // Type 2: a grid cell with the day number and the bean's thumbnail.
        addItemType(2, object : OnMultiItemAdapterListener<DailyUiBean, RecyclerView.ViewHolder> {
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DailyUiBean?) {
                holder as DailyViewHolder
                val bean = item
                bean?.let {
                    holder.binding.run {
                        dayLabel.text = app.util.trimLeadingZeros(context, it.date)
                        // libraryBean and its progress must be non-null here, since the !! throws
                        // otherwise.
                        val progress = it.libraryBean?.progress!!
                        // The container shows only for a completed picture: progress 99.9 keeps it
                        // hidden, 100 shows it.
                        if (progress < 100f) {
                            container.visibility = View.GONE
                        } else {
                            container.visibility = View.VISIBLE
                        }
                        // Captured from this cell's binding so PlaceholderImageListener acts on
                        // the placeholder of the same cell that receives the image.
                        val placeholder = placeholder
                        // Using progress as the Glide signature changes the cache key as the
                        // picture is painted further, so a thumb from the same showThumb source is
                        // reloaded instead of served stale from cache; a null progress keys on 0f.
                        Glide.with(context)
                            .load(it.libraryBean?.showThumb)
                            .signature(ObjectKey(it.libraryBean?.progress ?: 0f))
                            .listener(PlaceholderImageListener(placeholder))
                            .into(image)
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(context)
                // attachToParent is false because the RecyclerView adds the root itself when it
                // lays out the holder.
                val binding = DataBindingUtil.inflate<SquareGridItemBinding>(
                    inflater, R.layout.item_daily, parent, false
                )
                return DailyViewHolder(binding)
            }
        })

        // Type 0: a header card with a date title, thumbnail and a message chosen by a stored
        // index.
        addItemType(0, object : OnMultiItemAdapterListener<DailyUiBean, RecyclerView.ViewHolder> {
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DailyUiBean?) {
                holder as DailyHeaderHolder
                val bean = item
                bean?.let {
                    holder.binding.run {
                        // Title is the month name, a space, then the day from it.date with leading
                        // zeros trimmed.
                        timeText.text = app.util.getMonthNameFromDate(
                            context,
                            it.date
                        ) + " " + app.util.trimLeadingZeros(
                            context,
                            it.date
                        )

                        // 取当前月和日
                        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(Date())
                        // Month and day are cut from today's date, not the bean's date, so the
                        // finished message names the current day whatever row is bound.
                        val month = DateFormatUtils.format(todayDate, "MM").toString()
                        val day = DateFormatUtils.format(todayDate, "dd").toString()
                        val monthDay = "$month/$day"
                        // The second message is filled with today's month/day and the fixed text
                        // 92%.
                        val finishedArray = arrayOf(
                            context.resources.getString(R.string.desc_finished_daily_1),
                            context.resources.getString(
                                R.string.desc_finished_daily_2, monthDay, "92%",
                            ),
                        )
                        // 生成[10000, 20000]之间的随机数
                        val random = Random.nextInt(10000, 20001).toString()
                        // Eight messages; the second gets the random number, which is drawn again
                        // on every bind, so the same header can show a different count each time
                        // it is rebound.
                        val progressArray = arrayOf(
                            context.resources.getString(R.string.desc_progress_daily_1),
                            context.resources.getString(R.string.desc_progress_daily_2, random),
                            context.resources.getString(R.string.desc_progress_daily_3),
                            context.resources.getString(R.string.desc_progress_daily_4),
                            context.resources.getString(R.string.desc_progress_daily_5),
                            context.resources.getString(R.string.desc_progress_daily_6),
                            context.resources.getString(R.string.desc_progress_daily_7),
                            context.resources.getString(R.string.desc_progress_daily_8)
                        )
                        // Same non-null rule as in type 2: below 100 the card shows with a
                        // progress message, at 100 or more it hides and a finished message is
                        // used.
                        val progress = it.libraryBean?.progress!!
                        if (progress < 100f) {
                            cardView.visibility = View.VISIBLE
                            // The stored index must lie in 0..7 here and in 0..1 for finishedArray
                            // below; any other value throws ArrayIndexOutOfBoundsException. An
                            // absent key gives 0.
                            val index =
                                FenlaZoApp.instance
                                    .getInt("daily_progress_desc_index", 0)
                            progressText.text = progressArray[index]
                        } else {
                            cardView.visibility = View.GONE
                            val index =
                                FenlaZoApp.instance
                                    .getInt("daily_finished_desc_index", 0)
                            progressText.text = finishedArray[index]
                        }
                        // Same progress signature as the type 2 cell, without a placeholder
                        // listener.
                        Glide.with(context)
                            .load(it.libraryBean?.showThumb)
                            .signature(ObjectKey(it.libraryBean?.progress ?: 0f))
                            .into(squareImage)
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(context)
                val binding = DataBindingUtil.inflate<CardTimeBindingBase>(
                    inflater, R.layout.item_daily_header, parent, false
                )
                return DailyHeaderHolder(binding)
            }
        })

        //每日挑战
        addItemType(3, object : OnMultiItemAdapterListener<DailyUiBean, RecyclerView.ViewHolder> {
            // Type 3 bind first resets what a recycled card may still carry, then redraws date,
            // progress, gifts and calendar only when item is non-null.
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DailyUiBean?) {
                holder as ChallengeCardHolder
                val bean = item
                /********重置初始状态*******/
                holder.binding.run {
                    // A recycled holder may still show tips or be shaking from its previous bind,
                    // so tips are hidden and the shared shake handlers cleared before the new
                    // state is drawn.
                    tipsImageLayout.clearAnimation()
                    tipsImageLayout.removeCallbacks(null)
                    tipsImageLayout.visibility = View.GONE

                    tipsHintLayout.clearAnimation()
                    tipsHintLayout.removeCallbacks(null)
                    tipsHintLayout.visibility = View.GONE

                    gift3Icon.clearAnimation()
                    // Clears pending 3-day shakes of every card, since handler3 is adapter-wide.
                    handler3.removeCallbacksAndMessages(null)

                    gift7Icon.clearAnimation()
                    handler7.removeCallbacksAndMessages(null)

                    // The progress drawable is fetched through DrawableProvider on every bind
                    // rather than once per holder.
                    val drawableFile =
                        DrawableProvider.loadThemeDrawable(R.drawable.progress_daily_challenge)
                    progressBar.progressDrawable = drawableFile
                }
                bean?.let {
                    holder.binding.run {
                        // 月份缩写文本
                        val date = DateFormatUtils.format(it.date, "MM").toIntOrNull()
                        dateText.text = when (date) {
                            1 -> context.getString(R.string.January_short_2)
                            2 -> context.getString(R.string.February_short_2)
                            3 -> context.getString(R.string.March_short_2)
                            4 -> context.getString(R.string.April_short_2)
                            5 -> context.getString(R.string.May_short_2)
                            6 -> context.getString(R.string.June_short_2)
                            7 -> context.getString(R.string.July_short_2)
                            8 -> context.getString(R.string.August_short_2)
                            9 -> context.getString(R.string.September_short_2)
                            10 -> context.getString(R.string.October_short_2)
                            11 -> context.getString(R.string.November_short_2)
                            12 -> context.getString(R.string.December_short_2)
                            else -> date.toString()
                        }

                        // 大于7天，展示7天颜色
                        var progress = if (it.signDays > 7) 7 else it.signDays
                        // signDays is capped at 7 just above: 9 signed days give progress 7, the
                        // finished text and a full bar, while 0..6 take the branch below.
                        if (progress >= 7) {
                            descText.text = context.getString(R.string.challenge_finished_desc)
                        } else {
                            //绘制进度描述并改变“已连续签到”中天数的自定义颜色
                            val progressString = progress.toString()
                            // Exactly 1 day uses string_daily_challenge_pb_desc_2; every other
                            // count from 0 to 6 uses string_daily_challenge_pb_desc.
                            val desc = if (progress == 1) {
                                context.getString(
                                    R.string.string_daily_challenge_pb_desc_2,
                                    progressString
                                )
                            } else {
                                context.getString(
                                    R.string.string_daily_challenge_pb_desc, progressString
                                )
                            }
                            // Color and bold cover the first occurrence of the number in the
                            // formatted text: progress 4 placed at index 10 spans 10..11. If a
                            // translation lacks the number, indexOf gives -1 and setSpan rejects
                            // that range, so every variant of these strings must contain it.
                            val progressDayIndexStart = desc.indexOf(progressString, 0, false)
                            val progressDayIndexEnd = progressDayIndexStart + progressString.length
                            val spannableString = SpannableString(desc)
                            val spanColor = SkinFactoryBase.getInstance().getColor(R.color.theme_button)
                            val colorSpan = ForegroundColorSpan(spanColor)
                            spannableString.setSpan(
                                colorSpan,
                                progressDayIndexStart,
                                progressDayIndexEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // 加粗
                            val boldStyleSpan = StyleSpan(Typeface.BOLD)
                            spannableString.setSpan(
                                boldStyleSpan,
                                progressDayIndexStart,
                                progressDayIndexEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            descText.text = spannableString
                        }

                        // Reward flags are keyed by gift and current year-month, so each month
                        // starts with both gifts unclaimed; a missing value reads as false.
                        val gift3ClickFlag: Boolean = FenlaZoApp.instance
                            .getBoolean(
                                "is_challenge_reward_received_3" + YearMonthUtil.currentYearMonth(),
                                false
                            )

                        val gift7ClickFlag: Boolean = FenlaZoApp.instance
                            .getBoolean(
                                "is_challenge_reward_received_7" + YearMonthUtil.currentYearMonth(),
                                false
                            )

                        val local3 = gift3ClickFlag.toString()

                        // Unclaimed gift: closed icon, shaking once progress reaches its threshold
                        // (3 here, 7 below). Claimed: opened icon with any pending shake removed.
                        if (!gift3ClickFlag) {
                            gift3Icon.setImageResource(R.drawable.ic_daily_challenge_gift_3)
                            if (progress >= 3) {
                                shakeView(gift3Icon, handler3)
                            }
                        } else {
                            // 停止之前的所有动画
                            gift3Icon.clearAnimation()
                            handler3.removeCallbacksAndMessages(null)

                            gift3Icon.setImageResource(R.drawable.ic_daily_challenge_gift_3_opend)
                        }
                        if (!gift7ClickFlag) {
                            gift7Icon.setImageResource(R.drawable.ic_daily_challenge_gift_7)
                            if (progress >= 7) {
                                shakeView(gift7Icon, handler7)
                            }
                        } else {
                            // 停止之前的所有动画
                            gift7Icon.clearAnimation()
                            handler7.removeCallbacksAndMessages(null)

                            gift7Icon.setImageResource(R.drawable.ic_daily_challenge_gift_7_opend)
                        }
                        //3天礼物点击事件
                        gift3Icon.setOnClickListenerWithDelay(300L, ClickGift3Listener(gift3ClickFlag,progress, this@DailyAdapter,holder))
                        // 7天礼物点击事件
                        gift7Icon.setOnClickListenerWithDelay(300L, ClickGift7Listener(gift7ClickFlag, progress, this@DailyAdapter,holder))

                        // 更新ProgressBar
                        progressBar.max = 7
                        // With max 7, progress 3 fills three sevenths of the bar.
                        progressBar.progress = progress
                        // monthMode is read only here, so a change takes effect on the card's next
                        // bind.
                        val calendarState = if (monthMode)
                            CalendarManager.State.MONTH
                        else
                            CalendarManager.State.WEEK
                        val initDate = LocalDate()
                        // 本周第一天
                        val todayCalendar = LocalDate().dayOfWeek().withMinimumValue()
                        val todayDate = LocalDate()
                        // The manager starts at today, with this week's first day from Joda's
                        // dayOfWeek().withMinimumValue(), which is Monday in the ISO chronology,
                        // as its week anchor.
                        val setDate = CalendarManager(
                            initDate,
                            calendarState,
                            todayCalendar,
                            todayDate
                        )
                        // A null finishedDateList is treated as an empty set, so the calendar then
                        // marks no days.
                        val selfDefineDate: Set<LocalDate> = it.finishedDateList ?: emptySet()
                        // 展示calendar
                        collapseCalendar.setThemeDate(selfDefineDate)
                        collapseCalendar.init(setDate)

                        // The collapse icon's listener gets the same CalendarManager the calendar
                        // was initialised with, plus the holder and adapter.
                        var collapseListener = CalendarDateListener(setDate, holder, this@DailyAdapter)
                        collapseIcon.setOnClickListenerDefault(collapseListener)
                        // A tap on the calendar hands on to the tab (the daily challenge screen).
                        collapseCalendar.setOnClickListener { finishListener?.onFinish() }
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(context)
                val binding = DataBindingUtil.inflate<CollapseCalendarBindingBase>(
                    inflater, R.layout.layout_daily_challenge_card, parent, false
                )
                return ChallengeCardHolder(binding)
            }
        })

        // Type 1: a month header showing finished days over days in that month.
        addItemType(1, object : OnMultiItemAdapterListener<DailyUiBean, RecyclerView.ViewHolder> {
            override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: DailyUiBean?) {
                holder as DailyDateHolder
                val bean = item
                bean?.let {
                    holder.binding.run {
                        val dateString = app.util.getMonthNameFromDate(context, it.date)

                        subtitleText.text = dateString

                        // it.date must be yyyy-MM-dd text; SimpleDateFormat.parse throws
                        // ParseException otherwise.
                        val currentMonthStr = it.date
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val currentMonthDate: Date = sdf.parse(currentMonthStr)
                        // 将日期设置为当前月份
                        val cal = Calendar.getInstance()
                        cal.setTime(currentMonthDate)
                        // getActualMaximum gives the true length of that month: 28 or 29 for
                        // February depending on the year, otherwise 30 or 31.
                        val currentMonthDayCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

                        // 统计已完成的天数
                        var finishedDayCount = 0
                        // Only entries whose value is true count, keys are not checked: 12 true
                        // values in a 30-day month give 12/30, and a null or empty map gives 0.
                        it.finishedMap?.let { map ->
                            if (map.isNotEmpty()) {
                                for ((key, value) in map) {
                                    if (value) {
                                        finishedDayCount++
                                    }
                                }
                            }
                        }

                        var titleString = "${finishedDayCount}/${currentMonthDayCount}"

                        titleText.text = titleString
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(context)
                val binding = DataBindingUtil.inflate<TextPairBaseBinding>(
                    inflater, R.layout.item_daily_date, parent, false
                )
                return DailyDateHolder(binding)
            }
        }
        )

        // Each row's view type is its bean's type.
        onItemViewType { position, list -> list[position].type }
    }

    /**
     * 抖动View，并等待进行下一次抖动
     */
    fun shakeView(view: View, handler: Handler) {
        // Rotation swings 0, 10, -10, 10, -10, 0 degrees in 1000 ms; repeatCount 3 runs it four
        // times, about 4 s. The ShakeRunnable is posted on the given adapter-wide handler 7000 ms
        // after the start, so a later removeCallbacksAndMessages(null) on that handler cancels it
        // before it runs.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 10f, -10f, 10f, -10f, 0f)
        animator.duration = 1000
        animator.repeatCount = 3  // 设置重复次数为3次
        animator.start()
        // 7秒后再次抖动
        handler.postDelayed(ShakeRunnable(this@DailyAdapter, view, handler), 7000)
    }

    /**
     * Callback carrying a boolean state; the adapter holds one in listener.
     */
    interface StateListener {
        fun onStateChanged(state: Boolean)
    }

    interface FinishListener {
        fun onFinish()
    }

    /**
     * Each holder keeps its binding so onBind reaches views directly; each type's onBind casts to
     * exactly its own holder class.
     */
    class DailyViewHolder(val binding: SquareGridItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DailyHeaderHolder(val binding: CardTimeBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    class DailyDateHolder(val binding: TextPairBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Also handed to the gift and calendar listeners and to ShowChallengeViewAction, which reach
     * the card's views through this binding.
     */
    class ChallengeCardHolder(val binding: CollapseCalendarBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
