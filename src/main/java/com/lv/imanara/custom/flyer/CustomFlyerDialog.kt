/*
 * Shows one image in a dialog. onCreateDialog inflates the layout and makes the window transparent
 * and full-size. It then loads the image URL from the arguments as a bitmap with Glide and hands
 * it to the zoomable view. The close button dismisses the dialog. The root and the image view get
 * minimum sizes of 90% of the display.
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
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.dortalor.R
import com.dortalor.databinding.CustomDialogFlyerBinding

open class CustomFlyerDialog(): DialogFragment() {
    /**
     * Set in onCreateDialog; the Glide callback and the click listener read it later.
     */
    private lateinit var binding: CustomDialogFlyerBinding

    companion object {
        private const val ARG_KEY_IMAGE_URL = "ARG_KEY_IMAGE_URL"
    }

    /**
     * The image URL is kept in the arguments bundle and read back in onCreateDialog, so a dialog
     * the framework restores has it too.
     */
    constructor(imageUrl: String) : this() {
        arguments = Bundle()
        arguments?.putString(ARG_KEY_IMAGE_URL, imageUrl)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.custom_dialog_flyer,
            null,
            false
        )

        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background lets only the layout's own drawing show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // Glide.with(this) ties the request to this fragment's lifecycle. The URL is null when the
        // no-argument constructor was used.
        Glide.with(this).asBitmap().load(arguments?.getString(ARG_KEY_IMAGE_URL)).into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.customFlyerImage.setImage(ImageSource.bitmap(resource))
                }
                // Nothing is undone on clear, so the last bitmap stays in the view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            }
        )

        binding.btnClose.setOnClickListener { dismiss() }

        // ベース画面のサイズを取得
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Takes 90% of the display, so 1080x1920 pixels gives 972x1728. These are only minimums,
        // because the window is already MATCH_PARENT.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val height = (displayMetrics.heightPixels * 0.9).toInt()
        // ダイアログのサイズを設定
        binding.root.minimumWidth = width
        binding.root.minimumHeight = height
        // ImageViewのサイズをダイアログのサイズに合わせる
        binding.customFlyerImage.minimumWidth = width
        binding.customFlyerImage.minimumHeight = height


        return dialog
    }
}
