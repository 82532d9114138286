/*
 * Shows a portrait-rotated camera preview on its own surface. The camera can arrive before or
 * after the surface exists: setCamera starts the preview at once only if the surface is already
 * valid, and otherwise surfaceCreated starts it later. surfaceDestroyed stops the preview but does
 * not release the camera, which stays with the caller.
 */
package com.fenletia.app.android.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenletia.app.android.utils.LogPrinter;

import java.io.IOException;

/**
 * 相机预览
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder mHolder;
	private Camera mCamera;

	public Preview(Context context) {
		this(context, null);
	}

	public Preview(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	/**
	 * 设置预览所用的相机，null 表示相机已释放。预览画面已存在时立即开始预览
	 */
	public void setCamera(Camera camera) {
		mCamera = camera;
		if (mCamera != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
			startPreview();
		}
	}

	/**
	 * 切换到新打开的相机，由调用者开始预览
	 */
	public void switchCamera(Camera camera) {
		mCamera = camera;
		// Only attaches the display; unlike setCamera, it never calls startPreview.
		setPreviewDisplay();
	}

	private void setPreviewDisplay() {
		try {
			// 竖屏显示
			mCamera.setDisplayOrientation(90);
			mCamera.setPreviewDisplay(mHolder);
		} catch (IOException e) {
			LogPrinter.e("Preview/setPreviewDisplay/" + e);
		}
	}

	private void startPreview() {
		setPreviewDisplay();
		mCamera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null camera means none has been set yet, or it was released, so nothing starts.
		if (mCamera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
