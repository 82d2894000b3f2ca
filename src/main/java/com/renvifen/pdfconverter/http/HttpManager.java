/*
 * Sends every server request of the app through one shared instance. Each method builds its
 * address with url(), adds the stored phone number where the server needs the user, and gives the
 * caller's callback to OkGo. The PDF page count is the exception and goes through OkHttpUtils.
 * getUserInfo is the one request that handles its own answer: it saves the user fields to shared
 * preferences and reports through the RequestCallBack set with setCallBack, which is state shared
 * by the singleton.
 */
package com.renvifen.pdfconverter.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvifen.pdfconverter.MyApplication;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;

/**
 * 所有网络请求。服务器地址只来自 R.string.server_url（以 "/" 结尾），每个地址 = server_url + 路径。
 * 回调都在主线程。
 */
public class HttpManager {
    private static final String TAG = "--HttpManager";
    /**
     * Created on first use. getInstance is synchronized so that concurrent first calls get the
     * same object.
     */
    private static HttpManager instance;

    /**
     * There is one slot for the whole app. A later setCallBack replaces the previous listener, and
     * answers to earlier getUserInfo calls go to whichever listener is set when they arrive.
     */
    private RequestCallBack callBack;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** getUserInfo 的回调；在应答到达（主线程）时才读取，所以可以在 getUserInfo 之后设置。 */
    public void setCallBack(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    private static String url(Context context, String path) {
        // Plain concatenation with no separator added: path "api/login" is appended directly to
        // the server_url string.
        return context.getString(R.string.server_url) + path;
    }

    private static String phone(Context context) {
        // Reads the same key that getUserInfo writes, so after a successful user-info answer,
        // later requests send the server's telephone.
        return SharedPreferencesUtil.getString(context, "userTelephone");
    }

    /** 检查版本：{"code":"2","address":..,"editionContent":..} 有新版本，否则 {"code":"1"} */
    public void httpCheckVersion(Context context, StringCallback callback) {
        String versionCode = MyApplication.APP_VER_CODE;
        Log.d(TAG, "httpCheckVersion versionCode=" + versionCode);
        // tag(context) marks the request with its caller, so OkGo can cancel all of that caller's
        // requests by this tag.
        OkGo.<String>get(url(context, "api/version")).tag(context)
                .params("versionCode", versionCode)
                .execute(callback);
    }

    /** 查询广告开关：{"editiongg":0} */
    public void httpSelectAdPay(Context context, StringCallback callback) {
        OkGo.<String>get(url(context, "api/ad")).tag(context).execute(callback);
    }

    /** 发送短信验证码 */
    public void sendCode(Context context, String phone, StringCallback callback) {
        Log.d(TAG, "sendCode " + phone);
        OkGo.<String>post(url(context, "api/sendCode")).tag(context)
                .params("phone", phone)
                .execute(callback);
    }

    /** 手机号 + 验证码登录 */
    public void login(Context context, String phone, String code, StringCallback callback) {
        Log.d(TAG, "login " + phone);
        OkGo.<String>post(url(context, "api/login")).tag(context)
                .params("phone", phone)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 获取用户信息：成功时保存 vip、userTelephone、vipUseNumber，然后 callBack(body, true)；
     * 失败时 callBack(msg, false)。
     */
    public void getUserInfo(Context context) {
        // Preferences are written with the application context, which stays valid after the
        // calling activity ends.
        final Context appContext = context.getApplicationContext();
        OkGo.<String>get(url(context, "api/userInfo")).tag(context)
                .params("phone", phone(context))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.d(TAG, "getUserInfo " + body);
                        UserInfoAnswer answer;
                        try {
                            // Gson throws a RuntimeException on malformed JSON, and that case is
                            // handled like a failed answer. An empty body gives null and is
                            // handled the same way.
                            answer = new Gson().fromJson(body, UserInfoAnswer.class);
                        } catch (RuntimeException e) {
                            Log.d(TAG, "getUserInfo 解析失败", e);
                            answer = null;
                        }
                        // Example: {"code":0,"msg":"x"} reports "x" with false, and {"code":1}
                        // without data reports the default message. Nothing is saved in either
                        // case.
                        if (answer == null || answer.code != 1 || answer.data == null) {
                            report(answer != null && answer.msg != null ? answer.msg : "获取用户信息失败", false);
                            return;
                        }
                        // orZero stores "0" when vip is missing or empty. A telephone missing from
                        // the answer keeps the stored one.
                        SharedPreferencesUtil.putString(appContext, "vip", orZero(answer.data.vip));
                        SharedPreferencesUtil.putString(appContext, "userTelephone",
                                answer.data.telephone != null ? answer.data.telephone : phone(appContext));
                        SharedPreferencesUtil.putString(appContext, "vipUseNumber", orZero(answer.data.vipUseNumber));
                        // The raw body is passed on, not the parsed fields.
                        report(body, true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable e = response.getException();
                        // The message includes the exception text when OkGo provides one.
                        report(e != null ? "网络错误：" + e.getMessage() : "网络错误", false);
                    }
                });
    }

