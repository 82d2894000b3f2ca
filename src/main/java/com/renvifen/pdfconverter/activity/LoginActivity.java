/*
 * Logs the user in with a phone number and an SMS code through HttpManager, and also starts WeChat
 * or QQ authorisation. The network callbacks post a Message carrying a what code and the response
 * body to mHandler. mHandler parses the JSON and treats code == 1 as success. A successful
 * send-code answer starts a 60-second countdown that disables the button. A successful login
 * stores isLogin = "1" and the phone number in SharedPreferences and opens MainActivity. onDestroy
 * cancels the timer and drops queued messages.
 */
package com.renvifen.pdfconverter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvifen.pdfconverter.activity.personcenter.WebAgreeActivity;
import com.renvifen.pdfconverter.databinding.ActivityLoginBinding;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.wxapi.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone number + SMS code login. The agreement box must be ticked before logging in; the two
 * links open the service terms and the privacy agreement. WeChat and QQ icons start the SDK
 * authorisation.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    //验证码倒计时时长
    private static final long CODE_TIME = 60 * 1000;
    // QQ 登录结果的请求码
    private static final int QQ_LOGIN_REQUEST = 11101;

    private ActivityLoginBinding binding;
    private CountDownTimer codeTimer;
    // The button's own text, shown again when the countdown ends.
    private CharSequence getCodeText;
    /**
     * Created on the first QQ tap and reused after that.
     */
    private Tencent mTencent;
    /**
     * Replaced on every QQ tap; onActivityResult hands the current one to the SDK.
     */
    private BaseUiListener mIUiListener;
    // The phone number the login request was sent with, stored once the server accepts it.
    private String loginPhone = "";

    /**
     * Network answers arrive here: 1 send-code answer, 2 send-code error, 3 login answer,
     * 4 login error. msg.obj holds the response body.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // An answer counts as success only when the JSON parses and its code field is 1; a
            // missing code reads as 0, so the failure toast shows the server's msg or the default
            // text.
            switch (msg.what) {
                case 1://获取验证码返回
                    // A null body becomes the text "null", which parseJson rejects, so it ends in
                    // the failure toast.
                    JSONObject codeJson = parseJson(String.valueOf(msg.obj));
                    if (codeJson != null && codeJson.optInt("code", 0) == 1) {
                        ToastUtils.showToast(LoginActivity.this, codeJson.optString("msg", "验证码已发送"));
                        // The countdown starts only after the server confirms that it sent a code.
                        startCodeTimer();
                    } else {
                        ToastUtils.showToast(LoginActivity.this, codeJson != null ? codeJson.optString("msg", "获取验证码失败") : "获取验证码失败");
                    }
                    break;
                case 2://获取验证码网络错误
                    ToastUtils.showToast(LoginActivity.this, "网络错误,请稍后重试");
                    break;
                case 3://登录返回
                    JSONObject loginJson = parseJson(String.valueOf(msg.obj));
                    if (loginJson != null && loginJson.optInt("code", 0) == 1) {
                        // The launcher checks isLogin for "1" on the next start to skip this
                        // screen.
                        SharedPreferencesUtil.putString(LoginActivity.this, "isLogin", "1");
                        SharedPreferencesUtil.putString(LoginActivity.this, "userTelephone", loginPhone);
                        ToastUtils.showToast(LoginActivity.this, "登录成功");
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(LoginActivity.this, loginJson != null ? loginJson.optString("msg", "登录失败") : "登录失败");
                    }
                    break;
                case 4://登录网络错误
                    ToastUtils.showToast(LoginActivity.this, "网络错误,请稍后重试");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and a plain
            // Handler does nothing there.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Saved before any countdown rewrites the text, so onFinish can restore it.
        getCodeText = binding.btnGetcode.getText();
        binding.btnGetcode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.loginTv2.setOnClickListener(this);
        binding.loginTv3.setOnClickListener(this);
        binding.imgLoginWx.setOnClickListener(this);
        binding.imgLoginQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnGetcode) {
            getCode();
        } else if (v == binding.btnLogin) {
            login();
        } else if (v == binding.loginTv2) {
            openAgreement("0");
        } else if (v == binding.loginTv3) {
            openAgreement("1");
        } else if (v == binding.imgLoginWx) {
            wxLogin();
        } else if (v == binding.imgLoginQq) {
            qqLogin();
        }
    }

    /*
     * 获取短信验证码
     * */
    private void getCode() {
        String phone = binding.edTel.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        // The number is only checked for being empty; any other validation is left to the server's
        // answer.
        HttpManager.getInstance().sendCode(this, phone, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Message.obtain takes a message from the shared pool instead of allocating one.
                Message message = Message.obtain();
                message.obj = response.body();
                message.what = 1;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error sends only the code 2, with no body.
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    /*
     * 验证码按钮倒计时，倒计时期间不可点击
     * */
    private void startCodeTimer() {
        // Cancelling an older timer stops two countdowns from writing to the button at once.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        binding.btnGetcode.setEnabled(false);
        // Shows the 60s text and disables the button at once, so it cannot be tapped before the
        // first tick.
        binding.btnGetcode.setText(CODE_TIME / 1000 + "s后重新获取");
        codeTimer = new CountDownTimer(CODE_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up: 59,400 ms left shows 60s, and 400 ms left shows 1s.
                long second = (millisUntilFinished + 999) / 1000;
                binding.btnGetcode.setText(second + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.btnGetcode.setEnabled(true);
                binding.btnGetcode.setText(getCodeText);
            }
        };
        codeTimer.start();
    }

    /*
     * 手机号 + 验证码登录
     * */
    private void login() {
        String phone = binding.edTel.getText().toString().trim();
        String code = binding.edCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        // The agreement is checked last, after both fields are filled in.
        if (!binding.cbReady.isChecked()) {
            ToastUtils.showToast(this, "请先阅读并同意服务条款和隐私协议");
            return;
        }
        // Stored before the request, so on success the saved number is the one that was sent even
        // if the field changes meanwhile.
        loginPhone = phone;
        HttpManager.getInstance().login(this, phone, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Message message = Message.obtain();
                message.obj = response.body();
                message.what = 3;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(4);
            }
        });
    }

    /*
     * 打开服务条款(0)或隐私协议(1)
     * */
    private void openAgreement(String type) {
        Intent intent = new Intent(LoginActivity.this, WebAgreeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", "login");
        startActivity(intent);
    }

    /*
     * 微信授权登录
     * */
    private void wxLogin() {
        // Stops when either the shared WeChat API object is unset or WeChat is not installed.
        if (Constants.wx_api == null || !Constants.wx_api.isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorisation, and the state value is returned
        // unchanged in WeChat's answer.
        req.scope = "snsapi_userinfo";
        req.state = "pdfconverter_login";
        Constants.wx_api.sendReq(req);
    }

    /*
     * QQ授权登录
     * */
    private void qqLogin() {
        // Created lazily with the application context rather than the Activity.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());// 此处换成自己的APP ID
        }
        mIUiListener = new BaseUiListener();
        mTencent.login(this, "all", mIUiListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ's request code is forwarded, and only after a QQ login has started.
        if (requestCode == QQ_LOGIN_REQUEST && mIUiListener != null) {
            // The SDK reports the outcome through the listener's onComplete, onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null for a malformed body, and the callers then fall back to their default texts.
     */
    private JSONObject parseJson(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the SDK's outcomes into toasts; onComplete reports success but does not store a login
     * state.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUtils.showToast(LoginActivity.this, "授权成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(LoginActivity.this, "授权失败: " + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(LoginActivity.this, "授权取消");
        }

        @Override
        public void onWarning(int code) {
            // Warnings are only logged.
            Log.w("LoginActivity", "QQ login warning: " + code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // Drops any answer still queued, so it cannot show toasts or open MainActivity once the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
