/*
 * Shows product search results in a grid. Each cell decodes the product's serialized ProductInfo
 * protobuf to show its image, site icon, price, name and category text. A boolean per position
 * records whether a cell is flipped from its description panel to its category panel. Tapping the
 * description area or the back button flips that state and asks the host activity to redraw the
 * position, so the activity passed in must be a HomeSearchResultActivity. Tapping the image or the
 * name opens the product URL in WebViewActivity.
 */
package com.fenletia.app.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.HomeSearchResultActivity;
import com.fenletia.app.android.activity.WebViewActivity;
import com.fenletia.app.bean.search.AppProductP;

import java.util.List;

public class HomeSearchResultGridAdapter extends BaseAdapter {

	private BaseActivity activity;
	private List<AppProductP.Product> productList;
	private int category_id;

	public class ViewHolder {

		public ImageView search_result_grid_iv;
		public TextView search_result_money_tv;
		public RelativeLayout pric_rl;

		public ImageView result_product_icon;
		public TextView result_product_describe;

		public ImageView more_describe;
		public LinearLayout product_describe_ll;
		public RelativeLayout product_describe_rl;

		public RelativeLayout product_category_rl;
		public TextView product_second_category_describe;
		public ImageView re_back_btn;
		public TextView search_all_category_tv;
	}

	/**
	 * Flip state by position, sized to the list in the constructor and grown in getView. It is
	 * kept here rather than in the views because recycled views move between positions.
	 */
	private boolean[] checked;
	private int width;
	/**
	 * Rewritten on every getView call; the click listeners capture position and productInfo, not
	 * this field.
	 */
	private ViewHolder holder;
	public HomeSearchResultGridAdapter(BaseActivity activity,
			List<AppProductP.Product> product_list, int category_id) {
		this.activity = activity;
		this.productList = product_list;
		// Uses getCount, so productList must be assigned before this line.
		checked = new boolean[getCount()];
		this.category_id = category_id;
		
	}

	@Override
	public int getCount() {
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		holder = null;
		
		// 列表变长时扩大展开状态数组，保留原有状态
		boolean[] tempChecked = new boolean[checked.length];
		System.arraycopy(checked, 0, tempChecked, 0, tempChecked.length);
		
		if (getCount() > checked.length) {
			checked = new boolean[getCount()];
		}
		
		System.arraycopy(tempChecked, 0, checked, 0, tempChecked.length);
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.search_result_element_grid, null);
			holder = new ViewHolder();
			holder.search_result_grid_iv = (ImageView) view.findViewById(R.id.search_result_grid_iv);
			WindowManager wm=activity.getWindowManager();
			// Makes the image a square 47 percent of the screen width (1080 px gives 507 px). It
			// is computed only when a cell is inflated.
			width = (int) (wm.getDefaultDisplay().getWidth() * 0.47);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,width);
			holder.search_result_grid_iv.setLayoutParams(params);
			
			holder.search_result_money_tv = (TextView) view.findViewById(R.id.search_result_money_tv);
			holder.result_product_icon = (ImageView) view
					.findViewById(R.id.result_product_icon);
			holder.result_product_describe = (TextView) view
					.findViewById(R.id.result_product_describe);
			holder.product_second_category_describe = (TextView) view
					.findViewById(R.id.product_second_category_describe);
			holder.more_describe = (ImageView) view
					.findViewById(R.id.more_describe);
			holder.product_describe_rl = (RelativeLayout) view.findViewById(R.id.product_describe_rl);
			holder.product_describe_ll = (LinearLayout) view.findViewById(R.id.product_describe_ll);
			holder.product_category_rl = (RelativeLayout) view.findViewById(R.id.product_category_rl);
			holder.search_all_category_tv = (TextView) view.findViewById(R.id.search_all_category_tv);
			holder.re_back_btn = (ImageView) view.findViewById(R.id.re_back_btn);
			holder.pric_rl = (RelativeLayout) view.findViewById(R.id.pric_rl);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		try {
			// Applies this position's stored state before binding data, so a recycled view does
			// not show the panel of its previous position.
			if (checked[position]) {
				holder.product_describe_ll.setVisibility(View.GONE);
				holder.product_category_rl.setVisibility(View.VISIBLE);
			} else {
				holder.product_describe_ll.setVisibility(View.VISIBLE);
				holder.product_category_rl.setVisibility(View.GONE);
			}
			
			// parseFrom can throw; the catch below logs the error, and the view comes back with
			// only the panel visibility set for this position.
			final AppProductP.ProductInfo productInfo = AppProductP.ProductInfo
					.parseFrom(productList.get(position).getProductInfo());

			activity.displayImage(holder.search_result_grid_iv, productInfo.getImageUrl(),
					R.drawable.default_pic, R.drawable.default_pic);
			activity.displayImage(holder.result_product_icon, productInfo.getWebsiteIconUrl(),
					R.drawable.default_icon, R.drawable.default_icon);
			// An exact string match on "0" hides the price row; any other text is shown as it is.
			if("0".equals(productInfo.getPrice())){
				holder.pric_rl.setVisibility(View.GONE);
			}else{
				holder.pric_rl.setVisibility(View.VISIBLE);
				holder.search_result_money_tv.setText(productInfo.getPrice());
			}
			holder.result_product_describe
					.setText(productInfo.getName());
			holder.search_all_category_tv
					.setText(productInfo.getAllCategory());
			holder.product_second_category_describe
					.setText(productList.get(position).getSecondCategory());
			
			holder.product_describe_rl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The state is set before updateView so that the redraw reads the new value.
					checked[position] = true;
					HomeSearchResultActivity search_activity = (HomeSearchResultActivity)activity;
					search_activity.updateView(position, true, true);
				}
			});
	
			holder.re_back_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checked[position] = false;
					HomeSearchResultActivity search_activity = (HomeSearchResultActivity)activity;
					search_activity.updateView(position, false, true);
				}
			});
			
			holder.search_result_grid_iv
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passes -1 as the image link id, so a favorite saved from that page
						// leaves it unset; the category id is passed through as an extra.
						WebViewActivity.invokeStartActivity(
								activity, "小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(),
								-1, productInfo.getImageUrl(), category_id);
					}
				});
			
			holder.result_product_describe
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						WebViewActivity.invokeStartActivity(
								activity, "小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(),
								-1, productInfo.getImageUrl(), category_id);
					}
				});

		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		return view;
	}
}
