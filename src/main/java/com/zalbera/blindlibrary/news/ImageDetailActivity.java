/*
 * Shows one picture article: its title, a swipeable pager of its images at half the screen height,
 * and a caption for the current image. init reads the article id from the intent and closes the
 * screen if none was given. Otherwise getData fetches the article, parses its attachment JSON into
 * the shared image list, and then builds the pager from that list. Selecting a page rewrites the
 * caption, which shows the image number, the image count and the image description in two text
 * styles.
 */
package com.zalbera.blindlibrary.news;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ArticleDetailBean;
import com.zalbera.blindlibrary.bean.ArticleImgBean;
import com.zalbera.blindlibrary.bean.ReturnArticleDetailBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 图解
 */

public class ImageDetailActivity extends BaseActivity{
    private static final String TAG = ImageDetailActivity.class.getSimpleName();
    @ViewInject(R.id.detail_image_title)
    TextView mTitleTV;
    @ViewInject(R.id.image_detail_viewpager)
    ViewPager  viewPager;
    @ViewInject(R.id.image_detail_introduction)
    TextView introductionTV;

    //文章id
    int mId = -1;

    ArticleDetailBean mEntity;

    /**
     * Filled from the article's attachment JSON; the pager's page count and the captions both read
     * from it.
     */
    private List<ArticleImgBean> imageList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_detail;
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
        init();
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Lets long captions scroll inside the text view; setTextDetail scrolls back to the top on
        // each page change.
        introductionTV.setMovementMethod(new ScrollingMovementMethod());
    }

    private void init(){
        mId = getIntent().getIntExtra("articleId",-1);
        if(mId == -1){
            finish();
            return;
        }
        getData();
    }

    private void getData(){
        RequestParams params = new RequestParams("http://library-api.example/api/braille/article/getArticleBy");
        params.addParameter("id",mId);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "result : "+   result);
                ReturnArticleDetailBean returnArticleDetailBean = new Gson().fromJson(result,ReturnArticleDetailBean.class);
                if (AppConfig.getInstance().isReturnSuccess(returnArticleDetailBean.getCode())){
                    mEntity = returnArticleDetailBean.getResult();
                    mTitleTV.setText(mEntity.getTITLE());
                    String imgStr = returnArticleDetailBean.getResult().getATTACH_JSONSTR();
                    // ATTACH_JSONSTR holds a JSON array of image entries. Gson returns null for a
                    // null or empty string, hence the null check.
                    List<ArticleImgBean> articleImgBeans = new Gson().fromJson(imgStr,new TypeToken <ArrayList<ArticleImgBean>>(){}.getType());
                    if (articleImgBeans != null) {
                        imageList.addAll(articleImgBeans);
                    }
                    // The first caption is set here because ViewPager does not call onPageSelected
                    // for the page it starts on.
                    if (!imageList.isEmpty()) {
                        setTextDetail(0);
                    }
                    // The pager is built even when there are no images; it then has zero pages.
                    initImage();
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
    /**
     * Example: position 0 of 3 images with description D gives "1/3   D". The first space is at
     * index 3, so "1/3" gets the page style and the rest, spaces included, gets the content style.
     */
    private void setTextDetail(int position){
        String imageDetail = position+1 + "/" + imageList.size()+"   "+imageList.get(position).getPicDesc();
        int pageEnd = imageDetail.indexOf(' ');
        SpannableString spannableString = new SpannableString(imageDetail);
        spannableString.setSpan(new TextAppearanceSpan(ImageDetailActivity.this, R.style.image_detail_font_page), 0, pageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(ImageDetailActivity.this, R.style.image_detail_font_colntent),
                pageEnd, imageDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        introductionTV.setText(spannableString, TextView.BufferType.SPANNABLE);
        introductionTV.scrollTo(0, 0);
    }
    private void initImage() {

        List<View> viewList = new ArrayList<>();
        // Each page is half the screen height, for example 960 px on a screen 1920 px tall.
        int height = DeviceUtils.getScreenHeight(ImageDetailActivity.this);
        for(ArticleImgBean imageEntity:imageList){
            ImageView imageView = new ImageView(ImageDetailActivity.this);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = height/2;
            imageView.setLayoutParams(layoutParams);
            // xUtils loads each URL into its view asynchronously.
            x.image().bind(imageView,imageEntity.getPicUrl());
            viewList.add(imageView);
        }
        viewPager.setAdapter(new ImageAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextDetail(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt views, one per image, in list order.
     */
    class ImageAdapter extends PagerAdapter {

        List<View> viewList;
        public ImageAdapter(List<View> viewList){
            this.viewList = viewList;
        }

        @Override
        public int getCount(){
            // Uses the size of imageList; initImage made one view per entry, so this matches
            // viewList.
            return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns it as the page key, which isViewFromObject
            // compares by identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
    }
}
