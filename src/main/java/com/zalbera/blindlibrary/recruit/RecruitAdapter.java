/*
 * Binds each recruitment item to a list row. The row shows the cover image, title, quota, address,
 * progress bar and first service type, plus a status label and time text chosen by ACTIVE_STATE.
 * Rows are recycled, so the quota, icon and progress visibility and the time text are reset before
 * the state switch. Each state then hides what does not apply. States 0 to 4 are handled, and any
 * other value keeps the reset defaults with an unchanged status label.
 */
package com.zalbera.blindlibrary.recruit;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.RecruitListBean;
import com.zalbera.blindlibrary.utils.DateUtils;
import com.zalbera.blindlibrary.views.ProgressWithNum;

import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * <pre>
 * Using for 招募列表adapter
 * </pre>
 */

public class RecruitAdapter extends BaseQuickAdapter<RecruitListBean, BaseViewHolder> {
    /**
     * Used only to look up color resources.
     */
    private Context mContext;

    public RecruitAdapter(Context context, int layoutResId, List<RecruitListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitListBean item) {

        ImageView imageView = helper.getView(R.id.item_recruit_image);

        // The image loader fills the view itself, so the cover may appear after the row is bound.
        ImageLoader.getInstance().displayImage(item.getCOVER_IMG_URL(), imageView);

        helper.setText(R.id.item_recruit_name, item.getTITLE());
        helper.setTextColor(R.id.item_recruit_name, mContext.getResources().getColor(R.color.btn_blue));
        helper.setText(R.id.item_recruit_num, "招募" + Integer.valueOf(item.getRECRUIT_NUM()) + "人");
        helper.setText(R.id.item_recruit_location, item.getADDRESS());
        ProgressWithNum progressBar = helper.getView(R.id.view2);
        // The percent is a fraction, so 0.456 becomes 45 after the cast truncates.
        progressBar.setProgress((int)(item.getRECRUIT_PERCENT()*100));
        LogUtil.e("进度： " + (int)(item.getRECRUIT_PERCENT()*100));
        String types = item.getSERVICE_TYPE_NAMES();
        if (types != null) {
            // Only the first comma-separated name is shown, so "a,b" shows "a".
            helper.setText(R.id.item_recruit_serviceType, types.split(",")[0]);
        } else {
            helper.setText(R.id.item_recruit_serviceType, "");
        }

        TextView statusTV = helper.getView(R.id.item_recruit_status);
        TextView lastTimeTV = helper.getView(R.id.item_recruit_lastday);
        // Restores visibilities that a recycled row may have had hidden by state 0, 3 or 4.
        helper.getView(R.id.item_recruit_num).setVisibility(View.VISIBLE);
        helper.getView(R.id.imageView11).setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        //报名开始、报名结束、活动开始、活动结束时间
        Date recruitStartDate = DateUtils.string2Date(item.getRECRUIT_START_TIME()+" 00:00:00", "yyyy-MM-dd HH:mm:ss");
        Date recruitEndDate = DateUtils.string2Date(item.getRECRUIT_END_TIME()+" 24:00:00", "yyyy-MM-dd HH:mm:ss");
        Date activityEndDate = DateUtils.string2Date(item.getEND_TIME(), "yyyy-MM-dd HH:mm:ss");

        long curTime = System.currentTimeMillis();
        // Cleared so a recycled row does not keep the previous item's time text when no branch
        // sets it.
        lastTimeTV.setText("");

        switch (item.getACTIVE_STATE()) {
            //预热中
            case 0:
                statusTV.setText("预热中");
                statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_orange));
                progressBar.setVisibility(View.INVISIBLE);
                // The countdown is shown only while the recruit start is still in the future.
                if (recruitStartDate.getTime() - curTime > 0) {
                    LogUtil.e(item.getTITLE()+(recruitStartDate.getTime()-curTime));
                    SpannableString stringSpan = new SpannableString(DateUtils.formatDuring(recruitStartDate.getTime()-curTime, false) + "后开始");
                    ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#548EEE"));
                    // The span covers everything except the last three characters, the "后开始"
                    // suffix, so only the duration is blue.
                    stringSpan.setSpan(blue, 0, stringSpan.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    lastTimeTV.setText(stringSpan);
                }
                helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            //报名中
            case 1:
                statusTV.setText("报名中");
                statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_red));
                // The remaining time until recruitment closes is shown only while that end is
                // still ahead.
                if (recruitEndDate.getTime() - curTime > 0) {
                    lastTimeTV.setText("剩余" + DateUtils.formatDuring(recruitEndDate.getTime() - curTime, false));
                }
                // Replaces the quota text set above for this state.
                helper.setText(R.id.item_recruit_num, "招募" + item.getRECRUIT_NUM()+"人");
                break;
            // 进行中
            case 2:
                statusTV.setText("进行中");
                statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_green));
                // The remaining time until the activity ends is shown only while that end is still
                // ahead.
                if (activityEndDate.getTime() - curTime > 0) {
                    lastTimeTV.setText("剩余" + DateUtils.formatDuring(activityEndDate.getTime() - curTime, false));
                }
                // While the activity runs, the row shows the number already recruited instead of
                // the quota.
                helper.setText(R.id.item_recruit_num, "已招募" + item.getCURR_RECRUIT_NUM()+"人");
                progressBar.setVisibility(View.INVISIBLE);
                break;
            //已结束
            case 3:
                statusTV.setText("已结束");
                statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_finished));
                // The first ten characters of END_TIME are its yyyy-MM-dd date part, matching the
                // parse pattern above.
                lastTimeTV.setText(item.getEND_TIME().substring(0, 10));
                helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            //已结项
            case 4:
                statusTV.setText("已结项");
                statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_finished));
                // Same date display and hidden quota, icon and progress as state 3, with a
                // different label.
                lastTimeTV.setText(item.getEND_TIME().substring(0, 10));
                helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;

        }

    }
}
