/*
 * Shows three single-choice tag groups built from the shared AppConfig.dict and writes each tap
 * straight into the dict's items. Because of that there is nothing to save: the back bar and the
 * confirm button both just finish. showGroup is generic over the item type, and a Choice supplies
 * the name and checked flag for one bean type, so the same tap and colour logic serves all three
 * groups. Without a loaded dict, the page shows only its title.
 */
package com.zalbera.blindlibrary.recruit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RecruitNumsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ServiceObjectsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ServiceTypesBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * The filters of the event lists: one service type, one service object and one size, each chosen on
 * AppConfig.dict, where the lists read them when they show again. A second tap on a choice clears it.
 */
public class QueryConditionsActivity extends BaseActivity {
    @ViewInject(R.id.query_service_types)
    TagFlowLayout serviceTypesLayout;
    @ViewInject(R.id.query_service_objects)
    TagFlowLayout serviceObjectsLayout;
    @ViewInject(R.id.query_recruit_nums)
    TagFlowLayout recruitNumsLayout;
    @ViewInject(R.id.title_tv)
    TextView titleView;

    /**
     * Lets one generic method read and set the name and checked flag on any of the three bean
     * types.
     */
    interface Choice<T> {
        String name(T item);

        boolean isChecked(T item);

        void setChecked(T item, boolean checked);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_query_conditions;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isCustomPendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleView.setText("筛选");
        if (AppConfig.dict == null) {
            // The tag layouts stay empty, and confirm still closes the page.
            return;
        }
        showGroup(serviceTypesLayout, AppConfig.dict.getServiceTypes(), new Choice<ServiceTypesBean>() {
            public String name(ServiceTypesBean item) { return item.getName(); }
            public boolean isChecked(ServiceTypesBean item) { return item.isChecked(); }
            public void setChecked(ServiceTypesBean item, boolean checked) { item.setChecked(checked); }
        });
        showGroup(serviceObjectsLayout, AppConfig.dict.getServiceObjects(), new Choice<ServiceObjectsBean>() {
            public String name(ServiceObjectsBean item) { return item.getName(); }
            public boolean isChecked(ServiceObjectsBean item) { return item.isChecked(); }
            public void setChecked(ServiceObjectsBean item, boolean checked) { item.setChecked(checked); }
        });
        showGroup(recruitNumsLayout, AppConfig.dict.getRecruitNums(), new Choice<RecruitNumsBean>() {
            public String name(RecruitNumsBean item) { return item.getName(); }
            public boolean isChecked(RecruitNumsBean item) { return item.isChecked(); }
            public void setChecked(RecruitNumsBean item, boolean checked) { item.setChecked(checked); }
        });
    }

    private <T> void showGroup(TagFlowLayout layout, final List<T> items, final Choice<T> choice) {
        final TagAdapter<T> adapter = new TagAdapter<T>(items) {
            @Override
            public View getView(FlowLayout parent, int position, T item) {
                // A fresh tag is inflated for each position. Its colours depend only on the
                // checked flag: btn_blue with white text when checked, the line colour with black
                // text otherwise.
                TextView tag = (TextView) getLayoutInflater().inflate(R.layout.item_search, parent, false);
                tag.setText(choice.name(item));
                tag.setBackgroundColor(choice.isChecked(item) ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color.line));
                tag.setTextColor(choice.isChecked(item) ? Color.WHITE : getResources().getColor(R.color.black_txt));
                return tag;
            }
        };
        layout.setAdapter(adapter);
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The new state is read before the loop clears every item; otherwise the tapped
                // item would always look unchecked, and a second tap could not clear it. Example:
                // with B checked, tapping B gives checked = false, so all are cleared and B stays
                // cleared. Tapping C instead gives checked = true, so only C ends up checked.
                boolean checked = !choice.isChecked(items.get(position));
                for (T item : items) {
                    choice.setChecked(item, false);
                }
                choice.setChecked(items.get(position), checked);
                // Redraws every tag from the adapter, so all items pick up their new colours, not
                // just the tapped one.
                adapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Both buttons only close the page, since every choice was written to the dict at the moment
     * it was tapped.
     */
    @Event({R.id.back_ll, R.id.query_confirm})
    private void onClick(View view) {
        finish();
    }
}
