/*
 * Binds list rows for image-type articles: the title plus a three-column grid of up to three
 * thumbnails taken from the article's attachment JSON. Each bind builds a new thumbnail adapter.
 * Tapping any thumbnail opens ImageDetailActivity for the whole article, using the context given
 * to the constructor.
 */
package com.zalbera.blindlibrary.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ArticleBean;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgItemProvider extends BaseItemProvider<ArticleBean, BaseViewHolder> {
    /**
     * Context used to size the grid spacing and to start ImageDetailActivity.
     */
    private Context mContext;

    public ImgItemProvider(Context context){
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return ArticleBean.TYPE_IMG;
    }

    @Override
    public int layout() {
        return R.layout.item_article_img;
    }

    @Override
    public void convert(BaseViewHolder helper, final ArticleBean item, int position) {

        helper.setText(R.id.item_article_img_title,item.getTITLE());
        RecyclerView recyclerView = helper.getView(R.id.item_article_img_recyclerview);

        //获取图片Url
        List<String> imgList = new ArrayList<>();
        String json = item.getATTACH_JSONSTR();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
            for(int i=0;i<jsonArray.length();i++){
                // Stops after indices 0 to 2, so a row shows at most three images.
                if(i==3) break;
                // Each entry must be an object with a picUrl key. A malformed array or a missing
                // key raises JSONException, which is logged, and the row keeps the URLs gathered
                // before the error.
                imgList.add(((JSONObject) jsonArray.get(i)).get("picUrl").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The row's RecyclerView is reused across binds, so the 10 dp spacing decoration is added
        // only once.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mContext,10),false));
        }

        ImgAdapter imageAdapter = new ImgAdapter(R.layout.item_img,imgList);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,ImageDetailActivity.class);
                // Every thumbnail opens the same article, whatever position was tapped.
                intent.putExtra("articleId",item.getID());
                mContext.startActivity(intent);
            }
        });
    }


    private class ImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        public ImgAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String  item) {
            // The root view of the item layout is cast to ImageView, and Universal Image Loader
            // loads the URL into it.
            ImageLoader.getInstance().displayImage(item, (ImageView)helper.getConvertView());
        }
    }
}
