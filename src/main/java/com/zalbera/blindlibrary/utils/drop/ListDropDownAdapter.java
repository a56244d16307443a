/*
 * Adapter that shows each string of the list as a padded TextView row. The row at
 * checkItemPosition is blue and the others are dark grey, and setCheckItem moves the highlight and
 * redraws the list.
 */
package com.zalbera.blindlibrary.utils.drop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a drop-down list; the checked row is drawn highlighted.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * -1 matches no position, so no row is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Without this notify, rows already on screen keep their old colors.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. Its color is set again on every call,
        // so a reused row never keeps a stale highlight.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(32, 24, 32, 24);
        text.setText(list.get(position));
        text.setTextColor(position == checkItemPosition ? Color.parseColor("#0288D1") : Color.parseColor("#333333"));
        return text;
    }
}
