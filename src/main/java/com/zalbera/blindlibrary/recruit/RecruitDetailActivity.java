/*
 * Loads one volunteer event by the id passed in the intent, fills a detail screen with it, and
 * drives a single action button through enrolling, signing in and out of service time, and a
 * questionnaire. getData fetches the event, then initView sets the labels and picks the button's
 * text and clickType from the event state, and initFragment builds the tab pages. The button's
 * click handler reads clickType, so the button does nothing useful until a successful load has set
 * it. Sign-in starts a CountDownTimer used as a one-second ticker, with startMilles, doingMilles,
 * isDoing and recId shared between initView, startTime, onResume and onPause. Results from the
 * enroll and questionnaire screens come back through onActivityResult and update the button.
 */
package com.zalbera.blindlibrary.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnVolunteerEventBean;
import com.zalbera.blindlibrary.bean.VolunteerEventBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.news.TabPageIndicatorAdapter;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.PagerSlidingTabStrip;
import com.zalbera.blindlibrary.views.ProgressWithNum;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Screen for one volunteer event; the event is known only after getData's request succeeds, so
 * volunteerEventBean stays null until then.
 */
public class RecruitDetailActivity extends BaseActivity {

    /**
     * Event returned by the detail request; set only on a success code, and read by initView,
     * initFragment and the button's click handler.
     */
    VolunteerEventBean volunteerEventBean;
    /**
     * Created in initViewsAndEvents before getData shows it; closed in every request callback.
     */
    LoadingDialog loadingDialog;

    /**
     * Shows the recruit rate as a percentage out of a maximum of 100.
     */
    @ViewInject(R.id.recruit_detail_progressbar)
    ProgressWithNum progressBar;
    @ViewInject(R.id.recruit_detail_support)
    TextView planRecruitTV;
    @ViewInject(R.id.recruit_detail_enrollnum)
    TextView hasRecruitTV;
    @ViewInject(R.id.recruit_detail_servicenum)
    TextView serviceObjectTV;

    @ViewInject(R.id.view)
    ImageView banner;

    /**
     * Single action button whose text, enabled state and visibility change with the event state;
     * its click behaviour is chosen by clickType, not by its text.
     */
    @ViewInject(R.id.recruit_enroll)
    TextView enrollBtn;

    //专注活动标识
    int id;

    ///// fragments
    private TabPageIndicatorAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>(); // 0: detail  1: 发起人 2: 动态
    @ViewInject(R.id.textView21)
    TextView serviceTime;
    @ViewInject(R.id.recruit_indicator)
    PagerSlidingTabStrip indicator;
    @ViewInject(R.id.recruit_detail_viewpager)
    ViewPager viewPager;

    @ViewInject(R.id.recruit_detail_layout)
    ConstraintLayout constraintLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isCustomPendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    /**
     * Values for clickType: one opens the questionnaire, one does nothing, one signs in or out of
     * service time, and one opens the enroll screen.
     */
    private static final int TYPE_CLICK_ENROLL_GO_QUESTION = 1;
    private static final int TYPE_CLICK_ENROLL_DISABLE = -1;
    private static final int TYPE_CLICK_ENROLL_GO_TIME = 3;
    private static final int TYPE_CLICK_ENROLL_GO_ENROLL = 4;

    /**
     * Starts on the enroll action, so a tap before the data arrives opens the enroll screen with
     * volunteerEventBean still null; initView, getData and onActivityResult overwrite it.
     */
    int clickType = TYPE_CLICK_ENROLL_GO_ENROLL;

