/*
 * Runs a QQ sign-in through the Tencent SDK and logs the signed-in user's profile. A button tap
 * starts login with a fresh BaseUiListener, and the SDK reports back through onActivityResult,
 * which hands the result to that same stored listener. On success the listener puts the openid and
 * access token on the Tencent client, then requests user info with that token and logs the
 * outcome. Failure and cancel only show a toast.
 */
package com.renvifen.pdfconverter.activity.unless;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginTestActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    @BindView(R.id.qq_login)
    AppCompatButton qqLogin;

    private BaseUiListener mIUiListener;

    private UserInfo mUserInfo;

    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqlogin_test);
        ButterKnife.bind(this);

        // The client created here is the one onClick and the listener use, so it has to exist
        // before any login tap.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());// 此处换成自己的APP ID

    }

    @OnClick({R.id.qq_login})
    public void onClick() {
        // A new listener is made on each tap, and onActivityResult forwards to whichever one was
        // stored last.
        mIUiListener = new BaseUiListener();
        mTencent.login(this, "all", mIUiListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login result
        if (requestCode == 11101) {

            // Only results with the login request code are passed on, and they go to the listener
            // set by the most recent tap.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(QQLoginTestActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "response:" + response);
            // The response is read as a JSON object with openid, access_token and expires_in; a
            // missing key throws JSONException, which is printed and skips both the token setup
            // and the profile request.
            JSONObject obj = (JSONObject) response;
            try {

                String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token are set first so that getQQToken returns a token UserInfo
                // can use for the profile call.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);

                QQToken qqToken = mTencent.getQQToken();

                mUserInfo = new UserInfo(getApplicationContext(), qqToken);

                // The profile result is only logged; nothing on screen changes on success, error
                // or cancel.
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        Log.e(TAG, "登录成功" + response.toString());
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e(TAG, "登录失败" + uiError.toString());

                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "登录取消");

                    }

                    @Override
                    public void onWarning(int i) {
                    }
                });


            } catch (JSONException e) {

                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {

            Toast.makeText(QQLoginTestActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel() {

            ToastUtils.showToast(QQLoginTestActivity.this, "授权取消");
        }

        @Override
        public void onWarning(int i) {

        }
    }

}
