/*
 * Wraps a SurfaceView that fills the view. Both start() and surfaceCreated go through
 * startIfReady, which starts the camera on the surface holder, clears the request and hands the
 * preview size to the overlay. stop() only stops the source, while release() frees it and drops
 * the reference, so a new source must be passed to start after release.
 */
package com.lv.imanara.module.codereader;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.IOException;

/**
 * Shows the frames of a CameraSource. The camera starts once both start() was called and the
 * surface exists, in either order.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView mSurfaceView;
    /**
     * Set and cleared only by the surface callbacks; a start attempted while it is false waits for
     * surfaceCreated.
     */
    private boolean mSurfaceAvailable;
    /**
     * Cleared after a successful start, so a surface that is destroyed and recreated does not
     * restart the camera unless start() is called again.
     */
    private boolean mStartRequested;
    private CameraSource mCameraSource;
    private GraphicOverlay<?> mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // Nothing can be thrown out of the callback, so the failure is only logged;
                    // the exception skips the reset of mStartRequested, so the next surfaceCreated
                    // tries again.
                    LogUtil.d("CameraSourcePreview start failed: " + e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceAvailable = false;
            }
        });
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        mCameraSource = cameraSource;
        mOverlay = overlay;
        mStartRequested = true;
        startIfReady();
    }

    public void stop() {
        // Clearing the request keeps a pending start from firing when the surface arrives later.
        mStartRequested = false;
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            // With the reference gone, a further stop or release does nothing.
            mCameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (!mStartRequested || !mSurfaceAvailable) {
            return;
        }
        mCameraSource.start(mSurfaceView.getHolder());
        mStartRequested = false;
        Size size = mCameraSource.getPreviewSize();
        // Without a reported size the overlay keeps its earlier size, and while that is zero
        // toViewRect scales by 1.
        if (size != null) {
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // In portrait the width and height are swapped before they reach the overlay, so a
            // reported 1280x720 preview becomes width 720 and height 1280.
            mOverlay.setPreviewSize(portrait ? size.getHeight() : size.getWidth(), portrait ? size.getWidth() : size.getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child fills the whole view and the frame's aspect ratio is not kept, so the
        // preview may stretch, and the overlay's separate x and y scales follow that stretch.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
