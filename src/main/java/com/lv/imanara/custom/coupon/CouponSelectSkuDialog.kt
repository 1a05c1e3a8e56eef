/*
 * Presents a SKU picker for one coupon in a full-screen dialog with a transparent background, and
 * on confirm reports the coupon with the chosen SKU and closes. The secondary constructor
 * serializes both into the arguments Bundle, and onCreateDialog rebuilds them with Gson, builds
 * the adapter and wires the buttons. The result goes to the hosting Context, captured in onAttach,
 * and to the target fragment, each only if it implements OnClickListener, so both may receive it.
 */
package com.lv.imanara.custom.coupon

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponSku
import com.dortalor.R
import com.dortalor.databinding.CustomDialogCouponSelectSkuBinding

class CouponSelectSkuDialog() : DialogFragment() {

    interface OnClickListener {
        fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku)
    }

    /**
     * Set in onAttach from the host Context; stays null when the host does not implement
     * OnClickListener.
     */
    private var listener: OnClickListener? = null

    private lateinit var binding: CustomDialogCouponSelectSkuBinding
    private lateinit var adapter: CouponSelectSkuAdapter

    companion object {
        /**
         * TypeToken keeps the generic element type, which a plain class literal would erase, so
         * Gson can rebuild a List of CustomCouponSku.
         */
        private val TYPE_SKU = object : TypeToken<List<CustomCouponSku>>() {}.type
        private val TYPE_COUPON = object : TypeToken<CustomCoupon>() {}.type
        private const val ARG_KEY_COUPON_SKU = "ARG_KEY_COUPON_SKU"
        private const val ARG_KEY_COUPON = "ARG_KEY_COUPON"
    }


    /**
     * The coupon and SKU list travel as JSON strings in the arguments Bundle and are read back in
     * onCreateDialog, so a dialog the framework restores has them too.
     */
    constructor(coupon: CustomCoupon, couponSku: List<CustomCouponSku>) : this() {
        arguments = Bundle().apply {
            putString(ARG_KEY_COUPON_SKU, Gson().toJson(couponSku, TYPE_SKU))
            putString(ARG_KEY_COUPON, Gson().toJson(coupon, TYPE_COUPON))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Inflated with no parent because the AlertDialog takes ownership of the view through
        // setView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.custom_dialog_coupon_select_sku,
            null,
            false
        )
        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout draw its own frame, and MATCH_PARENT
        // stretches the window over the whole screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.closeButton.setOnClickListener { dismiss() }

        val couponSkuList = Gson().fromJson<List<CustomCouponSku>>(arguments?.getString(ARG_KEY_COUPON_SKU), TYPE_SKU)
        val coupon = Gson().fromJson<CustomCoupon>(arguments?.getString(ARG_KEY_COUPON), TYPE_COUPON)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // When context is null the adapter is never created, which is why the confirm handler
        // checks isInitialized.
        context?.let {
            adapter = CouponSelectSkuAdapter(it, couponSkuList)
            binding.recycler.adapter = adapter
        }

        binding.skuButton.setOnClickListener {
            // Uses the adapter's checked row, or index 0 when no adapter exists, matching the
            // adapter's own default.
            val sku = couponSkuList[if (this@CouponSelectSkuDialog::adapter.isInitialized) adapter.checkedPosition else 0]
            // Notifies the host and then the target fragment independently, so a host that is also
            // the target receives the call twice.
            listener?.onClick(coupon, sku)
            (targetFragment as? OnClickListener)?.onClick(coupon, sku)
            dismiss()
        }

        return dialog
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnClickListener
    }
}
