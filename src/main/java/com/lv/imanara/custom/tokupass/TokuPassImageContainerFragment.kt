/*
 * Displays one drawable resource in a fragment. newInstance stores the resource id in the
 * arguments, onCreateView inflates custom_fragment_image_container, and onViewCreated loads that
 * id into the image view with Glide.
 */
package com.lv.imanara.custom.tokupass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.dortalor.R

class TokuPassImageContainerFragment : Fragment() {

    companion object {

        private const val EXTRA_KEY_IMAGE_RES = "extra_key_image_res"

        fun newInstance(@DrawableRes imageRes: Int): TokuPassImageContainerFragment {
            return TokuPassImageContainerFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_KEY_IMAGE_RES, imageRes) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.custom_fragment_image_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view id comes from jp.co.doramori.R, not com.dortalor.R. If no such view exists or
        // arguments are null, nothing is loaded, and a missing key reads as 0.
        view.findViewById<AppCompatImageView>(jp.co.doramori.R.id.image)?.let { image ->
            arguments?.getInt(EXTRA_KEY_IMAGE_RES)?.let { imageRes ->
                Glide.with(image).load(imageRes).into(image)
            }
        }
    }
}
