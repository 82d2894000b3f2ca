/*
 * Covers the person-centre screens reached from MainActivity's my tab (lin_2). setUp adds a user
 * to the test server, marks it logged in through preferences, then builds MainActivity and
 * switches to that tab, so every test starts there as that user. tap returns the Intent a row
 * starts. assertAgreement opens the terms screen from such an Intent and leaves it with Back.
 * toastAfter clears old toasts so that its wait sees only the toast the click causes.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.LoginActivity;
import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.activity.personcenter.AboutActivity;
import com.renvifen.pdfconverter.activity.personcenter.FeedBackActivity;
import com.renvifen.pdfconverter.activity.personcenter.VipCenterActivity;
import com.renvifen.pdfconverter.activity.personcenter.WebAgreeActivity;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.view.dialog.VipDialog;

import convertserver.ConvertServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J9 my tab, J10 VIP centre and dialog, J11 feedback, J12 about, J13 terms from the person centre. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    /**
     * Phone number used as the account on the server; the my tab also shows it as the nickname.
     */
    private static final String PHONE = "13900000009";
    private final Context context = RuntimeEnvironment.getApplication();
    private ConvertServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is kept so tests can read back a user's VIP state and the feedback it
        // received.
        server = AppTestSupport.server();
        server.addUser(PHONE);
        // The login flags must be in preferences before MainActivity is built, so it starts as a
        // logged-in user.
        SharedPreferencesUtil.putString(context, "isLogin", "1");
        SharedPreferencesUtil.putString(context, "userTelephone", PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_2).performClick();
        // Idling runs the tab switch and ButterKnife's click re-enable before any test taps a row.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row of the my tab and returns the Intent it started (ButterKnife debounces: idle after). */
    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> c, Intent intent) {
        assertEquals(c.getName(), intent.getComponent().getClassName());
    }

    /**
     * The service row passes type "0" and the privacy row type "1". Status "person" must hide the
     * agree button, and Back must finish the screen.
     */
    private static void assertAgreement(String type, Intent intent) {
        assertOpens(WebAgreeActivity.class, intent);
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals("person", intent.getStringExtra("status"));
        Activity agree = AccountTest.start(intent);
        assertEquals(View.GONE, agree.findViewById(R.id.btn_agree).getVisibility());
        agree.findViewById(R.id.Back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(agree.isFinishing());
    }

    private String toastAfter(Activity activity, int id) {
        // Without this reset, a toast left from an earlier step would end the wait at once and its
        // text would be returned.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        AppTestSupport.waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myTabShowsTheUserAndItsRowsLeadOnUntilLogout() {
        TextView nick = main.findViewById(R.id.nickName);
        // The nickname shows the phone number only after the user info has arrived, so the test
        // waits for it.
        AppTestSupport.waitUntil("user info", () -> PHONE.equals(nick.getText().toString()));
        AppTestSupport.show(main);
        assertEquals("升级会员，无限次数使用PDF转换工具", ((TextView) main.findViewById(R.id.vipStatus)).getText().toString());
        assertOpens(FeedBackActivity.class, tap(main, R.id.rlayout1));
        assertAgreement("0", tap(main, R.id.rlayout3));
        assertAgreement("1", tap(main, R.id.rlayout4));
        assertOpens(AboutActivity.class, tap(main, R.id.rlayout5));
        assertOpens(VipCenterActivity.class, tap(main, R.id.openVip));
        // Logout is tapped last because it sets isLogin to "0", starts LoginActivity and finishes
        // the main screen.
        assertOpens(LoginActivity.class, tap(main, R.id.rlayout6));
        assertEquals("0", SharedPreferencesUtil.getString(context, "isLogin"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void vipCentreListsThePlansAndPayStaysUnpaid() {
        Activity vip = AccountTest.start(tap(main, R.id.openVip));
        RecyclerView list = vip.findViewById(R.id.vip_recycler);
        // The wait needs both 3 adapter items and 3 laid-out children, because getChildAt below
        // reads laid-out rows.
        AppTestSupport.waitUntil("the plans", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        AppTestSupport.show(vip);
        // Selecting the third plan must leave it as the only selected row.
        list.getChildAt(2).findViewById(R.id.vip_layout).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            assertEquals("row " + i, i == 2, list.getChildAt(i).findViewById(R.id.vip_layout).isSelected());
        }
        // Paying ends with a "payment not completed" toast, and the server still has vip "0" for
        // the user.
        assertEquals("支付未完成", toastAfter(vip, R.id.btn_openVip));
        assertEquals("0", server.user(PHONE).vip);

        // The VIP dialog is a singleton. Its VIP button closes the dialog and opens
        // VipCenterActivity, while cancel only closes it.
        VipDialog.getInstance().showVipDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mdialog_btn_vip).performClick();
        assertFalse(dialog.isShowing());
        assertOpens(VipCenterActivity.class, shadowOf(main).getNextStartedActivity());
        VipDialog.getInstance().showVipDialog(main);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackCountsAndSendsTextWithContact() {
        Activity feedBack = AccountTest.start(tap(main, R.id.rlayout1));
        TextView counter = feedBack.findViewById(R.id.ed_maxl);
        // The counter shows characters typed against a limit of 200: "转换很快" is 4 characters, so it
        // reads "4/200".
        assertEquals("0/200", counter.getText().toString());
        // Submitting with empty content is refused with a toast asking for content.
        assertEquals("请输入反馈内容", toastAfter(feedBack, R.id.btn_feedback_submit));
        ((EditText) feedBack.findViewById(R.id.et_feedback_data)).setText("转换很快");
        assertEquals("4/200", counter.getText().toString());
        ((EditText) feedBack.findViewById(R.id.et_feedback_keep)).setText("qq 10001");
        assertEquals("提交成功", toastAfter(feedBack, R.id.btn_feedback_submit));
        // Each feedback entry the server keeps holds the phone, the text and the contact, in that
        // order.
        String[] last = server.feedback().get(server.feedback().size() - 1);
        assertEquals(PHONE + "|转换很快|qq 10001", String.join("|", last));
        assertTrue(feedBack.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndLinksTheTerms() {
        Activity about = AccountTest.start(tap(main, R.id.rlayout5));
        // The about screen shows the app's version name.
        assertTrue(((TextView) about.findViewById(R.id.versionName)).getText().toString().contains("1.0.3"));
        assertAgreement("0", tap(about, R.id.tv_service));
        assertAgreement("1", tap(about, R.id.tv_secret));
    }
}
