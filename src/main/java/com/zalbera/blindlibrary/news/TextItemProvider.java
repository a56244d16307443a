/*
 * Renders an ArticleBean of the text type as one row of the item_news layout, filling in title,
 * publish time and read count, with a cover image when the bean has a cover URL.
 */
package com.zalbera.blindlibrary.news;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ArticleBean;

public class TextItemProvider extends BaseItemProvider<ArticleBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return ArticleBean.TYPE_TEXT;
    }

    @Override
    public int layout() {
        return R.layout.item_news;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleBean data, int position) {

        // A null cover URL hides the image view. Both states are set because rows are reused and
        // would otherwise keep the previous item's visibility.
        if (data.getCOVER_IMG_URL() != null) {
            helper.getView(R.id.imageView).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getCOVER_IMG_URL(), (ImageView) helper.getView(R.id.imageView));
        } else {
            helper.getView(R.id.imageView).setVisibility(View.GONE);
        }
        helper.setText(R.id.textView, data.getTITLE());
        helper.setText(R.id.textView2, data.getPUBLISH_TIME());
        helper.setText(R.id.textView3, data.getREAD_COUNT() + "");
    }
}
