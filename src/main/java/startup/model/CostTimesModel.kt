package startup.model

/**
 * 分析数据bean
 */
data class CostTimesModel(
    val name: String?,
    val callOnMainThread: Boolean,//任务的初始化是否在主线程
    val waitOnMainThread: Boolean,
    val startTime: Long,
    var endTime: Long = 0
)
