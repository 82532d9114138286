/*
 * Fills a grid of the user's favourites. Each cell shows a square product image, the website icon
 * and the title from the FavoriteDetail at that position. Images load through the activity's
 * displayImage, which is passed the same default drawable twice for each image.
 */
package com.fenletia.app.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenletia.app.android.R;
import com.fenletia.app.android.activity.BaseActivity;
import com.fenletia.app.bean.user.AppUserFavoriteP;

import java.util.List;

/**
 * 个人收藏列表 Adapter
 */
public class UserHomeMyFavoriteAdapter extends BaseAdapter {

    private BaseActivity activity;
    /**
     * Held by reference; a null list yields an empty grid because getCount returns 0.
     */
    private List<AppUserFavoriteP.FavoriteDetail> favoriteList;

    public UserHomeMyFavoriteAdapter(BaseActivity activity, List<AppUserFavoriteP.FavoriteDetail> favoriteList) {
        this.activity = activity;
        this.favoriteList = favoriteList;
    }

    @Override
    public int getCount() {
        return favoriteList == null ? 0 : favoriteList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated, and its views cached in a holder, only when no recycled view is
        // supplied; the image size is fixed once here.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.user_home_my_favorite_grid, parent, false);
            holder = new ViewHolder();
            holder.user_home_my_favorite_grid_iv = (ImageView) convertView
                    .findViewById(R.id.user_home_my_favorite_grid_iv);
            WindowManager wm = activity.getWindowManager();
            // The image is square at 46.5% of the display width, truncated to int; a 1080-pixel
            // display gives 502 by 502.
            int width = (int) (wm.getDefaultDisplay().getWidth() * 0.465);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
            holder.user_home_my_favorite_grid_iv.setLayoutParams(lp);
            holder.user_home_my_favorite_grid_icon = (ImageView) convertView
                    .findViewById(R.id.user_home_my_favorite_grid_icon);
            holder.user_home_my_favorite_grid_message = (TextView) convertView
                    .findViewById(R.id.user_home_my_favorite_grid_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind passes this position's image URLs and title, so a recycled cell is refilled
        // for its new item.
        activity.displayImage(holder.user_home_my_favorite_grid_iv, favoriteList.get(position).getImageUrl(),
                R.drawable.default_pic, R.drawable.default_pic);
        activity.displayImage(holder.user_home_my_favorite_grid_icon, favoriteList.get(position).getWebsiteIconUrl(),
                R.drawable.default_icon, R.drawable.default_icon);
        holder.user_home_my_favorite_grid_message.setText(favoriteList.get(position).getTitle());

        return convertView;
    }

    /**
     * Holds one grid cell's child views, stored in the view's tag.
     */
    class ViewHolder {
        ImageView user_home_my_favorite_grid_iv;
        ImageView user_home_my_favorite_grid_icon;
        TextView user_home_my_favorite_grid_message;
    }

}
