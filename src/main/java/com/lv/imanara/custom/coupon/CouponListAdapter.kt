/*
 * Shows a list of coupons in RecyclerView cells, deciding for each coupon which image, discount,
 * expiry, SKU, status button, quota notice and printed tint its cell displays. The adapter reads a
 * list it is given and never changes it. onCreateViewHolder inflates a cell and wraps it in a
 * ViewHolder that binds the layout once. onBindViewHolder then rewrites that binding each time a
 * position appears: invalid coupons leave early with a reduced layout, and valid ones pass through
 * a fixed run of visibility choices. Clicks on any of the three button variants go to the listener
 * with the coupon bound at that moment.
 */
package com.lv.imanara.custom.coupon

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.custom.common.isHidden
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponConst
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import com.dortalor.databinding.CustomCellCouponBinding
import com.squareup.picasso.Picasso

/**
 * Uses the context for strings, colors and the coupon's own lookups, and reads the list by
 * position only.
 */
class CouponListAdapter(val context: Context, private val list: List<CustomCoupon>):
        RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    /**
     * Assigned by the caller and read at click time, so setting it after cells are bound still
     * takes effect; while it is null, clicks do nothing.
     */
    var listener: CouponListClickListener? = null

    override fun getItemCount() = list.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = list[position]
        // Each lambda captures this bind's coupon, and rebinding replaces it, so a recycled cell
        // reports the coupon it now shows.
        holder.binding?.couponButton?.setOnClickListener { listener?.onClick(coupon) }
        holder.binding?.couponButtonAssistance?.setOnClickListener { listener?.onClick(coupon) }
        holder.binding?.couponButtonAssistanceBorderless?.setOnClickListener { listener?.onClick(coupon) }

        // RecyclerView reuses holders, so each branch must set the visibility of every view the
        // other branch changes. The invalid branch hides the valid-only views, the booked image and
        // the printed tint, and the valid path below shows them again.
        if (!coupon.isValid) {
            // Invalid coupons only show their name, an attention text and a reserved-style button
            holder.binding?.couponImage?.isHidden(true)
            holder.binding?.couponDiscountCategory?.isHidden(true)
            holder.binding?.couponExpiration?.isHidden(true)
            holder.binding?.couponSku?.isHidden(true)
            holder.binding?.accentuation?.isHidden(true)
            holder.binding?.couponCatchCopy?.isHidden(true)
            holder.binding?.couponMakerSpec?.isHidden(true)
            holder.binding?.couponName?.isHidden(true)
            holder.binding?.couponBorder?.isHidden(true)
            holder.binding?.couponOverQuantity?.isHidden(true)
            holder.binding?.imgBooked?.visibility = View.GONE
            holder.binding?.cover?.setBackgroundColor(Color.argb(0, 0, 0, 0))
            holder.binding?.couponInvalidAttention?.isHidden(false)
            holder.binding?.couponNameInvalid?.text = coupon.couponName
            holder.binding?.couponNameInvalid?.isHidden(coupon.couponName.isNullOrEmpty())

            // The Reserved status here supplies only the button label; for invalid coupons the
            // coupon's own status is never consulted.
            val status = CustomCouponConst.Status.Reserved
            holder.binding?.couponButton?.isHidden(true)
            holder.binding?.couponButtonAssistance?.isHidden(true)
            holder.binding?.couponButtonAssistanceBorderless?.isHidden(false)
            holder.binding?.couponButtonAssistanceBorderless?.text = status.buttonLabel

            // Returning skips every step below, so the views hidden above stay hidden until a
            // valid coupon is bound to this cell.
            return
        } else {
            holder.binding?.couponNameInvalid?.isHidden(true)
            holder.binding?.couponInvalidAttention?.isHidden(true)
            holder.binding?.couponImage?.isHidden(false)
            holder.binding?.couponBorder?.isHidden(false)
        }

        // A null or empty URL loads the bundled no-image drawable directly.
        if (coupon.buttonImageUrl(context).isNullOrEmpty()) {
            Picasso.with(holder.view.context)
                    .load(R.drawable.custom_no_image)
                    .into(holder.binding?.couponImage)
        } else {
            // The URL passes through CustomCouponUtil.appendQueryTimeStamp before loading, and the
            // no-image drawable shows while loading and after a failed load.
            Picasso.with(holder.view.context).load(CustomCouponUtil.appendQueryTimeStamp(coupon.buttonImageUrl(context)))
                    .placeholder(R.drawable.custom_no_image)
                    .error(R.drawable.custom_no_image)
                    .into(holder.binding?.couponImage)
        }

        // The safe call makes the label null when the coupon has no discount, which hides the
        // whole discount row.
        val label = coupon.discount?.label(coupon.couponPrice)
        holder.binding?.couponDiscountCategory?.isHidden(label.isNullOrEmpty())
        if (!label.isNullOrEmpty()) {
            holder.binding?.couponDiscountCategory?.visibility = View.VISIBLE
            holder.binding?.couponDiscountPrefix?.text = coupon.discount?.prefix
            holder.binding?.couponDiscountTitle?.text = coupon.discount?.title
            holder.binding?.couponDiscountSuffix?.text = coupon.discount?.suffix
            holder.binding?.couponDiscountLabel?.text = label
        }

        holder.binding?.couponExpirationDate?.text = coupon.expiration
        holder.binding?.couponExpirationTitle?.isHidden(coupon.expiration.isNullOrEmpty())
        holder.binding?.couponExpirationRemainingNumber?.text = coupon.remaining
        // The block hides only when both values are null or empty. For example, an empty
        // expiration with a remaining value of "3" keeps the block visible but hides its title.
        holder.binding?.couponExpiration?.isHidden(coupon.expiration.isNullOrEmpty() && coupon.remaining.isNullOrEmpty())

        // substituteSku is used only when currentSku returns null; an empty string from currentSku
        // is kept, and the next line then hides the view.
        holder.binding?.couponSku?.text = coupon.currentSku(context) ?: coupon.substituteSku(context)
        holder.binding?.couponSku?.isHidden(holder.binding?.couponSku?.text.isNullOrEmpty())

        // The shown SKU text is compared with the invalid-coupon string resource: a match gets
        // light pink, and any other text gets the accent color.
        if (context.getString(R.string.custom_coupon_invalid) != holder.binding?.couponSku?.text) {
            holder.binding?.couponSku?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            holder.binding?.couponSku?.setTextColor(ContextCompat.getColor(context, R.color.custom_light_pink))
        }

        val status = coupon.status(context)
        // This compares supplementTitle rather than the status itself, so any status sharing
        // Reserved's supplementTitle also shows the booked image.
        if(status.supplementTitle == CustomCouponConst.Status.Reserved.supplementTitle){
            holder.binding?.imgBooked?.visibility = View.VISIBLE
        }else{
            holder.binding?.imgBooked?.visibility = View.GONE
        }

        // The quota applies only to Normal coupons. With maxReservedCount 5 and
        // reservedCouponCount 5, every button is hidden and the over-quantity text is filled with
        // 5.
        if (status == CustomCouponConst.Status.Normal &&
                CustomReNUInfo.getInstance(context).maxReservedCount <= CustomReNUInfo.getInstance(context).reservedCouponCount ) {
            holder.binding?.couponButton?.isHidden(true)
            holder.binding?.couponButtonAssistance?.isHidden(true)
            holder.binding?.couponButtonAssistanceBorderless?.isHidden(true)
            holder.binding?.couponOverQuantity?.isHidden(false)
            holder.binding?.couponOverQuantityText?.text = context.getString(R.string.custom_coupon_over_quantity_label, CustomReNUInfo.getInstance(context).maxReservedCount);
        } else {
            // This when has no else branch, so a style other than these three leaves the buttons
            // as the previous bind left them.
            when(status.buttonStyle) {
                R.style.Custom_Button_Round -> {
                    holder.binding?.couponButton?.isHidden(false)
                    holder.binding?.couponButtonAssistance?.isHidden(true)
                    holder.binding?.couponButtonAssistanceBorderless?.isHidden(true)
                    holder.binding?.couponButton?.text = status.buttonLabel
                }
                R.style.Custom_Button_Round_Assistance -> {
                    holder.binding?.couponButton?.isHidden(true)
                    holder.binding?.couponButtonAssistance?.isHidden(false)
                    holder.binding?.couponButtonAssistanceBorderless?.isHidden(true)
                    holder.binding?.couponButtonAssistance?.text = status.buttonLabel
                }
                R.style.Custom_Button_Round_Assistance_Border -> {
                    holder.binding?.couponButton?.isHidden(true)
                    holder.binding?.couponButtonAssistance?.isHidden(true)
                    holder.binding?.couponButtonAssistanceBorderless?.isHidden(false)
                    holder.binding?.couponButtonAssistanceBorderless?.text = status.buttonLabel
                }
            }
            holder.binding?.couponOverQuantity?.isHidden(true)
        }

        // Printed coupons are tinted with the color built from
        // ModuleSettingManager.COLOR_FILTER_LIGHT. Every other status resets the cover to
        // transparent, so a recycled cell does not keep an old tint.
        if (status == CustomCouponConst.Status.Printed) {
            holder.binding?.cover?.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_FILTER_LIGHT))
        } else {
            holder.binding?.cover?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        }

        // The accentuation view is shown only for full-screen coupons.
        holder.binding?.accentuation?.isHidden(!coupon.isFullScreen)

        // ePop coupons hide all three text rows. The else branch both fills the rows and sets
        // their visibility, so each row shows only when its text is non-empty.
        if (coupon.isEPop) {
            holder.binding?.couponCatchCopy?.isHidden(true)
            holder.binding?.couponMakerSpec?.isHidden(true)
            holder.binding?.couponName?.isHidden(true)
        } else {
            holder.binding?.couponCatchCopy?.text = coupon.catchCopy
            holder.binding?.couponCatchCopy?.isHidden(coupon.catchCopy.isNullOrEmpty())
            holder.binding?.couponMakerSpec?.text = coupon.specMaker
            holder.binding?.couponMakerSpec?.isHidden(coupon.specMaker.isNullOrEmpty())
            holder.binding?.couponName?.text = coupon.couponName
            holder.binding?.couponName?.isHidden(coupon.couponName.isNullOrEmpty())
        }
    }

    /**
     * The binding is created once per holder. Every access uses safe calls, so a null binding
     * makes binding this cell do nothing.
     */
    inner class ViewHolder(internal var view: View): RecyclerView.ViewHolder(view) {
        internal var binding: CustomCellCouponBinding? = DataBindingUtil.bind(view)
    }

    /**
     * This is the single callback for the cell's buttons, and it receives the coupon that was
     * bound when the tap happened.
     */
    interface CouponListClickListener {
        fun onClick(coupon: CustomCoupon)
    }
}
