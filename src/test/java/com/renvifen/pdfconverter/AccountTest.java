/*
 * Drives the login screen and the screens around it under Robolectric, against a local conversion
 * server started once for the run. Each test types into fields, clicks, and waits on the main
 * looper until a toast or dialog shows, since network answers come from other threads. The next
 * screens are built from the intents the previous screen started. The version test changes shared
 * server settings and restores them in finally, so later tests see the usual values.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renvifen.pdfconverter.activity.LoginActivity;
import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.activity.personcenter.WebAgreeActivity;
import com.renvifen.pdfconverter.activity.unless.QQLoginTestActivity;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;

import convertserver.ConvertServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J2 login, J3 version dialog, J13 terms from login, J15 QQ test screen, against the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The application context, so preferences that the app writes can be read back here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ConvertServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // setup() runs create, start and resume, so clicks work at once.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String toastAfterClick(Activity activity, int id) {
        // Reset first so that a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        AppTestSupport.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Builds the activity an Intent names (the way the previous screen started it). */
    static Activity start(Intent intent) {
        try {
            // Loads the class that the intent's component names; the intent must name a component,
            // or getComponent() is null.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            AppTestSupport.show(a);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginWithTheCodeTheServerMade() {
        String phone = "13800000001";
        type(R.id.ed_tel, phone);
        assertEquals("验证码已发送", toastAfterClick(login, R.id.btn_getcode));
        assertFalse("the button counts down", login.findViewById(R.id.btn_getcode).isEnabled());
        // Reads the code the server made for this phone, so the test needs no fixed code.
        type(R.id.ed_code, server.code(phone));
        ((CheckBox) login.findViewById(R.id.cb_Ready)).setChecked(true);
        assertEquals("登录成功", toastAfterClick(login, R.id.btn_login));
        // A login stores "1" under isLogin and the phone under userTelephone.
        assertEquals("1", SharedPreferencesUtil.getString(context, "isLogin"));
        assertEquals(phone, SharedPreferencesUtil.getString(context, "userTelephone"));
        assertEquals(MainActivity.class, start(shadowOf(login).getNextStartedActivity()).getClass());
        // The login screen finishes itself after opening the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLoginsAndTheOtherSignIns() {
        // Checks run in this order: phone, code, agreement box, then the server's code check. Each
        // step fills one more field, so only the next check fails.
        assertEquals("请输入手机号", toastAfterClick(login, R.id.btn_getcode));
        assertEquals("请输入手机号", toastAfterClick(login, R.id.btn_login));
        type(R.id.ed_tel, "13800000002");
        assertEquals("请输入验证码", toastAfterClick(login, R.id.btn_login));
        type(R.id.ed_code, "123");
        assertEquals("请先阅读并同意服务条款和隐私协议", toastAfterClick(login, R.id.btn_login));
        ((CheckBox) login.findViewById(R.id.cb_Ready)).setChecked(true);
        // The server rejects "123" as the code, so no login is stored and no screen opens.
        assertEquals("验证码错误", toastAfterClick(login, R.id.btn_login));
        assertEquals("", SharedPreferencesUtil.getString(context, "isLogin"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The test device has neither WeChat nor QQ installed, so both sign-ins fail at once.
        assertEquals("您还未安装微信客户端", toastAfterClick(login, R.id.img_login_wx));
        assertEquals("授权失败: 未安装QQ", toastAfterClick(login, R.id.img_login_qq));
        Activity qq = Robolectric.buildActivity(QQLoginTestActivity.class).setup().get();
        assertEquals("授权失败", toastAfterClick(qq, R.id.qq_login));
    }

    @Test
    public void termsAndPrivacyFromLoginLeadToMainOnAgree() {
        // Each link's index is sent as the "type" extra: 0 for the first link and 1 for the
        // second.
        int[] links = {R.id.login_tv2, R.id.login_tv3};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(WebAgreeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i), intent.getStringExtra("type"));
            assertEquals("login", intent.getStringExtra("status"));
            Activity agree = start(intent);
            // When opened from login, the terms screen hides its back button.
            assertEquals(View.GONE, agree.findViewById(R.id.Back).getVisibility());
            agree.findViewById(R.id.btn_agree).performClick();
            // Runs the work that the agree click posted before checking which activity started
            // next.
            ShadowLooper.idleMainLooper();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(agree).getNextStartedActivity().getComponent().getClassName());
            assertTrue(agree.isFinishing());
        }
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // Raised above the usual 3 so the app finds a newer version. The finally block puts back 3
        // and empty notes and address, because the server is shared by all tests.
        server.setLatestVersionCode(4);
        server.setLatestNotes("修复若干问题");
        server.setLatestAddress("http://127.0.0.1:8686/files/app.apk");
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestSupport.waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("修复若干问题"));
            // The positive button opens the download address as an ACTION_VIEW intent and closes
            // the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://127.0.0.1:8686/files/app.apk", view.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            server.setLatestVersionCode(3);
            server.setLatestNotes("");
            server.setLatestAddress("");
        }
    }
}
