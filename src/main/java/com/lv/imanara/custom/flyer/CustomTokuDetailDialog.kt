/*
 * Shows one image, fetched from a URL kept in the fragment arguments, in a nearly full-screen
 * dialog with a close button. onCreateDialog inflates the bound layout, wraps it in an AlertDialog
 * with a transparent full-size window, and starts a Glide bitmap load that fills the zoomable
 * image view once the bitmap arrives. It then sizes the layout and image from the activity's
 * display metrics.
 */
package com.lv.imanara.custom.flyer

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.dortalor.R
import com.dortalor.databinding.CustomDialogDetailTokuBinding

/**
 * The image URL is kept in the fragment arguments and read back in onCreateDialog rather than held
 * in a field, so a dialog the framework restores has it too.
 */
class CustomTokuDetailDialog() :
    DialogFragment() {
    private lateinit var binding: CustomDialogDetailTokuBinding

    constructor(imageUrl: String) : this() {
        arguments = Bundle().apply {
            putString(ARG_KEY_IMAGE_URL, imageUrl)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // The inflated binding is kept in a field so the asynchronous Glide callback below can
        // reach the image view after this method has returned.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.custom_dialog_detail_toku,
            null,
            false
        )
        builder.setView(binding.root)

        binding.btnClose.setOnClickListener { dismiss() }

        // requestWindowFeature runs here, on the created but not yet shown dialog.
        return builder.create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            // Binding the request to the fragment ties the load to the fragment's lifecycle.
            // onLoadCleared does nothing, so a bitmap already handed to the image view stays
            // there.
            Glide.with(this@CustomTokuDetailDialog)
                .asBitmap()
                .load(arguments?.getString(ARG_KEY_IMAGE_URL))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.customFlyerImage.setImage(ImageSource.bitmap(resource))
                    }
                })

            val displayMetrics = DisplayMetrics()
            // If the activity is null, the metrics keep their zero fields and every minimum size
            // below becomes 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val dialogWidth = (displayMetrics.widthPixels * 0.9).toInt()
            val dialogHeight = (displayMetrics.heightPixels * 0.9).toInt()
            binding.root.minimumWidth = dialogWidth
            binding.root.minimumHeight = dialogHeight
            binding.customFlyerImage.apply {
                minimumWidth = dialogWidth
                // Height follows width at a 445:335 ratio. For example, a 1080 px wide screen
                // gives dialogWidth 972, and 972 * 445 / 335 truncates to 1291.
                minimumHeight = dialogWidth * 445 / 335
            }
        }
    }

    companion object {
        private const val ARG_KEY_IMAGE_URL = "ARG_KEY_IMAGE_URL"
    }
}
