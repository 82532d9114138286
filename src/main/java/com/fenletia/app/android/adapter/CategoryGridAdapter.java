/*
 * Fills a grid with one image per category, picking a drawable by the category id. getCount
 * reports two more cells than there are categories, and the cells past the end of the list are
 * drawn empty. getItem and getItemId return placeholders, so clicks in this grid have to be
 * resolved by position.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenletia.app.android.R;
import com.fenletia.app.bean.entity.AppCategoryP;

import java.util.List;

public class CategoryGridAdapter extends BaseAdapter {

	private List<AppCategoryP.Category> categoryList;
	private Context context;

	/**
	 * Caches the image view in the cell's tag, so recycled cells skip findViewById.
	 */
	class ViewHolder {
		ImageView pic_category_grid_iv;
	}

	public CategoryGridAdapter(Context context, List<AppCategoryP.Category> categoryList) {
		this.context = context;
		this.categoryList = categoryList;
	}

	@Override
	public int getCount() {
		// Six categories give 8 cells, with positions 6 and 7 blank; a null list gives 0 cells, so
		// getView never reads it.
		return categoryList == null ? 0 : categoryList.size() + 2;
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
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;
		if (view == null) {

			view = LayoutInflater.from(context).inflate(
					R.layout.pic_category_grid_list, parent, false);
			holder = new ViewHolder();
			holder.pic_category_grid_iv = (ImageView) view.findViewById(R.id.pic_category_grid_iv);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// Positions past the end of the list clear the image, so a recycled cell does not keep a
		// stale category picture.
		if (position < categoryList.size()) {
			int category_id = categoryList.get(position).getId();

			// Ids 1 to 11, 1000 and 1001 each map to a fixed drawable; any other id shows the
			// default image.
			switch (category_id) {
			case 1:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_cosmetics_btn);
				break;
			case 2:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_food_btn);
				break;
			case 3:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_wine_btn);
				break;
			case 4:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_health_btn);
				break;
			case 5:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_toy_btn);
				break;
			case 6:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_mater_child_btn);
				break;
			case 7:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_book_btn);
				break;
			case 8:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_pet_btn);
				break;
			case 9:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_clothes_btn);
				break;
			case 10:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_shoe_btn);
				break;
			case 11:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_page_btn);
				break;
			case 1000:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_luck_btn);
				break;
			case 1001:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_search_btn);
				break;
	
			default:
				holder.pic_category_grid_iv.setImageResource(R.drawable.category_default_btn);
				break;
			}
		} else {
			holder.pic_category_grid_iv.setImageDrawable(null);
		}

		return view;
	}
}
