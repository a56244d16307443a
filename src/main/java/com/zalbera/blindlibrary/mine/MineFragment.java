/*
 * Shows the logged-in user's profile page: portrait, nickname, service hours, star rating, a
 * verification badge, a three-column grid of six activity-state entries, and links to other
 * screens. initViewsAndEvents fills the header from stored user info and builds the grid. When
 * logged in, getUserInfo posts to the user-center endpoint and merges the returned fields into the
 * stored UserInfo. It then refreshes the header and writes per-state counts into menuName before
 * notifying the adapter. menuName, drawableIds and the click switch share one position order, so
 * all three must change together.
 */
package com.zalbera.blindlibrary.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.drabenia.customlibrary.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.MainActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.UserCenterBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.MyRatingBar;
import com.zalbera.blindlibrary.views.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MineFragment extends BaseFragment{

    MenuAdapter adapter;
    /**
     * Grid icons in menu position order. The adapter looks them up through menuName.indexOf, so
     * this order must match the labels in initRecyclerView.
     */
    int[] drawableIds = new int[]{
            R.mipmap.icon_mine_wait_verify,
            R.mipmap.icon_mine_wait_join,
            R.mipmap.icon_mine_service,
            R.mipmap.icon_mine_wait_comment,
            R.mipmap.icon_mine_wait_confirm,
            R.mipmap.icon_mine_my_report,
    };

    @ViewInject(R.id.mine_portrait)
    CircleImageView portrait;

    @ViewInject(R.id.textView8)
    TextView name;

    @ViewInject(R.id.textView11)
    TextView timeTV;

    @ViewInject(R.id.mine_score)
    MyRatingBar ratingBar;

    @ViewInject(R.id.mine_recyclerview)
    RecyclerView recyclerView;

    @ViewInject(R.id.mine_verify)
    ImageView verifyIV;

    /**
     * The adapter receives this same list, so set() calls in getUserInfo followed by
     * notifyDataSetChanged change what the grid shows.
     */
    List<String> menuName = new ArrayList<>(); // 菜单名称

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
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
        // Passing null makes initView read the user from UserUtils storage. It still hides the
        // back row when nobody is logged in.
        initView(null);

        initRecyclerView();

        // This also runs from getUserInfo's failure branch after the stored user info is cleared.
        if (UserUtils.isLogin(getActivity()))
            getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // 如果为显示
        if (!hidden && UserUtils.isLogin(getActivity())) {
            getUserInfo();
        }
    }

    private void initRecyclerView(){
        // Label order fixes the meaning of positions 0–5 used by drawableIds and the activeState
        // switch below.
        String[] names = new String[]{"待审核","待参加","服务中","待评价","待确定","我的报名"};
        // Clearing is needed because initViewsAndEvents can run again from getUserInfo. Without it
        // the list would grow to 12 entries and the click positions would no longer line up.
        menuName.clear();
        for (int i = 0; i < names.length; i++) {
            menuName.add(names[i]);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Guards against re-initialisation stacking another spacing decoration on each run.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerSpace(3, getResources().getColor(R.color.line_mine1), 0));
        }

        adapter = new MenuAdapter(R.layout.item_mine_menu,menuName);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Translates grid position into the activeState extra that MyReportActivity
                // receives. For example, tapping "服务中" at position 2 sends 5 and "我的报名" sends -1.
                // The initial 0 is sent only for a position outside 0–5.
                int activeState=0;
                switch (position){
                    case 0:// 待审核
                        activeState = 1;
                        break;
                    case 1:// 待参加
                        activeState = 2;
                        break;
                    case 2: // 服务中
                        activeState = 5;
                        break;
                    case 3: // 待评价
                        activeState = 6;
                        break;
                    case 4: // 待确定
                        activeState = 7;
                        break;
                    case 5: // 我的报名
                        activeState = -1;
                        break;
                }
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                intent.putExtra("activeState", activeState);
                startActivity(intent);
            }
        });
    }

    private void initView(UserInfo user){

        getView().findViewById(R.id.back_ll).setVisibility(View.GONE);

        if (!UserUtils.isLogin(getActivity()))
            return;

        // A null argument means the header is filled from the stored user rather than a fresh
        // server result.
        if (user == null)
            user = UserUtils.getUserInfo(getActivity());

        String url = user.getUser().getHeaderIconUrl();

        LogUtil.e("head url："+url);

        DisplayImageOptions options_head = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_portrait_default)
                .showImageOnFail(R.mipmap.icon_portrait_default)
                .build();
        // The default portrait is shown both while the image loads and when loading fails.
        ImageLoader.getInstance().displayImage(url, portrait, options_head);

        portrait.setBorderColor(getActivity().getResources().getColor(R.color.white));
        portrait.setBorderWidth(Util.dip2px(getActivity(),4));
        name.setText(user.getUser().getNickName());
    }

    /**
     * xUtils binds clicks on these six views to this method through the annotation. The switch
     * below dispatches on the clicked view's id.
     */
    @Event({R.id.textView11,R.id.textView46,
            R.id.textView16,R.id.textView17, R.id.textView18, R.id.textView20})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.textView11: // 服务时长
                Intent intent = new Intent(getActivity(), MyServiceTimeActivity.class);
                // Forwards the displayed text as-is, such as "12小时". Before getUserInfo succeeds,
                // this is whatever text the layout starts with.
                intent.putExtra("time", timeTV.getText().toString());
                startActivity(intent);
                break;
            case R.id.textView46: // 我的收藏
                go(MyStarActivity.class);
                break;
            case R.id.textView16: // 申请证书
                applyCertificate();
                break;
            case R.id.textView17: // 申请实名认证
                // Checks the stored verification flag, which getUserInfo refreshes. An already
                // verified user gets a toast and stays on this screen.
                if (UserUtils.getUserInfo(getActivity()).isIdentityVerified()) { // 如果已经认证过了
                    showToast("您已通过实名认证，不需要重复申请");
                    return;
                }
                go(VerifyActivity.class);
                break;
            case R.id.textView18: // 关于我们
                go(AboutActivity.class);
                break;
            case R.id.textView20: // 设置
                // Request code 1; onActivityResult acts on resultCode and the "result" extra
                // without checking the request code.
                startActivityForResult(new Intent(getActivity(),SettingActivity.class),1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change-info result is deliberately ignored. A logout result switches MainActivity to
        // tab 0.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.e("退出登录---------------------");
            if (data.getIntExtra("result",-1) == SettingActivity.RESULT_TYPE_CHANGE_INFO) {
                // 不做处理
            }else if (data.getIntExtra("result",-1) == SettingActivity.RESULT_TYPE_LOGOUT) { // 退出登录
                ((MainActivity) getActivity()).setSelect(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.e("mine fragment onresume : " + UserUtils.getUserInfo(getActivity()));
        // The header is redrawn from storage on every resume, but only when stored user info
        // exists.
        if (UserUtils.getUserInfo(getActivity()) != null)
            initView(UserUtils.getUserInfo(getActivity()));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){

        LogUtil.e("start to getUserInfo");
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(), "https://api.service.example/api/braille/user/toUserCenter");

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment has detached. In that case
                // getActivity() returns null and every UI and storage call below would need it, so
                // the callback stops here.
                if (getActivity() == null) {
                    return;
                }
                // 响应中含有密码，不记录内容
                LogUtil.e("get User info:　received");

                Gson gson = new Gson();
                UserCenterBean userCenterBean = gson.fromJson(result,UserCenterBean.class);
                // AppConfig decides which response codes count as success.
                if (AppConfig.getInstance().isReturnSuccess(userCenterBean.getCode())) {
                    // 更新用户数据
                    UserInfo userInfo = UserUtils.getUserInfo(getActivity());
                    UserInfo.UserBean userBean = userInfo.getUser();
                    userBean.setHeaderIconUrl(userCenterBean.getResult().getUser().getHeaderIconUrl());
                    userBean.setNickName(userCenterBean.getResult().getUser().getNickName());
                    userBean.setPhoneNum(userCenterBean.getResult().getUser().getPhoneNum());
                    userBean.setSex(userCenterBean.getResult().getUser().getSex());
                    userBean.setUserName(userCenterBean.getResult().getUser().getUserName());
                    userInfo.setPassWord(userCenterBean.getResult().getUser().getUserPwd());
                    userInfo.setVolunteerFlag(userCenterBean.getResult().isVolunteerFlag());

                    userInfo.setAuditFlag(userCenterBean.getResult().getAuditFlag());
                    userInfo.setIdentityVerified(userCenterBean.getResult().isIdentityVerified());

                    // Saving as JSON makes later reads see the new values. These include
                    // onResume's header refresh and the verification check in clickEvent.
                    UserUtils.saveUserInfo(getActivity(),new Gson().toJson(userInfo));
                    initView(userInfo);

                    UserCenterBean.ResultBean resultBean = userCenterBean.getResult();

                    // A count suffix is added only when nonzero: a pendingNum of 3 gives "待审核 (3)"
                    // and 0 gives plain "待审核". Position 5 is never rewritten. The prefixes keep
                    // the labels distinct, which convert's indexOf lookup needs.
                    menuName.set(0, "待审核" + (resultBean.getPendingNum() == 0 ? "" : " (" + resultBean.getPendingNum() + ")"));
                    menuName.set(1, "待参加" + (resultBean.getToStayInNum() == 0 ? "" : " (" + resultBean.getToStayInNum() + ")"));
                    menuName.set(2, "服务中" + (resultBean.getInServiceNum() == 0 ? "" : " (" + resultBean.getInServiceNum() + ")"));
                    menuName.set(3, "待评价" + (resultBean.getEvaluateNum() == 0 ? "" : " (" + resultBean.getEvaluateNum() + ")"));
                    menuName.set(4, "待确定" + (resultBean.getIdentifiedNum() == 0 ? "" : " (" + resultBean.getIdentifiedNum() + ")"));

                    adapter.notifyDataSetChanged();

                    // A totalServiceTime of 12 displays as "12小时". The same text is later passed
                    // on when the time view is clicked.
                    timeTV.setText(resultBean.getTotalServiceTime() + "小时");
                    ratingBar.setStar(resultBean.getStarLevel());

                    verifyIV.setVisibility(userCenterBean.getResult().isIdentityVerified() ? View.VISIBLE : View.INVISIBLE);
                }else{
                    // On a non-success code the server message is shown, the stored user is
                    // cleared, and the whole screen is rebuilt.
                    showToast(userCenterBean.getMsg());
                    // 清空个人信息，并重新初始化界面
                    UserUtils.clearUserInfo(getActivity());
                    initViewsAndEvents();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are only logged, and the screen keeps what it already showed.
                LogUtil.e("get User info:　" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("get User info:　onCancelled");
            }

            @Override
            public void onFinished() {
                LogUtil.e("get User info:　onFinished");
            }
        });
    }

    /**
     * 申请证书
     */
    private void applyCertificate(){
        // Sends a GET request with the headers from RequestParamsUtils. The outcome is reported
        // only through toasts.
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(), "http://api.service.example/api/braille/volunteer/applyCertificate");

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(result,BaseEntity.class);
                // Shows "申请成功" on a success code, otherwise the server's message.
                if (AppConfig.getInstance().isReturnSuccess(baseEntity.getCode()))
                    showToast("申请成功");
                else
                    showToast(baseEntity.getMsg());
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

    /**
     * Renders each menu label together with its icon in the item_mine_menu layout.
     */
    private class MenuAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public MenuAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            // The icon index comes from the label's position in menuName, found by string
            // equality. For example, "待参加 (2)" is at index 1 and gets icon_mine_wait_join.
            // Duplicate labels would give two cells the first match's icon.
            helper.setBackgroundRes(R.id.item_mine_menu_img, drawableIds[menuName.indexOf(item)]);
            helper.setText(R.id.item_mine_menu_name,item);
        }
    }
}
