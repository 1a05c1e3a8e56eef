package com.lv.imanara.module.codereader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws the graphics of the detected codes over the camera preview. Graphics are added and removed
 * from the detector thread.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    private final Set<T> mGraphics = new HashSet<>();
    private int mPreviewWidth;
    private int mPreviewHeight;

    public abstract static class Graphic {
        private final GraphicOverlay<?> mOverlay;

        public Graphic(GraphicOverlay<?> overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Maps a rectangle of the camera frame onto the overlay.
         */
        protected RectF toViewRect(Rect frameRect) {
            float scaleX = mOverlay.mPreviewWidth == 0 ? 1f : (float) mOverlay.getWidth() / mOverlay.mPreviewWidth;
            float scaleY = mOverlay.mPreviewHeight == 0 ? 1f : (float) mOverlay.getHeight() / mOverlay.mPreviewHeight;
            return new RectF(frameRect.left * scaleX, frameRect.top * scaleY, frameRect.right * scaleX, frameRect.bottom * scaleY);
        }

        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void add(T graphic) {
        mGraphics.add(graphic);
        postInvalidate();
    }

    public synchronized void remove(T graphic) {
        mGraphics.remove(graphic);
        postInvalidate();
    }

    /**
     * The size of the camera frames, as seen in the current orientation.
     */
    synchronized void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (T graphic : mGraphics) {
            graphic.draw(canvas);
        }
    }
}
