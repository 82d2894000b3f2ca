/*
 * Drives the unzipped-image list screen and the document viewer screen under Robolectric, with a
 * fake server from AppTestSupport and result files from ResultsTest that setUp prepares before
 * each test. open signs in a user with a given vip flag, builds the screen and waits for the
 * screen's user-info answer. choose then clicks an entry of the popup menu a click has just
 * raised. For a non-member, assertVipDialogFor expects the membership dialog for each entry, and
 * for a member, next checks the intent that was started. For an intent to pass next, its file URI
 * must go through the app's FileProvider.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.UnzipImgActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** J7 unzipped image list, J8 document viewer and J16 their share / open-with menus (VIP only). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ViewersTest {
    /**
     * Titles of the long-press menu on one image; ZIP_MENU holds the title-bar menu, whose first
     * entry is the WeChat zip share used below.
     */
    private static final List<String> ITEM_MENU = Arrays.asList("分享到微信", "分享到QQ", "使用其他应用打开");
    private static final List<String> ZIP_MENU = Arrays.asList("分享所有图片的压缩包到微信", "分享所有图片的压缩包到QQ");
    private final Context context = RuntimeEnvironment.getApplication();
    private List<String> paths;

    @Before
    public void setUp() throws Exception {
        // The server must exist before the device and the result files are set up, since paths
        // come from makeResults and paths.get(1) serves as the Word file in the viewer test.
        AppTestSupport.server();
        ResultsTest.setUpDevice();
        paths = ResultsTest.makeResults(context);
    }

    /** Builds the screen the intent names once the user (vip "0" or "1") is known and his info has come. */
    static <T extends Activity> T open(Class<T> type, Intent intent, String phone, String vip) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppTestSupport.server().addUser(phone).vip = vip;
        SharedPreferencesUtil.putString(context, "userTelephone", phone);
        // Clearing the local flag makes the wait below pass only once this screen's user-info
        // request has stored the server value; otherwise a value left by an earlier open in the
        // same test (guest "0" then member "1") could end the wait too early.
        SharedPreferencesUtil.putString(context, "vip", "");
        // setup() runs the activity through create, start and resume before the wait.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.waitUntil("user info", () -> vip.equals(SharedPreferencesUtil.getString(context, "vip")));
        AppTestSupport.show(screen);
        return screen;
    }

    /** Clicks the item titled title of the latest popup menu. */
    static void choose(String title) {
        // Only the most recent popup is searched, so this must follow the click that raised the
        // menu; a later popup would hide the earlier one.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // The listener is called directly, and idling the main looper then runs the
                // dialogs, toasts and activity starts that the handler posts.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static void assertVipDialogFor(List<String> titles) {
        for (String title : titles) {
            choose(title);
            // Dismissing each dialog means that if the next entry shows no new dialog, the latest
            // one is already dismissed and the isShowing check fails instead of passing on a stale
            // dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(title, dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.mdialog_btn_vip));
            dialog.dismiss();
        }
    }

    static Intent next(Activity screen, String action, String type) {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric removes the intent it returns, so each call checks the next start in order.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(action, intent);
        assertEquals(action, intent.getAction());
        assertEquals(type, intent.getType());
        // A send carries its file in EXTRA_STREAM, while a view carries it in the intent data.
        Uri uri = Intent.ACTION_SEND.equals(action) ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();
        assertEquals(context.getPackageName() + ".fileprovider", uri.getAuthority());
        return intent;
    }

    @Test
    public void imageListSearchesShowsAndAsksNonMembersForVip() throws Exception {
        Activity screen = open(UnzipImgActivity.class, ResultsTest.openFromRecords("scan_1.zip"), "13800000051", "0");
        RecyclerView list = screen.findViewById(R.id.wx_recyclerview);
        assertEquals(Arrays.asList("page_1.jpg", "page_2.jpg"), ResultsTest.shown(list, R.id.wx_file_name));
        // The query "_2" keeps only page_2.jpg, so the list's first row is now that file.
        assertEquals(Arrays.asList("page_2.jpg"),
                ResultsTest.search(screen, R.id.wx_search, list, R.id.wx_file_name, "_2"));

        list.getChildAt(0).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertNotNull(image.findViewById(R.id.dialog_image));
        image.dismiss();

        // performLongClick returns true only when a listener consumed it, which here raises the
        // item menu.
        assertTrue(list.getChildAt(0).performLongClick());
        // With vip "0", each of the three item entries must show the membership dialog instead of
        // sharing.
        assertVipDialogFor(ITEM_MENU);
    }

    /** The title-bar zip share takes the zip extra, so a search that finds nothing leaves it working. */
    @Test
    public void zipShareAfterASearchThatFindsNothing() throws Exception {
        Activity guest = open(UnzipImgActivity.class, ResultsTest.openFromRecords("scan_1.zip"), "13800000054", "0");
        RecyclerView list = guest.findViewById(R.id.wx_recyclerview);
        // "zzz" matches no file name, leaving the list empty before the title-bar button is tried.
        assertTrue(ResultsTest.search(guest, R.id.wx_search, list, R.id.wx_file_name, "zzz").isEmpty());
        guest.findViewById(R.id.Image).performClick();
        assertVipDialogFor(ZIP_MENU);

        // Installed before the member share so the send intent can name WeChat's share screen.
        installWeChat();
        Activity member = open(UnzipImgActivity.class, ResultsTest.openFromRecords("scan_1.zip"), "13800000055", "1");
        ResultsTest.search(member, R.id.wx_search, member.findViewById(R.id.wx_recyclerview), R.id.wx_file_name, "zzz");
        member.findViewById(R.id.Image).performClick();
        choose(ZIP_MENU.get(0));
        Intent send = next(member, Intent.ACTION_SEND, "*/*");
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("scan_1.zip"));
    }

    /** WeChat as an installed app, so that a share reaches its share screen. */
    static void installWeChat() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // Robolectric's package manager then reports com.tencent.mm as installed for the rest of
        // this test only.
        shadowOf(context.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void memberOpensAnImageWithAnotherAppAndSharesToWeChat() throws Exception {
        Intent folder = ResultsTest.openFromRecords("scan_1.zip");
        Activity screen = open(UnzipImgActivity.class, folder, "13800000052", "1");
        RecyclerView list = screen.findViewById(R.id.wx_recyclerview);
        // The names are not checked here; the first test covers the list contents.
        ResultsTest.shown(list, R.id.wx_file_name);
        list.getChildAt(0).performLongClick();
        choose("使用其他应用打开");
        assertTrue(next(screen, Intent.ACTION_VIEW, "image/jpeg").getData().getPath().endsWith("page_1.jpg"));

        // A second folder holding a copy with a .jpeg extension checks that this extension also
        // maps to image/jpeg.
        File photos = new File(FileUtils.UNZIP_PATH, "photos");
        photos.mkdirs();
        File page = new File(folder.getStringExtra("zip_path"), "page_1.jpg");
        Files.copy(page.toPath(), new File(photos, "photo.jpeg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // This intent is built directly with a zip_path ending in a slash, as the path is used as
        // a folder.
        Activity jpeg = open(UnzipImgActivity.class, new Intent(context, UnzipImgActivity.class)
                .putExtra("zip_path", photos.getPath() + "/"), "13800000052", "1");
        RecyclerView photoList = jpeg.findViewById(R.id.wx_recyclerview);
        assertEquals(Arrays.asList("photo.jpeg"), ResultsTest.shown(photoList, R.id.wx_file_name));
        photoList.getChildAt(0).performLongClick();
        choose("使用其他应用打开");
        assertTrue(next(jpeg, Intent.ACTION_VIEW, "image/jpeg").getData().getPath().endsWith("photo.jpeg"));
        // The same popup is still the latest, and since this test never installs WeChat, the share
        // ends in a toast instead of an intent.
        choose("分享到微信");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerShowsDocxInTheWebViewAndPdfInTheReader() throws Exception {
        Intent docx = new Intent(context, X5OpenFileActivity.class).putExtra("x5path", paths.get(1));
        // The Word file is opened without open(), so no user is signed in for this screen.
        Activity word = Robolectric.buildActivity(X5OpenFileActivity.class, docx).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = word.findViewById(R.id.android_webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, word.findViewById(R.id.tencent_webview).getVisibility());
        // The WebView must have loaded a URL ending in the encoded file path.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(Uri.encode(paths.get(1))));

        Activity pdf = open(X5OpenFileActivity.class, ResultsTest.openFromRecords("book_1.pdf"), "13800000053", "1");
        ViewGroup root = pdf.findViewById(R.id.rl_root);
        boolean reader = false;
        // The reader view is added at run time, so it is found by type among the root's children
        // and not by id.
        for (int i = 0; i < root.getChildCount(); i++) {
            reader |= root.getChildAt(i) instanceof TbsReaderView;
        }
        assertTrue(reader);
        pdf.findViewById(R.id.Image).performClick();
        choose("使用其他应用打开");
        assertTrue(next(pdf, Intent.ACTION_VIEW, "application/pdf").getData().getPath().endsWith("book_1.pdf"));
    }
}
