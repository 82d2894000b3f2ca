// Stand-in for the Tencent QQ connect SDK (not served by any registry). QQ sign-in is NOT rebuilt
// and this is not the real SDK: UserInfo;
// getUserInfo reports that QQ is not installed here.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Reports onError("未安装QQ") on the main thread: no QQ profile can be fetched here. */
    public void getUserInfo(IUiListener listener) {
        android.util.Log.d("--QQ", "getUserInfo for " + token + ": QQ is not installed here");
        Tencent.reportNotInstalled(listener);
    }
}
