/*
 * Fetches subscription details through BillingManager and rebinds the weekly, monthly and yearly
 * plan items of a SubsActivity with live prices. For each product, the pricing phases of the first
 * offer become a free-trial flag and a list of paid phases. Up to two paid prices become the
 * item's price and discount, and a description is built from resources according to which of trial
 * and discount are present. Products are matched to items by comparing the product id with each
 * item's sku. Afterwards the activity's current plan is selected again.
 */
package app.subs

import app.billing.BillingManager
import app.binding.SubsBindingBase
import com.android.billingclient.api.ProductDetails
import com.welmero.newcolor.ui.subs.SubsActivity
import com.welmero.newcolor.view.SubsItemView
import happy.color.number.zen.coloring.paint.art.R

class SubsPricingCoroutine(private val skus: List<String>, private val activity: SubsActivity) {
    suspend fun fetchPricing() {
        // All the work happens inside the callback; a null list skips binding but still reaches
        // selectPlan.
        BillingManager.querySubscriptionDetails(skus) { list: List<ProductDetails>? ->
            list?.size
            // runCatching covers both the loop and selectPlan, so any exception silently ends the
            // pass: items not yet reached keep their old values and selectPlan is not called.
            runCatching {
                if (list != null) {
                    for (productDetails in list) {
                        val productId = productDetails.productId
                        val offerDetails = productDetails.subscriptionOfferDetails
                        if (offerDetails != null) {
                            // Only the first offer is read; get(0) on an empty offer list throws
                            // instead of returning null, which ends the pass through runCatching.
                            val offer = offerDetails.get(0) ?: continue
                            val pricingPhases = offer.pricingPhases.pricingPhaseList
                            // A trial is assumed only when the first phase costs 0 micros; a
                            // zero-price phase anywhere else is simply dropped by the paid filter.
                            pricingPhases.size

                            // Kiểm tra có free trial hay không
                            val hasFreeTrial =
                                pricingPhases.size > 0 && pricingPhases[0].priceAmountMicros == 0L

                            // Lọc ra các phase có giá thực sự
                            val paidPhases = pricingPhases.filter { phase -> phase.priceAmountMicros > 0L }

                            var price = ""
                            var discountPrice = ""
                            val durationUnit: String

                            // Example: phases [free, $1.99, $4.99] give hasFreeTrial true, price
                            // "$1.99" and discountPrice "$4.99"; a single phase [$4.99] gives
                            // price "$4.99" and no discount.
                            when (paidPhases.size) {
                                1 -> {
                                    price = paidPhases[0].formattedPrice
                                    discountPrice = ""
                                }

                                2 -> {
                                    price = paidPhases[0].formattedPrice
                                    discountPrice = paidPhases[1].formattedPrice
                                }

                                else -> {
                                    // No paid phases, or more than two, leave both strings empty,
                                    // so the item's existing price is used below.
                                    price = ""
                                    discountPrice = ""
                                }
                            }

                            // Lấy chu kỳ
                            val binding = activity.binding as SubsBindingBase
                            var targetItem: SubsItemView? = null
                            // Branches are tried in order against each item's current sku and the
                            // first match wins; a product id that matches none leaves durationUnit
                            // empty and targetItem null, so that product is skipped.
                            when (productId) {
                                binding.weeklyItem.sku -> {
                                    durationUnit =
                                        activity.getResources().getString(R.string.week)
                                    targetItem = binding.weeklyItem
                                }

                                binding.monthlyItem.sku -> {
                                    durationUnit =
                                        activity.getResources().getString(R.string.month)
                                    targetItem = binding.monthlyItem
                                }

                                binding.yearlyItem.sku -> {
                                    durationUnit =
                                        activity.getResources().getString(R.string.year)
                                    targetItem = binding.yearlyItem
                                }

                                else -> {
                                    durationUnit = ""
                                }
                            }

                            if (targetItem != null) {
                                // Nếu price rỗng thì dùng giá sẵn có của item
                                val priceToBind =
                                    if (price.isEmpty()) targetItem.price else price

                                // Four cases follow from hasFreeTrial and whether discountPrice is
                                // set; every case keeps the item's name and existing desc and
                                // passes the product id through.
                                if (hasFreeTrial) {
                                    if (discountPrice.isEmpty()) {
                                        // Trial with one paid phase: the format gets the price and
                                        // then the period unit.
                                        val freeTrialDesc =
                                            activity.getResources().getString(
                                                R.string.free_trial_3_desc_description,
                                                priceToBind, durationUnit
                                            )
                                        targetItem.bindItem(
                                            priceToBind,
                                            discountPrice,
                                            targetItem.name,
                                            freeTrialDesc,
                                            productId,
                                            targetItem.desc
                                        )
                                    } else {
                                        // Trial with two paid phases: the arguments are unit,
                                        // price, discount, unit.
                                        val richDesc =
                                            activity.getResources().getString(
                                                R.string.trial_and_first_period_discount_description,
                                                durationUnit,
                                                priceToBind,
                                                discountPrice,
                                                durationUnit
                                            )
                                        targetItem.bindItem(
                                            priceToBind,
                                            discountPrice,
                                            targetItem.name,
                                            richDesc,
                                            productId,
                                            targetItem.desc
                                        )
                                    }
                                } else {
                                    if (discountPrice.isEmpty()) {
                                        // Trường hợp không có discount, vẫn bind giá gốc vào
                                        targetItem.bindItem(
                                            priceToBind,
                                            discountPrice,
                                            targetItem.name,
                                            "",
                                            productId,
                                            targetItem.desc
                                        )
                                    } else {
                                        // Same argument order as the trial-with-discount case, but
                                        // with the discount-only format string.
                                        val controller = activity.getResources()
                                        val desc = controller.getString(
                                            R.string.first_period_discount_description,
                                            durationUnit,
                                            priceToBind,
                                            discountPrice,
                                            durationUnit
                                        )
                                        targetItem.bindItem(
                                            priceToBind,
                                            discountPrice,
                                            targetItem.name,
                                            desc,
                                            productId,
                                            targetItem.desc
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every product is bound, and also when list is null; it applies again
                // whatever plan the activity already had selected.
                activity.selectPlan(activity.selectedPlan)
            }
        }
    }
}
