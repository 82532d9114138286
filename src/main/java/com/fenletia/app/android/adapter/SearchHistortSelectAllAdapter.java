/*
 * Shows search records as a grid of pictures with two modes. In normal mode a tap opens the
 * record's picture in PicActivity. In delete mode each cell shows a selection mark, id_map holds a
 * selected flag per record id and selectedNumber counts the selected records.
 * SearchHistoryAllRecordActivity.isAll is told when the last record is selected or one is
 * deselected. setIsShowDelete enters or leaves delete mode and resets the selection,
 * setAllShowDelete selects or clears every record, and getIdList returns the selected ids.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.activity.SearchHistoryAllRecordActivity;
import com.fenletia.app.bean.user.AppUserSearchRecordP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHistortSelectAllAdapter extends BaseAdapter {
	private List<AppUserSearchRecordP.SearchRecord> searchRecords;
	private boolean isShowDelete=false;
	/**
	 * Keyed by record id. Every record's id needs an entry before getView in delete mode, a
	 * delete-mode tap or getIdList runs, because the Boolean read from it is unboxed.
	 */
	private Map<Integer, Boolean> id_map=new HashMap<Integer, Boolean>();
	private int selectedNumber=0;
	private BaseActivity activity;
	
	public SearchHistortSelectAllAdapter(BaseActivity activity,
			List<AppUserSearchRecordP.SearchRecord> searchRecords) {
		this.activity=activity;
		this.searchRecords=searchRecords;
	}

	@Override
	public int getCount() {
		return searchRecords == null ? 0 : searchRecords.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.search_history_record_grid,
					parent, false);
			holder = new ViewHolder();
			WindowManager manger=activity.getWindowManager();
			// Thumbnail side is 22.8% of the display width: 1080 px gives (int) 246.24 = 246.
			int width=(int)(manger.getDefaultDisplay().getWidth()*0.228);
			RelativeLayout.LayoutParams search_history_product_iv_params=new RelativeLayout.LayoutParams(width, width);
			holder.search_history_product_iv = (ImageView) convertView
					.findViewById(R.id.search_history_product_iv);
			holder.search_history_product_iv.setLayoutParams(search_history_product_iv_params);
			holder.search_history_remove_iv=(ImageView) convertView.findViewById(R.id.search_history_remove_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		activity.displayImage(holder.search_history_product_iv, searchRecords.get(position).getImageUrl(), R.drawable.default_pic,R.drawable.default_pic);
		if(isShowDelete){
			holder.search_history_remove_iv.setVisibility(View.VISIBLE);
			if(id_map.get(searchRecords.get(position).getId())){
				holder.search_history_remove_iv.setImageResource(R.drawable.remove_selected_btn);
			}else{
				holder.search_history_remove_iv.setImageResource(R.drawable.remove_unselected_btn);
			}
		}else{
			holder.search_history_remove_iv.setVisibility(View.GONE);
		}
		
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tapped cell's own holder is used so its mark changes at once without
				// rebinding the grid.
				ViewHolder holder=(ViewHolder) v.getTag();
				if(isShowDelete){
					// delete mode: toggle the selection of this record
					SearchHistoryAllRecordActivity activity_=(SearchHistoryAllRecordActivity)activity;
					if(id_map.get(searchRecords.get(position).getId())){
						holder.search_history_remove_iv.setImageResource(R.drawable.remove_unselected_btn);
						id_map.put(searchRecords.get(position).getId(), false);
						selectedNumber--;
						// Example: with 5 records all selected, deselecting one leaves 4, which is
						// not 5, so the activity hears isAll(false).
						if(selectedNumber!=getCount()){
							activity_.isAll(false);
						}
					}else{
						holder.search_history_remove_iv.setImageResource(R.drawable.remove_selected_btn);
						id_map.put(searchRecords.get(position).getId(), true);
						selectedNumber++;
						// Example: with 4 of 5 selected, selecting the fifth makes 5 equal
						// getCount, so the activity hears isAll(true).
						if(selectedNumber==getCount()){
							activity_.isAll(true);
						}
					}
				}else{
					Intent intent=new Intent(activity,PicActivity.class);
					intent.putExtra("filePath", searchRecords.get(position).getImageUrl());
					intent.putExtra("isHistory", true);
					activity.startActivity(intent);
				}
			}
		});
		
		
		return convertView;
	}
	public List<Integer> getIdList(){
		List<Integer> id_list=new ArrayList<Integer>();
		for(int i=0;i<searchRecords.size();i++){
			if(id_map.get(searchRecords.get(i).getId())){
				id_list.add(searchRecords.get(i).getId());
			}
		}
		// With no selected id this returns null rather than an empty list, so callers must check
		// for null.
		if(id_list.size()<=0){
			id_list=null;
		}
		return id_list;
	}
	
	
	
	
	
	public void setIsShowDelete(boolean isShowDelete) {
		// This only acts when the mode changes, so a repeated call keeps the current selection.
		// Entering the mode adds a false entry for every record, while leaving it leaves the map
		// empty.
		if(this.isShowDelete!=isShowDelete){
			this.isShowDelete = isShowDelete;
			id_map.clear();
			
			selectedNumber=0;
			if(isShowDelete){
				for(int i=0;i<getCount();i++){
					id_map.put(searchRecords.get(i).getId(), false);
				}
			}
			this.notifyDataSetChanged();
		}
	}
/**
 * Forces delete mode without the change check above and sets every record's flag and the count
 * together, e.g. 7 records all true with selectedNumber 7, or all false with 0.
 */
public void setAllShowDelete( boolean isAllShowDelete) {
		
			this.isShowDelete = true;
			if(isAllShowDelete){
				selectedNumber=getCount();
				for(int i=0;i<getCount();i++){
					id_map.put(searchRecords.get(i).getId(), true);
				}
			}else{
				selectedNumber=0;
				for(int j=0;j<getCount();j++){
					id_map.put(searchRecords.get(j).getId(), false);
				}
			}
			this.notifyDataSetChanged();
		
	}
	/**
	 * Returns the adapter's own map, so changes made through it affect what getView and getIdList
	 * read.
	 */
	public Map<Integer, Boolean> getIdMap() {
		return id_map;
	}

	public void setIdMap(Map<Integer, Boolean> id_map) {
		this.id_map = id_map;
	}



	public class ViewHolder {
		public ImageView search_history_product_iv;
		public ImageView search_history_remove_iv;
	}

}
