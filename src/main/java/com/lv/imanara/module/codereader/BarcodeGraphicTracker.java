package com.lv.imanara.module.codereader;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode while it stays in view: draws its frame and hands its raw value to the
 * listener on every detection, the first included (MultiProcessor calls onUpdate after onNewItem),
 * on the detector thread.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {

    public interface OnBarcodeDetectListener {
        void onDetectBarcode(String code);
    }

    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final BarcodeGraphic mGraphic;
    private final OnBarcodeDetectListener mListener;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, OnBarcodeDetectListener listener) {
        mOverlay = overlay;
        mGraphic = graphic;
        mListener = listener;
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        mOverlay.add(mGraphic);
        mGraphic.updateItem(item);
        mListener.onDetectBarcode(item.rawValue);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        mOverlay.remove(mGraphic);
    }

    @Override
    public void onDone() {
        mOverlay.remove(mGraphic);
    }
}
