/*
 * Runs the subscription screen. Three plan items get their display data in onCreate, then
 * selectPlan(2) reads each item's sku, trial and description text to fill the shared selectedSku
 * and the text below the plans. Tapping the container connects to billing and starts a purchase
 * for whatever selectedSku holds at that moment. This activity registers as a BillingManager
 * purchase callback in onCreate and unregisters in onDestroy; onPurchase logs the purchase, sets
 * App.ready and switches the screen to the premium state.
 */
package com.welmero.newcolor.ui.subs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import ui.util.setOnClickListenerDefault
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.fenlazo.FenlaZoApp
import com.welmero.newcolor.App
import com.welmero.newcolor.MainActivity
import happy.color.number.zen.coloring.paint.art.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.billing.BillingManager
import app.binding.SubsBindingBase
import app.subs.IapInfoLoader
import app.subs.MonthlyClickListener
import app.subs.WeeklyClickListener
import app.subs.YearlyClickListener
import app.base.BaseBindingActivity
import app.coloring2.AnalyticsTracker
import app.dialog.SubsSuccessDialog

class SubsActivity : BaseBindingActivity<SubsBindingBase>(), BillingManager.PurchaseCallback {

    /**
     * Last plan passed to selectPlan; its value always matches the branch selectPlan took, so 1,
     * 2, or anything else for weekly.
     */
    var selectedPlan = 0
    /**
     * Product id sent to BillingManager.purchase; selectPlan overwrites it from the chosen item's
     * sku.
     */
    var selectedSku = "subs_yearly"

    override fun onPurchase(purchase: Purchase) {
        // Only the first product id of the purchase is logged, along with
        // MainActivity.sessionIndex under "day".
        val sku = purchase.products[0]
        val bundle = Bundle()
        bundle.putString("sku", sku)
        bundle.putInt("day", MainActivity.sessionIndex)
        AnalyticsTracker.logEvent(bundle, "subs_purchase_success")

        // The premium flag is set before the UI refresh so that anything reading App.ready
        // agrees with the screen.
        App.ready = true
        updatePremiumState(true)

        SubsSuccessDialog(this) {
        }.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subs
    }

    /**
     * Only sets the description text and crown icon; it does not read or write App.ready itself.
     */
    fun updatePremiumState(purchased: Boolean) {
        if (purchased) {
            binding.descText.text = resources.getString(R.string.you_are_already_a_premium)
            binding.vipStateIcon.setImageResource(R.drawable.ic_subs_crown_purchased)
        } else {
            binding.descText.text = resources.getString(R.string.not_yet_purchased)
            binding.vipStateIcon.setImageResource(R.drawable.ic_subs_crown_normal)
        }
    }

