// Stand-in for the Tencent QQ connect SDK (not served by any registry). QQ sign-in is NOT rebuilt
// and this is not the real SDK: IUiListener,
// the listener the stand-in reports to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
