/*
 * Full-screen portrait camera screen. onCreate sets the window flags and looks up the back-facing
 * camera id. onResume opens a camera and hands it to the Preview view, and onPause releases it.
 * One click listener handles going back, cycles the flash mode, switches cameras in turn, and for
 * the shutter button autofocuses and then takes a picture. The picture callback decodes the JPEG
 * at a size scaled to the screen, rotates it according to the camera index, writes it to external
 * storage and opens PicActivity with the file path.
 */
package com.fenletia.app.android.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenletia.app.android.R;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.android.view.Preview;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PhotographActivity extends BaseActivity {
	private Preview mPreview;
	private ImageView back, camera_flash_iv, camera_switch, guide_camera,
			focus_frame;
	private RelativeLayout photograph_rl;
	/**
	 * Holds one of the FLASH_* constants and always matches the flash icon shown, even when the
	 * open camera cannot apply that mode.
	 */
	private int camera_flash;
	private Camera.Parameters param;
	int numberOfCameras;
	/**
	 * Index of the open camera. Switching cameras advances it, and the picture callback uses it to
	 * choose the rotation angle.
	 */
	int cameraCurrentlyLocked;
	int defaultCameraId;
	private Animation animation;
	/**
	 * Set when a capture starts and cleared only in onResume, so the shutter works once per
	 * resume.
	 */
	private boolean isTakePic;
	private Camera mCamera;

	/**
	 * App-side flash states, mapped to Camera.Parameters mode strings in the click listener.
	 */
	public static final int FLASH_AUTO = 1;
	public static final int FLASH_ON = 2;
	public static final int FLASH_OFF = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mPreview = new Preview(PhotographActivity.this);
		setContentView(R.layout.photograph);
		initView();
		// Must run before onResume, which reads defaultCameraId; the switch button reads
		// numberOfCameras.
		initCameras();
	}

	public void initView() {
		focus_frame = (ImageView) findViewById(R.id.focus_frame);
		focus_frame.setVisibility(View.GONE);
		animation = AnimationUtils.loadAnimation(this, R.anim.photograph_scale);
		mPreview = (Preview) findViewById(R.id.sur_face_view);
		back = (ImageView) findViewById(R.id.back);
		camera_flash_iv = (ImageView) findViewById(R.id.camera_flash);
		camera_switch = (ImageView) findViewById(R.id.camera_switch);
		guide_camera = (ImageView) findViewById(R.id.guide_camera);
		photograph_rl = (RelativeLayout) findViewById(R.id.photograph_rl);
		back.setOnClickListener(listener);
		camera_switch.setOnClickListener(listener);
		camera_flash_iv.setOnClickListener(listener);
		guide_camera.setOnClickListener(listener);
	}

	@SuppressLint("NewApi")
	public void initCameras() {
		numberOfCameras = Camera.getNumberOfCameras();

		// Find the ID of the default camera
		CameraInfo cameraInfo = new CameraInfo();
		// The loop keeps the last back-facing index it finds. With no back-facing camera,
		// defaultCameraId stays 0.
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
				defaultCameraId = i;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isTakePic = false;
		// Open the default i.e. the first rear facing camera.
		mCamera = Camera.open();
		// Flash resets to off on every resume. setFlash runs after the camera is opened so that it
		// can reach the parameters.
		camera_flash = FLASH_OFF;
		camera_flash_iv.setImageResource(R.drawable.flash_off);
		setFlash(Camera.Parameters.FLASH_MODE_OFF);
		cameraCurrentlyLocked = defaultCameraId;
		mPreview.setCamera(mCamera);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Because the Camera object is a shared resource, it's very
		// important to release it when the activity is paused.
		if (mCamera != null) {
			// The Preview is detached before release so it no longer holds a released camera.
			mPreview.setCamera(null);
			mCamera.release();
			mCamera = null;
		}
	}

	@SuppressLint("NewApi")
	OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				Intent intent = new Intent(PhotographActivity.this,
						GetImageActivity.class);
				startActivity(intent);
				break;
			case R.id.camera_flash:
				String mode;
				// Cycle order is OFF to AUTO to ON and back to OFF. Any other value falls into the
				// last branch and returns to OFF.
				if (camera_flash == FLASH_OFF) {
					mode = Camera.Parameters.FLASH_MODE_AUTO;
					camera_flash = FLASH_AUTO;
					camera_flash_iv.setImageResource(R.drawable.flash_auto);
				} else if (camera_flash == FLASH_AUTO) {
					mode = Camera.Parameters.FLASH_MODE_ON;
					camera_flash = FLASH_ON;
					camera_flash_iv.setImageResource(R.drawable.flash_on);
				} else {
					mode = Camera.Parameters.FLASH_MODE_OFF;
					camera_flash = FLASH_OFF;
					camera_flash_iv.setImageResource(R.drawable.flash_off);
				}
				setFlash(mode);
				break;
			case R.id.camera_switch:
				// The dialog only informs the user. The code below still runs, and with one camera
				// (0 + 1) % 1 = 0 reopens the same camera.
				if (numberOfCameras == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							PhotographActivity.this);
					builder.setMessage("只有一个摄像头").setNeutralButton("Close", null);
					AlertDialog alert = builder.create();
					alert.show();
				}

				// Release this camera -> cameraCurrentlyLocked
				if (mCamera != null) {
					mCamera.stopPreview();
					mPreview.setCamera(null);
					mCamera.release();
					mCamera = null;
				}

				// Acquire the next camera and request Preview to reconfigure
				// parameters.
				mCamera = Camera.open((cameraCurrentlyLocked + 1)
						% numberOfCameras);
				// With two cameras, 0 becomes 1 and 1 becomes 0. The same expression chose the
				// camera opened just above.
				cameraCurrentlyLocked = (cameraCurrentlyLocked + 1)
						% numberOfCameras;
				mPreview.switchCamera(mCamera);

				// Start the preview
				mCamera.startPreview();
				break;
			case R.id.guide_camera:
				// A capture is already under way: the busy camera takes no second one.
				if (isTakePic) {
					break;
				}
				// Set before autofocus starts, so taps made while focusing or capturing are
				// ignored.
				isTakePic = true;
				focus_frame.setImageResource(R.drawable.camera_area_mask);
				focus_frame.setVisibility(View.VISIBLE);
				focus_frame.setAnimation(animation);
				animation.startNow();
				mCamera.autoFocus(new AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						if (success) {
							focus_frame
									.setImageResource(R.drawable.camera_area_mask_green);
						} else {
							focus_frame
									.setImageResource(R.drawable.camera_area_mask_red);
						}
						// The picture is taken whether or not focus succeeded; success only
						// changes the frame colour from red to green.
						mCamera.takePicture(null, null, pic);

					}
				});
				break;
			}
		}
	};
	PictureCallback pic = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// The directory and the millisecond-timestamp name are kept apart, so the folder can
			// be created first and the two joined again for the intent extra.
			String localTempImgDir = Environment.getExternalStorageDirectory()
					.getPath() + "/MiaoMiao/";
			String localTempImageFileName = System.currentTimeMillis() + ".jpg";
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int reqWidth = metrics.widthPixels;
			int reqHeight = metrics.heightPixels;
			try {

				// 在这里add矩阵matrix设置图片旋转的角度
				Options options = new Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels;
				// setOptions needs these to pick the sample size.
				options.inJustDecodeBounds = true;

				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				options = setOptions(options, reqWidth, reqHeight);
				LogPrinter.d("看看inSampleSize值设置的是否恰当==="
						+ options.inSampleSize);

				Matrix m = new Matrix();
				// Camera 0 is rotated 90° and camera 1 is rotated 270°. Any other index keeps the
				// identity matrix. The pivot is the centre of the full-size image.
				if (cameraCurrentlyLocked == 0) {
					m.setRotate(90,
							(float) options.outWidth / 2,
							(float) options.outHeight / 2);
				} else if (cameraCurrentlyLocked == 1) {
					m.setRotate(270,
							(float) options.outWidth / 2,
							(float) options.outHeight / 2);
				}
				// From here on, decodes return pixels at the sampled size, so the source bitmap
				// and the width and height passed to createBitmap all match.
				options.inJustDecodeBounds = false;

				// 旋转图片
				Bitmap bm = Bitmap.createBitmap(BitmapFactory
						.decodeByteArray(data, 0, data.length, options), 0, 0,
						BitmapFactory.decodeByteArray(data, 0, data.length,
								options).getWidth(), BitmapFactory
								.decodeByteArray(data, 0, data.length, options)
								.getHeight(), m, true);

				// mkdir creates only the last folder and its result is not checked. If the folder
				// is missing, FileOutputStream throws FileNotFoundException, which is an
				// IOException and lands in the handler below.
				File myCaptureFile = new File(localTempImgDir);
				if (!myCaptureFile.exists()) {
					myCaptureFile.mkdir();
				}
				myCaptureFile = new File(myCaptureFile,
						localTempImageFileName);
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(myCaptureFile));
				// 100为压缩比率：0-100表示0-100%，50就是50%的质量，可以根据自己的需求设定
				boolean saved = bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

				// 生成预览图后，将预览框隐藏
				focus_frame.setVisibility(View.GONE);
				// The stream is closed even if flush throws. The compress result is checked only
				// after closing, so a failed compress still releases the file.
				try {
					bos.flush();
				} finally {
					bos.close();
				}
				bm.recycle();
				if (!saved) {
					throw new IOException("compress failed");
				}

			} catch (IOException e) {
				// The photo was not stored whole, so there is nothing to hand on.
				Toast.makeText(PhotographActivity.this, "图片存储失败,坚持内存卡",
						Toast.LENGTH_SHORT).show();
				// Returning here skips the PicActivity launch below.
				finish();
				e.printStackTrace();
				return;
			}
			Intent intent = new Intent(PhotographActivity.this,
					PicActivity.class);
			// PicActivity receives the absolute path of the saved JPEG as the "filePath" extra.
			intent.putExtra("filePath", localTempImgDir
					+ localTempImageFileName);
			startActivity(intent);
		}
	};
	
	/**
	 * Mutates and returns the same Options. RGB_565 uses 2 bytes per pixel instead of 4.
	 * inSampleSize is set only when the image is larger than the screen in either dimension.
	 * Otherwise it keeps its prior value, 0 for a new Options, which BitmapFactory treats as 1.
	 * Example: a 2448x3264 image on a 1080x1920 screen is not wider than tall, so the size is
	 * round(2448/1080) = round(2.27) = 2.
	 */
	public static BitmapFactory.Options setOptions(BitmapFactory.Options options ,int reqWidth, int reqHeight) {
		final int outHeight = options.outHeight;
		final int outWidth = options.outWidth;
		options.inPreferredConfig = Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		if (outHeight > reqHeight || outWidth > reqWidth) {
			if (outWidth > outHeight) {
				// Landscape example: a 3264x2448 image gives round(2448/1920) = round(1.275) = 1,
				// so no downsampling.
				options.inSampleSize = Math.round((float) outHeight / (float) reqHeight);
			} else {
				options.inSampleSize = Math.round((float) outWidth / (float) reqWidth);
			}
		}
		return options;
	}


	private void setFlash(String mode) {
		// Only applies while a camera is open and only a mode that camera supports (a front camera
		// may have no flash). Otherwise the chosen mode only changes the icon until the next
		// parameters update.
		if (mCamera != null) {
			// The camera's current parameters are fetched fresh each time, so writing them back
			// changes only the flash mode.
			param = mCamera.getParameters();
			List<String> modes = param.getSupportedFlashModes();
			if (modes != null && modes.contains(mode)) {
				param.setFlashMode(mode);
				mCamera.setParameters(param);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
