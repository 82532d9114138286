/*
 * Draws a pulsing marker 30 dp square: a solid inner dot plus an outer ring that grows and fades
 * over each one-second cycle and is redrawn every 50 ms.
 */
package com.fenletia.app.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

/**
 * 首页图片上的链接标记：中心圆点，外圈一秒一次由小变大并变淡
 */
public class AnimationView extends View {
	// 标记颜色，按 gifId 选取
	private static final int[] COLORS = { 0xffff4f6c, 0xff2fb5e8, 0xffffb300 };
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int size;
	private long startTime;

	public AnimationView(Context context) {
		super(context);
		size = (int) (30 * getResources().getDisplayMetrics().density);
	}

	public void init(int gifId) {
		// abs keeps the index in range for negative ids. Example: gifId 4 gives 4 % 3 = 1, the
		// second color.
		paint.setColor(COLORS[Math.abs(gifId) % COLORS.length]);
		startTime = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = size / 2f;
		// The phase runs from 0 to 1 each second. At 500 ms the ring's radius is 0.7 of the
		// half-size and its alpha is 127.
		float phase = ((SystemClock.uptimeMillis() - startTime) % 1000) / 1000f;
		int color = paint.getColor();
		paint.setAlpha((int) (255 * (1 - phase)));
		canvas.drawCircle(center, center, center * (0.4f + 0.6f * phase), paint);
		// setColor restores the saved opaque color and drops the alpha set for the ring, so the
		// inner dot is drawn fully opaque.
		paint.setColor(color);
		canvas.drawCircle(center, center, center * 0.3f, paint);
		postInvalidateDelayed(50);
	}
}
