package app.ads

// Listener mặc định dùng khi không cần xử lý khi quảng cáo kết thúc
class NoOpAdFlowListener : AppUtils.OnAdFlowFinishedListener {
    /**
     * Does nothing, so the ad flow ends with no further action.
     */
    override fun onFinished() {}
}