    private void report(String data, boolean success) {
        // Without a registered callback the outcome is dropped, but the preferences are still
        // saved on success.
        if (callBack != null) {
            callBack.callBack(data, success);
        }
    }

    private static String orZero(String value) {
        // Example: null and "" give "0", and "3" stays "3".
        return value == null || value.isEmpty() ? "0" : value;
    }

    /** 意见反馈 */
    public void feedback(Context context, String content, String contact, StringCallback callback) {
        OkGo.<String>post(url(context, "api/feedback")).tag(context)
                .params("phone", phone(context))
                .params("content", content)
                .params("contact", contact)
                .execute(callback);
    }

    /** 会员套餐列表 */
    public void getVipPlans(Context context, StringCallback callback) {
        OkGo.<String>get(url(context, "api/vipPlans")).tag(context).execute(callback);
    }

    /** 会员支付（服务器是支付替身，总是未支付） */
    public void vipPay(Context context, String planId, StringCallback callback) {
        Log.d(TAG, "vipPay planId=" + planId);
        OkGo.<String>post(url(context, "api/vipPay")).tag(context)
                .params("phone", phone(context))
                .params("planId", planId)
                .execute(callback);
    }

    /** 上传 PDF，获取页数和预计转换时间：{"page":..,"time":..} */
    public void HttpRequest(Context context, File file, com.zhy.http.okhttp.callback.StringCallback callback) {
        Log.d(TAG, "HttpRequest " + file.getAbsolutePath());
        // This request uses OkHttpUtils with its own callback type and is not tagged with the
        // context.
        OkHttpUtils.post()
                .url(url(context, "api/pageCount"))
                .addFile("file", file.getName(), file)
                .build()
                .execute(callback);
    }

    /** 上传文件并转换，type 见首页顺序（0..6） */
    public void OkGoFiles(Context context, int type, List<File> files, StringCallback callback) {
        // files must not be null, because its size is logged before the request is built.
        Log.d(TAG, "OkGoFiles type=" + type + " files=" + files.size());
        // Every file is sent under the same "file" field name, and type is sent as a plain
        // parameter.
        OkGo.<String>post(url(context, "api/convert")).tag(context)
                .params("type", type)
                .addFileParams("file", files)
                .execute(callback);
    }

    /** 下载转换结果，保存到下载目录，文件名为地址最后一段 */
    public void OkGoDownload(Context context, String url, FileCallback callback) {
        Log.d(TAG, "OkGoDownload " + url);
        // url is used as given and does not go through url(), so it must be a full address.
        OkGo.<File>get(url).tag(context).execute(callback);
    }

    /**
     * Matches the user-info JSON by field name for Gson. code stays 0 when it is missing, which
     * counts as a failure.
     */
    private static class UserInfoAnswer {
        int code;
        String msg;
        Data data;

        static class Data {
            String telephone;
            String vip;
            String vipUseNumber;
        }
    }
}
