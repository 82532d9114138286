/*
 * Feeds homepage images to a list. An image with links is handed to a new
 * HostSerachHomeCategoryElementView on every call, and convertView is not reused for it. A plain
 * image is inflated from home_iamge, recycled through a ViewHolder and filled with its description
 * and picture. getItemViewType uses the same link test as getView, so the list only offers plain
 * recycled rows back for plain images.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.view.HostSerachHomeCategoryElementView;
import com.fenletia.app.bean.homepage.AppHomepageP;

import java.util.List;

/**
 * Shows home images as squares the full width of the display. Tapping one opens it in PicActivity.
 * Images that carry links are shown through HostSerachHomeCategoryElementView instead.
 */
public class HostSearchHomeAdapter extends BaseAdapter {
	private List<AppHomepageP.NewImage> images_list;
	private BaseActivity activity;
	private int category_id;
	
	public HostSearchHomeAdapter(BaseActivity activity,
			List<AppHomepageP.NewImage> images_list, int category_id) {
		this.activity = activity;
		this.images_list = images_list;
		this.category_id = category_id;
	}

	@Override
	public int getCount() {
		return images_list == null ? 0 : images_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// 带链接的图片另用一种视图，不与普通图片互相复用
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks images with at least one link and type 0 all others; it must agree with the
		// test in getView, or a linked row could be handed back as convertView for a plain image.
		return images_list.get(position).getImageLinkCount() > 0 ? 1 : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppHomepageP.NewImage image = images_list.get(position);
		if (image.getImageLinkCount() > 0) {
			// Passes the image's link list, URL, id, scale and this adapter's category_id to the
			// new view.
			return new HostSerachHomeCategoryElementView(activity).init(activity, image.getImageLinkList(),
					image.getUrl(), image.getId(), image.getScale(), category_id);
		}
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.home_iamge, parent, false);
			holder.describe=(TextView) convertView.findViewById(R.id.describe);
			holder.image=(ImageView)convertView.findViewById(R.id.home_image);
			// The picture gets a square side equal to the display width, so a 720 px wide display
			// gives a 720 x 720 picture.
			int width=activity.getWindowManager().getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams image_layout=new RelativeLayout.LayoutParams(width, width);
			holder.image.setLayoutParams(image_layout);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		holder.describe.setText(images_list.get(position).getDescribe());
		activity.displayImage(holder.image, images_list.get(position).getUrl(), R.drawable.default_pic,R.drawable.default_pic);
		// Replaced on every bind; the URL is read from the list by position when the tap happens.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity,PicActivity.class);
				// PicActivity gets the image URL under "filePath" and the flag "isHistory" set to
				// true.
				intent.putExtra("filePath", images_list.get(position).getUrl());
				intent.putExtra("isHistory", true);
				activity.startActivity(intent);
			}
		});
		
		
		return convertView;
	}

	static class ViewHolder {
		TextView describe;
		ImageView image;
	}
	

}
