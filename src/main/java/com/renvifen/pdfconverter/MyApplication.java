/*
 * Sets up process-wide services once, when the app process starts: the HTTP clients, the ad SDK,
 * the X5 web kernel, the WeChat API handle, the version strings and analytics. onCreate stores the
 * instance in a static field so that getMyApplication can return it to code that has no Context.
 * It also fills the static version fields that other classes read. initX5 only configures the
 * kernel and logs its progress.
 */
package com.renvifen.pdfconverter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.wxapi.Constants;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate, so getMyApplication returns null until the process has created
     * the Application.
     */
    private static MyApplication myApplication;
    public static String APP_VER_CODE;
    public static String APP_VER_NAME;
    /**
     * Five minutes: 1000 ms × 60 × 5 = 300000 ms, used for the read, write and connect timeouts
     * alike.
     */
    private static final long TIMEOUT = 1000 * 60 * 5;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        // The same builder is built twice, so OkGo and OkHttpUtils each get their own client with
        // identical timeouts.
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClientBuilder.build());
        OkHttpUtils.initClient(okHttpClientBuilder.build());
        //穿山甲广告初始化
        TTAdManagerHolder.init(this);
        initX5(this);
        // Constants.wx_api is shared static state; creating and registering it here means later
        // WeChat calls find it ready.
        Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(),"YOUR_WX_APP_ID",true);
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        try {
            APP_VER_CODE = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
            APP_VER_NAME = getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fallback values used when the package lookup fails, so the version fields are never
            // left null.
            APP_VER_CODE="1";
            APP_VER_NAME="1.0.0";
        }
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    public void initX5(Context mContext) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The Tbs settings are applied before initX5Environment so that the kernel load uses them.
        QbSdk.initTbsSettings(map);
        Log.d("MtaSDK", "开始加载内核");
        // The callbacks and the listener below only log; nothing in startup waits for the kernel
        // load to finish.
        QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //true 表示载入 X5 内核，false 表示使用系统内核
                if (b) {
                    Log.d("MtaSDK", "内核加载成功");
                } else {
                    Log.d("MtaSDK", "内核加载失败");
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        });

        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                //下载完成，安装过程未开始
                Log.d("MtaSDK", "下载完成 progress = " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                //安装完成
                Log.d("MtaSDK", "正在安装内核 progress = " + i);

            }

            @Override
            public void onDownloadProgress(int i) {
                //输出下载进度
                Log.d("MtaSDK", "已经下载 progress = " + i);
            }
        });
    }
}
