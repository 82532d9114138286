/*
 * Binds products to grid cells. Each cell decodes the product's info bytes and shows its picture,
 * site icon, name, price and category text. A per-position flag array chooses between the
 * description block and the category panel. product_describe_rl sets the flag and re_back_btn
 * clears it, and both then report the position to SearchResultActivity.updateView, so the adapter
 * must be created with that activity. Tapping the picture or the name opens WebViewActivity with
 * the product URL.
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
import com.fenletia.app.android.activity.SearchResultActivity;
import com.fenletia.app.android.activity.WebViewActivity;
import com.fenletia.app.bean.search.AppProductP;

import java.util.List;

public class SearchResultGridAdapter extends BaseAdapter {
	private BaseActivity activity;
	/**
	 * Overwritten on every getView call and only read during that call; the click listeners do not
	 * use it.
	 */
	private ViewHolder holder;
	private int width;
	private List<AppProductP.Product> productList;
	/**
	 * One flag per position, true meaning the category panel is shown instead of the description.
	 */
	private boolean[] checked;
	private int category_id;
	public SearchResultGridAdapter(BaseActivity activity,
			List<AppProductP.Product> product_list, int category_id) {
		super();
		this.activity = activity;
		this.productList=product_list;
		// Must follow the productList assignment because getCount reads it; a null list gives a
		// zero-length array.
		checked = new boolean[getCount()];
		this.category_id=category_id;
		
	}

	@Override
	public int getCount() {
		return productList==null?0:productList.size();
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
		holder = null;
		// grow the expanded-state array when the list has grown, keeping the old states
		boolean[] temp=new boolean[checked.length];
		System.arraycopy(checked, 0, temp, 0, checked.length);
        // Example: 8 stored flags and 12 products give a new array of 12 whose first 8 flags are
        // copied back; a shorter list keeps the old array.
        if(getCount()>checked.length){
        	checked=new boolean[getCount()];
        }
        System.arraycopy(temp, 0, checked, 0, temp.length);
		
		
		if (convertView == null) {
			// With a null parent the layout_ attributes on the layout's root are not applied, and
			// the grid lays the cell out with its own defaults.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.search_result_element_grid, null);
			holder = new ViewHolder();
			holder.search_result_grid_iv = (ImageView) convertView
					.findViewById(R.id.search_result_grid_iv);
			WindowManager manger=activity.getWindowManager();
			// Square side is 47% of the display width: 1080 px gives (int) 507.6 = 507.
			width=(int)(manger.getDefaultDisplay().getWidth() * 0.47);
		RelativeLayout.LayoutParams result_item_grid=new RelativeLayout.LayoutParams(width, width);
		holder.search_result_grid_iv.setLayoutParams(result_item_grid);
			holder.search_result_money_tv = (TextView) convertView
					.findViewById(R.id.search_result_money_tv);
			holder.result_product_icon = (ImageView) convertView
					.findViewById(R.id.result_product_icon);
			holder.result_product_describe = (TextView) convertView
					.findViewById(R.id.result_product_describe);
			holder.product_second_category_describe=(TextView) convertView.findViewById(R.id.product_second_category_describe);
			holder.more_describe=(ImageView) convertView.findViewById(R.id.more_describe);
			holder.product_describe_rl=(RelativeLayout) convertView.findViewById(R.id.product_describe_rl);
			holder.product_describe_ll=(LinearLayout) convertView.findViewById(R.id.product_describe_ll);
			holder.product_category_rl=(RelativeLayout) convertView.findViewById(R.id.product_category_rl);
			holder.search_all_category_tv=(TextView) convertView.findViewById(R.id.search_all_category_tv);
			holder.re_back_btn=(ImageView) convertView.findViewById(R.id.re_back_btn);
			holder.pric_rl=(RelativeLayout) convertView.findViewById(R.id.pric_rl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			// Both panels are set on every bind because a recycled cell keeps the visibility it
			// last had.
			if(checked[position]){
				holder.product_describe_ll.setVisibility(View.GONE);
				holder.product_category_rl.setVisibility(View.VISIBLE);
			}else{
				holder.product_describe_ll.setVisibility(View.VISIBLE);
				holder.product_category_rl.setVisibility(View.GONE);
			}
			// If these bytes fail to parse, the catch below prints the trace and the cell is
			// returned with only its panel visibility set.
			final AppProductP.ProductInfo productInfo = AppProductP.ProductInfo
					.parseFrom(productList
							.get(position)
							.getProductInfo());
			activity.displayImage(holder.search_result_grid_iv, productInfo.getImageUrl(), R.drawable.default_pic,R.drawable.default_pic);
			activity.displayImage(holder.result_product_icon, productInfo.getWebsiteIconUrl(), R.drawable.default_icon,R.drawable.default_icon);
			
			// a price of "0" hides the price row
			 if("0".equals(productInfo.getPrice())){
				 holder.pric_rl.setVisibility(View.GONE);
			 }else{
			   holder.pric_rl.setVisibility(View.VISIBLE);
			   holder.search_result_money_tv.setText(productInfo.getPrice());
			}
			holder.result_product_describe
					.setText(productInfo.getName());
			holder.search_all_category_tv.setText(productInfo.getAllCategory());
			// This text comes from the Product itself, not from the decoded ProductInfo.
			holder.product_second_category_describe.setText(productList.get(position)
					.getSecondCategory());
			// Listeners are set again on each bind because they capture this call's position and
			// productInfo.
			holder.product_describe_rl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag changes before updateView so a rebind of this position reads the
					// new state; the cast fails for any activity other than SearchResultActivity.
					checked[position]=true;
					SearchResultActivity search_activity=(SearchResultActivity) activity;
					search_activity.updateView(position,true,true);
				}
			});
			holder.re_back_btn.setOnClickListener(new View.OnClickListener(){  
	            @Override  
	            public void onClick(View v) {  
	            	checked[position]=false;
	            	SearchResultActivity search_activity=(SearchResultActivity) activity;
	            	search_activity.updateView(position,false,true);
	            }  
	        });  
			// Only the picture and the name open the product page, passing its URL, its image URL
			// and this adapter's category_id.
			holder.search_result_grid_iv.setOnClickListener(new View.OnClickListener() {
						
				@Override
				public void onClick(View v) {
					WebViewActivity.invokeStartActivity(activity,"小仓鼠",
							WebViewActivity.LOAD_TYPE_URL,productInfo.getUrl(),
							-1,productInfo.getImageUrl(),category_id);
					}
			});
			holder.result_product_describe.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					WebViewActivity.invokeStartActivity(activity,"小仓鼠",
							WebViewActivity.LOAD_TYPE_URL,productInfo.getUrl(),
							-1,productInfo.getImageUrl(),category_id);
				}
			});
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	
		// Returned even when parsing failed, so the grid still gets a cell for every position.
		return convertView;

	}
	

	public class ViewHolder {
		public ImageView search_result_grid_iv;
		public TextView  search_result_money_tv;
		public ImageView result_product_icon;
		public TextView     result_product_describe;
		
		public TextView     product_second_category_describe;
		public ImageView     more_describe;
		
		public RelativeLayout   product_describe_rl;
		public LinearLayout      product_describe_ll;
		
		public RelativeLayout  product_category_rl;
		public TextView   search_all_category_tv;
		public ImageView re_back_btn;
		public RelativeLayout pric_rl;
	}
	
}
