/*
 * Binds a list of products to list rows. Each row decodes the product's info bytes into a
 * ProductInfo and shows its picture, price, site icon, name and category text. Tapping the name,
 * picture, icon or category text opens WebViewActivity with the product URL. A per-position
 * boolean array decides whether a row shows its category panel or its description. details_more_rl
 * sets the flag and re_back_btn clears it, and both then hand the position to
 * HomeSearchResultActivity.updateView, so the adapter must be created with that activity.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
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

public class HomeSearchResultListAdapter extends BaseAdapter {
	private BaseActivity activity;
	private List<AppProductP.Product> productList;
	/**
	 * One flag per position: true shows the category panel, false shows the description block. It
	 * is sized when the adapter is built and grown in getView when the list has grown.
	 */
	private boolean[] checked;
	private int category_id;
	public HomeSearchResultListAdapter(BaseActivity activity,
			List<AppProductP.Product> productList,int category_id) {
		super();
		this.activity = activity;
		this.productList = productList;
		// getCount reads productList, so this must follow the assignment above; with a null list
		// the array has length 0.
		checked = new boolean[getCount()];
		this.category_id=category_id;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// grow the expanded-state array when the list has grown, keeping the old states
		boolean[] tempCheck=new boolean[checked.length];
		System.arraycopy(checked, 0, tempCheck, 0, checked.length);
        // Example: the array holds 10 flags and the list now has 15, so a new array of 15 is made,
        // the first 10 flags are copied back and the last 5 start false; if the list shrank, the
        // array keeps its old length.
        if(checked.length<getCount()){
        	checked=new boolean[productList.size()];
        }
        System.arraycopy(tempCheck, 0, checked, 0, tempCheck.length);
		
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			WindowManager manger=activity.getWindowManager();
			// Side of the square product picture, 27% of the display width: 1080 px gives (int)
			// 291.6 = 291.
			final int bWidth =(int) (manger.getDefaultDisplay().getWidth() * 0.27);
			// attachToRoot is false so the ListView itself adds the row, while parent still
			// supplies the root's layout params.
			convertView = inflater.inflate(R.layout.search_result_element_list,
					parent, false);
			RelativeLayout.LayoutParams search_result_element_ivParams = new RelativeLayout.LayoutParams(
					bWidth, bWidth);
			holder = new ViewHolder();
			holder.search_result_element_iv = (ImageView) convertView
					.findViewById(R.id.search_result_element_iv);
			holder.search_result_element_iv
					.setLayoutParams(search_result_element_ivParams);
			holder.search_result_money_tv = (TextView) convertView
					.findViewById(R.id.search_result_money_tv);
			holder.result_product_icon = (ImageView) convertView
					.findViewById(R.id.result_product_icon);
			holder.result_product_describe = (TextView) convertView
					.findViewById(R.id.result_product_describe);
			holder.product_category_describe=(TextView) convertView.findViewById(R.id.product_category_describe);
			holder.search_result_describe_ll=(LinearLayout) convertView.findViewById(R.id.search_result_describe_ll);
			holder.search_result_all_category_rl=(RelativeLayout) convertView
					.findViewById(R.id.search_result_all_category_rl);
			holder.all_category_tv=(TextView) convertView.findViewById(R.id.all_category_tv);
			holder.re_back_btn=(ImageView) convertView.findViewById(R.id.re_back_btn);
			holder.details_more_rl=(RelativeLayout) convertView.findViewById(R.id.details_more_rl);
			// The holder rides on the view's tag so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// Both panels are set on every bind because a recycled view keeps the visibility it
			// had for the position it last showed.
			if(checked[position]){
				holder.search_result_all_category_rl.setVisibility(View.VISIBLE);
				holder.search_result_describe_ll.setVisibility(View.GONE);
			}else{
				holder.search_result_all_category_rl.setVisibility(View.GONE);
				holder.search_result_describe_ll.setVisibility(View.VISIBLE);
			}
			// The product carries its details as serialized bytes; if they fail to parse, the
			// catch below prints the trace and the row is returned with only the panel visibility
			// set.
			final AppProductP.ProductInfo productInfo = AppProductP.ProductInfo
					.parseFrom(productList.get(position).getProductInfo());
			activity.displayImage(holder.search_result_element_iv, productInfo.getImageUrl(), R.drawable.default_pic,R.drawable.default_pic);

			holder.search_result_money_tv.setText(productInfo.getPrice());
			activity.displayImage(holder.result_product_icon, productInfo.getWebsiteIconUrl(), R.drawable.default_icon,R.drawable.default_icon);
			holder.result_product_describe
					.setText(productInfo.getName());
			holder.all_category_tv.setText(productInfo.getAllCategory());
			// Listeners are set again on every bind because each captures this call's position and
			// productInfo, and setting one replaces the listener left by the row's previous
			// position.
			holder.re_back_btn.setOnClickListener(new View.OnClickListener(){  
	            @Override  
	            public void onClick(View v) {  
	            	// The flag is changed before updateView so that a rebind of this position
	            	// reads the new state.
	            	checked[position]=false;
	            	// This cast throws ClassCastException if the adapter was built with any other
	            	// BaseActivity.
	            	HomeSearchResultActivity activity_=(HomeSearchResultActivity) activity;
	            	activity_.updateView(position,false,false);
	            }  
	        });  
			holder.product_category_describe.setText(productInfo.getAllCategory());

			// The name, picture, icon and category text all open the same page, passing the
			// product URL, its image URL and this adapter's category_id.
			holder.result_product_describe
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							WebViewActivity.invokeStartActivity(activity,
									"小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo
											.getUrl(), -1, productInfo.getImageUrl(),category_id);
						}
					});
			holder.search_result_element_iv
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							WebViewActivity.invokeStartActivity(activity,
									"小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo
											.getUrl(), -1, productInfo.getImageUrl(),category_id);
						}
					});
			holder.result_product_icon
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					WebViewActivity.invokeStartActivity(activity,
							"小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo
									.getUrl(), -1, productInfo.getImageUrl(),category_id);
				}
			});
			holder.all_category_tv
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					WebViewActivity.invokeStartActivity(activity,
							"小仓鼠", WebViewActivity.LOAD_TYPE_URL, productInfo
									.getUrl(), -1, productInfo.getImageUrl(),category_id);
				}
			});
			
			holder.details_more_rl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Marks the row as showing its category panel, the reverse of re_back_btn
					// above.
					checked[position]=true;
					HomeSearchResultActivity activity_=(HomeSearchResultActivity) activity;
					activity_.updateView(position,true,false);
					
				}
			});
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		// The view is returned even when parsing failed, so the list always gets a row for every
		// position.
		return convertView;
	}
	
	/**
	 * Caches the row's child views. The picture's square size is set once, when the row is
	 * inflated.
	 */
	public class ViewHolder{
		public ImageView search_result_element_iv;
		public TextView  search_result_money_tv;
		public ImageView result_product_icon;
		public TextView     result_product_describe;
		
		public TextView     product_category_describe;
		public LinearLayout      search_result_describe_ll;
		
		public RelativeLayout  search_result_all_category_rl;
		public TextView all_category_tv;
		public ImageView re_back_btn;
		public RelativeLayout details_more_rl;
		
	}
	

}
