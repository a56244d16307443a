/*
 * Hosts the app's five-page home screen, and checks for and installs app updates.
 * initViewsAndEvents builds the fragment list behind a ViewPager, posts a version query and loads
 * the volunteer record. The tab strip, onNewIntent and login results all switch pages through
 * changePage, which keeps currentIndex, the pager and the tab highlight in step. When the server
 * reports a higher versionCode, the user can start downloadDataPackage. Its listener shows a
 * progress dialog, compares the finished APK's signatures with the installed app's and hands the
 * APK to the system installer. mVersion and the AppConfig volunteer fields carry results from the
 * network callbacks to later clicks and activity results.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.drabenia.customlibrary.utils.LogUtils;
import com.zalbera.blindlibrary.bean.Version;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnVolunteerEntity;
import com.zalbera.blindlibrary.mine.MineFragment;
import com.zalbera.blindlibrary.news.NewsFragment;
import com.zalbera.blindlibrary.recruit.RecruitFragment;
import com.zalbera.blindlibrary.register.CertificateFragment;
import com.zalbera.blindlibrary.register.LoginActivity;
import com.zalbera.blindlibrary.register.RegisterFragment;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.xutils.common.Callback;
import org.xutils.common.util.FileUtil;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MainActivity extends BaseActivity {
    /**
     * Request code for the unknown-sources settings screen; onActivityResult starts the deferred
     * download when that screen returns RESULT_OK.
     */
    static final int GET_UNKNOWN_APP_SOURCES = 1028;
    static final int INSTALL_APK_REQUESTCODE = 10129;

    @ViewInject(R.id.main_frame)
    ViewPager mViewPager;
    @ViewInject(R.id.article_ll)
    LinearLayout articleLL;
    @ViewInject(R.id.register_ll)
    LinearLayout registerLL;
    @ViewInject(R.id.recruit_ll)
    LinearLayout recruitLL;
    @ViewInject(R.id.mine_ll)
    LinearLayout mineLL;
    @ViewInject(R.id.article_iv)
    ImageView articleIV;
    @ViewInject(R.id.register_iv)
    ImageView registerIV;
    @ViewInject(R.id.recruit_iv)
    ImageView recruitIV;
    @ViewInject(R.id.mine_iv)
    ImageView mineIV;
    @ViewInject(R.id.article_tv)
    TextView articleTV;
    @ViewInject(R.id.register_tv)
    TextView registerTV;
    @ViewInject(R.id.recruit_tv)
    TextView recruitTV;
    @ViewInject(R.id.mine_tv)
    TextView mineTV;

    /**
     * Adapter over fragList; after the register page is swapped on login, notifyDataSetChanged
     * tells it the contents changed.
     */
    HomeFragmentsAdapter homeFragmentsAdapter;
    /**
     * initTab fixes the page order: 0 news, 1 register, 2 recruit, 3 mine, 4 certificate.
     * changePage, refreshChildFragment and the RegisterFragment casts in clickEvent all rely on
     * these positions.
     */
    public ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * Index of the page last shown; changePage skips all its work when asked for this same index
     * again, unless init is set.
     */
    private int currentIndex = 0;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Request code for LoginActivity when it is started from the mine tab. Its value equals
     * TYPE_TO_RECRUIT, but one is a request code and the other an intent extra, so they never
     * meet.
     */
    public static final int INTENT_TYPE_LOGIN = 1;

    /**
     * Values of the "type" intent extra that onNewIntent reads.
     */
    public static final int TYPE_TO_RECRUIT = 1;
    public static final int TYPE_TO_REGISTER = 2;


    NewsFragment newsFragment;
    Fragment contextFragment;

    /**
     * Created in the download listener's pending callback and read by progress, completed and
     * error; these stay null until the first download starts.
     */
    AlertDialog mDownloadDialog;
    ProgressBar mDownloadProgressBar;
    TextView tvProgressInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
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
     * Reads this package's versionCode from PackageManager for comparison with the server's
     * version; returns 0 if the lookup throws NameNotFoundException.
     */
    public int getAppVersionCode() {
        int verCode = 0;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            verCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }


    /*
        下载App更新包
     */

    Version mVersion;

    /**
     * Converts a byte count to a two-decimal string in the largest unit whose value is at least 1,
     * dividing by 1024 at each step and rounding half up. For example, 1536 gives 1.5 kB, which is
     * below 1 MB, so the result is "1.50KB"; 5242880 gives "5.00MB"; anything under 1024 bytes
     * returns "0K".
     */
    public static String formatFileSize(double l) {

        double kiloByte = l / 1024;
        final double byteUnit = 1024.0;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the printed decimal form of the
            // double, so setScale rounds that value rather than its binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }


        double gigaByte = megaByte / byteUnit;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }


        double teraBytes = gigaByte / byteUnit;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }


        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * Accepts the downloaded APK only if it parses, declares this app's package name and carries
     * the same set of signing certificates as the installed app. A null or empty signature array,
     * or a failed lookup, yields false. Comparing HashSets makes certificate order irrelevant.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Downloads the APK at url into the xUtils cache directory "apk", using a millisecond
     * timestamp as the file name so each start writes a new file. Progress and outcome are
     * reported only through the listener built here.
     */
    private void downloadDataPackage(String url) {

        // setup must run before getImpl is used, so the downloader has a context.
        FileDownloader.setup(this);

        FileDownloadListener listener = new FileDownloadListener() {
            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                // The progress dialog is built once per started task and cannot be cancelled with
                // back. Only its button stops the download, by pausing all tasks.
                View view = View.inflate(MainActivity.this, R.layout.layout_progress2, null);
                mDownloadProgressBar = view.findViewById(R.id.progress);
                tvProgressInfo = view.findViewById(R.id.tvProgressInfo);
                mDownloadDialog = new AlertDialog.Builder(MainActivity.this)
                        .setTitle("下载")
                        .setView(view)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileDownloader.getImpl().pauseAll();
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                // Progress can arrive before the dialog exists or after it is dismissed, so the
                // views are updated only while it is showing.
                if (mDownloadDialog != null && mDownloadDialog.isShowing() && mDownloadProgressBar != null && tvProgressInfo != null) {
                    tvProgressInfo.setText("文件总大小：" + formatFileSize(totalBytes) + ",已下载：" + formatFileSize(soFarBytes) + ",当前速度" + task.getSpeed() + "KB/s");
                    // Max and progress both use raw byte counts, so the bar fills as soFarBytes
                    // approaches totalBytes.
                    mDownloadProgressBar.setMax(totalBytes);
                    mDownloadProgressBar.setProgress(soFarBytes);
                }

            }

            @Override
            protected void completed(BaseDownloadTask task) {

                File file = new File(task.getTargetFilePath());

                // Stored task records are cleared on every outcome (completed, paused and error),
                // so no download state is carried into the next attempt.
                FileDownloader.getImpl().clearAllTaskData();

                if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                    mDownloadDialog.dismiss();
                }
                // A file that fails the signature comparison is deleted and reported with the same
                // error toast as a failed download, instead of being offered for install.
                if (!isSignedLikeInstalledApp(file)) {
                    file.delete();
                    Toast.makeText(getApplicationContext(), "下载出错", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.zalbera.blindlibrary.fileprovider", file);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    // Older releases accept the plain file URI.
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(install);


            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Pausing discards the task's stored progress; the dialog's cancel button pauses
                // all tasks.
                FileDownloader.getImpl().clearAllTaskData();

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                e.printStackTrace();
                // On failure the stored data is cleared, a toast reports the error and any open
                // progress dialog is closed.
                FileDownloader.getImpl().clearAllTaskData();
                Toast.makeText(getApplicationContext(), "下载出错", Toast.LENGTH_LONG).show();
                if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                    mDownloadDialog.dismiss();
                }

            }
        };

        File f = FileUtil.getCacheDir("apk");
        FileDownloader.getImpl().create(url)
                .setPath(f.getAbsolutePath() + "/" + System.currentTimeMillis() + ".apk")
                .setListener(listener).start();
    }

    @Override
    protected void initViewsAndEvents() {
        // Tabs are built before the network calls start, so the pager and fragList exist before
        // any callback or click can change pages.
        initTab();


        // Asks the server for the newest version for the platformId and siteId below; the JSON
        // reply is parsed into mVersion.
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.library.example/trunk/api/version/getMaxVersion");
        params.addBodyParameter("platformId", "1");
        params.addBodyParameter("siteId", "1001");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("version : " + result);

                // mVersion is kept in a field because the download may start later, from
                // onActivityResult after the settings screen.
                mVersion = new Gson().fromJson(result, Version.class);
                if (AppConfig.getInstance().isReturnSuccess(mVersion.getCode())) {
                    // An update is offered only when the remote versionCode is strictly greater
                    // than the installed one. For example, remote 5 against local 4 shows the
                    // dialog; equal codes show nothing.
                    if (mVersion.getResult().getVersionCode() > getAppVersionCode()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("新版本提示").setMessage(mVersion.getResult().getVersionDesc())
                                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                        // From Android O the app must be allowed to install
                                        // unknown apps. Without that, the user is sent to the
                                        // system settings page for this package, and the download
                                        // waits for onActivityResult.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (getPackageManager().canRequestPackageInstalls()) {

                                                downloadDataPackage(mVersion.getResult().getVersionPath());


                                            } else {
                                                //请求安装未知应用来源的权限
                                                Uri packageURI = Uri.parse("package:com.zalbera.blindlibrary");
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);

                                            }
                                        } else {

                                            // Below O there is no per-app install permission, so
                                            // the download starts at once.
                                            downloadDataPackage(mVersion.getResult().getVersionPath());
                                        }
                                    }
                                }).setNegativeButton("取消", null).show();


                    }
                }


            }

            // A failed version query is dropped; no dialog or message is shown.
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


        // Started right after the version request without waiting for it, so the two callbacks may
        // arrive in either order.
        getVolunteerInfo();


    }


    /**
     * Location, phone-state and external-storage permissions handed to BaseActivity.
     */
    @Override
    protected String[] getPERMISSIONS() {
        return new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }


    /**
     * Handles an intent delivered to this already-running activity; the "type" extra picks the
     * page. A value of 1 opens recruit (page 2) and 2 opens register (page 1); a missing or other
     * value leaves the page unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("on new intent");
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case TYPE_TO_RECRUIT:
                LogUtil.e("提交注册志愿者");
                changePage(2, false);
                break;
            case TYPE_TO_REGISTER:
                changePage(1, false);
                break;
        }
    }

    /**
     * Public entry for switching pages from outside; it never forces a refresh of the current
     * page.
     */
    public void setSelect(int position) {
        changePage(position, false);
    }


    /**
     * Fills fragList in the fixed page order and attaches it to the pager. It then calls
     * changePage with init true, because currentIndex already equals 0 and a plain call would
     * return early without highlighting the first tab.
     */
    private void initTab() {

        newsFragment = new NewsFragment();
        contextFragment = newsFragment;

        // This NewsFragment instance is committed straight into the pager's container; it is a
        // different object from the one at index 0 of fragList.
        getSupportFragmentManager().beginTransaction().add(R.id.main_frame, newsFragment).commit();
        //初始化各fragment
        fragList.add(new NewsFragment());

        // The register page starts in non-edit mode with editing allowed; the same arguments are
        // built again after login.
        Bundle b = new Bundle();
        b.putBoolean("isEdit", false);
        b.putBoolean("canEdit", true);

        RegisterFragment r = new RegisterFragment();
        r.setArguments(b);

        fragList.add(r);
        fragList.add(new RecruitFragment());
        fragList.add(new MineFragment());
        fragList.add(new CertificateFragment());

        homeFragmentsAdapter = new HomeFragmentsAdapter(getSupportFragmentManager(), fragList);
        mViewPager.setAdapter(homeFragmentsAdapter);
        // With five pages, a limit of 4 keeps every other page alive beside the current one, so
        // fragments keep their views when tabs change.
        mViewPager.setOffscreenPageLimit(4);
        changePage(currentIndex, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of settings or login, is ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {

                case GET_UNKNOWN_APP_SOURCES:
                    downloadDataPackage(mVersion.getResult().getVersionPath());
                    break;

                // After login the mine page is selected, and the register page at index 1 is
                // replaced by a new RegisterFragment with the initial arguments, so it starts over
                // for the logged-in user. notifyDataSetChanged reports the swap to the adapter.
                case INTENT_TYPE_LOGIN: //用户登陆
                    setSelect(3);
                    fragList.remove(1);
                    Bundle b = new Bundle();
                    b.putBoolean("isEdit", false);
                    b.putBoolean("canEdit", true);
                    RegisterFragment r = new RegisterFragment();
                    r.setArguments(b);
                    fragList.add(1, r);
                    homeFragmentsAdapter.notifyDataSetChanged();
                    LogUtils.e("main", "login success, reset regiseter volunteer info");

                    break;
                default:
                    break;
            }
        }

    }


    /**
     * xUtils binds this handler to the four tab containers by id.
     */
    @Event({R.id.article_ll, R.id.register_ll, R.id.recruit_ll, R.id.mine_ll})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.article_ll:
                changePage(0, false);
                break;
            case R.id.register_ll:
                // The register tab needs a logged-in user. Without one, LoginActivity opens with
                // plain go rather than for a result, so no page change follows the login.
                UserInfo userInfo = UserUtils.getUserInfo(this);
                if (userInfo == null) {
                    go(LoginActivity.class);
                    return;
                }
                LogUtil.e("志愿者身份审核状态-----------" + userInfo.getAuditFlag());
                // The audit flag picks the page. A flag of 1 shows the register page with a
                // pending notice; 2 shows the certificate page (index 4); 3 and 4 put the register
                // page into edit mode; any other value shows the register page. For flag 3, a
                // non-empty remark stored by getVolunteerInfo is shown in a dialog, and its button
                // opens page 1.
                switch (userInfo.getAuditFlag()) {
                    case 1:
                        showToast("志愿者身份待审核中");
                        changePage(1, false);
                        break;
                    case 2:
                        changePage(4, false);
                        break;
                    case 3:
                        ((RegisterFragment) fragList.get(1)).setEdit(true);
                        if (AppConfig.verifyRemark.length() > 0) {
                            showVerifyFailDialog(AppConfig.verifyRemark);
                        } else {
                            changePage(1, false);
                            showToast("志愿者身份审核不通过，请重新注册");
                        }
                        break;
                    case 4:
                        showToast("志愿者身份审核已取消，请重新注册");
                        ((RegisterFragment) fragList.get(1)).setEdit(true);
                        changePage(1, false);
                        break;
                    default:
                        changePage(1, false);
                        break;
                }
                break;

            case R.id.recruit_ll:
                changePage(2, false);
                break;
            case R.id.mine_ll:
                // The mine tab needs login; LoginActivity starts for a result so onActivityResult
                // can open page 3 after success.
                if (!UserUtils.isLogin(this)) {
                    startActivityForResult(new Intent(this, LoginActivity.class), INTENT_TYPE_LOGIN);
                    return;
                }
                changePage(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * One-button dialog that shows the review remark; the button closes it and opens the register
     * page.
     */
    private void showVerifyFailDialog(String reson) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(reson).title("志愿者注册审核失败原因").titleTextSize(23).btnNum(1).btnText("点击修改").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                changePage(1, false);
            }
        });
    }

    /**
     * Switches the pager without animation, resets all four tabs to their idle icon, grey text and
     * white background, and tells the target fragment it is shown. It then highlights the tab for
     * index; index 4 highlights the register tab, since the certificate page has no tab of its
     * own.
     */
    private void changePage(int index, boolean init) {
        if (currentIndex == index && !init) {
            return;
        }
        currentIndex = index;
        mViewPager.setCurrentItem(currentIndex, false);
        articleIV.setBackgroundResource(R.mipmap.icon_article);
        registerIV.setBackgroundResource(R.mipmap.icon_register);
        recruitIV.setBackgroundResource(R.mipmap.icon_recruit);
        mineIV.setBackgroundResource(R.mipmap.icon_mine);

        articleTV.setTextColor(Color.parseColor("#666666"));
        registerTV.setTextColor(Color.parseColor("#666666"));
        recruitTV.setTextColor(Color.parseColor("#666666"));
        mineTV.setTextColor(Color.parseColor("#666666"));

        articleLL.setBackgroundColor(getResources().getColor(R.color.white));
        registerLL.setBackgroundColor(getResources().getColor(R.color.white));
        recruitLL.setBackgroundColor(getResources().getColor(R.color.white));
        mineLL.setBackgroundColor(getResources().getColor(R.color.white));
        //当fragment已被实例化，就走这个方法
        refreshChildFragment(index);

        switch (index) {
            case 0:
                articleIV.setBackgroundResource(R.mipmap.icon_article_unselected);
                articleTV.setTextColor(getResources().getColor(R.color.white));
                articleLL.setBackgroundColor(Color.parseColor("#0288d1"));
                break;
            case 1:
            case 4:
                registerIV.setBackgroundResource(R.mipmap.icon_register_unselected);
                registerTV.setTextColor(getResources().getColor(R.color.white));
                registerLL.setBackgroundColor(Color.parseColor("#0288d1"));
                break;
            case 2:
                recruitIV.setBackgroundResource(R.mipmap.icon_recruit_unselected);
                recruitTV.setTextColor(getResources().getColor(R.color.white));
                recruitLL.setBackgroundColor(Color.parseColor("#0288d1"));
                break;
            case 3:
                mineIV.setBackgroundResource(R.mipmap.icon_mine_unselected);
                mineTV.setTextColor(getResources().getColor(R.color.white));
                mineLL.setBackgroundColor(Color.parseColor("#0288d1"));
                break;
        }
    }

    /**
     * Calls onHiddenChanged(false) on the fragment at index so it can refresh when shown again;
     * the register page at index 1 is skipped. index must lie within fragList, 0 to 4.
     */
    public void refreshChildFragment(int index) {
        if (index != 1) {
            fragList.get(index).onHiddenChanged(false);
        }
    }

    /**
     * Only the first back-key event goes to exit; repeat events from a held key fall through to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Two back presses within 2000 ms finish the activity. For example, a press at time t shows
     * the hint and stores t. A second press at t+1500 finishes, while one at t+2500 shows the hint
     * again and restarts the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    /**
     * Loads the logged-in user's volunteer record and does nothing when logged out. On a success
     * code, the whole reply goes to AppConfig.volunteerEntity and the status string is parsed into
     * the user's audit flag. The review remark goes to AppConfig.verifyRemark, which the register
     * tab reads when the flag is 3.
     */
    private void getVolunteerInfo() {
        if (!UserUtils.isLogin(this)) {
            return;
        }
        LogUtils.e("test volun", "start getVolunteerInfo");
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.library.example/api/braille/volunteer/toUpdate");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("test volun", "getVolunteerInfo success: " + result);

                ReturnVolunteerEntity v = new Gson().fromJson(result, ReturnVolunteerEntity.class);

                if (AppConfig.getInstance().isReturnSuccess(v.getCode())) {
                    AppConfig.volunteerEntity = v;
                    UserInfo userInfo = UserUtils.getUserInfo(MainActivity.this);
                    userInfo.setAuditFlag(Integer.parseInt(v.getResult().getVolunteer().getStatu()));
                    AppConfig.verifyRemark = v.getResult().getVolunteer().getVerifyRemark();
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
