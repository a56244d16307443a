/*
 * Shows a dialog that lists OrgBean branches under a title and marks the one whose id matches the
 * place saved by PlaceUtil. The constructor reads the saved place once to set checkedOrgId.
 * onCreateView then builds the list with OrgAdapter, which shades alternate rows and shows a check
 * mark on the matching row. Tapping a row saves it through PlaceUtil as a type-2 place, with the
 * title as its province name, closes the dialog and tells the OnChooseListener; the confirm button
 * only dismisses.
 */
package com.zalbera.blindlibrary.location;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.bean.OrgBean;
import com.zalbera.blindlibrary.common.PlaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择分馆支馆弹出对话框
 */
public class ChoosePlaceDialog extends BaseDialog<ChoosePlaceDialog> {
    List<OrgBean> mDataList = new ArrayList<>();
    Context mContext;
    String mTitle;
    OnChooseListener onChooseListener;


    /**
     * Returns this so it can be chained. It must be set before a row is tapped, because the row
     * click handler calls it directly.
     */
    public ChoosePlaceDialog setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
        return this;
    }

    public ChoosePlaceDialog(Context context, boolean isPopAnim, String title, List<OrgBean> orgBeanList) {
        super(context, isPopAnim);
        this.mContext = context;
        // The list is stored by reference and the adapter is given the same list, so adapter
        // positions and mDataList indexes refer to the same items.
        this.mDataList = orgBeanList;
        this.mTitle = title;
        DistrictCacheBean districtCacheBean = PlaceUtil.getPlace(context);
        // type 1 is a province; any other saved type carries an org id
        if (districtCacheBean!=null && districtCacheBean.getType()!=1){
            // Integer.parseInt throws NumberFormatException if the saved id is not a decimal
            // integer.
            checkedOrgId = Integer.parseInt(districtCacheBean.getId());
        }else {
            // -1 leaves every row unchecked, as long as no OrgBean has id -1.
            checkedOrgId = -1;
        }
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_choose_place, null);
        TextView title = inflate.findViewById(R.id.item_choose_place_title);
        title.setText(mTitle + "分馆支馆");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        OrgAdapter adapter = new OrgAdapter(R.layout.item_choose_place, mDataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 is stored so that the constructor's type check reads the id back as an
                // org id the next time the dialog opens.
                DistrictCacheBean districtCacheBean = new DistrictCacheBean();
                districtCacheBean.setType(2);
                districtCacheBean.setId(mDataList.get(position).getId()+"");
                districtCacheBean.setCode(mDataList.get(position).getCode());
                districtCacheBean.setName(mDataList.get(position).getName());
                districtCacheBean.setProvinceName(mTitle);
                // The place is saved and the dialog cancelled before the listener runs, so the
                // listener is told about a choice that is already stored.
                PlaceUtil.savePlace(mContext,districtCacheBean);
                cancel();
                onChooseListener.onChoose(position,districtCacheBean);
            }
        });

        inflate.findViewById(R.id.choose_place_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; nothing is saved and the listener is not called.
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    private class OrgAdapter extends BaseQuickAdapter<OrgBean,BaseViewHolder>{

        public OrgAdapter(int layoutResId, List<OrgBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgBean item) {
            helper.setText(R.id.item_choose_place_name,item.getName());
            // The shade comes from the item's index in mDataList, found with an equals-based
            // linear search on every bind. Indexes 0, 2 and 4 get grey and 1 and 3 get white;
            // items that compare equal take the shade of the first one.
            if (mDataList.indexOf(item)%2==0){
                helper.getConvertView().setBackgroundColor(Color.parseColor("#ededed"));
            }else {
                helper.getConvertView().setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // checkedOrgId is set only in the constructor, so a tap does not move the mark within
            // this instance; the dialog closes on a tap anyway.
            if (item.getId()==checkedOrgId){
                helper.getView(R.id.item_choose_place_check).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.item_choose_place_check).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Id of the branch to mark, or -1 for none.
     */
    int checkedOrgId;


    /**
     * Receives the tapped row's position in mDataList and the place record that has already been
     * saved.
     */
    public interface OnChooseListener {
        void onChoose(int position,DistrictCacheBean districtCacheBean);
    }

}
