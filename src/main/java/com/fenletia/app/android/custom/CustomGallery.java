/*
 * A Gallery that forwards only the constructor used for layout inflation, so it can be declared in
 * XML layouts.
 */
package com.fenletia.app.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 引导页轮播图
 */
public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
