/*
 * A drop-down menu preset with three search types, where each list position is the type code; it
 * is made focusable when built.
 */
package com.zalbera.blindlibrary.search;

import android.content.Context;

import com.zalbera.blindlibrary.register.DropDownMenu;

import java.util.Arrays;

/**
 * The search type menu: 0 全部, 1 资讯, 2 招募.
 */
public class SelectTypeDialog extends DropDownMenu {
    public SelectTypeDialog(Context context) {
        super(context);
        setNewData(Arrays.asList("全部", "资讯", "招募"));
        setFocusable(true);
    }
}
