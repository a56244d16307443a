/*
 * A popup window that lists strings in a vertical RecyclerView and reports the tapped row's
 * position to an optional listener, then closes itself. The constructor builds the content view
 * and adapter right away, so setNewData can be called at any time afterwards. The adapter is built
 * over the same dataList instance that setNewData clears and refills, which is how new data
 * reaches the list.
 */
package com.zalbera.blindlibrary.register;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.views.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class DropDownMenu extends PopupWindow{

    /**
     * May stay null; clicks then only dismiss the popup.
     */
    OnSelectListener listener;
    /**
     * Shared with the adapter, so it must be changed in place rather than reassigned, or the
     * adapter would keep showing the old list.
     */
    List<String> dataList=new ArrayList<>();
    Context mContext;
    SelectAdapter adapter;

    public void setOnSelectListener(OnSelectListener listener){
        this.listener=listener;
    }

    public DropDownMenu(Context context) {
        super(context);
        mContext=context;
        // Building the view here guarantees the adapter exists before any setNewData call.
        onCreatePopupView();
    }
    /**
     * Copies the given items into dataList and redraws; returns this so a call to show the popup
     * can follow directly.
     */
    public DropDownMenu setNewData(List<String> list){
        dataList.clear();
        dataList.addAll(list);
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public interface OnSelectListener{
        public void onSelected(int position);
    }

    private class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public SelectAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Logs each row as it is bound.
            LogUtil.e("convert item: "+item);
            helper.setText(R.id.item_dropdown_text,item);
        }
    }

    public void onCreatePopupView(){
        View view = View.inflate(mContext, R.layout.pop_dropdown, null);
        RecyclerView recyclerView= view.findViewById(R.id.pop_dropdown_recyclerview);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Adds divider lines between rows in the line colour, with a horizontal span of 15.
        recyclerView.addItemDecoration(new MyDecoration(mContext, LinearLayoutManager.VERTICAL).setLineColor(R.color.line).setHorizontalSpan(15));
        adapter=new SelectAdapter(R.layout.item_pop_dropdown,dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener!=null){
                    listener.onSelected(position);
                }
                // Dismisses after every selection, whether or not a listener is set.
                DropDownMenu.this.dismiss();
            }
        });
        setContentView(view);
        // Width is fixed at 200dp while height follows the number of rows; outside touches are
        // allowed to close it.
        setWidth(Utils.dp2px(mContext,200));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

}
