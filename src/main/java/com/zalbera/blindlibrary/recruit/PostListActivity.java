/*
 * Lists the posts of one event and applies for the one the user taps. The event id comes from the
 * extras. getPosts fetches the list once when the views are set up and refills postList in place;
 * the adapter shares that same list, so notifyDataSetChanged is enough to redraw. A tap sends the
 * event id and the post's id. Every parsed answer shows the backend's message, and a success code
 * returns RESULT_OK and closes the page.
 */
package com.zalbera.blindlibrary.recruit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.google.gson.Gson;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.PostBean;
import com.zalbera.blindlibrary.bean.ReturnPostListBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of an event (extra "id"); tapping one applies for it, and an accepted application
 * returns RESULT_OK.
 */
public class PostListActivity extends BaseActivity {
    @ViewInject(R.id.post_list_recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.title_tv)
    TextView titleView;

    /**
     * 0 if the extra is missing, since Bundle.getInt defaults to 0; both requests would then ask
     * about event 0.
     */
    int eventId;
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old one.
     */
    List<PostBean> postList = new ArrayList<>();
    PostAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_post_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        eventId = extras.getInt("id");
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
        titleView.setText("选择岗位");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostAdapter(R.layout.item_post, postList);
        // Binding comes before setEmptyView, because setting the empty view by layout id inflates
        // it against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.search_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from postList, the same list the adapter shows, so the position maps to
                // the tapped post.
                apply(postList.get(position));
            }
        });
        getPosts();
    }

    private void getPosts() {
        // bindParamsHeader adds the token and user-id headers only for a logged-in user, so a
        // guest still sends the list request, without them.
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.recruit.example/api/braille/volEvent/getEventPosts");
        params.addBodyParameter("eventId", eventId + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnPostListBean bean = new Gson().fromJson(result, ReturnPostListBean.class);
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())) {
                    // Clearing and then adding all replaces the contents while keeping the list
                    // object the adapter holds.
                    postList.clear();
                    postList.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a failure code the previous list stays on screen and only the message
                    // appears.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every transport failure gets the same generic toast; ex is not shown.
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

    private void apply(PostBean post) {
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.recruit.example/api/braille/volEvent/applyEvent");
        params.addBodyParameter("eventId", eventId + "");
        // Only the post's id goes with the event id; the other PostBean fields are used here only
        // for display.
        params.addBodyParameter("postId", post.getId() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseEntity bean = new Gson().fromJson(result, BaseEntity.class);
                // The message shows on success and on failure alike, so the backend's text is the
                // only feedback in either case.
                showToast(bean.getMsg());
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())) {
                    // RESULT_OK is set only for a success code; leaving by back, or after a failed
                    // apply, gives the caller the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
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

    @Event(R.id.back_ll)
    private void onBack(View view) {
        finish();
    }

    /**
     * An inner class so it can use the activity's resources. It only binds text; clicks are set on
     * the adapter in initViewsAndEvents.
     */
    private class PostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
        PostAdapter(int layoutResId, List<PostBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PostBean item) {
            // Description and condition are joined on a newline. The counts read
            // recruited/planned, so 3 and 10 give 已招募3/10人.
            helper.setText(R.id.item_post_name, item.getPostName())
                    .setText(R.id.item_post_desc, item.getPostDesc() + "\n" + item.getPostCondion())
                    .setText(R.id.item_post_num, "已招募" + item.getHasRecruitNum() + "/" + item.getPlanRecruitNum() + "人");
        }
    }
}
