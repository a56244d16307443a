/*
 * Builds a ListView without dividers that shows the given strings as a dropdown panel. A click
 * first marks that row as checked in the adapter and then passes the event on to the caller's
 * listener.
 */
package com.zalbera.blindlibrary.utils.drop;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;

public class ListPopUtils {

    // 获取列表界面
    public static View getListView(final Activity context, String[] lists, AdapterView.OnItemClickListener itemClickListener) {
        ListView view = new ListView(context);
        view.setDividerHeight(0);
        // Arrays.asList wraps the array without copying it, and the resulting list is fixed in
        // size.
        ListDropDownAdapter adapter = new ListDropDownAdapter(context, Arrays.asList(lists));
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, view1, position, id) -> {
            adapter.setCheckItem(position);
                itemClickListener.onItemClick(parent,view1,position,id);
        });

        return view;
    }

}
