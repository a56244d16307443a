/*
 * Runs a questionnaire one question at a time. It loads the topics for the questionnaire id passed
 * in the intent and draws the current topic's options as single- or multiple-choice rows. Answers
 * are stored as flags on the result beans themselves, so they survive moving between questions.
 * The next button, the back handling and showQuestion all share curPosition and topicBeans. Back
 * steps to the previous question and only leaves the screen from the first one. The last step
 * posts every topic's chosen result ids and closes with RESULT_OK on a success code.
 */
package com.zalbera.blindlibrary.recruit;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.QuestionTopicBean;
import com.zalbera.blindlibrary.bean.ReturnQuestionBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <pre>
 * Using for 问卷调查活动
 * </pre>
 */

public class QuestionActivity extends BaseActivity {

    @ViewInject(R.id.question_next)
    Button nextBtn;

    @ViewInject(R.id.question_questionlayout)
    LinearLayout questionLayout;

    /**
     * Read from the "id" intent extra, with -1 when absent, and sent as questionId by both the
     * load and the submit request.
     */
    int id;
    /**
     * Index of the question on screen. The next button and clickBack move it, and once topics are
     * loaded it stays within 0 to size-1.
     */
    int curPosition = 0;

    @ViewInject(R.id.question_type)
    TextView typeTV;
    @ViewInject(R.id.question_content)
    TextView contentTV;
    @ViewInject(R.id.textView45)
    TextView questionNumTV;

    /**
     * Option icons of the question on screen, kept in the same order as its results so that index
     * j in the single-choice handler refers to the same option in both lists.
     */
    List<ImageView> chooseIV = new ArrayList<>();

    /**
     * Topics from the server. Their result beans carry the selection flags that commit reads.
     */
    List<QuestionTopicBean> topicBeans = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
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
        TextView titleTV = findViewById(R.id.title_tv);
        titleTV.setText("问卷调查");

        id = getIntent().getIntExtra("id", -1);

        getData();


