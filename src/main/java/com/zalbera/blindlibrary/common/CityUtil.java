/*
 * Keeps the province list in a static DeadList under the key "city". getProvinceList fetches
 * provinces over an HTTP GET; on a response coded "200" it puts a placeholder entry first and
 * passes the list to saveData, which rebuilds the cache. getData returns the cache, creating it on
 * first use.
 */
package com.zalbera.blindlibrary.common;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbera.blindlibrary.bean.AddressBean;
import com.zalbera.blindlibrary.bean.ReturnAddressBean;
import com.drabenia.customlibrary.utils.DeadList;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CityUtil {
    private static final String KEY = "city";
    private static DeadList<AddressBean> cacheList;

    /**
     * Each call builds a new DeadList with an onAdd callback that logs, then clears it, adds all
     * of data and solidifies it, so the earlier contents are replaced.
     */
    public static void saveData(Context context, List<AddressBean> data){
        cacheList = new DeadList<>(context, KEY, 10000, new DeadList.DeadListCallback<AddressBean>() {
            @Override
            public void onAdd(AddressBean element) {
                LogUtil.e("address save");
            }

            @Override
            public void onRemove(AddressBean element) {

            }
        });
        cacheList.clear();
        cacheList.addAll(data);
        cacheList.solidify();
    }

    /**
     * Unlike the other members this is an instance method. When nothing has been saved in this
     * process, it creates the cache with no callback before returning its list.
     */
    public List<AddressBean> getData(Context context){
        if(cacheList == null){
            cacheList = new DeadList<>(context, KEY, 10000, null);
        }
        return cacheList.getList();
    }

    public static void getProvinceList(final Context context){
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/area/getProvincesByArea");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get province list: "+ result);
                ReturnAddressBean returnAddressBean = (new Gson()).fromJson(result, ReturnAddressBean.class);
                if(AppConfig.getInstance().isReturnSuccess(returnAddressBean.getCode())){
                    // The placeholder has only its area name set and goes at index 0, ahead of the
                    // provinces from the server.
                    AddressBean cityAddress = new AddressBean();
                    cityAddress.setAREA_NAME("全国");
                    returnAddressBean.getResult().add(0, cityAddress);
                    CityUtil.saveData(context, returnAddressBean.getResult());
                }
            }

            // Errors and cancellations are ignored, which leaves any earlier cache untouched.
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
}