    /**
     * Plan 1 picks monthly, 2 picks yearly, and any other value falls to weekly, so out-of-range
     * input selects the weekly item. Exactly one item is checked afterwards.
     */
    fun selectPlan(plan: Int) {
        selectedPlan = plan
        val free_trial: CharSequence
        val desc: CharSequence
        when (plan) {
            1 -> {
                selectedSku = binding.monthlyItem.sku
                free_trial = binding.monthlyItem.freeTrial ?: ""
                desc = binding.monthlyItem.desc ?: ""
                binding.weeklyItem.setChecked(false)
                binding.monthlyItem.setChecked(true)
                binding.yearlyItem.setChecked(false)
            }

            2 -> {
                selectedSku = binding.yearlyItem.sku
                free_trial = binding.yearlyItem.freeTrial ?: ""
                desc = binding.yearlyItem.desc ?: ""
                binding.weeklyItem.setChecked(false)
                binding.monthlyItem.setChecked(false)
                binding.yearlyItem.setChecked(true)
            }

            else -> {
                selectedSku = binding.weeklyItem.sku
                free_trial = binding.weeklyItem.freeTrial ?: ""
                desc = binding.weeklyItem.desc ?: ""
                binding.weeklyItem.setChecked(true)
                binding.monthlyItem.setChecked(false)
                binding.yearlyItem.setChecked(false)
            }
        }

        // Null trial or description text on an item is treated as empty through the elvis defaults
        // above.
        if (free_trial.isEmpty()) {
            binding.trialDescText.visibility = View.GONE
            binding.descBottomText.text = resources.getString(R.string.subs_bottom_desc)
        } else {
            binding.trialDescText.visibility = View.VISIBLE
            binding.trialDescText.text = free_trial
        }

        // A non-empty description always wins. Otherwise the bottom text is the plain bottom
        // string, or, when a trial exists, the trial-append string, a space, then the bottom
        // string. So the earlier assignment in the empty-trial branch gets written again here with
        // the same string.
        if (desc.isEmpty()) {
            if (free_trial.isEmpty()) {
                binding.descBottomText.text = resources.getString(R.string.subs_bottom_desc)
            } else {
                binding.descBottomText.text =
                    resources.getString(R.string.free_trial_desc_append) + " " + resources.getString(
                        R.string.subs_bottom_desc
                    )
            }
        } else {
            binding.descBottomText.text = desc
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Track entering the subscription page
        AnalyticsTracker.logSimpleEvent("subs_enter")

        // Stores false under "is_subs_new_displayed" each time this screen is created.
        FenlaZoApp.instance.putBoolean("is_subs_new_displayed", false)

        // Posting to the view delays the runnable until the view's message queue runs it, after
        // the layout has been attached.
        binding?.backIcon?.post(SubsTopImageStatusBarRunnable(this))

        // Inserted at index 0, so this activity is at the head of the callback list. onDestroy
        // takes it out again.
        BillingManager.purchaseCallbacks.add(0, this)

        binding.subsContainer.setOnClickListenerDefault {
            val bundle = Bundle()
            bundle.putString("sku", selectedSku)
            AnalyticsTracker.logEvent(bundle, "subs_btn_click")

            // selectedSku is read when the tap happens, not when the listener is set, so the
            // latest plan choice is purchased.
            BillingManager.startConnection(this, lifecycleScope) { result ->
                if (result) {
                    // The purchase call runs off the main thread, so the failure toast has to
                    // switch back to Dispatchers.Main before showing.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val result = BillingManager.purchase(this@SubsActivity, selectedSku, "subs")
                        if (!result) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    this@SubsActivity,
                                    getString(R.string.failed_to_start_service),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.connect_google_services_error),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }

        binding.weeklyItem.bindItem(
            "$4.99",
            "",
            getString(R.string.weekly),
            "",
            "subs_weekly",
            ""
        )

        binding.monthlyItem.bindItem(
            "$9.99",
            "$19.98",
            getString(R.string.monthly),
            "",
            "subs_monty",
            ""
        )

        binding.yearlyItem.bindItem(
            "$49.99",
            "$258.98",
            getString(R.string.yearly),
            getString(R.string.free_trial_3_desc),
            "subs_yearly",
            ""
        )

        // Must follow the bindItem calls, since selectPlan reads sku, freeTrial and desc from the
        // bound items. Plan 2 makes yearly the default, matching the initial selectedSku.
        selectPlan(2)

        binding.weeklyItem.setOnClickListenerDefault(WeeklyClickListener(this))
        binding.monthlyItem.setOnClickListenerDefault(MonthlyClickListener(this))
        binding.yearlyItem.setOnClickListenerDefault(YearlyClickListener(this))

        // The starting state comes from App.ready; onPurchased updates it later if a purchase
        // completes.
        updatePremiumState(App.ready)

        binding.backIcon.setOnClickListenerDefault {
            onBackPressed()
        }

        // Starts loading product info on the IO dispatcher once the items hold their default
        // values. The job is tied to lifecycleScope, so it is cancelled along with the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            IapInfoLoader(this@SubsActivity).loadInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal the static callback list would keep a reference to the destroyed
        // activity and could still deliver purchases to it.
        BillingManager.purchaseCallbacks.remove(this)
    }
}