    /**
     * Reads the event id, starts the detail request, and wires the button and back arrow; the
     * request is asynchronous, so the views are filled later in its callback.
     */
    @Override
    protected void initViewsAndEvents() {
        loadingDialog = new LoadingDialog(this);
        // A missing extra gives -1, which is still sent as the eventId of every request.
        id = getIntent().getIntExtra("id", -1);
        getData();

        enrollBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the state last stored by initView, startTime's callers or
                // onActivityResult; request codes 1 and 2 must match the cases in
                // onActivityResult.
                switch (clickType) {
                    case TYPE_CLICK_ENROLL_DISABLE:
                        break;
                    case TYPE_CLICK_ENROLL_GO_QUESTION: {
                        Intent intent = new Intent(RecruitDetailActivity.this, QuestionActivity.class);
                        intent.putExtra("id", volunteerEventBean.getQuestionId());
                        startActivityForResult(intent, 2);
                    }
                    break;
                    case TYPE_CLICK_ENROLL_GO_TIME:
                        // isDoing true means a sign-in is running, so this tap signs out;
                        // otherwise it signs in.
                        if (isDoing) {
                            startTime(false);
                        } else {
                            startTime(true);
                        }
                        break;
                    case TYPE_CLICK_ENROLL_GO_ENROLL:
                        Intent intent = new Intent(RecruitDetailActivity.this, PostListActivity.class);
                        intent.putExtra("id", volunteerEventBean.getId());
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });

