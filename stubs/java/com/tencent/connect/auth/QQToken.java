// Stand-in for the Tencent QQ connect SDK (not served by any registry). QQ sign-in is NOT rebuilt
// and this is not the real SDK: QQToken,
// keeps the app id, open id and access token it is given.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        return "QQToken{appId=" + appId + ", openId=" + openId + ", hasToken=" + (accessToken != null)
                + ", expiresIn=" + expiresIn + "}";
    }
}
