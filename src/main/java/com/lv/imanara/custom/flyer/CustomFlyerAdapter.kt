/*
 * Shows one flyer as a list: label rows for the other titles, then one image row for each
 * BenefitData of the selected title, then one blank row at the end. The selected title is kept in
 * currentTitle and starts as the first content's title. getItemCount, getItemViewType and
 * onBindViewHolder all read it to map a position to a row. Tapping a label switches currentTitle
 * and reports the new title through UpdateListener. Tapping an image opens CustomFlyerDialog for
 * that image.
 */
package com.lv.imanara.custom.flyer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.custom.common.isHidden
import com.dortalor.R
import com.dortalor.databinding.CustomCellFlyerImageBinding
import com.dortalor.databinding.CustomCellFlyerLabelBinding
import android.view.View

internal class CustomFlyerAdapter(
    private val activity: MAActivity,
    private val contents: List<CustomFlyerContent>,
    private val shopName: String?,
    private val listener: UpdateListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG_DIALOG = "CustomFlyerDialog"
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_LABEL = 1
        private const val VIEW_TYPE_SPACE = 2
    }

    /**
     * Title whose images are shown; it is null when contents is empty, and then the list is empty.
     */
    private var currentTitle: String? = contents.firstOrNull()?.title
    /**
     * The number of label rows is contents.size + modify. With several contents the selected one
     * gets no label; with one content a single row still holds the note.
     */
    private val modify: Int
        get() = if (contents.size > 1) -1 else 0

    override fun getItemCount(): Int {
        // Adds the selected image count, the label rows and one blank row: 3 contents and 4 images
        // give 4 + 3 - 1 + 1 = 7 rows. If no content matches currentTitle the count is 0, so
        // nothing is bound.
        return contents.find{ it.title == currentTitle }?.list?.size?.plus(contents.size)?.plus(modify).let{ if(it == null) 0 else it + 1 }
    }

    override fun getItemViewType(position: Int): Int {
        if (itemCount == position + 1) return VIEW_TYPE_SPACE
        // In the 7-row example, positions 0-1 are labels, 2-5 are images and 6 is the blank row,
        // which the earlier check catches.
        return if (position >= contents.size + modify) {
            VIEW_TYPE_IMAGE
        } else {
            VIEW_TYPE_LABEL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> ImageViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.custom_cell_flyer_image, parent, false)
            )
            VIEW_TYPE_LABEL -> LabelViewHolder(
                LayoutInflater.from(activity)
                    .inflate(R.layout.custom_cell_flyer_label, parent, false)
            )
            else -> {
                SpaceViewHolder(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.custom_cell_space, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_IMAGE -> {
                val imageHolder = holder as? ImageViewHolder ?: return
                // Subtracting the label count turns the position into an index into the selected
                // list. first cannot throw here, because a non-zero item count means the title was
                // found.
                val item = contents.first{ it.title == currentTitle }.list[position - (contents.size + modify)]


                imageHolder.view.findViewById<AppCompatImageView>(R.id.image).setOnClickListener {
                    CustomFlyerDialog(item.benefitImage).show(
                        activity.supportFragmentManager,
                        TAG_DIALOG
                    )
                }



                // The shop name heads only the first image row, the one at position 0 or right
                // after a label.
                val isHiddenTitle = position > 0 && getItemViewType(position - 1) == VIEW_TYPE_IMAGE

                // 店舗名
                val shopNameTextView = imageHolder.view.findViewById<AppCompatTextView>(R.id.shopNameTextView)

                shopNameTextView.isHidden(isHiddenTitle)


                if (!isHiddenTitle) {
                    shopNameTextView.text = this.shopName
                }




                Glide.with(activity)
                    .load(item.benefitImage)
                    .into(imageHolder.view.findViewById<AppCompatImageView>(R.id.image))
            }
            VIEW_TYPE_LABEL -> {
                val labelHolder = holder as? LabelViewHolder ?: return
                // Labels list the titles that are not selected, in contents order, so label row n
                // shows the n-th of them. With a single content this list is empty and the text is
                // null.
                val item = contents.filter{ it.title != currentTitle }.getOrNull(position)?.title

                labelHolder.updateDisplay(this.contents.size == 1)
                labelHolder.binding?.title?.text = item
                labelHolder.binding?.title?.setOnClickListener {
                    // Only the field and the listener are updated; this adapter calls no notify
                    // method here.
                    currentTitle = item
                    listener?.update(item)
                }
            }
            // VIEW_TYPE_SPACE は何もしない
        }
    }

    interface UpdateListener {
        fun update(title: String?)
    }

    inner class ImageViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomCellFlyerImageBinding? = DataBindingUtil.bind(view)
    }

    inner class LabelViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomCellFlyerLabelBinding? = DataBindingUtil.bind(view)

        init {
            binding?.title?.setTextColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT)
            )
        }

        fun updateDisplay(isOnly: Boolean) {
            if (isOnly) {
                binding?.title?.isHidden(true)
                binding?.note?.isHidden(false)
            } else {
                binding?.note?.isHidden(true)
                binding?.title?.isHidden(false)
            }
        }
    }

    inner class SpaceViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)
}
