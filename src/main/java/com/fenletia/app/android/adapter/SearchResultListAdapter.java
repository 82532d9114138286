/*
 * Binds each search-result product to an expandable list row and sends row clicks either to a web
 * page or back to the hosting screen. getView parses the product's serialized info, fills images
 * and text, and sets visibility from the per-row flag array checked, which getView grows if the
 * list now holds more items than there are flags. The expand and collapse buttons write that flag
 * and then call updateView on the hosting activity, so for those clicks the activity passed in
 * must be a SearchResultActivity. Taps on the name, product image, website icon and category text
 * all launch WebViewActivity with the product URL.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * 商品详情列表 Adapter
 */
public class SearchResultListAdapter extends BaseAdapter {

    /**
     * Used to get the inflater and window manager and to load images through displayImage; the
     * expand and collapse handlers cast it to SearchResultActivity.
     */
    private BaseActivity activity;

    /**
     * Held by reference, so items added to the same list later are counted by getCount without
     * building a new adapter.
     */
    private List<AppProductP.Product> productList;
    
    private int category_id;
    //item的展开或收回标识
    private boolean[] checked;

    /**
     * category_id is kept only to be passed on to every WebViewActivity launch from a row.
     */
    public SearchResultListAdapter(BaseActivity activity, List<AppProductP.Product> productList, int category_id) {
        this.activity = activity;
        this.productList = productList;
        // Sized from getCount, so a null list gives a zero-length array; this depends only on
        // productList, which is already assigned.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Grows the flag array while keeping the existing flags. The old contents are copied
        // aside, a larger array is made only when the list has outgrown it, and the copy is put
        // back. For example, with 10 flags and 20 products, the new array holds the first 10 flags
        // and false for rows 10 to 19. A shorter list leaves the array as it is.
        boolean[] record = new boolean[checked.length];
        System.arraycopy(checked, 0, record, 0, checked.length);
        if(checked.length < getCount()) {
            checked = new boolean[productList.size()];
        }
        System.arraycopy(record, 0, checked, 0, record.length);
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; the holder is stored in the
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            WindowManager wm = activity.getWindowManager();
            // The product image is made square at 27% of the display width, truncated to int; a
            // 1080-pixel-wide display gives 291 by 291.
            int bWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.27);
            convertView = inflater.inflate(R.layout.search_result_element_list, parent, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bWidth, bWidth);
            holder = new ViewHolder();
            holder.search_result_element_iv = (ImageView) convertView.findViewById(R.id.search_result_element_iv);
            holder.search_result_element_iv.setLayoutParams(lp);
            holder.search_result_money_tv = (TextView) convertView.findViewById(R.id.search_result_money_tv);
            holder.result_product_icon = (ImageView) convertView.findViewById(R.id.result_product_icon);
            holder.result_product_describe = (TextView) convertView.findViewById(R.id.result_product_describe);
            holder.product_category_describe = (TextView) convertView.findViewById(R.id.product_category_describe);
            holder.search_result_describe_ll = (LinearLayout) convertView.findViewById(R.id.search_result_describe_ll);
            holder.search_result_all_category_rl = (RelativeLayout) convertView.findViewById(R.id.search_result_all_category_rl);
            holder.all_category_tv = (TextView) convertView.findViewById(R.id.all_category_tv);
            holder.re_back_btn = (ImageView) convertView.findViewById(R.id.re_back_btn);
            holder.details_more_rl = (RelativeLayout) convertView.findViewById(R.id.details_more_rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An expanded row (flag true) shows the full category block and hides the description
        // block, and a collapsed row does the reverse. This runs before parsing, so visibility is
        // set even if parsing fails.
        try {
            //刷新item时判断
            if (checked[position]) {
                holder.search_result_all_category_rl.setVisibility(View.VISIBLE);
                holder.search_result_describe_ll.setVisibility(View.GONE);
            } else {
                holder.search_result_all_category_rl.setVisibility(View.GONE);
                holder.search_result_describe_ll.setVisibility(View.VISIBLE);
            }
            // The product keeps its details as serialized protobuf bytes, which are parsed again
            // on each bind; the parsed result is captured by the click handlers below.
            final AppProductP.ProductInfo productInfo = AppProductP.ProductInfo.parseFrom(productList.get(position).getProductInfo());
            activity.displayImage(holder.search_result_element_iv, productInfo.getImageUrl(), R.drawable.default_pic,
                    R.drawable.default_pic);
            holder.search_result_money_tv.setText(productInfo.getPrice());
            activity.displayImage(holder.result_product_icon, productInfo.getWebsiteIconUrl(), R.drawable.default_icon,
                    R.drawable.default_icon);
            holder.result_product_describe.setText(productInfo.getName());
            holder.all_category_tv.setText(productInfo.getAllCategory());
            // Collapse clears this row's flag and asks the activity to update the row at this
            // position.
            holder.re_back_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checked[position] = false;
                    SearchResultActivity activity1 = (SearchResultActivity) activity;
                    activity1.updateView(position, false,false);
                }
            });
            holder.product_category_describe.setText(productInfo.getAllCategory());

            // The name, product image, website icon and category text each open the product URL in
            // WebViewActivity with the same arguments, including category_id.
            holder.result_product_describe.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.invokeStartActivity(activity, "小仓鼠",
                            WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(), -1, productInfo.getImageUrl(),category_id);
                }
            });
            holder.search_result_element_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.invokeStartActivity(activity, "小仓鼠",
                            WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(), -1, productInfo.getImageUrl(),category_id);
                }
            });
            holder.result_product_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.invokeStartActivity(activity, "小仓鼠",
                            WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(), -1, productInfo.getImageUrl(), category_id);
                }
            });
            holder.all_category_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.invokeStartActivity(activity, "小仓鼠",
                            WebViewActivity.LOAD_TYPE_URL, productInfo.getUrl(), -1, productInfo.getImageUrl(), category_id);
                }
            });
            // Expand sets this row's flag so later binds show the category block, then asks the
            // activity to update the row.
            holder.details_more_rl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checked[position] = true;
                    SearchResultActivity activity1 = (SearchResultActivity) activity;
                    activity1.updateView(position, true,false);
                }
            });
        } catch (InvalidProtocolBufferException e) {
            // On bytes that fail to parse, the stack trace is printed and the row is returned with
            // its visibility set, keeping whatever text, images and listeners a recycled view
            // already held.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches one row's child views so a recycled row can be bound again without looking them up.
     */
    public class ViewHolder {
        public ImageView search_result_element_iv;
        public TextView search_result_money_tv;
        public ImageView result_product_icon;
        public TextView result_product_describe;
        public TextView product_category_describe;
        public LinearLayout search_result_describe_ll;
        public RelativeLayout search_result_all_category_rl;
        public TextView all_category_tv;
        public ImageView re_back_btn;
        public RelativeLayout details_more_rl;
    }
}