        // Before the questions load, or after a failed load, a tap does nothing. With a single
        // question the button is the submit button from the start.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicBeans.isEmpty()) {
                    return;
                }
                // With three topics, taps move 0 to 1 to 2. Reaching 2 turns the button into
                // submit, and the following tap commits.
                if (curPosition < topicBeans.size() - 1) {
                    curPosition++;
                    showQuestion(curPosition);
                    if (curPosition == topicBeans.size() - 1) {
                        changeBtn(true);
                    }
                } else {
                    commit();
                }
            }
        });

        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickBack()) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        RequestParams params = RequestParamsUtils.bindParamsHeader(QuestionActivity.this, "http://api.braille-service.example/api/braille/question/getQuestionBy");
        params.addBodyParameter("questionId", "" + id);
        // GET request. The callbacks deliver the result, an error or a cancellation, and every
        // path dismisses the loading dialog.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get question: " + result);
                dismissLoadingDialog();
                ReturnQuestionBean questionBean = new Gson().fromJson(result, ReturnQuestionBean.class);
                // A non-success code shows nothing and leaves topicBeans empty, so the next button
                // keeps ignoring taps.
                if (AppConfig.getInstance().isReturnSuccess(questionBean.getCode())) {
                    topicBeans.addAll(questionBean.getResult().getTopics());
                    showQuestion(0);
                    // A single topic is already the last one, so no next tap will ever switch the
                    // button. It is switched here instead.
                    if (topicBeans.size() == 1) {
                        changeBtn(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                 dismissLoadingDialog();
            }
        });
    }

    private void showQuestion(final int position) {
        final QuestionTopicBean topic = topicBeans.get(position);
        // Type id 1 is single choice. Any other value is treated as multiple choice, both in the
        // header and in the option icons.
        if (topic.getTopicTypeId() == 1) {
            typeTV.setText("单选题（" + topic.getScore() + "分)");
        } else {
            typeTV.setText("多选题（" + topic.getScore() + "分)");
        }

        contentTV.setText(topic.getTopicName());
        // Old rows and icons are cleared before rebuilding, so chooseIV indices line up with
        // resultsBean for this question only.
        questionLayout.removeAllViews();
        chooseIV.clear();

        final List<QuestionTopicBean.ResultsBean> resultsBean = topic.getResults();
        questionNumTV.setText((position + 1) + "/" + topicBeans.size());
        for (int i = 0; i < resultsBean.size(); i++) {
            final QuestionTopicBean.ResultsBean bean = resultsBean.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_question, null);
            final ImageView radio = view.findViewById(R.id.question_radio);
            TextView content = view.findViewById(R.id.question_select);
            if (topic.getTopicTypeId() == 1) {
                // The icon reflects the stored flag, so a revisited question shows its earlier
                // answers.
                radio.setImageResource(bean.isSelected() ? R.mipmap.icon_radio_selected : R.mipmap.icon_radio);
            } else {
                radio.setImageResource(bean.isSelected() ? R.mipmap.icon_multi_chose_selected : R.mipmap.icon_multi_chose);
            }
            chooseIV.add(radio);
            content.setText(bean.getOptions() + "、" + resultsBean.get(i).getCandidateAnswer());

            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topic.getTopicTypeId() == 1) {
                        // Single choice: tapping the selected option changes nothing. Otherwise
                        // every option is cleared, in both bean and icon, and then this one is
                        // set, so at most one stays selected.
                        if (bean.isSelected()) {
                            return;
                        } else {
                            for (int j = 0; j < resultsBean.size(); j++) {
                                resultsBean.get(j).setSelected(false);
                                chooseIV.get(j).setImageResource(R.mipmap.icon_radio);
                            }
                            bean.setSelected(true);
                            radio.setImageResource(R.mipmap.icon_radio_selected);
                        }
                    } else {
                        // Multiple choice toggles just this option.
                        bean.setSelected(!bean.isSelected());
                        radio.setImageResource(bean.isSelected() ? R.mipmap.icon_multi_chose_selected : R.mipmap.icon_multi_chose);
                    }
                }
            });
            questionLayout.addView(view);

        }
    }

    private void commit() {
        RequestParams params = RequestParamsUtils.bindParamsHeader(QuestionActivity.this, "http://api.braille-service.example/api/braille/question/doCommit");
        params.addBodyParameter("questionId", "" + id);

        // For each topic, the ids of its selected results are joined with commas in result order,
        // so ids 5 and 7 give "5,7". An unanswered topic sends an empty string. Each value goes
        // under "resultName" followed by the topic id.
        for (int i = 0; i < topicBeans.size(); i++) {
            String result = "";
            for (QuestionTopicBean.ResultsBean bean : topicBeans.get(i).getResults()) {
                if (bean.isSelected()) {
                    if (result.length() != 0) {
                        result += ",";
                    }
                    result += bean.getResultId();
                }
            }
            params.addBodyParameter("resultName" + topicBeans.get(i).getTopicId(), result);
        }

        // POST request, with no loading dialog around it.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);
                // Only a success code closes with RESULT_OK. Other codes show the server message,
                // and network errors leave the screen as it is, with a message.
                if (AppConfig.getInstance().isReturnSuccess(baseEntity.getCode())) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(baseEntity.getMsg());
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key tries clickBack first, and the default back behaviour runs only on the
        // first question.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickBack()) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns true when it stepped back. The previous question is never the last one, so the
     * button goes back to the next style. The question is shown with curPosition - 1 before the
     * field itself is decremented.
     */
    private boolean clickBack() {
        if (curPosition == 0) {
            return false;
        } else {
            changeBtn(false);
            showQuestion(curPosition - 1);
            curPosition--;
            return true;
        }

    }

    /**
     * True gives the red submit look, and false gives the white next-question look.
     */
    private void changeBtn(boolean isSubmit) {
        if (isSubmit) {
            nextBtn.setBackgroundResource(R.drawable.shape_btn_red);
            nextBtn.setTextColor(getResources().getColor(R.color.white));
            nextBtn.setText("交卷");
        } else {
            nextBtn.setBackgroundResource(R.drawable.shape_btn_white);
            nextBtn.setTextColor(getResources().getColor(R.color.black_txt));
            nextBtn.setText("下一题");
        }

    }
}
