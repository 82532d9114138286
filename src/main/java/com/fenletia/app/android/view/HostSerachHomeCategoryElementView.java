/*
 * Builds one tile of a home-page category: it inflates a layout, sizes its image to the full
 * display width with a height of width times scale, and loads the image from the URL with a
 * default drawable. For each image link it places an AnimationView over the image at an offset
 * taken from the link's start fractions. A tap on one of these views sends a click-result request
 * with the link id and category id through the activity. The activity passed to init must be a
 * HostSearchHomeActivity, because the tap handler casts it and uses its search flag.
 */
package com.fenletia.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.HostSearchHomeActivity;
import com.fenletia.app.android.utils.LogPrinter;
import com.fenletia.app.bean.homepage.AppHomepageP;
import com.fenletia.app.bean.homepage.AppImageP;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.List;

public class HostSerachHomeCategoryElementView extends View {
	
	/**
	 * Context given to the constructor; init builds each AnimationView from it rather than from
	 * the activity.
	 */
	private Context context;
	public HostSerachHomeCategoryElementView(Context context) {
		super(context);
		this.context = context;
	}
	
	public HostSerachHomeCategoryElementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HostSerachHomeCategoryElementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Returns the host_search_home_rl layout that holds the overlays, not the inflated root; scale
	 * is the image's height-to-width ratio, so a 1080-pixel-wide display and scale 0.5 give a
	 * 540-pixel-high image.
	 */
	public View init(final BaseActivity activity, List<AppImageP.ImageLink> imageLink,
			final String url, String id, float scale, final int category_id) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.host_search_category_element_image_view,
				null, false);
		ImageView host_search_category_element_image_view = (ImageView) layout.findViewById(R.id.host_search_category_element_image_view);
		int width_image = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height_image = (int) (width_image * scale);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width_image, height_image)
		;
		host_search_category_element_image_view.setLayoutParams(layoutParams);
		activity.displayImage(host_search_category_element_image_view, url, R.drawable.home_page_default_picture,
				R.drawable.home_page_default_picture);
		RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.host_search_home_rl);
		/*
		 * 与其他view不一样，每一个每一个带有gif的移动view和下面的image_view相绑定。
		 * */
		for (int i = 0; i < imageLink.size(); i++) {
			// Copied into a final local so each click listener captures its own link's id, since
			// the loop index cannot be captured.
			final int link_id = imageLink.get(i).getId();
			AnimationView animationView = new AnimationView(context);
			WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			int winWidth = wm.getDefaultDisplay().getWidth();
			// Both offsets are multiplied by the display width, so startY is measured in widths
			// too: startX 0.25 and startY 0.1 on a 1080-pixel display give margins of 270 and 108
			// pixels from the top-left corner.
			int topX = (int) (imageLink.get(i).getStartX() * winWidth);
			int topY = (int) (imageLink.get(i).getStartY() * winWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.setMargins(topX, topY, 0, 0);
			animationView.setLayoutParams(params);
			// The GIF id arrives as a string and is parsed here; a non-numeric value throws
			// NumberFormatException and stops building the tile.
			animationView.init(Integer.parseInt(imageLink.get(i).getGifId()));
			rl.addView(animationView);
			animationView.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					HostSearchHomeActivity home = (HostSearchHomeActivity) activity;
					/*
					 * 这段时间是避免重复点击。
					 * */
					if (!home.isSearch()) {
						home.setLinkId(link_id);
						home.setImageURL(url);
						AppHomepageP.AppHomePageClickResultReq.Builder builder = AppHomepageP.AppHomePageClickResultReq.newBuilder();
						builder.setImageLinkId(link_id);
						builder.setCategoryId(category_id);
						activity.requestNetwork(builder.build().toByteArray(), false, AppMessageId.AppHomePageClickResultReq_VALUE);
						LogPrinter.d(builder.build().toString());
						// Set only after the request is sent, so taps on any link are ignored
						// until its reply or failure comes back.
						home.setSearch(true);
					}
				}
			});
		}
		return rl;
	}
}
