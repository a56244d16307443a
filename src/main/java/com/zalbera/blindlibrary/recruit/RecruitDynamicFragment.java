/*
 * Shows one event's dynamics as a text list and its applicants as a grid of round portraits.
 * initViewsAndEvents reads the event id and then initAdapter, which sets up both RecyclerViews and
 * starts two asynchronous GET requests. Each callback fills a list that the fragment shares with
 * an adapter and then tells that adapter to refresh. The portrait grid first asks for six
 * applicants and, when exactly six come back, adds a blank seventh entry; tapping that entry asks
 * for up to 200 applicants.
 */
package com.zalbera.blindlibrary.recruit;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.ReturnApplyBean;
import com.zalbera.blindlibrary.bean.ReturnDynamicBean;
import com.zalbera.blindlibrary.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RecruitDynamicFragment extends BaseFragment {

    @ViewInject(R.id.dynamic_portrait_recyclerview)
    RecyclerView portraitRV;

    @ViewInject(R.id.recruit_dynamic_dynamic)
    RecyclerView dynamicRV;
    /**
     * Read from the fragment arguments; those arguments must be set, and a missing "eventId" key
     * gives 0, which both requests then send.
     */
    int eventId;
    /**
     * Both lists are handed to the adapters by reference, so the callbacks change them in place
     * and only need to call notifyDataSetChanged.
     */
    List<ReturnApplyBean.ResultBean> imgList = new ArrayList<>();
    List<ReturnDynamicBean.ResultBean> dynamicList = new ArrayList<>();

    ApplysAdapter applysAdapter;
    DynamicAdapter dynamicAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recruit_dynamic;
    }

    @Override
    protected void onUserFirstVisible() {
        
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        eventId=getArguments().getInt("eventId");
        initAdapter();
    }

    private void initAdapter(){
        // The adapters are built before any request starts, so a callback never finds them null.
        dynamicAdapter=new DynamicAdapter(R.layout.item_webview,dynamicList);
        applysAdapter=new ApplysAdapter(R.layout.item_round_img,imgList);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        dynamicRV.setLayoutManager(linearLayoutManager);
        dynamicRV.setHasFixedSize(true);
        dynamicRV.setNestedScrollingEnabled(false);
        // The request is asynchronous, so the adapter attached a few lines later is in place
        // before the response is applied.
        getDynamic();


        // Seven columns hold the six first portraits plus the extra cell in one row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),7);
        portraitRV.setLayoutManager(gridLayoutManager);
        portraitRV.setNestedScrollingEnabled(false);
        dynamicRV.setAdapter(dynamicAdapter);
        portraitRV.setAdapter(applysAdapter);
        // The page size 6 must match the pageSize==6 check in getApplys, or no extra cell is
        // added.
        getApplys(6);
        applysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the seventh cell is the placeholder that loads all applicants
                if(imgList.size()==7&&position==6){
                    // A pageSize other than 6 never adds the blank entry, so the grid then shows
                    // only real applicants; if exactly seven come back, tapping the seventh
                    // repeats this request.
                    getApplys(200);
                }
            }
        });


    }

    private void getDynamic(){
        RequestParams requestParams=new RequestParams("http://api.braille-library.example/api/braille/volEvent/getEventDynamics");
        requestParams.addBodyParameter("eventId",""+eventId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnDynamicBean dynamicBean=new Gson().fromJson(result,ReturnDynamicBean.class);
                if(AppConfig.getInstance().isReturnSuccess(dynamicBean.getCode())){
                    // Results are appended without clearing, so each further call adds to what the
                    // list already holds.
                    dynamicList.addAll(dynamicBean.getResult());
                    dynamicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Always asks for page 1, so pageSize alone decides how many applicants are shown.
     */
    private void getApplys(int pageSize){
        RequestParams requestParams=new RequestParams("http://api.braille-library.example/api/braille/volEvent/getEventApplys");
        requestParams.addBodyParameter("eventId",""+eventId);
        requestParams.addBodyParameter("cpage","1");
        requestParams.addBodyParameter("pageSize",""+pageSize);

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnApplyBean applyBean=new Gson().fromJson(result,ReturnApplyBean.class);
                if(AppConfig.getInstance().isReturnSuccess(applyBean.getCode())){
                    // Clearing first makes each response replace the grid rather than add to it.
                    imgList.clear();
                    imgList.addAll(applyBean.getResult());
                    // Example: six asked for and six returned gives seven entries, the seventh
                    // with id 0 and no image; five returned gives five entries and no extra cell.
                    if(pageSize==6&&imgList.size()==6){
                        // empty entry acts as the "show more" cell
                        imgList.add(new ReturnApplyBean.ResultBean());
                    }else if(imgList.size()==0&&getView()!=null){
                        TextView textView=getView().findViewById(R.id.textView58);
                        textView.setText("还没有人报名，赶快行动起来吧");
                    }
                }
                // Runs even when the returned code fails the success check, which leaves the list
                // as it was.
                applysAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private class DynamicAdapter extends BaseQuickAdapter<ReturnDynamicBean.ResultBean,BaseViewHolder> {

        public DynamicAdapter(int layoutResId, List<ReturnDynamicBean.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnDynamicBean.ResultBean item) {
            LogUtil.e("load webview: "+item.getContent());
            TextView title=helper.getView(R.id.item_webview_title);
            title.setText(item.getTitle());
            TextView textView=helper.getView(R.id.item_webview_webview);
            // The content is HTML and is shown as styled text rather than raw markup.
            textView.setText(Html.fromHtml(item.getContent()));
        }
    }

    private class ApplysAdapter extends BaseQuickAdapter<ReturnApplyBean.ResultBean,BaseViewHolder> {

        public ApplysAdapter(int layoutResId, List<ReturnApplyBean.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnApplyBean.ResultBean item) {
            // Three cases: a real applicant with an image URL loads that image; the blank extra
            // entry (id 0, no image) gets the default portrait; any other mix gets the launcher
            // icon.
            if(item.getId()!=0&&item.getCreateUserImg()!=null){
                ImageLoader.getInstance().displayImage(item.getCreateUserImg(), (ImageView)helper.getView(R.id.round_img));
            }else if(item.getId()==0&&item.getCreateUserImg()==null){
                helper.getView(R.id.round_img).setBackgroundResource(R.mipmap.icon_portrait_default);
            }else{
                helper.getView(R.id.round_img).setBackgroundResource(R.mipmap.ic_launcher_round);
            }
        }
    }
}
