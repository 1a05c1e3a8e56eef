/*
 * Fills in and dismisses a member-card overlay inside the hosting activity. transSideMemberCard
 * looks up the views it needs, logs a card-open event, hides the overlay view, then draws the
 * header image, the card number text, a barcode from the barcode number and a QR code from an
 * encrypted card number. If a tokupass code is stored, it also shows a CODE_128 barcode and a
 * status layout with the ticket count and season expiry. Otherwise a different layout takes their
 * place. onBackPressed is for the activity's back handling: it hides the overlay and logs a
 * home-open event only while the overlay is not GONE.
 */
package com.lv.imanara.custom.rewrite.overlay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.common.BarcodeUtil
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.rewrite.common.CustomCodeValidator
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.log.OpenCard
import com.lv.imanara.custom.tokupass.log.OpenHome
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassLogOperation
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R

class OverlayHelper(val activity: MAActivity) {
    fun transSideMemberCard() {
        // Every lookup returns early on null, so nothing is logged or drawn unless all of these
        // views exist in the current layout.
        val back = activity.findViewById<View>(R.id.card_pass_activation_overlay) ?: return
        val barcode = activity.findViewById<TextView>(R.id.text_barcode) ?: return
        val header = activity.findViewById<ImageView>(R.id.image_card_header) ?: return
        val barcode1 = activity.findViewById<ImageView>(R.id.image_barcode1) ?: return
        val barcode2 = activity.findViewById<ImageView>(R.id.image_barcode2) ?: return
        val qr = activity.findViewById<ImageView>(R.id.image_qr) ?: return

        val legacyLayout = activity.findViewById<View>(R.id.layout_tokupass_status) ?: return
        val newLayout = activity.findViewById<View>(R.id.layout_tokupass_not_use) ?: return

        // The event is logged before any drawing, so it is recorded even if image creation below
        // fails.
        insertEvent(OpenCard(TokuPassScreenId.HOME))

        back.visibility = View.GONE
        Glide.with(activity).load(R.drawable.card_header).into(header)

        val info = CustomInfo.getInstance(activity)
        barcode.text = info.displayCardNo
        barcode1.setImageBitmap(
            BarcodeUtil(activity).createBarcodeImage(
                info.barcodeNo,
                size = BarcodeUtil.BarcodeSize.Native
            )
        )
        qr.setImageBitmap(
            BarcodeUtil(activity).createQRCodeImage(
                CustomCodeValidator.encrypt(
                    CustomCodeValidator.Companion.Code.Smart,
                    info.cardNo
                )
            )
        )

        val tokuPassInfo = CustomTokuPassInfo.getInstance(activity)
        val tokuPassCode = info.tokupassCode
        // INVISIBLE rather than GONE keeps the views' space, so the card layout does not shift
        // between the two cases.
        if (tokuPassCode.isNullOrBlank()) {
            barcode2.visibility = View.INVISIBLE
            legacyLayout.visibility = View.INVISIBLE
            newLayout.visibility = View.VISIBLE
        } else {
            barcode2.setImageBitmap(
                BarcodeUtil(activity).createBarcodeImage(
                    tokuPassCode,
                    BarcodeFormat.CODE_128,
                    BarcodeUtil.BarcodeSize.Native
                )
            )
            barcode2.visibility = View.VISIBLE
            legacyLayout.visibility = View.VISIBLE
            newLayout.visibility = View.INVISIBLE

            // These children are optional; a missing one is skipped instead of aborting the rest.
            legacyLayout.findViewById<TextView>(R.id.text_tokupass_count)?.let {
                it.text = activity.getString(
                    R.string.custom_tokupass_using_count,
                    tokuPassInfo.activeTicketCount
                )
            }
            legacyLayout.findViewById<TextView>(R.id.text_tokupass_remain_date)?.let {
                // The expiry text comes from the season current at call time, not from the stored
                // tokupass info.
                it.text = TokuPassSeason.getNowSeason().getExpireDateText(activity)
            }
        }

        // Tapping the overlay hides it without logging, unlike the back-press path.
        back.setOnClickListener {
            back.visibility = View.GONE
        }
    }

    /**
     * Returns true when the back press was consumed. It returns false when the overlay is missing
     * or already GONE, so the caller can carry on with its default back handling.
     */
    fun onBackPressed(): Boolean {
        val back = activity.findViewById<View>(R.id.card_pass_activation_overlay) ?: return false
        if (back.visibility == View.GONE) return false
        insertEvent(OpenHome(TokuPassScreenId.MEMBER_CARD))

        back.visibility = View.GONE
        return true
    }

    /**
     * A new log manager is created for each event.
     */
    private fun insertEvent(event: TokuPassLogOperation) {
        TokuPassLogManager(activity).insertEvent(event)
    }
}