        findViewById(R.id.recruit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds up to three tab pages in order: details, initiator contact, then the event's activity
     * feed, and attaches them through setAdapter.
     */
    private void initFragment() {
        // eventDesc is parsed as a JSON array of objects with a "desc" field; any parse or cast
        // error skips only the detail page, so the list then holds two pages.
        if (volunteerEventBean.getEventDesc() != null) {
            try {
                String description = volunteerEventBean.getEventDesc();
                JSONArray jsonArray = new JSONArray(description);
                StringBuilder detail = new StringBuilder();
                // Each desc is unescaped and ends with a newline; for two entries "a" and "b" the
                // page text is "a\nb\n".
                for (int i = 0; i < jsonArray.length(); i++) {
                    String des = Util.unescape(((JSONObject) jsonArray.get(i)).getString("desc"));
                    detail.append(des + "\n");
                }
                TextFragment detailFragment = new TextFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", detail.toString());
                detailFragment.setArguments(bundle);
                fragments.add(detailFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The initiator is used without a null check, so the event must always carry one.
        VolunteerEventBean.EventInitiatorBean initiatorBean = volunteerEventBean.getEventInitiator();

        StringBuilder starter = new StringBuilder();

        // Each contact field is added only when non-empty, as a labelled line followed by a blank
        // line; an initiator with no fields gives an empty page that is still added.
        if (!TextUtils.isEmpty(initiatorBean.getName())) {
            starter.append("发起人: " + initiatorBean.getName() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getMobile())) {
            starter.append("手机号码: " + initiatorBean.getMobile() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getEmail())) {
            starter.append("邮箱: " + initiatorBean.getEmail() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getAddress())) {
            starter.append("地址: " + initiatorBean.getAddress() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getPhone())) {
            starter.append("电话号码: " + initiatorBean.getPhone() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getWechat())) {
            starter.append("微信: " + initiatorBean.getWechat() + "\n\n");
        }
        if (!TextUtils.isEmpty(initiatorBean.getQq())) {
            starter.append("QQ: " + initiatorBean.getQq() + "\n\n");
        }
        // The initiator text is marked as not HTML; the detail page sets no such flag.
        TextFragment starterFragment = new TextFragment();
        Bundle starter_bundle = new Bundle();
        starter_bundle.putString("content", starter.toString());
        starter_bundle.putBoolean("isHtml", false);
        starterFragment.setArguments(starter_bundle);
        fragments.add(starterFragment);

        // The activity feed page gets only the event id and loads its own content.
        RecruitDynamicFragment dynamicFragment = new RecruitDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("eventId", volunteerEventBean.getId());
        dynamicFragment.setArguments(bundle);
        fragments.add(dynamicFragment);

        // The adapter is built only after all pages are in the list. The titles are matched to the
        // pages by position, without the detail title when that page was dropped.
        setAdapter();
    }

    /**
     * Titles are chosen by page count: three pages keep all three titles, fewer drop the first,
     * matching a skipped detail page.
     */
    private void setAdapter() {
        String[] titles = {"项目详情", "项目发起人", "项目动态"};
        if (fragments.size() < titles.length) {
            titles = new String[]{"项目发起人", "项目动态"};
        }
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
    }

    /**
     * Fills the header labels and sets the button from activeState (0 to 4), the apply flag, the
     * application status string, the service record and the questionnaire flags.
     */
    private void initView() {
        progressBar.setMax(100);
        // recruitRate is taken as a fraction; 0.456 becomes 45, since the cast truncates.
        progressBar.setProgress((int) (volunteerEventBean.getRecruitRate() * 100));

        ImageLoader.getInstance().displayImage(volunteerEventBean.getEventPhoto(), banner);

        ((TextView) findViewById(R.id.recruit_detail_title)).setText(volunteerEventBean.getEventName());
        ((TextView) findViewById(R.id.textView15)).setText(volunteerEventBean.getEventAddr());

        planRecruitTV.setText(volunteerEventBean.getPlanRecruitNum() + "人");
        hasRecruitTV.setText(volunteerEventBean.getHasRecruitNum() + "人");
        // getEventDesire is used without a null check, while a null service type name only hides
        // its label.
        serviceObjectTV.setText(volunteerEventBean.getEventDesire().getServiceObjectNames());
        String serviceType = volunteerEventBean.getEventDesire().getServiceTypeNames();

        if (serviceType != null) {
            ((TextView) findViewById(R.id.recruit_detail_service_type)).setText(serviceType);
        } else {
            findViewById(R.id.recruit_detail_service_type).setVisibility(View.INVISIBLE);
        }

        // Start and end dates are joined with a separator character as they come from the server.
        serviceTime.setText(volunteerEventBean.getEventStartDate() + "至" + volunteerEventBean.getEventEndDate());

        ((TextView) findViewById(R.id.recruit_detail_enroll_endtime)).setText(volunteerEventBean.getRecruitEndDate().substring(0, 10));
        ((TextView) findViewById(R.id.recruit_detail_title)).setText(volunteerEventBean.getEventName());

        final VolunteerEventBean.ServiceRecBean serviceRecBean = volunteerEventBean.getServiceRec();

        // Each case sets the button's text, enabled state and clickType; a state outside 0 to 4
        // leaves the button as laid out, with the enroll action.
        int status = volunteerEventBean.getActiveState();
        switch (status) {
            case 0:
                enrollBtn.setVisibility(View.GONE);
                break;
            // With applyFlag set, the application status string decides: "2" and "1" disable the
            // button, "3" allows enrolling again, and any other value leaves it unchanged.
            // getEventApply must be non-null whenever applyFlag is true.
            case 1:
                if (volunteerEventBean.isApplyFlag()) {
                    if (volunteerEventBean.getEventApply().getStatu().equals("2")) {
                        enrollBtn.setText("待参加");
                        enrollBtn.setEnabled(false);
                        clickType = TYPE_CLICK_ENROLL_DISABLE;
                    } else if (volunteerEventBean.getEventApply().getStatu().equals("1")) {
                        enrollBtn.setText("待审核");
                        enrollBtn.setEnabled(false);
                        clickType = TYPE_CLICK_ENROLL_DISABLE;
                    } else if (volunteerEventBean.getEventApply().getStatu().equals("3")) {
                        enrollBtn.setText("审核不通过，请重新报名");
                        enrollBtn.setEnabled(true);
                        clickType = TYPE_CLICK_ENROLL_GO_ENROLL;
                    }
                } else {
                    // Without applyFlag, an existing application with status "1" still shows as
                    // pending review; otherwise the user may enroll.
                    if (volunteerEventBean.getEventApply() != null && volunteerEventBean.getEventApply().getStatu().equals("1")) {
                        enrollBtn.setText("待审核");
                        enrollBtn.setEnabled(false);
                        clickType = TYPE_CLICK_ENROLL_DISABLE;
                    } else {
                        enrollBtn.setEnabled(true);
                        clickType = TYPE_CLICK_ENROLL_GO_ENROLL;
                        enrollBtn.setText("我要报名");
                    }
                }
                break;
            // Only applicants see the button here; a service record with a start and no end means
            // a sign-in is still open, so the timer resumes from that start.
            case 2:
                if (volunteerEventBean.isApplyFlag()) {
                    //如果参与了活动
                    if (serviceRecBean != null) {
                        recId = serviceRecBean.getId();
                        // The start time must use the "yyyy-MM-dd HH:mm:ss" pattern; if it fails
                        // to parse, isDoing stays false and clickType keeps its previous value.
                        if (serviceRecBean.getServiceStartTime() != null && serviceRecBean.getServiceEndTime() == null) {
                            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {

                                Date date = sf.parse(serviceRecBean.getServiceStartTime());
                                startMilles = date.getTime();
                                // Elapsed time is measured from the server's start time against
                                // the device clock; a start at 10:00:00 read at 10:05:00 gives
                                // 300000 ms before the first tick.
                                doingMilles = System.currentTimeMillis() - startMilles;
                                isDoing = true;
                                timer.start();
                                clickType = TYPE_CLICK_ENROLL_GO_TIME;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        //服务结束
                        else if (serviceRecBean.getServiceStartTime() != null && serviceRecBean.getServiceEndTime() != null) {
                            // Both times present means service has already ended; the button is
                            // disabled, and clickType keeps its previous value.
                            isDoing = false;
                            enrollBtn.setText("活动服务时长停止计时，请等待管理人员确认");
                            enrollBtn.setEnabled(false);
                        }
                    } else {
                        // No service record yet, so the first tap signs in through
                        // startTime(true).
                        enrollBtn.setText("活动开始");
                        clickType = TYPE_CLICK_ENROLL_GO_TIME;
                    }
                } else {
                    enrollBtn.setVisibility(View.GONE);
                }
                break;

            // Requires a service record. A questionId of 0 shows the recorded duration if both
            // times exist; otherwise the questionnaire is offered until answerFlag is set.
            case 3:
                if (serviceRecBean != null) {
                    if (volunteerEventBean.getQuestionId() == 0) {
                        //qustionid == 0 则不需要填写问卷 , 直接显示

                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (serviceRecBean.getServiceStartTime() != null && serviceRecBean.getServiceEndTime() != null) {
                            try {

                                Date startTime = sf.parse(serviceRecBean.getServiceStartTime());
                                Date endTime = sf.parse(serviceRecBean.getServiceEndTime());
                                long during = endTime.getTime() - startTime.getTime();
                                String timeDuring = formatDuring(during);
                                // formatDuring's result starts with a three-character prefix,
                                // which substring(3) removes; 3725000 ms gives "1小时2分钟5秒" after
                                // the prefix is dropped.
                                enrollBtn.setText("本次服务时长" + timeDuring.substring(3, timeDuring.length()));
                                clickType = TYPE_CLICK_ENROLL_DISABLE;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //不需要问卷状态
                            enrollBtn.setVisibility(View.GONE);
                        }

                    } else if (volunteerEventBean.isAnswerFlag() == false) {
                        // Set visible explicitly, since other paths can hide the button.
                        enrollBtn.setVisibility(View.VISIBLE);
                        enrollBtn.setText("参加问卷调查");
                        clickType = TYPE_CLICK_ENROLL_GO_QUESTION;
                    } else {
                        enrollBtn.setVisibility(View.GONE);
                    }
                } else {
                    enrollBtn.setVisibility(View.GONE);
                }

                break;
            // Shows the recorded duration; the times are parsed without null checks, and any
            // failure is caught, leaving the button text unchanged.
            case 4:
                if (serviceRecBean != null) {
                    try {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date startTime = sf.parse(serviceRecBean.getServiceStartTime());
                        Date endTime = sf.parse(serviceRecBean.getServiceEndTime());
                        long during = endTime.getTime() - startTime.getTime();
                        String timeDuring = formatDuring(during);
                        enrollBtn.setText("本次服务时长" + timeDuring.substring(3, timeDuring.length()));
                        clickType = TYPE_CLICK_ENROLL_DISABLE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //没参加过
                    enrollBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Used only as a one-second ticker: Integer.MAX_VALUE ms is about 24.8 days, so onFinish is
     * not reached in normal use. It is started on sign-in, on resume and in initView, and
     * cancelled on pause and sign-out.
     */
    CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.e("计时 doing");
            // Each tick adds a fixed second instead of reading the clock; onResume resets the
            // count from startMilles after a pause.
            doingMilles += 1000;
            enrollBtn.setText(formatDuring(doingMilles));
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Start of the open service period in epoch ms, from the server record or from the device
     * clock at sign-in.
     */
    long startMilles;
    long doingMilles;
    boolean isDoing;

    /**
     * Recomputes elapsed time from startMilles before restarting the ticker, so time spent paused
     * is counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDoing) {
            doingMilles = System.currentTimeMillis() - startMilles;
            timer.start();
            LogUtil.e("开始计时");
        }
    }

    /**
     * Stops the ticker while hidden; isDoing stays true, so onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isDoing) {
            timer.cancel();
            LogUtil.e("结束计时");
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and appends only the non-zero
     * parts after a fixed prefix. 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second; 0 ms or
     * less than a second gives the prefix alone.
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        String re= "已进行";
        if (days > 0) {
            re += days + "天";
        }
        if(hours > 0) {
            re = re + hours + "小时";
        }
        if(minutes > 0) {
            re = re + minutes + "分钟";
        }
        if(seconds > 0) {
            re = re + seconds + "秒";
        }
        return re;
    }

    /**
     * Service record id: set from the event's service record or from the sign-in response, and
     * sent with the sign-out request.
     */
    int recId = 0;

    /**
     * Posts a sign-in when isStart is true and a sign-out otherwise; success is judged by the code
     * field before the JSON is read again for "result". Errors and cancellations leave the state
     * unchanged.
     */
    private void startTime(boolean isStart) {
        String url = "/api/braille/volEvent/signInEvent";
        if (!isStart) {
            url = "/api/braille/volEvent/signOutEvent";
        }
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(this, "https://api.library.example" + url);
        requestParams.addBodyParameter("eventId", "" + id);
        // Only sign-out sends recId, so a sign-out needs a prior sign-in or a loaded service
        // record.
        if (!isStart) {
            requestParams.addBodyParameter("recId", recId + "");
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);
                // A non-success code ignores the response, so the button keeps its current text
                // and state.
                if (AppConfig.getInstance().isReturnSuccess(baseEntity.getCode())) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (isStart) {
                            // The sign-in result is the new record id; timing starts from zero and
                            // from the device clock.
                            recId = jsonObject.getInt("result");
                            doingMilles = 0l;
                            timer.start();
                            isDoing = true;
                            startMilles = System.currentTimeMillis();
                        } else {
                            // The value is read only to require a numeric result; if it is not
                            // numeric, the JSONException skips the completed-state update.
                            jsonObject.getDouble("result");
                            enrollBtn.setEnabled(false);
                            enrollBtn.setText("服务已完成");
                            isDoing = false;
                            timer.cancel();
                            timer.onFinish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Failures are ignored, so a failed sign-in or sign-out can be retried by tapping
            // again.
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
     * Hides the content and shows the loading dialog until the GET request for this eventId
     * returns.
     */
    private void getData() {
        constraintLayout.setVisibility(View.GONE);
        loadingDialog.show();
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(this, "https://api.library.example/api/braille/volEvent/getEventBy");
        requestParams.addBodyParameter("eventId", id + "");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get detail : " + result);
                // The content is shown again before the code is checked, so a failure code still
                // shows the layout.
                constraintLayout.setVisibility(View.VISIBLE);
                loadingDialog.close();
                ReturnVolunteerEventBean returnVolunteerEventBean = new Gson().fromJson(result, ReturnVolunteerEventBean.class);

                // The views and pages are filled only on a success code. Otherwise the screen is
                // shown with its layout defaults and the enroll button does nothing.
                if (AppConfig.getInstance().isReturnSuccess(returnVolunteerEventBean.getCode())) {
                    volunteerEventBean = returnVolunteerEventBean.getResult();
                    initView();
                    initFragment();
                } else {
                    clickType = TYPE_CLICK_ENROLL_DISABLE;
                }
            }

            // A network error or cancellation closes the screen, since nothing can be shown
            // without the event.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.close();
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                loadingDialog.close();
                finish();
            }

            // Runs after every outcome, so the dialog is closed even when onSuccess throws.
            @Override
            public void onFinished() {
                loadingDialog.close();
            }
        });
    }


    /**
     * Request code 1 comes back from the enroll screen and 2 from the questionnaire, as started by
     * the button's click handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes the button: enrolling leaves it showing pending review with no
        // action, and a finished questionnaire hides it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    enrollBtn.setText("待审核");
                    clickType = TYPE_CLICK_ENROLL_DISABLE;
                    break;
                case 2:
                    enrollBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
