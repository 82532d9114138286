/*
 * Renders feedback records in two bubble layouts chosen by each record's isUser flag. The view
 * type count and getItemViewType must match the layout choice in getView, so that a recycled view
 * always has the right layout for its record's side.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenletia.app.android.R;
import com.fenletia.app.android.bean.OpinionBean;

import java.util.List;

/**
 * 意见反馈列表 Adapter：回复在左（face_back_box），自己发送的在右（face_back_box_right）
 */
public class OpinionAdapter extends BaseAdapter {
	private Context context;
	private List<OpinionBean> opinionList;

	public OpinionAdapter(Context context, List<OpinionBean> opinionList) {
		this.context = context;
		this.opinionList = opinionList;
	}

	@Override
	public int getCount() {
		// A null list shows an empty feedback list instead of throwing.
		return opinionList == null ? 0 : opinionList.size();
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 pairs with face_back_box and type 1 with face_back_box_right, the same split
		// getView uses when it inflates.
		return opinionList.get(position).isUser() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OpinionBean bean = opinionList.get(position);
		// Only new views are inflated. Reuse is correct because the list hands back only a view of
		// the same type.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					bean.isUser() ? R.layout.face_back_box : R.layout.face_back_box_right, parent, false);
		}
		((TextView) convertView.findViewById(R.id.content_tv)).setText(bean.getContentStr());
		return convertView;
	}
}
