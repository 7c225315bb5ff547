/*
 * Shows a monthly calendar of daily coloring challenges. loadMonth requests a month's images
 * through the view model and marks days whose image has progress of 100 or more. updateDailyState
 * then reads imageList, libraryList and currentYear/currentMonth to pick the month picture, write
 * the progress text and show or hide the lock. The month picture unlocks once the count of
 * finished images reaches the month's length. The play button and thumbnail post a LibraryEvent
 * for the selected day's image or the month picture, and onDestroy undoes the EventBus
 * registration made in onCreate.
 */
package com.welmero.newcolor.ui.daily

import ui.util.setOnClickListenerDefault
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlazo.FenlaZoApp
import com.bumptech.glide.Glide
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.welmero.newcolor.bean.DailyChallengeFinishEvent
import com.welmero.newcolor.bean.LibraryBean
import happy.color.number.zen.coloring.paint.art.R
import java.text.SimpleDateFormat
import app.daily.ChallengeListLambda
import app.daily.DailyChallengeFetcher
import app.daily.DailyViewModel
import app.daily.MonthChangeListener
import app.daily.ScaleAnimatorEndListener
import app.daily.ScaleUpdateListener
import app.loading.LoadingDialogController
import app.binding.BaseCalendarPageBinding
import app.dialog.ShareChallengeDialog
import ui.util.ImageLoader
import app.base.BaseBindingActivity
import app.coloring2.AnalyticsTracker
import app.dialog.DailyChallengeTipsDialog
import app.event.GalleryEvent
import events.LibraryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DailyChallengeActivity : BaseBindingActivity<BaseCalendarPageBinding>() {

    var viewModel: DailyViewModel? = null

    var imageUnlocked = false
    var selectedBean: LibraryBean? = null
    var isFirstEntry = false
    var hasPendingUpdate = false
    var calendarAdjusted = false

    var selectedPlayView: View? = null
    val dataLoader by lazy { LoadingDialogController(this) }
    /**
     * Year and month that updateDailyState works on and that the arrow buttons step from; onCreate
     * replaces these starting values with today's.
     */
    var currentYear = 2024
    var currentMonth = 5
    /**
     * Year and month sent as request parameters by loadMonth; the arrow handlers set them before
     * each load.
     */
    var displayYear = 2024
    var displayMonth = 5
    /**
     * Month pictures searched by updateDailyState for the one whose year and month equal
     * currentYear and currentMonth.
     */
    val libraryList = ArrayList<LibraryBean>()
    /**
     * Upper bound of the selectable range, filled from the calendar's current day in onCreate.
     */
    val todayCalendar = Calendar()
    /**
     * Lower bound of the selectable range, set in onCreate.
     */
    val minCalendar = Calendar()
    /**
     * Daily images of the last loaded month; cleared and refilled only when a load returns a
     * non-empty list.
     */
    val imageList = ArrayList<LibraryBean>()

    override fun getLayoutId(): Int = R.layout.activity_daily_challenge

    /**
     * Shows the loading dialog until onFinish dismisses it; a null or empty list leaves imageList,
     * the calendar position and its marks as they were.
     */
    fun loadMonth() {
        dataLoader.show()
        val params: HashMap<String, Any> = HashMap()
        params["year"] = displayYear
        params["month"] = displayMonth
        params["newSkeleton"] = true
        viewModel?.getDailyList(params,
            onFinish = { dataLoader.dismissDialog() },
            onData = { data ->
                data?.imageList?.let {
                    if (it.isNotEmpty()) {
                        val schemes = HashMap<String, Calendar>()
                        imageList.clear()
                        imageList.addAll(it)

                        // The month scrolled to comes from the first image's date, not from
                        // displayYear/displayMonth.
                        val firstDate = it.first().date
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val date = sdf.parse(firstDate)
                        val calendar = java.util.Calendar.getInstance()
                        calendar.time = date
                        val year = calendar.get(java.util.Calendar.YEAR)
                        val month = calendar.get(java.util.Calendar.MONTH) + 1 // 月份从0开始，所以加1
                        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

                        // 找到第一张未完成(progress < 100)的图片所在的日期
                        var unfinishedDay = 1
                        // If every image has progress of 100 or more, unfinishedDay stays 1 and
                        // the calendar lands on the first of the month.
                        for (i in it.indices) {
                            if (it[i].progress < 100f) {
                                val unfinishedCalendar = java.util.Calendar.getInstance()
                                unfinishedCalendar.time = sdf.parse(it[i].date)
                                unfinishedDay = unfinishedCalendar.get(java.util.Calendar.DAY_OF_MONTH)
                                break
                            }
                        }
                        run {
                            // Example: first unfinished image on 2024-06-15 while today is
                            // 2024-06-10 gives year 2024, month 6 and 15 > 10, so day 10 is
                            // selected instead.
                            var selectDay = unfinishedDay
                            // 如果选中日期晚于今天，则选中今天
                            if (year >= todayCalendar.year && month >= todayCalendar.month && unfinishedDay > todayCalendar.day) {
                                selectDay = todayCalendar.day
                            } else {
                                selectDay = unfinishedDay
                            }
                            binding.calendarView.scrollToCalendar(year, month, selectDay)
                        }
                        // Runs after imageList is refilled so the finished count reflects the new
                        // month.
                        updateDailyState()
                        // Only finished images get a mark; the map key is the Calendar's string
                        // form and the value an equal Calendar carrying the mark color.
                        it.forEach {
                            if (it.progress >= 100f) {
                                val date = sdf.parse(it.date)
                                val calendar = java.util.Calendar.getInstance()
                                calendar.time = date
                                val year = calendar.get(java.util.Calendar.YEAR)
                                val month = calendar.get(java.util.Calendar.MONTH) + 1 // 月份从0开始，所以加1
                                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                                schemes[Calendar().apply {
                                    this.year = year
                                    this.month = month
                                    this.day = day
                                    this.schemeColor = -12526811
                                    this.scheme = ""
                                }.toString()] = Calendar().apply {
                                    this.year = year
                                    this.month = month
                                    this.day = day
                                    this.schemeColor = -12526811
                                    this.scheme = ""
                                }
                            }
                        }
                        // Replaces the calendar's whole set of marks with this month's.
                        binding.calendarView.setSchemeDate(schemes)

                    }
                }
            })
    }

    fun showMonthTitle(month: Int, year: Int) {
        binding.tvTitle.text = app.util.getMonthName(month, this) + " " + year
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)

        // 首次进入检查，从sharedPreferences中获取
        isFirstEntry = !FenlaZoApp.instance.getBoolean("is_daily_challenge_entered", false)
        // 首次进入后，将标志位设为true
        FenlaZoApp.instance.putBoolean("is_daily_challenge_entered", true)

        // 初始化ViewModel
        viewModel = ViewModelProvider(this).get(DailyViewModel::class.java)

        // 设置最小日期
        minCalendar.year = 2024
        minCalendar.month = 5
        minCalendar.day = 1

        // 设置初始页面为当前日期
        todayCalendar.year = binding.calendarView.curYear
        todayCalendar.month = binding.calendarView.curMonth
        todayCalendar.day = binding.calendarView.curDay

        // 设置当前显示月份为今天
        currentYear = todayCalendar.year
        currentMonth = todayCalendar.month
        displayMonth = currentMonth
        displayYear = currentYear

        // 设置可选日期范围（todayCalendar和最大日期同步，无法选中明天及以后）
        binding.calendarView.setRange(
            minCalendar.year, minCalendar.month, minCalendar.day,
            todayCalendar.year, todayCalendar.month, todayCalendar.day
        )

        // 设置初始标题
        showMonthTitle(todayCalendar.month, todayCalendar.year)

        // Swiping does not page months; the arrow handlers and scrollToCalendar move it.
        binding.calendarView.setMonthViewScrollable(false)

        // 设置月份变更监听
        binding.calendarView.setOnMonthChangeListener(MonthChangeListener(this, 0))

        // 左右箭头切换月份
        binding.ivPrevMonth.setOnClickListenerDefault {
            // 不能小于最小日期的月
            if (currentYear > minCalendar.year || minCalendar.month != currentMonth) {
                // Steps back one month with a year wrap, e.g. 2025/1 becomes 2024/12; the guard
                // blocks only when currentYear is not after the minimum year and currentMonth
                // equals the minimum month.
                var year = currentYear
                var month = currentMonth
                if (month == 1) {
                    month = 12; year--
                } else month--
                displayYear = year
                displayMonth = month
                loadMonth()
            }
        }
        binding.ivNextMonth.setOnClickListenerDefault {
            // 不能大于最大日期的月
            if (currentYear < todayCalendar.year || todayCalendar.month != currentMonth) {
                // Steps forward with a year wrap, e.g. 2024/12 becomes 2025/1; blocked only when
                // currentYear is not before today's year and currentMonth equals today's month.
                var year = currentYear
                var month = currentMonth
                if (month == 12) {
                    month = 1; year++
                } else month++
                displayYear = year
                displayMonth = month
                loadMonth()
            }
        }

        // 底部开始按钮点击
        binding.tvPlay.setOnClickListenerDefault {
            // 取当前选中的日期
            val selectedDate =  binding.calendarView.selectedCalendar.toString()
            // 查找未完成的图片
            val targetBean = imageList.find { it.date.replace("-","") == selectedDate && it.progress < 100f }
            // An unfinished image on the selected day takes priority. Otherwise the unlocked month
            // picture is played, or shared once it is finished.
            if (targetBean != null) {
                EventBus.getDefault().post(LibraryEvent(targetBean, "daily"))
            } else if (imageUnlocked) {
                // selectedBean is opened while its progress is below 100 and shared once it
                // reaches 100; with no selectedBean the tap does nothing.
                if (selectedBean != null && !(selectedBean!!.progress >= 100f)) EventBus.getDefault().post(LibraryEvent(selectedBean!!, "daily"))
                else selectedBean?.let { ShareChallengeDialog(this, it.id, it.showThumb, DailyChallengeImageActivity.NoopBeanCallback()).show() }
            }
        }
        binding.ivThumb.setOnClickListenerDefault {
            // Before unlock the thumbnail only shows the tips dialog for the month picture; after
            // unlock it opens the picture unless it is already finished.
            if (!imageUnlocked) {
                selectedBean?.let { DailyChallengeTipsDialog(this, it.showThumb, false).show() }
            } else {
                if (selectedBean != null && !(selectedBean!!.progress >= 100f)) EventBus.getDefault().post(LibraryEvent(selectedBean!!, "daily"))
            }
        }

        binding.calendarView.setOnCalendarSelectListener(object:
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {

                // 点击日期时播放开始按钮的缩放动画
                if (isClick) {
                    // Each tap builds a new 200 ms animator from scale 1 to 1.1, and both
                    // listeners receive the button, the end listener also the animator itself.
                    binding.tvPlay.clearAnimation()
                    val view = binding.tvPlay
                    selectedPlayView = view
                    val scaleAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(ScaleUpdateListener(view))
                        addListener(ScaleAnimatorEndListener(view, this))
                    }
                    scaleAnimator.start()
                }
            }
        })

        // Posted to the root so the top margin is applied from the message queue after onCreate
        // returns.
        binding?.root?.post { with(ImageLoader) { binding.container.applyStatusBarTopMargin(this@DailyChallengeActivity) } }
        binding.ivBack.setOnClickListenerDefault {
            finish()
        }
        binding.ivImageList.setOnClickListenerDefault {
            startActivity(Intent(this, DailyChallengeImageActivity::class.java))
            AnalyticsTracker.firebaseAnalytics
            app.coloring2.AnalyticsTracker.logSimpleEvent("daily_challenge_image_list_click")
        }

        // The first load uses today's month, set into displayYear/displayMonth above.
        loadMonth()

        viewModel?.let {
            // Runs on the IO dispatcher in the view model's scope, so the fetch is cancelled when
            // the view model is cleared.
            val collector = ChallengeListLambda(this)
            it.viewModelScope.launch(Dispatchers.IO) { DailyChallengeFetcher(collector).fetch() }
        }
    }
    companion object {

        /**
         * Updates the daily challenge state.
         */
        fun DailyChallengeActivity.updateDailyState() {
            // Only the row-shrink post below runs until both lists hold items; if no month picture
            // matches, selectedBean keeps its earlier value.
            if (libraryList.isNotEmpty() && imageList.isNotEmpty()) {
                for (bean in libraryList) {
                    if (bean.year == currentYear && bean.month == currentMonth) {
                        selectedBean = bean
                        break
                    }
                }
                Glide.with(this).load(selectedBean?.showThumb).into(binding.ivThumb)
                // 从sharedPreferences读取解锁状态
                imageUnlocked = FenlaZoApp.instance.getBoolean("is_daily_challenge_image_unlocked$currentYear-$currentMonth", false)
                binding.tvMonth.text = app.util.getMonthName(currentMonth, this)
                val finishedCount = imageList.count { it.progress >= 100f }
                // Day is set to 1 before year and month so a later current day such as 31 cannot
                // push the month over; e.g. year 2024 and month 2 sets MONTH 1 and yields 29.
                val daysInMonth = java.util.Calendar.getInstance().apply {
                    set(java.util.Calendar.DAY_OF_MONTH, 1)
                    set(java.util.Calendar.YEAR, currentYear)
                    set(java.util.Calendar.MONTH, currentMonth - 1)
                }.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                // Example: 12 finished images in a 30-day month shows 12/30.
                binding.tvProgress.text = "$finishedCount/$daysInMonth"
                // 判断是否本月全部完成且未处理
                if (!imageUnlocked && finishedCount >= daysInMonth) {
                    AnalyticsTracker.firebaseAnalytics
                    app.coloring2.AnalyticsTracker.logSimpleEvent("daily_challenge_image_receive")
                    // The unlock is stored per month under a key such as
                    // is_daily_challenge_image_unlocked2024-6, so later calls read it back as true
                    // and skip this branch.
                    imageUnlocked = true
                    // 保存到sharedPreferences
                    FenlaZoApp.instance.putBoolean("is_daily_challenge_image_unlocked$currentYear-$currentMonth", true)
                }
                // Share replaces Play only when the unlocked month picture is finished.
                if (imageUnlocked) {
                    binding.lockIcon.visibility = View.GONE
                    binding.lockText.visibility = View.GONE
                    selectedBean?.let {
                        if (it.progress >= 100f) {
                            binding.tvPlay.text = resources.getString(R.string.share)
                        } else {
                            binding.tvPlay.text = resources.getString(R.string.play)
                        }
                    }
                } else {
                    binding.lockIcon.visibility = View.VISIBLE
                    binding.lockText.visibility = View.VISIBLE
                    binding.tvPlay.text = resources.getString(R.string.play)
                }
            }
            // Posted even when either list is empty.
            binding.calendarView.post(ShrinkCalendarRowsRunnable(this))
        }
    }
    @Subscribe
    fun onEvent(event: GalleryEvent) {
    }

    @Subscribe
    fun onEvent(event: DailyChallengeFinishEvent) {
        // Closes the calendar when a finish event arrives on the bus.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }
}
