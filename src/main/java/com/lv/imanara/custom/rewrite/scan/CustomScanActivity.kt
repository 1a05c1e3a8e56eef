/*
 * Camera screen that reads a membership card code, stores it and moves on. The caller's ScanType
 * picks a CustomScanInterface implementation that supplies the texts, the accepted barcode format,
 * the parsing of raw codes and the next screen. onCreateCalled wires a barcode detector to a
 * camera source. onStart asks for camera permission and starts the preview, while onStop and
 * onDestroy stop and release it. The isRunning flag lets only one detected code be handled at a
 * time. A valid code is saved, activation is marked During, and the activity finishes with
 * RESULT_OK.
 */
package com.lv.imanara.custom.rewrite.scan

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.MAToast
import com.lv.imanara.core.base.logic.PermissionsCallback
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.core.executor.GetDrugStoreMoriExecutor
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriPointResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showNoNetworkDialog
import com.lv.imanara.custom.core.extension.showOkDialog
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.rewrite.common.CustomMigrationGenerator
import com.lv.imanara.module.codereader.BarcodeGraphic
import com.lv.imanara.module.codereader.BarcodeGraphicTracker
import com.lv.imanara.module.codereader.BarcodeTrackerFactory
import com.lv.imanara.module.codereader.CameraSourcePreview
import com.lv.imanara.module.codereader.GraphicOverlay
import com.dortalor.R
import com.dortalor.databinding.CustomActivityScanBinding
import java.io.IOException
import retrofit.client.Response

class CustomScanActivity : MAActivity() {

    enum class ScanType {
        Barcode,
        Qr,
    }

    companion object {
        private const val INTENT_KEY_SCAN_TYPE = "INTENT_KEY_SCAN_TYPE"

        /**
         * Request code 0 and no transition animation; the caller learns of a successful scan
         * through its onActivityResult receiving RESULT_OK.
         */
        fun start(activity: MAActivity, type: ScanType) {
            val intent = Intent(activity, CustomScanActivity::class.java)
            intent.putExtra(INTENT_KEY_SCAN_TYPE, type)
            activity.startActivityForResult(intent, 0)
            activity.overridePendingTransition(0, 0)
        }
    }

    private var binding: CustomActivityScanBinding? = null
    private lateinit var customScan: CustomScanInterface

    private val executor = GetDrugStoreMoriExecutor()
    private var cameraSource: CameraSource? = null

    /**
     * Gate for detections. It is cleared when a code is taken and set again only when a dialog is
     * dismissed or the activity restarts, so repeated frames of the same code are ignored
     * meanwhile.
     */
    private var isRunning = true

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_scan)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Assumes the activity was launched through start, which always puts this extra; without
        // it the cast throws.
        val scanType = intent.getSerializableExtra(INTENT_KEY_SCAN_TYPE) as ScanType
        customScan = when (scanType) {
            ScanType.Barcode -> CustomScanBarcode(this)
            ScanType.Qr -> CustomScanQr(this)
        }
        title = customScan.getTitle()
        findViewById<TextView>(R.id.notes).text = customScan.getNotes()

        executor.setListener(object : ExecutorListener<MaBaasApiGetDrugStoreMoriPointResult> {
            override fun onCompleted(
                result: MaBaasApiGetDrugStoreMoriPointResult?,
                response: Response?,
            ) {
                // A null response or result is treated as a network failure. The dialog's
                // dismissal re-enables scanning.
                if (response == null || result == null) {
                    hideProgress()
                    showNoNetworkDialog { _, _ -> isRunning = true }
                } else if (result.getStatus() == MaBaasApiGetDrugStoreMoriPointResult.Status.NOT) {
                    CustomInfo.getInstance(this@CustomScanActivity).activationStatus = CustomInfo.ActivationStatus.During
                    customScan.transNext()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    hideProgress()
                    showOkDialog(message = result.displayMessage(this@CustomScanActivity)) { _, _ -> isRunning = true }
                }
            }
        })

        val barcodeDetector = BarcodeDetector.Builder(applicationContext)
            .setBarcodeFormats(customScan.barcodeFormat)
            .build()
        // Called by the detector's trackers, possibly many times for one code; the isRunning check
        // below lets only the first call through.
        val barcodeFactory = BarcodeTrackerFactory(findViewById<GraphicOverlay<BarcodeGraphic>>(R.id.graphicOverlay), object : BarcodeGraphicTracker.OnBarcodeDetectListener {
            override fun onDetectBarcode(code: String?) {
                LogUtil.d("onDetectBarcode: = $code")
                if (!isRunning) return
                isRunning = false

                // Each scan mode returns null or blank for text it does not accept, which shows
                // the generic invalid-code message.
                var cardNo = customScan.extractCardNumber(code)
                if (cardNo.isNullOrBlank()) {
                    showOkDialog(message = customScan.getInvalidErrorMessage()) { _, _ -> isRunning = true }
                    return
                }
                // Only QR scans get this extra check; see isValid for what it rejects.
                if( customScan is CustomScanQr && !isValid(cardNo) ){
                    showOkDialog(message = customScan.getInvalidMemberErrorMessage()) { _, _ -> isRunning = true }
                    return
                }

                // The card number is saved together with a freshly generated value before moving
                // to the next screen.
                CustomInfo.getInstance(this@CustomScanActivity).save(cardNo, CustomMigrationGenerator.generate())
                CustomInfo.getInstance(this@CustomScanActivity).activationStatus = CustomInfo.ActivationStatus.During
                customScan.transNext()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())
        // A non-operational detector is checked for low storage by reading the sticky storage-low
        // broadcast. Registering a null receiver returns that sticky intent if one exists.
        if (!barcodeDetector.isOperational) {
            val lowstorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = registerReceiver(null, lowstorageFilter) != null
            if (hasLowStorage) {
                MAToast.makeText(this, "Low Storage", 2).show()
            }
        }
        // Back camera at a requested 15 fps with autofocus; this source is built only here, once
        // per activity creation.
        cameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(15.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    override fun onStart() {
        super.onStart()
        // Re-enables scanning each time the screen becomes visible again, even if a dialog was
        // left open when it was stopped.
        isRunning = true
        requestCameraPermissionWithCheck(object : PermissionsCallback {
            override fun onPermitted() {
                startCameraSource()
            }

            // On denial the preview is simply not started.
            override fun onDenied() {}
        })
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    override fun onStop() {
        super.onStop()
        findViewById<CameraSourcePreview>(R.id.preview).stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<CameraSourcePreview>(R.id.preview).release()
    }

    /**
     * A screen started from here that returns RESULT_OK closes this one too and passes the result
     * back to its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * If starting the preview throws IOException, the source is released and nulled. Later calls
     * then return at the first check until the activity is recreated.
     */
    private fun startCameraSource() {
        if (cameraSource == null) return
        try {
            findViewById<CameraSourcePreview>(R.id.preview).start(cameraSource ?: return, findViewById<GraphicOverlay<BarcodeGraphic>>(R.id.graphicOverlay))
        } catch (e: IOException) {
            cameraSource?.release()
            cameraSource = null
        }
    }

    /**
     * True when the number is non-empty and does not start with "1". For example, "2345" passes,
     * while "1234" and "" fail.
     */
    private fun isValid(cardNo: String ):Boolean{
        return if (1 <= cardNo.length && "1" != cardNo.substring(0, 1)) {
            true
        } else {
            false
        }
    }
}
