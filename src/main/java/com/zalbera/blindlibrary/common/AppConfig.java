/*
 * Holds app-wide settings and cached server data behind one lazily created instance plus static
 * fields. init must run first: it opens the private preferences store used by the text-size,
 * no-picture and remove methods, creates the shared channel cache and loads the registration
 * dictionary into the static dict. The network methods post through xUtils and act only inside
 * onSuccess when isReturnSuccess accepts the response code. getChannel refills the channel cache
 * that getChannelCache filters, while backLogin and refreshToken rewrite the stored user info.
 * convertVolunteerToParams copies a fetched volunteer record into registration parameters and the
 * form views, translating coded fields through dict.
 */
package com.zalbera.blindlibrary.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.utils.DeadList;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RegisterParams;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ReturnRegisterDictBean;
import com.zalbera.blindlibrary.entity.ChannelEntity;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.entity.Volunteer;
import com.zalbera.blindlibrary.entity.returnEntity.ChannelReturnEntity;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnTokenCodeEntity;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnUserInfo;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnVolunteerEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppConfig {
    private static final String TAG = AppConfig.class.getSimpleName();

    /**
     * Replaced on every init call and used later by backLogin and refreshToken, so those need init
     * to have run.
     */
    Context context;
    /**
     * Name of the preferences file that init opens with MODE_PRIVATE.
     */
    private static final String SP_NAME = "qiushi.config";
    public static final String BOOK_TEXT_SIZE = "book_text_size";
    public static final String NEWS_TEXT_SIZE = "news_text_size";
    private static final String TEXT_SIZE = "text_size";
    public static final String NO_PIC_MODE = "no_pic_mode";
    public static final String NO_IMAGE = "no_wifi_no_image?";
    public static final String AUTO_CHECK_UPDATE = "auto_check_update?";
    public static final String DARK_THEME = "dark_theme?";
    public static final String DEVICE_REGISTERED = "device_registered";
    public static final String VERSION = "version";
    public static final String TEXT_SIZE_LARGE = "large";
    public static final String TEXT_SIZE_MIDDLE = "middle";
    public static final String TEXT_SIZE_SMALL = "small";
    /**
     * Static, so the instance and the static getChannelCache share one channel cache; init creates
     * it once and saveChannelCache refills it.
     */
    static DeadList<ChannelEntity> channelCacheList;
    /**
     * Registration dictionary that convertVolunteerToParams uses to turn coded ids into display
     * names; init and refreshDict set it.
     */
    public static ReturnRegisterDictBean.Result dict;
    public static String verifyRemark = "";

    public static ReturnVolunteerEntity volunteerEntity;


    /**
     * Both stay null until init runs, and every preference method uses sp without a null check.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;



    public void init(Context context){
        Log.e("tag", "sp init");
        this.context = context;
        // Each of these objects is created only once: a second init call keeps the first
        // preferences store, editor and cache, while context and dict are reassigned every time.
        if(sp == null){
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        if(editor == null){
            editor = sp.edit();
        }
        if(channelCacheList == null){
            channelCacheList = new DeadList<>(context, "channel", 100, null);
        }
        Log.e("tag", "sp init,is null? : " + sp);
        // dict is reloaded on every call, overwriting any value passed earlier through
        // refreshDict.
        dict = RegisterInfoUtil.getDict(context);
    }



    private static AppConfig appConfig;
    /**
     * Creates the instance on the first call and returns that same object afterwards; it does not
     * call init.
     */
    public static AppConfig getInstance(){
        if(appConfig == null){
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    /**
     * dict is static, so this replaces the dictionary for every caller, including
     * convertVolunteerToParams.
     */
    public void refreshDict(ReturnRegisterDictBean.Result dict){
        this.dict = dict;
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; any other state gives
     * false.
     */
    public static boolean isSDCardEnabled() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    /**
     * Resolves name under the external storage root and creates it with any missing parents,
     * returning the File whether or not it already existed.
     */
    public static File getDir(String name) {

        File sdDir = new File(
                Environment.getExternalStorageDirectory(), name);
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }

        return sdDir;
    }


    /**
     * Returns 1 when no news size has been stored.
     */
    public int getNewsTextSize(Context ctx) {
        return sp.getInt(NEWS_TEXT_SIZE, 1);
    }
    /**
     * commit writes synchronously before returning, and its boolean result is dropped.
     */
    public void setNewsTextSize(Context ctx, int TEXTSIZE) {
        sp.edit().putInt(NEWS_TEXT_SIZE, TEXTSIZE).commit();
    }
    /**
     * Uses the same default of 1 as the news size, under a separate key.
     */
    public int getBookTextSize(Context ctx) {
        return sp.getInt(BOOK_TEXT_SIZE, 1);
    }
    public void setBookTextSize(Context ctx, int TEXTSIZE) {
        sp.edit().putInt(BOOK_TEXT_SIZE, TEXTSIZE).commit();
    }
    /**
     * Defaults to 0 when no mode has been stored.
     */
    public int getNoPicMode() {

        Log.e("tag", "sp is null? : " + sp);
        return sp.getInt(NO_PIC_MODE, 0);
    }
    public void setNoPicMode(int mode) {
        sp.edit().putInt(NO_PIC_MODE, mode).commit();
    }

    /**
     * Uses the shared editor from init; a key that is absent is skipped, so nothing is committed
     * for it.
     */
    public void remove(String key){
        if(sp.contains(key)){
            editor.remove(key).commit();
        }
    }
    /**
     * Only the exact string "200" counts as success; null or any other code, such as "500", gives
     * false.
     */
    public boolean isReturnSuccess(String code){
        return code != null && code.equals("200");
    }

    /**
     * Builds a new list from the given entries, or from the shared cache when null is passed.
     * Entries whose parent channel id is -1 are dropped, and of the rest only those whose channel
     * type equals type are kept, in order. Example: given (parent -1, type "a"), (parent 3, type
     * "a") and (parent 5, type "b") with type "a", only the second entry is returned.
     */
    public static List<ChannelEntity> getChannelCache(List<ChannelEntity> channelEntityList, String type){
        if(channelEntityList == null){
            channelEntityList = channelCacheList.getList();
        }
        List<ChannelEntity> list = new ArrayList<>();
        for(int i=0; i<channelEntityList.size(); i++){
            ChannelEntity channelEntity = channelEntityList.get(i);
            if(channelEntity.getPARENT_CHANNEL_ID() == -1){
                continue;
            }
            if(channelEntity.getCHANNEL_TYPE().equals(type)){
                list.add(channelEntity);
            }
        }
        return list;
    }

    /**
     * Replaces the cache contents wholesale: clearing first keeps stale channels from surviving,
     * then the new list is added and solidify is called last.
     */
    private void saveChannelCache(List<ChannelEntity> channelEntities){

        channelCacheList.clear();

        channelCacheList.addAll(channelEntities);
        channelCacheList.solidify();

    }

    /**
     * Runs asynchronously. On a response coded "200" the channel cache is replaced with the
     * returned data; the empty error and cancel callbacks leave the existing cache as it was.
     */
    public void getChannel(String type){
        LogUtil.e("start to get channel");
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/channel/getChannelsBy");

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("get channel "+ result);
                // The whole response is parsed into ChannelReturnEntity before its code is
                // checked.
                ChannelReturnEntity channelReturnEntity = (new Gson()).fromJson(result, ChannelReturnEntity.class);
                if(AppConfig.getInstance().isReturnSuccess(channelReturnEntity.getCode())){
                    saveChannelCache(channelReturnEntity.getResult().getData());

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
     * Logs in again with the user name and password kept in the stored user info, and does nothing
     * unless that info exists and UserUtils reports a logged-in user.
     */
    public void backLogin(){
        UserInfo userInfo = UserUtils.getUserInfo(context);
        if(userInfo != null && UserUtils.isLogin(context)){
            String userName = userInfo.getUser().getUserName();
            // Declared final so the callback can set it on the fresh user info.
            final String userPwd = userInfo.getPassWord();
            RequestParams requestParams = RequestParamsUtils.bindParamsHeader(context, "https://api.library.example/api/login/toLogin");
            requestParams.addBodyParameter("userName", userName);
            requestParams.addBodyParameter("userPwd", userPwd);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ReturnUserInfo returnUserInfo = (new Gson()).fromJson(result, ReturnUserInfo.class);
                    if(getInstance().isReturnSuccess(returnUserInfo.getCode())){
                        // The result field holds the user as a JSON string with escaped quotes,
                        // and stripping the backslashes lets Gson parse it as UserInfo.
                        UserInfo userInfo = (new Gson()).fromJson(returnUserInfo.getResult().replace("\\",""), UserInfo.class);
                        // The password that was sent is set on the parsed user before saving, so
                        // the stored info still holds it for the next backLogin call.
                        userInfo.setPassWord(userPwd);
                        UserUtils.saveUserInfo(context, (new Gson()).toJson(userInfo));
                        // Token refreshing starts only after the new user info has been saved.
                        UserUtils.startAutoRefreshToken(context);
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
    }


    /**
     * Requests a new token with headers from RequestParamsUtils.bindParamsHeader, and only when
     * stored user info exists and the user is logged in.
     */
    public void refreshToken(){
        LogUtil.e("开始刷新token");
        UserInfo userInfo = UserUtils.getUserInfo(context);
        if(userInfo != null && UserUtils.isLogin(context)){
            RequestParams requestParams = RequestParamsUtils.bindParamsHeader(context, "http://api.library.example/api/login/toRefreshTokenCode");
            LogUtil.e("refreshToken");
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("MMMM TOKEN result received");
                    ReturnTokenCodeEntity returnTokenCodeEntity = (new Gson()).fromJson(result, ReturnTokenCodeEntity.class);
                    if(getInstance().isReturnSuccess(returnTokenCodeEntity.getCode())){
                        // Strips backslashes as backLogin does before parsing the result as
                        // UserInfo.
                        UserInfo newUser = (new Gson().fromJson(returnTokenCodeEntity.getResult().replace("\\",""), UserInfo.class));
                        // Only the expiry time and token code come from the response; the other
                        // fields of the user info read before the request are saved unchanged.
                        userInfo.setExpireTime(newUser.getExpireTime());
                        userInfo.setTokenCode(newUser.getTokenCode());
                        UserUtils.saveUserInfo(context, (new Gson()).toJson(userInfo));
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
    }


    /**
     * Copies the volunteer, its nested identity, other, speciality, org-ref and service-desire
     * parts, and its organisation into registerParams, and writes display text into views under
     * rootview. It returns the same registerParams object it was given. It reads the static dict,
     * so init or refreshDict must have set it first.
     */
    public static RegisterParams convertVolunteerToParams(RegisterParams registerParams, ReturnVolunteerEntity returnVolunteerEntity, View rootview){
        Volunteer volunteer = returnVolunteerEntity.getResult().getVolunteer();
        registerParams.setId(volunteer.getId());

        registerParams.setAreaCode(returnVolunteerEntity.getResult().getOrg().getAreaCode());
        registerParams.setAreaName(returnVolunteerEntity.getResult().getOrg().getAreaName());
        // The area name and organisation name fill the first two views.
        TextView edittext = rootview.findViewById(R.id.register_volunteer_edittext1);
        edittext.setText(registerParams.getAreaName());
        registerParams.setOrgId(returnVolunteerEntity.getResult().getOrg().getId());
        registerParams.setOrgName(returnVolunteerEntity.getResult().getOrg().getName());
        edittext = rootview.findViewById(R.id.register_volunteer_edittext1_1);
        edittext.setText(registerParams.getOrgName());
        registerParams.setVolunteName(volunteer.getVolunteName());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext2)).setText(registerParams.getVolunteName());
        // A sex code of "0" selects the first label for the view; any other value selects the
        // second.
        registerParams.setSex(volunteer.getIdentity().getSex());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext3)).setText(registerParams.getSex().equals("0")?"男":"女");

        registerParams.setBirthDay(volunteer.getIdentity().getBirthDay());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext4)).setText(registerParams.getBirthDay());

        // For each coded field, the view gets the name of the first dictionary entry whose id
        // matches. If no entry matches, the view's text is left unchanged.
        registerParams.setEducation(volunteer.getEducation());
        for(int i=0; i<dict.getEducations().size(); i++){
            if(dict.getEducations().get(i).getId() == registerParams.getEducation()){
                ((TextView)rootview.findViewById(R.id.register_volunteer_edittext5)).setText(dict.getEducations().get(i).getName());
                break;
            }
        }

        registerParams.setCertifType(volunteer.getIdentity().getCertifType());
        for(int i=0; i<dict.getCertifTypes().size(); i++){
            if(dict.getCertifTypes().get(i).getId() == registerParams.getCertifType()){
                ((TextView)rootview.findViewById(R.id.register_volunteer_edittext8)).setText(dict.getCertifTypes().get(i).getName());
                break;
            }
        }

        registerParams.setCertifNo(volunteer.getIdentity().getCertifNo());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext9)).setText(registerParams.getCertifNo());

        registerParams.setWorkUnit(volunteer.getOther().getWorkUnit());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext6)).setText(registerParams.getWorkUnit());

        registerParams.setWorkAddress(volunteer.getOther().getWorkAddress());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext7)).setText(registerParams.getWorkAddress());

        registerParams.setEthnicity(volunteer.getEthnicity());
        for(int i=0; i<dict.getEthnicitys().size(); i++){
            if(dict.getEthnicitys().get(i).getId() == registerParams.getEthnicity()){
                ((TextView)rootview.findViewById(R.id.register_volunteer_edittext10)).setText(dict.getEthnicitys().get(i).getName());
                break;
            }
        }

        registerParams.setNativePlace(volunteer.getNativePlace());
        registerParams.setNativePlaceName(volunteer.getNativePlaceName());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext11)).setText(registerParams.getNativePlaceName());
        registerParams.setDomicile(volunteer.getDomicile());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext12)).setText(registerParams.getDomicile());

        registerParams.setPolitical(volunteer.getPolitical());
        for(int i=0; i<dict.getPoliticals().size(); i++){
            if(dict.getPoliticals().get(i).getId() == registerParams.getPolitical()){
                ((TextView)rootview.findViewById(R.id.register_volunteer_edittext13)).setText(dict.getPoliticals().get(i).getName());
                break;
            }
        }
        registerParams.setFaith(volunteer.getFaith());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext14)).setText(registerParams.getFaith());

        // The post code is shown as it is first, then replaced by a work condition name when a
        // condition's code equals it.
        registerParams.setPostCode(volunteer.getOther().getPostCode());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext15)).setText(registerParams.getPostCode());
        for(int i=0; i<dict.getWorkConditions().size(); i++){
            if(dict.getWorkConditions().get(i).getCode().equals(registerParams.getPostCode())){
                ((TextView)rootview.findViewById(R.id.register_volunteer_edittext15)).setText(dict.getWorkConditions().get(i).getName());
                break;
            }
        }

        registerParams.setJob(volunteer.getOther().getJob());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext16)).setText(registerParams.getJob());
        registerParams.setProfession(volunteer.getOther().getProfession());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext17)).setText(registerParams.getProfession());


        registerParams.setSchool(volunteer.getSchool());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext18)).setText(registerParams.getSchool());

        registerParams.setLivePlace(volunteer.getLivePlace());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext19)).setText(registerParams.getLivePlace());

        // Specialities are joined with commas, so ["a","b","c"] becomes "a,b,c". When the list is
        // null, setSpecialitys is not called and registerParams keeps its earlier value. The
        // joined value is not shown in any view.
        String speciality = "";
        if(volunteer.getSpeciality().getSpecialityList()!=null){

            for(int i=0; i<volunteer.getSpeciality().getSpecialityList().size(); i++){
                if(i != 0){
                    speciality = speciality+",";
                }
                speciality = speciality+volunteer.getSpeciality().getSpecialityList().get(i);
            }
            registerParams.setSpecialitys(speciality);
        }

        registerParams.setHobby(volunteer.getHobby());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext21)).setText(registerParams.getHobby());

        registerParams.setContactAddress(volunteer.getContactAddress());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext22)).setText(registerParams.getContactAddress());

        registerParams.setZipCode(volunteer.getZipCode());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext23)).setText(registerParams.getZipCode());

        registerParams.setEmail(volunteer.getEmail());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext24)).setText(registerParams.getEmail());

        registerParams.setTelephone(volunteer.getMobile());
        ((TextView)rootview.findViewById(R.id.register_volunteer_edittext25)).setText(registerParams.getTelephone());
        // Service types and times are copied without being shown.
        registerParams.setServiceTypes(volunteer.getServiceDesire().getServiceTypes());
        registerParams.setServiceTimes(volunteer.getServiceDesire().getServiceTimes());

        LogUtil.e("===================type: "+registerParams.getServiceTypes()+" , "+ volunteer.getServiceDesire().getServiceTypes());

        // The ids of the nested identity, other, speciality, org-ref and service-desire records
        // are copied last, alongside the volunteer id set at the start.
        registerParams.setIdentityId(volunteer.getIdentity().getId());
        registerParams.setOtherId(volunteer.getOther().getId());
        registerParams.setSpecialityId(volunteer.getSpeciality().getId());
        registerParams.setOrgRefId(volunteer.getOrgRef().getId());
        registerParams.setServiceDesireId(volunteer.getServiceDesire().getId());
        return registerParams;
    }

}
