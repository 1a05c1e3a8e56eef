/*
 * Keeps the latest detection for one tracked barcode and strokes its bounding box in green, scaled
 * onto the overlay.
 */
package com.lv.imanara.module.codereader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * The frame drawn around a detected barcode.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint mPaint = new Paint();
    /**
     * Written from the detector thread and read while drawing, so it is volatile, and draw copies
     * it to a local so that one frame uses one barcode.
     */
    private volatile Barcode mBarcode;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4f);
    }

    void updateItem(Barcode barcode) {
        mBarcode = barcode;
        // Invalidates the whole overlay, not just this frame.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode barcode = mBarcode;
        // Null until the first updateItem, so nothing is drawn before a detection.
        if (barcode != null) {
            canvas.drawRect(toViewRect(barcode.getBoundingBox()), mPaint);
        }
    }
}
