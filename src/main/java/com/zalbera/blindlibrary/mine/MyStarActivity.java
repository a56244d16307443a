/*
 * Shows the user's star-level records in a vertical list. initViewsAndEvents builds the adapter
 * around mDataList, then getData fetches the records over HTTP, appends them to that same list and
 * notifies the adapter. StarLevelAdapter picks each row's icon by indexing starImgs or
 * starImgsShadow with the item's star level. Whether the item has an id decides between the normal
 * look and the dimmed look. The adapter's empty view covers the time before data arrives and the
 * case where none does.
 */
package com.zalbera.blindlibrary.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnStarLevelBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.utils.DateUtils;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyStarActivity extends BaseActivity {

    @ViewInject(R.id.my_star_recyclerview)
    RecyclerView recyclerView;

    /**
     * The adapter keeps a reference to this list object, so getData must add to it rather than
     * replace it, or notifyDataSetChanged would not show the new rows.
     */
    List<ReturnStarLevelBean.ResultBeanX.ResultBean> mDataList = new ArrayList<>();

    StarLevelAdapter adapter;
    /**
     * Indexed directly by the item's star level, so levels must be 0 to 5; any other value throws
     * ArrayIndexOutOfBoundsException in convert.
     */
    int[] starImgs = {
            R.mipmap.icon_star_level_0,
            R.mipmap.icon_star_level_1,
            R.mipmap.icon_star_level_2,
            R.mipmap.icon_star_level_3,
            R.mipmap.icon_star_level_4,
            R.mipmap.icon_star_level_5
    };

    /**
     * Dimmed counterparts of starImgs at the same indexes, used for rows whose item has no id.
     */
    int[] starImgsShadow = {
            R.mipmap.icon_star_level_0_shadow,
            R.mipmap.icon_star_level_1_shadow,
            R.mipmap.icon_star_level_2_shadow,
            R.mipmap.icon_star_level_3_shadow,
            R.mipmap.icon_star_level_4_shadow,
            R.mipmap.icon_star_level_5_shadow
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_star;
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
    protected void initViewsAndEvents(){
        TextView tv = findViewById(R.id.title_tv);
        tv.setText("星级");

        // The adapter must exist before getData runs, because the success callback calls
        // adapter.notifyDataSetChanged on it.
        initAdapter();
        getData();

        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    private void initAdapter() {

        adapter = new StarLevelAdapter(R.layout.item_star_record,mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                OrientationHelper.VERTICAL, Util.dip2px(this,12),R.color.line_mine));
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first.
        adapter.bindToRecyclerView(recyclerView);
        // Shown while mDataList is empty: until the response arrives, after an error, or after a
        // success with no records.
        adapter.setEmptyView(R.layout.search_empty_view);
    }



    private void getData(){
        RequestParams request = RequestParamsUtils.bindParamsHeader(
                this, "https://api.library.example/api/braille/volunteer/getUserStarRec");
        x.http().get(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The parsed code decides the branch. A success code appends the nested result
                // list to mDataList; any other code shows the server's msg as a toast and leaves
                // the list empty.
                ReturnStarLevelBean bean = new Gson().fromJson(result,ReturnStarLevelBean.class);
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())) {
                    mDataList.addAll(bean.getResult().getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private class StarLevelAdapter extends BaseQuickAdapter<ReturnStarLevelBean.ResultBeanX.ResultBean, BaseViewHolder> {


        public StarLevelAdapter(int layoutResId, List<ReturnStarLevelBean.ResultBeanX.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnStarLevelBean.ResultBeanX.ResultBean item) {
            // The normal icon and the description are set first; the null-id branch below
            // overrides the icon and the text colour for that row.
            helper.setImageResource(R.id.imageView15, starImgs[item.getStarLevel()]);
            helper.setText(R.id.star_level, item.getStarDesc());

            // An item with no id gets the shadow icon and txt_black3 text. At level 0 the
            // description is also replaced by the under-review label, so {id=null, starLevel=0}
            // shows starImgsShadow[0] with that label.
            if(item.getId() == null){
                helper.setImageResource(R.id.imageView15, starImgsShadow[item.getStarLevel()]);
                ((TextView)helper.getView(R.id.star_level)).setTextColor(getResources().getColor(R.color.txt_black3));
                if(item.getStarLevel() == 0) {
                    helper.setText(R.id.star_level, "志愿者审核中");
                }
            }else{
                // Both branches set the text colour explicitly because row views are recycled;
                // without this, a row once drawn in txt_black3 would keep that colour after
                // rebinding to an item with an id.
                if(item.getCreateTime() != null){
                   Date date = DateUtils.string2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
                   Calendar calendar = Calendar.getInstance();
                   calendar.setTime(date);
                   helper.setText(R.id.star_level,item.getStarDesc());
                }
                ((TextView)helper.getView(R.id.star_level)).setTextColor(getResources().getColor(R.color.txt_black2));
            }
        }
    }
}
