/*
 * Renders each day of search history as one list row, with a thumbnail grid whose shape depends on
 * how many records that day holds, and lets the user open or delete a single record. getView picks
 * one of three inflate-and-fill methods. Each one parses the day's serialized SearchRecord
 * entries, loads their images through the activity and tags every thumbnail with its day and
 * record positions via setOnClick. A tap reads that tag back in onClick to open the picture. A
 * long press stores the tagged positions and the view in fields, shows a confirmation dialog and
 * sends a delete request, and removeItem later hides the stored view, so it depends on a prior
 * long press.
 */
package com.fenletia.app.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.android.activity.PicActivity;
import com.fenletia.app.android.activity.SearchHistoryAllRecordActivity;
import com.fenletia.app.bean.user.AppUserSearchRecordP;
import com.fenletia.app.bean.user.AppUserSearchRecordP.DaySearchRecord;
import com.fenletia.app.bean.util.AppMessageP.AppMessageId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's search history grouped by day.
 */
public class UserHomeSearchHistoryAdapter extends BaseAdapter implements
		OnClickListener, OnLongClickListener {
	/**
	 * Host activity that supplies image loading, network requests, the window size and the
	 * inflater service.
	 */
	private BaseActivity activity;
	/**
	 * The caller's list, held by reference; each element is one day with its id, its serialized
	 * records and a has-more flag.
	 */
	private ArrayList<DaySearchRecord> daySearchRecordList;
	/**
	 * Thumbnail that was last long-pressed; it is set only in onLongClick and hidden by
	 * removeItem.
	 */
	private View removeView;
	/**
	 * Record index within the day from the last long press; the dialog's click listener reads this
	 * field when tapped, not a copy taken at press time.
	 */
	private int childPosition;
	/**
	 * Day index into daySearchRecordList from the last long press, read the same way as
	 * childPosition.
	 */
	private int fatherPosition;
	/**
	 * Assigned on every getView call; the init methods use it, so they work only after getView has
	 * run at least once.
	 */
	private LayoutInflater inflater;

	public UserHomeSearchHistoryAdapter(BaseActivity activity,
			List<DaySearchRecord> daySearchRecordList) {
		this.activity = activity;
		// The cast requires an ArrayList or null; any other List type throws ClassCastException
		// here.
		this.daySearchRecordList = (ArrayList<DaySearchRecord>) daySearchRecordList;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows rather than failing.
		return daySearchRecordList == null ? 0 : daySearchRecordList.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter; clicks look records up directly in
		// daySearchRecordList by the tagged positions.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Records stay as protobuf bytes until a row is drawn; each init method parses only the
		// ones it places.
		final List<ByteString> byteList = daySearchRecordList.get(position)
				.getSearchRecordList();
		final boolean more = daySearchRecordList.get(position).hasMore();
		// The screen width in pixels drives every thumbnail size, so the grid scales with the
		// display.
		final int width = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout depends on how many records the day has
		if (byteList.size() < 3) {
			final int dayId = daySearchRecordList.get(position).getId();
			try {
				// The day id is passed as a string here but as an int to initEightOrMoreLayout,
				// which also needs the number for the more-button intent.
				convertView = initTwoLayout(convertView, width, parent,
						byteList, dayId + "", position);
			} catch (InvalidProtocolBufferException e) {
				// On a parse failure the trace is printed and the incoming convertView is returned
				// unchanged.
				e.printStackTrace();
			}
		} else if (byteList.size() > 5) {
			final int dayId = daySearchRecordList.get(position).getId();
			try {
				convertView = initEightOrMoreLayout(convertView, width, parent,
						byteList, dayId, more, position);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		} else {
			final int dayId = daySearchRecordList.get(position).getId();
			try {
				convertView = initFiveLayout(convertView, width, parent,
						byteList, dayId + "", position);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
		// Every init method inflates a fresh row, so a recycled convertView is never refilled.
		return convertView;
	}

	/**
	 * Fills up to two equal squares; records past index 1 fall to the switch default and are not
	 * shown.
	 */
	public View initTwoLayout(View convertView, int width, ViewGroup parent,
			final List<ByteString> byteList, final String timeString,
			final int position) throws InvalidProtocolBufferException {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (width * 0.468), (int) (width * 0.468));
		params.setMargins(0, 0, 4, 0);
		View view = inflater.inflate(R.layout.user_home_search_history_tow,
				parent, false);
		TextView user_home_search_history_time_tv = (TextView) view
				.findViewById(R.id.user_home_search_history_time_tv);
		// timeString must have at least six characters: the first four become the year, the next
		// two the month and the rest the day, joined with 年, 月 and 日; a shorter string throws
		// StringIndexOutOfBoundsException.
		String time = timeString.substring(0, 4) + "年"
				+ timeString.substring(4, 6) + "月" + timeString.substring(6)
				+ "日";
		user_home_search_history_time_tv.setText(time);
		for (int i = 0; i < byteList.size(); i++) {
			switch (i) {
			case 0:
				// Each slot parses its own record; a malformed entry throws out of the method and
				// aborts the rest of the row.
				AppUserSearchRecordP.SearchRecord item = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_first_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_first_iv);
				user_home_search_history_first_iv.setLayoutParams(params);
				user_home_search_history_first_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_first_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_first_iv,
						item.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				// Both the long press and the tap rely on the position tag that setOnClick
				// attaches next.
				user_home_search_history_first_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_first_iv, position, i);
				break;
			case 1:
				AppUserSearchRecordP.SearchRecord item2 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_second_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_second_iv);
				user_home_search_history_second_iv.setLayoutParams(params);
				// This square gets right padding 6 instead of 4; its other settings match the
				// first square.
				user_home_search_history_second_iv.setPadding(4, 4, 6, 4);
				user_home_search_history_second_iv
						.setBackgroundColor(Color.WHITE);
				activity.displayImage(user_home_search_history_second_iv,
						item2.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_second_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_second_iv, position, i);
				break;
			default:
				break;
			}
		}
		return view;
	}

	/**
	 * Eight-slot grid for six or more records; indices above 7 hit the default case, so records
	 * beyond the eighth are not shown in this row.
	 */
	public View initEightOrMoreLayout(View convertView, int width,
			ViewGroup parent, final List<ByteString> byteList,
			final int dayId, boolean more, final int position)
			throws InvalidProtocolBufferException {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (width * 0.23), (int) (width * 0.23));
		params.setMargins(0, 0, 4, 4);
		View view = inflater.inflate(R.layout.user_home_search_history_eight,
				parent, false);
		// The more button is made visible only when the day reports hasMore; otherwise it keeps
		// the visibility set in the layout file.
		if (more) {
			ImageView search_history_more_pic = (ImageView) view
					.findViewById(R.id.search_history_more_pic);
			search_history_more_pic.setVisibility(View.VISIBLE);
			search_history_more_pic.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							SearchHistoryAllRecordActivity.class);
					// The "time" extra carries the numeric day id, not the formatted text.
					intent.putExtra("time", dayId);
					activity.startActivity(intent);
				}
			});
		}
		TextView user_home_search_history_time_tv = (TextView) view
				.findViewById(R.id.user_home_search_history_time_tv);
		// Uses the same year, month and day split as initTwoLayout, applied to the int day id
		// turned into text.
		String timeStr = dayId + "";
		String time = timeStr.substring(0, 4) + "年" + timeStr.substring(4, 6)
				+ "月" + timeStr.substring(6) + "日";
		user_home_search_history_time_tv.setText(time);
		for (int i = 0; i < byteList.size(); i++) {
			switch (i) {
			case 0:
				AppUserSearchRecordP.SearchRecord item = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_first_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_first_iv);
				user_home_search_history_first_iv.setLayoutParams(params);
				user_home_search_history_first_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_first_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_first_iv,
						item.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_first_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_first_iv, position, i);
				break;
			case 1:
				AppUserSearchRecordP.SearchRecord item2 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_second_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_second_iv);
				user_home_search_history_second_iv.setLayoutParams(params);
				user_home_search_history_second_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_second_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_second_iv,
						item2.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_second_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_second_iv, position, i);
				break;
			case 2:
				AppUserSearchRecordP.SearchRecord item3 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_third_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_third_iv);
				user_home_search_history_third_iv.setLayoutParams(params);
				user_home_search_history_third_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_third_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_third_iv,
						item3.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_third_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_third_iv, position, i);
				break;
			case 3:
				AppUserSearchRecordP.SearchRecord item4 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_fourth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_fourth_iv);
				user_home_search_history_fourth_iv.setLayoutParams(params);
				user_home_search_history_fourth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_fourth_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_fourth_iv,
						item4.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_fourth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_fourth_iv, position, i);
				break;
			case 4:
				AppUserSearchRecordP.SearchRecord item5 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_fifth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_fifth_iv);
				user_home_search_history_fifth_iv.setLayoutParams(params);
				user_home_search_history_fifth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_fifth_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_fifth_iv,
						item5.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_fifth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_fifth_iv, position, i);
				break;
			case 5:
				AppUserSearchRecordP.SearchRecord item6 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_sixth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_sixth_iv);
				user_home_search_history_sixth_iv.setLayoutParams(params);
				user_home_search_history_sixth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_sixth_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_sixth_iv,
						item6.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_sixth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_sixth_iv, position, i);
				break;
			case 6:
				AppUserSearchRecordP.SearchRecord item7 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_seventh_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_seventh_iv);
				user_home_search_history_seventh_iv.setLayoutParams(params);
				user_home_search_history_seventh_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_seventh_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_seventh_iv,
						item7.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_seventh_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_seventh_iv, position, i);
				break;
			case 7:
				AppUserSearchRecordP.SearchRecord item8 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_eighth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_eighth_iv);
				user_home_search_history_eighth_iv.setLayoutParams(params);
				user_home_search_history_eighth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_eighth_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_eighth_iv,
						item8.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_eighth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_eighth_iv, position, i);
				break;
			default:
				break;
			}
		}
		return view;
	}

	/**
	 * Five-slot layout for three to five records: the first record gets a large square and the
	 * rest get small ones.
	 */
	public View initFiveLayout(View convertView, int width, ViewGroup parent,
			final List<ByteString> byteList, final String timeString,
			final int position) throws InvalidProtocolBufferException {
		// sParams is 23% and bParams is 46.8% of the width, for example 248 px and 505 px on a
		// 1080 px screen.
		LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(
				(int) (width * 0.23), (int) (width * 0.23));
		LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams(
				(int) (width * 0.468), (int) (width * 0.468));
		bParams.setMargins(4, 0, 4, 0);
		sParams.setMargins(0, 0, 4, 4);
		View view = inflater.inflate(R.layout.user_home_search_history_five,
				parent, false);
		TextView user_home_search_history_time_tv = (TextView) view
				.findViewById(R.id.user_home_search_history_time_tv);
		String time = timeString.substring(0, 4) + "年"
				+ timeString.substring(4, 6) + "月" + timeString.substring(6)
				+ "日";
		user_home_search_history_time_tv.setText(time);
		for (int i = 0; i < byteList.size(); i++) {
			switch (i) {
			case 0:
				AppUserSearchRecordP.SearchRecord item = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_first_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_first_iv);
				// Only index 0 uses the large bParams.
				user_home_search_history_first_iv.setLayoutParams(bParams);
				user_home_search_history_first_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_first_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_first_iv,
						item.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_first_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_first_iv, position, i);
				break;
			case 1:
				AppUserSearchRecordP.SearchRecord item2 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_second_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_second_iv);
				user_home_search_history_second_iv.setLayoutParams(sParams);
				user_home_search_history_second_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_second_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_second_iv,
						item2.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_second_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_second_iv, position, i);

				break;
			case 2:
				AppUserSearchRecordP.SearchRecord item3 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_third_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_third_iv);
				user_home_search_history_third_iv.setLayoutParams(sParams);
				user_home_search_history_third_iv.setBackgroundColor(Color.WHITE);
				// The third and fifth squares get right padding 6 rather than 4.
				user_home_search_history_third_iv.setPadding(4, 4, 6, 4);
				activity.displayImage(user_home_search_history_third_iv,
						item3.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_third_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_third_iv, position, i);

				break;
			case 3:
				AppUserSearchRecordP.SearchRecord item4 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_fourth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_fourth_iv);
				user_home_search_history_fourth_iv.setLayoutParams(sParams);
				user_home_search_history_fourth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_fourth_iv.setPadding(4, 4, 4, 4);
				activity.displayImage(user_home_search_history_fourth_iv,
						item4.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_fourth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_fourth_iv, position, i);

				break;
			case 4:
				AppUserSearchRecordP.SearchRecord item5 = AppUserSearchRecordP.SearchRecord
						.parseFrom(byteList.get(i));
				ImageView user_home_search_history_fifth_iv = (ImageView) view
						.findViewById(R.id.user_home_search_history_fifth_iv);
				user_home_search_history_fifth_iv.setLayoutParams(sParams);
				user_home_search_history_fifth_iv.setBackgroundColor(Color.WHITE);
				user_home_search_history_fifth_iv.setPadding(4, 4, 6, 4);
				activity.displayImage(user_home_search_history_fifth_iv,
						item5.getImageUrl(), R.drawable.default_pic,
						R.drawable.default_pic);
				user_home_search_history_fifth_iv
						.setOnLongClickListener(UserHomeSearchHistoryAdapter.this);
				setOnClick(user_home_search_history_fifth_iv, position, i);

				break;
			default:
				break;
			}
		}
		return view;
	}

	/**
	 * Looks up the record by the day and record positions in the view's tag and opens PicActivity
	 * with its image URL and isHistory set to true; the record is re-parsed from the list at tap
	 * time rather than captured when the row was drawn.
	 */
	@Override
	public void onClick(View v) {
		Map<String, Integer> map = (Map<String, Integer>) v.getTag();
		try {
			AppUserSearchRecordP.SearchRecord item = AppUserSearchRecordP.SearchRecord
					.parseFrom(daySearchRecordList
							.get(map.get("fatherPosition")).getSearchRecordList()
							.get(map.get("childPosition")));
			Intent intent = new Intent(activity, PicActivity.class);
			intent.putExtra("filePath", item.getImageUrl());
			intent.putExtra("isHistory", true);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** Tags the view with its day and record positions and registers the click listener. */
	private void setOnClick(ImageView view, int position, int childPosition) {
		// The keys must match the strings that onClick and onLongClick read back; each thumbnail
		// gets its own fresh map.
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("fatherPosition", position);
		map.put("childPosition", childPosition);
		view.setTag(map);
		// The adapter itself is the listener, so every thumbnail shares one onClick, which tells
		// them apart only by this tag.
		view.setOnClickListener(this);
	}

	/**
	 * Remembers the pressed view and its positions, then shows a removal dialog whose tappable
	 * area sends a delete request for that one record.
	 */
	@Override
	public boolean onLongClick(View v) {
		removeView = v;
		Map<String, Integer> map = (Map<String, Integer>) v.getTag();
		fatherPosition = map.get("fatherPosition");
		childPosition = map.get("childPosition");
		// byteList is captured for the day pressed now, while childPosition and fatherPosition are
		// read from the fields only when the dialog area is tapped.
		final List<ByteString> byteList = daySearchRecordList
				.get(fatherPosition).getSearchRecordList();
		View layout = activity.getLayoutInflater().inflate(
				R.layout.user_remove_item_dialog, null);
		final Dialog dialog = new Dialog(activity, R.style.myDialogTheme);
		// Touching outside cancels the dialog without sending anything.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		RelativeLayout relativeLayout = (RelativeLayout) layout
				.findViewById(R.id.user_remove_popup_win_rl);
		relativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					AppUserSearchRecordP.SearchRecord item = AppUserSearchRecordP.SearchRecord
							.parseFrom(byteList.get(childPosition));
					// The request carries one record id plus the day id; a single press adds
					// exactly one record id.
					AppUserSearchRecordP.AppSearchRecordDelReq.Builder builder = AppUserSearchRecordP.AppSearchRecordDelReq
							.newBuilder();
					builder.addSearchRecordId(item.getId());
					builder.setId(daySearchRecordList.get(fatherPosition)
							.getId());
					// Sending changes neither the list nor the view; hiding the thumbnail is left
					// to removeItem.
					activity.requestNetwork(builder.build().toByteArray(),
							false, AppMessageId.AppSearchRecordDelReqId_VALUE);
					// The dialog is dismissed only after the request is sent; if parsing throws,
					// it stays open.
					dialog.dismiss();
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}

			}
		});
		dialog.show();
		// Returning true consumes the long press, so the tap listener does not also fire.
		return true;
	}

	/**
	 * Shows a short success toast and hides the last long-pressed thumbnail; it must follow
	 * onLongClick, because removeView is set only there.
	 */
	public void removeItem() {
		Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
		// INVISIBLE keeps the slot's space, so the grid does not shift; daySearchRecordList is not
		// changed here, so redrawing the row shows the record again unless the list is changed.
		removeView.setVisibility(View.INVISIBLE);
	}
}
