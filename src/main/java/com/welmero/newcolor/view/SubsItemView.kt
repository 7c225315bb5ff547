/*
 * Subscription option row: init inflates layout_subs_item and keeps its child views, bindItem
 * stores a product's texts and shows price, name and a struck-through discard text, setChecked
 * switches the selected styling, and showTips reveals a tips line. Child views are reached through
 * ?., so a missing id skips that view.
 */
package com.welmero.newcolor.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import happy.color.number.zen.coloring.paint.art.R

class SubsItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

     var radioIcon: ImageView?=null
     var priceView: TextView?=null
     var nameView: TextView?=null
     var discardView: TextView?=null
     var contentView: View?=null
     var tipsView: TextView?=null

    var sku= ""
    var price=""
    var discard=""
    var name=""
    /**
     * The getter maps null to an empty string, so reads never return null even though bindItem may
     * store one; desc behaves the same.
     */
    var freeTrial: String? = ""
      get() {
        return field?:""
    }
    var desc: String? = ""
        get() {
            return field?:""
        }


    init {
        // With a null root, the layout's own root params are dropped and addView applies
        // FrameLayout's default match_parent params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_subs_item, null)
        addView(itemView)
        radioIcon=itemView.findViewById(R.id.iv_rb)
        priceView =itemView.findViewById(R.id.tv_price)
        nameView =itemView.findViewById(R.id.tv_name)
        discardView =itemView.findViewById(R.id.tv_discard)
        contentView=itemView.findViewById(R.id.cl_content)
        tipsView=itemView.findViewById(R.id.tv_tips)
    }

    fun bindItem(price: String, discard: String, name:String, freeTrial: String?, sku:String, desc:String?) {

        this.sku=sku
        this.price=price
        this.discard=discard
        this.name=name
        this.freeTrial=freeTrial
        priceView?.text =price
        discardView?.text =discard
        nameView?.text =name
        this.desc = desc
        // Assigning flags replaces every other paint flag with strike-through alone, so
        // anti-aliasing is turned back on in the next line.
        if (TextUtils.isEmpty(discard)) {
            discardView?.visibility = View.GONE
        } else {
            discardView?.visibility = View.VISIBLE
            discardView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            discardView?.paint?.isAntiAlias = true
        }


    }

    /**
     * Nothing in this class hides the tips again once shown.
     */
    fun showTips(value: String) {
        tipsView?.let {
            if(it.visibility != VISIBLE) {
                it.visibility = VISIBLE
            }
            it.text = value
        }

    }
    /**
     * isSelected drives selector states on the texts, while the container background and radio
     * icon are swapped explicitly.
     */
    fun setChecked(isChecked: Boolean) {
        nameView?.let { it.isSelected = isChecked }
        priceView?.let { it.isSelected = isChecked }
        discardView?.let { it.isSelected = isChecked }
        if (isChecked) {
            contentView?.setBackgroundResource(R.drawable.shape_item_subs_selected)
            radioIcon?.setImageResource(R.drawable.ic_rb_subs_item_selected)
        } else {
            contentView?.setBackgroundResource(R.drawable.shape_item_subs_normal)
            radioIcon?.setImageResource(R.drawable.ic_rb_subs_item_normal)
        }
    }





}
