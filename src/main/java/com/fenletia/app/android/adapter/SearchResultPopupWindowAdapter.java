/*
 * Supplies the rows of a filter list shown in a popup, in one of two modes chosen by type. When
 * type equals PRICE_SEQUENCE (0), each string is a row as given. With any other type, a fixed
 * first row "全部" is added and the strings follow one place down. When isTypeChange is set, the row
 * at typeOldPosition is shaded grey and the rest white.
 */
package com.fenletia.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenletia.app.android.R;

import java.util.List;

/**
 * 商品详情筛选PopupWindow列表 Adapter
 */
public class SearchResultPopupWindowAdapter extends BaseAdapter {
    private List<String> classesList;

    private Context context;

    private boolean isTypeChange;

    private int typeOldPosition;

    /**
     * Mode value compared with type; 0 means the strings are shown with no added first row.
     */
    private int PRICE_SEQUENCE = 0;

    private int type;

    public SearchResultPopupWindowAdapter(Context context, List<String> classesList, int type, int typeOldPosition,
                                          boolean isTypeChange) {
        this.context = context;
        this.classesList = classesList;
        this.type = type;
        this.isTypeChange = isTypeChange;
        this.typeOldPosition = typeOldPosition;
    }

    @Override
    public int getCount() {
        if (type == PRICE_SEQUENCE) {
            // A null list yields no row. For other types, 3 entries give 4 rows.
            return classesList == null ? 0 : classesList.size();
        } else {
            // A null list still gives the single added first row, which getView fills without
            // reading the list.
            return classesList == null ? 1 : classesList.size() + 1;
        }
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
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_result_popupwin_list, parent, false);
            holder = new ViewHolder();
            holder.search_result_popupwin_list_tv = (TextView) convertView
                    .findViewById(R.id.search_result_popupwin_list_tv);
            holder.search_result_popupwin_list_ll = (LinearLayout) convertView
                    .findViewById(R.id.search_result_popupwin_list_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Backgrounds are set only when isTypeChange is true; otherwise a recycled row keeps the
        // colour it had before.
        if (isTypeChange) {
            if (position == typeOldPosition) {
                holder.search_result_popupwin_list_ll.setBackgroundColor(0xffe1e1e1);
            } else {
                holder.search_result_popupwin_list_ll.setBackgroundColor(0xffffffff);
            }
        }

        // Positions are shifted by one so that row 0 holds the added label; with entries A, B and
        // C, row 2 shows B.
        if (type != PRICE_SEQUENCE) {
            if (position == 0) {
                holder.search_result_popupwin_list_tv.setText("全部");
            } else {
                holder.search_result_popupwin_list_tv.setText(classesList.get(position - 1));
            }
        } else {
            holder.search_result_popupwin_list_tv.setText(classesList.get(position));
        }
        return convertView;
    }

    class ViewHolder {
        TextView search_result_popupwin_list_tv;
        LinearLayout search_result_popupwin_list_ll;
    }
}
