/*
 * Feeds a grid whose first cell is a camera icon and whose other cells show local images by
 * absolute path through the activity's image loader. Positions are shifted by one, so position n
 * shows photo n-1. A null list still yields the single camera cell.
 */
package com.fenletia.app.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.bean.PhotoInfo;

import java.util.List;

/**
 * 本地图片网格 Adapter：第一格为拍照，其余为本地图片
 */
public class GetImageAdapter extends BaseAdapter {
	private BaseActivity activity;
	private List<PhotoInfo> photoList;

	public GetImageAdapter(BaseActivity activity, List<PhotoInfo> photoList) {
		this.activity = activity;
		this.photoList = photoList;
	}

	@Override
	public int getCount() {
		// 拍照格加上本地图片
		return photoList == null ? 1 : photoList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Items carry no data or id, so only the position identifies a cell.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Views are recycled, so both branches below must set the image, or a cell would keep
			// a stale picture.
			convertView = LayoutInflater.from(activity).inflate(R.layout.image_item, parent, false);
		}
		ImageView image_item = (ImageView) convertView.findViewById(R.id.image_item);
		if (position == 0) {
			// 拍照
			image_item.setImageResource(R.drawable.camera_icon);
		} else {
			activity.displayImage(image_item, "file://" + photoList.get(position - 1).getPath_absolute(),
					R.drawable.default_pic, R.drawable.default_pic);
		}
		return convertView;
	}
}
