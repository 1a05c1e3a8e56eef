/*
 * Scans barcodes with the back camera and checks each scanned code against the ticket API. At
 * creation it requests the ticket count. The camera preview starts only once that count has
 * arrived and camera permission is granted, whichever happens last. Each detected code is sent to
 * the checker API unless a check is already in progress, which the shared isRunning flag tracks.
 * The response opens the result screen or an error dialog, and the flag is cleared after a
 * one-second delay, when the dialog's OK is tapped, or in onStart.
 */
package com.lv.imanara.custom.tokupass

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.MAToast
import com.lv.imanara.core.base.logic.PermissionsCallback
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError400
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError404
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.GetNumberOfTicketExecutor
import com.lv.imanara.custom.tokupass.api.executor.TokuPassCheckerExecutor
import com.lv.imanara.custom.tokupass.api.result.GetNumberOfTicketResult
import com.lv.imanara.custom.tokupass.api.result.TokuPassCheckerResult
import com.lv.imanara.custom.tokupass.dialog.TokuPassHowToFindProductDialog
import com.lv.imanara.custom.tokupass.log.OpenChecker
import com.lv.imanara.custom.tokupass.log.SuccessRead
import com.lv.imanara.custom.tokupass.log.TapCancel
import com.lv.imanara.custom.tokupass.log.TapHowToUse
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.module.codereader.BarcodeGraphic
import com.lv.imanara.module.codereader.BarcodeGraphicTracker
import com.lv.imanara.module.codereader.BarcodeTrackerFactory
import com.lv.imanara.module.codereader.CameraSourcePreview
import com.lv.imanara.module.codereader.GraphicOverlay
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassCheckerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit.client.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class TokuPassCheckerActivity : MAActivity() {
  private var screenId: TokuPassScreenId? = null
  private var tokuPassIdFromDetail: String? = null
  private val executor = TokuPassCheckerExecutor()
  private lateinit var binding: CustomActivityTokupassCheckerBinding

  /**
   * Set true before each checker call and read from the detector callback, so at most one code is
   * checked at a time while it stays set.
   */
  internal val isRunning = AtomicBoolean(false)
  /**
   * Stays 0 until the ticket-count request succeeds, and also when that response carries no count;
   * it is passed to the result screen and the read log.
   */
  internal var numberOfTicket = 0
  /**
   * Holds the last code sent to the checker API, so the result screen and log show what was
   * actually checked.
   */
  internal var readCode = ""
  private var cameraSource: CameraSource? = null
  private var isCameraPermitted = false
  /**
   * Together with isCameraPermitted, this gates startCameraSource in checkCameraReady.
   */
  internal var isNumberOfTicketReceived = false

  companion object {
    const val BARCODE_FORMATS = Barcode.ALL_FORMATS
    const val EXTRA_DETAIL_TOKU_PASS_ID = "extra_detail_toku_pass_id"
    private const val REQUEST_CODE_RESULT = 1

    /**
     * The dialog cannot be cancelled, so scanning stays blocked until the user taps OK, which is
     * the only thing here that clears isRunning.
     */
    private fun showErrorDialog(activity: TokuPassCheckerActivity, message: Int) {
      val builder = AlertDialog.Builder(activity)
      builder.setMessage(message)
      builder.setPositiveButton("OK") { _, _ -> activity.isRunning.set(false) }
      builder.setCancelable(false)
      builder.show()
    }

    /**
     * Logs the API's result code alongside the activity's current readCode, ticket count, screen
     * id and detail id.
     */
    private fun insertEvent(activity: TokuPassCheckerActivity, code: String) {
      TokuPassLogManager(activity.applicationContext).insertEvent(
        SuccessRead(
          activity.screenId,
          code,
          activity.readCode,
          activity.numberOfTicket.toString(),
          activity.tokuPassIdFromDetail
        )
      )
    }

    /**
     * Launched on the Default dispatcher in a new scope, so the reset is not cancelled when the
     * activity stops.
     */
    private fun isRunningSetFalseDelayed(activity: TokuPassCheckerActivity) =
      CoroutineScope(Dispatchers.Default).launch {
        // delay 1sec to prevent the API from being called again right away
        delay(1_000)
        activity.isRunning.set(false)
      }
  }

  override fun onCreateCalled(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_checker)
    // screenId stays null when the launching intent has no screen id extra.
    screenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)?.let {
      TokuPassScreenId.fromValue(it)
    }
    tokuPassIdFromDetail = intent.getStringExtra(EXTRA_DETAIL_TOKU_PASS_ID)

    // 使い方を確認するボタン押下
    binding.buttonHowToUse.setOnClickListener {
      TokuPassLogManager(applicationContext).insertEvent(
        TapHowToUse()
      )
      TokuPassHowToFindProductDialog {}.show(supportFragmentManager, null)
    }
    // 使わないボタン押下
    binding.buttonCancel.setOnClickListener {
      TokuPassLogManager(applicationContext).insertEvent(
        TapCancel(
          TokuPassScreenId.TOKU_PASS_CHECKER
        )
      )
      finish()
    }

    // The handler sorts the response into a result type, and the lambda below branches on that
    // type.
    executor.setListener(object : ExecutorListener<TokuPassCheckerResult> {
      override fun onCompleted(result: TokuPassCheckerResult?, response: Response?) {
        TokuPassApiResultHandler.handle(response, result) {
          // 応答ログ送信
          result?.resultCode?.let { insertEvent(this@TokuPassCheckerActivity, it) }

          when (it) {
            is TokuPassApiResultTypeSuccess -> {
              // On success with a body, the result screen receives the product name and the
              // matched id along with the count and code.
              result?.let {
                val resultDialogIntent = TokuPassCheckerResultActivity.createIntent(
                  this@TokuPassCheckerActivity,
                  numberOfTicket,
                  readCode,
                  it.skuName,
                  it.matchedTokuPassId
                )
                resultDialogIntent.putExtra(
                  TokuPassLogManager.KEY_SCREEN_ID,
                  TokuPassScreenId.TOKU_PASS_CHECKER.value
                )
                startActivityForResult(resultDialogIntent, REQUEST_CODE_RESULT)
                isRunningSetFalseDelayed(this@TokuPassCheckerActivity)
              }
            }
            is TokuPassApiResultTypeError404 -> {
              // A 404 means no match, so the same result screen opens without product details.
              val resultDialogIntent = TokuPassCheckerResultActivity.createIntent(
                this@TokuPassCheckerActivity,
                numberOfTicket,
                readCode
              )
              resultDialogIntent.putExtra(
                TokuPassLogManager.KEY_SCREEN_ID,
                TokuPassScreenId.TOKU_PASS_CHECKER.value
              )
              startActivityForResult(resultDialogIntent, REQUEST_CODE_RESULT)
              isRunningSetFalseDelayed(this@TokuPassCheckerActivity)
            }
            is TokuPassApiResultTypeError400 -> {
              // For 400 and any other failure, isRunning stays true until the dialog's OK is
              // tapped.
              showErrorDialog(this@TokuPassCheckerActivity, R.string.custom_tokupass_checker_invalid_barcode_error)
            }
            else -> {
              showErrorDialog(this@TokuPassCheckerActivity, R.string.custom_tokupass_dialog_connect_error)
            }
          }
        }
      }
    })
    val barcodeDetector = BarcodeDetector.Builder(applicationContext)
      .setBarcodeFormats(BARCODE_FORMATS)
      .build()
    val graphicOverlay = findViewById<GraphicOverlay<BarcodeGraphic>>(R.id.graphicOverlay)
    val barcodeFactory = BarcodeTrackerFactory(graphicOverlay,
      object : BarcodeGraphicTracker.OnBarcodeDetectListener {
        override fun onDetectBarcode(code: String?) {
          LogUtil.d("onDetectBarcode: = $code")
          // processing only when not in progress
          if (isRunning.get()) {
            return
          }
          // A null code is ignored without setting the flag.
          code?.let {
            readCode = code
            isRunning.set(true)
            executor.exec(applicationContext, code)
          }
        }
      })

    barcodeDetector.setProcessor(
      MultiProcessor.Builder(barcodeFactory).build()
    )

    // When the detector is not operational, registerReceiver with a null receiver returns the
    // sticky low-storage broadcast if one exists, so a non-null result means storage is low.
    if (!barcodeDetector.isOperational) {
      val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
      val hasLowStorage = registerReceiver(null, lowStorageFilter) != null

      if (hasLowStorage) {
        MAToast.makeText(this, "Low Storage", 2).show()
      }
    }

    // The camera is only built here; nothing opens it until startCameraSource runs.
    cameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
      .setFacing(CameraSource.CAMERA_FACING_BACK)
      .setRequestedFps(15f)
      .setAutoFocusEnabled(true)
      .build()

    requestTokuPassTicket()
  }

  /**
   * On success this records the count and tries to start the camera. On failure it shows an error
   * dialog and never sets isNumberOfTicketReceived, so the camera does not start.
   */
  private fun requestTokuPassTicket() {
    val executor = GetNumberOfTicketExecutor()
    executor.setListener(object : ExecutorListener<GetNumberOfTicketResult> {
      override fun onCompleted(result: GetNumberOfTicketResult?, response: Response?) {
        TokuPassApiResultHandler.handle(response, result) {
          when (it) {
            is TokuPassApiResultTypeSuccess -> {
              result?.let {
                numberOfTicket = it.numberOfTicket ?: 0
              }
              isNumberOfTicketReceived = true
              checkCameraReady()
            }
            else -> {
              DialogUtil.showTokuPassErrorDialog(
                this@TokuPassCheckerActivity,
                it
              )
            }
          }
        }
      }
    })
    executor.exec(applicationContext)
  }

  /**
   * This is called from both the permission callback and the ticket callback, so the camera starts
   * once both conditions hold, whichever arrives second.
   */
  internal fun checkCameraReady() {
    if (isCameraPermitted && isNumberOfTicketReceived) {
      startCameraSource()
    }
  }

  override fun onStart() {
    super.onStart()
    // Resetting here lets scanning resume after returning from the result screen, even if the
    // delayed reset has not run yet.
    isRunning.set(false)
    // Permission is checked on every start, and a grant goes through checkCameraReady to restart
    // the preview stopped in onStop.
    requestCameraPermissionWithCheck(object : PermissionsCallback {
      override fun onPermitted() {
        isCameraPermitted = true
        checkCameraReady()
      }

      override fun onDenied() {
        isCameraPermitted = false
        DialogUtil.showOKDialog(
          this@TokuPassCheckerActivity, getString(R.string.custom_tokupass_checker_camera_permission_message), null
        )
      }
    })
  }

  override fun onResume() {
    super.onResume()
    enableToolbarUpButton(true)
    // An OpenChecker event is logged on every resume, including returns from the result screen.
    TokuPassLogManager(applicationContext).insertEvent(
      OpenChecker(screenId)
    )
  }

  override fun onStop() {
    super.onStop()
    val preview = findViewById<CameraSourcePreview>(R.id.preview)
    // The preview is stopped but not released, so onStart can start it again with the same camera
    // source.
    preview.stop()
  }

  override fun onDestroy() {
    super.onDestroy()
    val preview = findViewById<CameraSourcePreview>(R.id.preview)
    preview.release()
  }

  /**
   * A RESULT_OK from the result screen is passed on to this activity's caller and closes the
   * scanner; any other result leaves it scanning.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == RESULT_OK) {
      this.setResult(RESULT_OK)
      finish()
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun startCameraSource() {
    // cameraSource is null after an earlier failed start, in which case the method does nothing.
    val cs = cameraSource ?: return

    try {
      val preview = findViewById<CameraSourcePreview>(R.id.preview)
      preview.start(cs, findViewById(R.id.graphicOverlay))
    } catch (e: IOException) {
      cs.release()
      cameraSource = null
    }
  }
}
