/*
 * Called by the vision MultiProcessor for each newly seen barcode: every tracker shares the one
 * overlay and listener but gets its own graphic, so several codes can be framed at once.
 */
package com.lv.imanara.module.codereader;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Makes one tracker per barcode the detector finds.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final BarcodeGraphicTracker.OnBarcodeDetectListener mListener;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphicTracker.OnBarcodeDetectListener listener) {
        mOverlay = overlay;
        mListener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // A new graphic per tracker keeps each barcode's box as its own entry in the overlay's
        // set; a shared graphic would let trackers overwrite each other's box.
        return new BarcodeGraphicTracker(mOverlay, new BarcodeGraphic(mOverlay), mListener);
    }
}
