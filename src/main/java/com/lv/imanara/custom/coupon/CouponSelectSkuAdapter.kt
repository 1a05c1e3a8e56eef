/*
 * Shows each coupon SKU as a row with a checkbox, image and spec text, and keeps at most one row
 * checked. Tapping a row or its checkbox records that position and rebinds every row, so only the
 * new position shows checked. The owner reads checkedPosition to learn the choice, which starts at
 * 0, so the first row is selected before any tap.
 */
package com.lv.imanara.custom.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.custom.coupon.common.CustomCouponSku
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.dortalor.R
import com.dortalor.databinding.CustomCellCouponSkuBinding
import com.squareup.picasso.Picasso

class CouponSelectSkuAdapter(val context: Context, private val list: List<CustomCouponSku>) :
    RecyclerView.Adapter<CouponSelectSkuAdapter.ViewHolder>() {

    /**
     * Index into list of the selected row; only this adapter's click handler changes it.
     */
    var checkedPosition = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_coupon_sku, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sku = list[position]
        val binding = holder.binding
        binding?.checkBox?.isChecked = position == checkedPosition
        val onClickListener = View.OnClickListener {
            // The position is captured at bind time; the full rebind that follows gives every row
            // a fresh listener with its current position.
            checkedPosition = position
            notifyDataSetChanged()
        }
        binding?.container?.setOnClickListener(onClickListener)
        binding?.checkBox?.setOnClickListener(onClickListener)

        Picasso.with(holder.view.context).load(CustomCouponUtil.appendQueryTimeStamp(sku.imageUrl(context)))
            .into(binding?.skuImage)

        binding?.skuTitle?.text = sku.spec
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * bind returns a nullable binding, which is why onBindViewHolder reaches every view
         * through safe calls.
         */
        internal var binding = DataBindingUtil.bind<CustomCellCouponSkuBinding>(view)
    }
}
