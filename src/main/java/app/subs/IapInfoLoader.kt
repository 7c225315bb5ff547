package app.subs

import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import com.welmero.newcolor.bean.IapBean
import com.welmero.newcolor.ui.subs.SubsActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.base.ApiHolder

/**
 * Loads the subscription offer and fills the three plan items of SubsActivity.
 */
class IapInfoLoader(private val act: SubsActivity) {
    suspend fun loadInfo() {
        try {
            val api = ApiHolder.getApi()
            val iapResp = api.getIap("only-if-cached")
            // Only the first entry with style 1 is used; with none, nothing is bound but billing
            // still connects.
            val iap = iapResp.data.iapList.firstOrNull { it.style == 1 }
            withContext(Dispatchers.Main) {
                IapItemsBinder(iap, act).bindItems()
            }
        } catch (e: Exception) {
            // a failed request leaves the items as they are
        }
    }

    private class IapItemsBinder(
        private val iap: IapBean?,
        private val act: SubsActivity
    ) {
        fun bindItems() {
            // Each matched period selects its plan, so the last matched entry in the list stays
            // selected.
            iap?.data?.subscriptionList?.forEach { sub ->
                when (sub.period) {
                    1    -> with(act.binding.weeklyItem)  {
                        bindItem(sub.price, sub.discard, act.getString(R.string.weekly),  sub.free_trial, sub.sku, sub.desc)
                        showTips(sub.tip)
                        act.selectPlan(0)
                    }
                    2    -> with(act.binding.monthlyItem) {
                        bindItem(sub.price, sub.discard, act.getString(R.string.monthly),  sub.free_trial, sub.sku, sub.desc)
                        showTips(sub.tip)
                        act.selectPlan(1)
                    }
                    3    -> with(act.binding.yearlyItem)  {
                        bindItem(sub.price, sub.discard, act.getString(R.string.yearly),  sub.free_trial, sub.sku, sub.desc)
                        showTips(sub.tip)
                        act.selectPlan(2)
                    }
                }
            }
            // Read back from the views, so periods absent from the response keep their earlier
            // sku.
            val skus = arrayListOf(
                act.binding.weeklyItem.sku,
                act.binding.monthlyItem.sku,
                act.binding.yearlyItem.sku
            )
            BillingManager.startConnection(act, act.lifecycleScope, SkuRefreshCallback(act, skus))
        }

        private class SkuRefreshCallback(
            private val act: SubsActivity,
            private val skus: List<String>
        ) : (Boolean) -> Unit {
            /**
             * The connected flag is ignored; sku details load either way.
             */
            override fun invoke(connected: Boolean) {
                act.lifecycleScope.launch(Dispatchers.IO) {
                    SkuDetailsLoader(skus, act).load()
                }
            }
        }
    }
}
