/*
 * Displays a local document whose path arrives in the "x5path" intent extra, and offers share and
 * open-with actions for it. onCreate binds the views, adds a TbsReaderView to the root layout and
 * posts message 0 to mHandler. That message reads the extra and sends .doc/.docx paths to the
 * platform WebView, through an online viewer URL, and every other path to the reader view. Each
 * onResume requests user info and registers a callback on the shared HttpManager that sets isVIP
 * from the stored "vip" preference, and onPause clears it. Popup menu choices return through
 * mHandler as message 1, and they act only when isVIP is true.
 */
package com.renvifen.pdfconverter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.RequestCallBack;
import com.renvifen.pdfconverter.http.bean.javabean.AdPayJavaBean;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.view.dialog.VipDialog;
import com.renvifen.pdfconverter.wxapi.ShareUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class X5OpenFileActivity extends BaseActivity {

    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tencent_webview)
    com.tencent.smtt.sdk.WebView tencentWebview;
    @BindView(R.id.android_webview)
    WebView androidWebview;
    /**
     * Singleton taken from HttpManager.getInstance(); its single callback slot is filled in
     * onResume and emptied in onPause, so only the resumed page receives results.
     */
    HttpManager httpManager;
    /**
     * Assigned from the intent extra when message 0 is handled; the menu actions read it later.
     */
    private String path = "";
    /**
     * Gates every popup menu action; it stays false until the HttpManager callback finds the "vip"
     * preference equal to "1".
     */
    private boolean isVIP = false;//是否是会员
    /**
     * Set true by message 30 and false by message 31, both of which are posted only from selectAd.
     */
    private boolean isShowAd = false;
    /**
     * Created in initX5View and added to rlRoot; showFile recreates it only when it is null, and
     * onDestroy stops it.
     */
    private TbsReaderView tbsReaderView;
    private TTAdManagerHolder ttAdManagerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_test);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to the bound title, web views and
        // rlRoot.
        initX5View();
        httpManager = HttpManager.getInstance();
        // mHandler was built on this thread's looper during field initialisation, so message 0 is
        // handled after onCreate returns, by which time ttAdManagerHolder is also assigned.
        mHandler.sendEmptyMessage(0);
        ttAdManagerHolder = TTAdManagerHolder.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The callback ignores results and isSuccess and reads only the stored "vip" value, so any
        // value other than "1" leaves isVIP false.
        HttpManager.getInstance().getUserInfo(this);
        httpManager.setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String results, boolean isSuccess) {
                if (SharedPreferencesUtil.getString(X5OpenFileActivity.this, "vip").equals("1")) {
                    isVIP = true;
                } else {
                    isVIP = false;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 单例不再持有本页面的回调，onResume 会重新设置
        httpManager.setCallBack(null);
    }

    /**
     * Makes the X5 web view visible and hides the platform one as the default, then fills rlRoot
     * with a full-size TbsReaderView; initWebView later swaps the visibility for Word files.
     */
    private void initX5View() {
        TvTitle.setText("识别文档");
        androidWebview.setVisibility(View.GONE);
        tencentWebview.setVisibility(View.VISIBLE);

        tbsReaderView = new TbsReaderView(this, readerCallback);
        rlRoot.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes sure a TbsReaderTemp folder exists under the external storage root, then passes
     * filePath and that tempPath to the reader. For example, "/sdcard/out/report.pdf" gives
     * parseName "report.pdf" and parseFormat "pdf". The file is opened only when preOpen returns
     * true for that extension; otherwise nothing is shown.
     */
    private void showFile(String path) {
        if (!path.isEmpty() && path != null) {
            String bsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
            File bsReaderTempFile = new File(bsReaderTemp);
            if (!bsReaderTempFile.exists()) {
                // mkdir creates only this last folder level, and its result is not checked.
                bsReaderTempFile.mkdir();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        if (null == tbsReaderView) {
            tbsReaderView = new TbsReaderView(this, readerCallback);
        }
        boolean result = tbsReaderView.preOpen(parseFormat(parseName(path)), false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name
     * comes back, so "notes" yields "notes".
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Takes the text after the last slash, so "/a/b/c.txt" gives "c.txt". A path ending in "/"
     * yields an empty name, which is replaced by the current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } catch (Throwable e) {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            throw e;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * Reader events are received and ignored.
     */
    TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
        @Override
        public void onCallBackAction(Integer integer, Object o, Object o1) {

        }
    };

    /**
     * Stores the new intent so getIntent returns it, but the file is loaded from the extra only
     * when message 0 is handled, and only onCreate sends that message.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbsReaderView.onStop();
    }


    /**
     * Back closes the page; the Image icon opens the action menu anchored to itself.
     */
    @OnClick({R.id.Back, R.id.Image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.Image:
                showPopupMenu(Image);
                break;
        }
    }

    /**
     * Selections are not acted on here: the item title is posted to mHandler as message 1 and
     * compared there against literal titles, so renaming an item in menu_test also means changing
     * those comparisons.
     */
    private void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_test, popupMenu.getMenu());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.setGravity(Gravity.CENTER);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Message message = Message.obtain();
                message.obj = item.getTitle();
                message.what = 1;
                mHandler.sendMessage(message);
                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        popupMenu.show();
    }

    /**
     * Runs on the main thread: 0 loads the file from the intent, 1 runs a menu action, and 30 and
     * 31 switch the ad state reported by selectAd.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    path = getIntent().getStringExtra("x5path");
                    // The extension check ignores case and surrounding spaces, so "A.DOCX " goes
                    // to the web view.
                    if (path.trim().toLowerCase().endsWith(".docx") || path.trim().toLowerCase().endsWith(".doc")) {
                        initWebView(path);
                    } else {
                        showFile(path);
                    }

                    break;
                case 1:
                    String title = String.valueOf(msg.obj);
                    // For any menu choice, non-VIP users get the VIP dialog; VIP users with an
                    // empty path get a toast instead of an action.
                    if (isVIP) {
                        if (title.equals("分享到微信")) {
                            if (path.equals("") || path == null) {
                                ToastUtils.showToast(X5OpenFileActivity.this, "当前文件不存在，请转换后重试！");
                            } else {
                                ShareUtils.shareWechatFriend(X5OpenFileActivity.this, new File(path));
                            }
                        } else if (title.equals("分享到QQ")) {
                            if (path.equals("") || path == null) {
                                ToastUtils.showToast(X5OpenFileActivity.this, "当前文件不存在，请转换后重试！");
                            } else {
                                ShareUtils.shareQQFriend(X5OpenFileActivity.this, new File(path));
                            }
                        } else if (title.equals("使用其他应用打开")) {
                            if (path.equals("") || path == null) {
                                ToastUtils.showToast(X5OpenFileActivity.this, "当前文件不存在，请转换后重试！");
                            } else {
                                String fileName = new File(path).getName();
                                // The type code selects the MIME type in openFileIntent: "1" for
                                // .txt, "2" for .pdf, and "0" (Word) for every other extension.
                                if (fileName.trim().toLowerCase().endsWith(".txt")) {
                                    openFileIntent(path, "1");
                                } else if (fileName.trim().toLowerCase().endsWith(".pdf")) {
                                    openFileIntent(path, "2");
                                } else {
                                    openFileIntent(path, "0");
                                }
                            }
                        }
                    } else {
                        VipDialog.getInstance().showVipDialog(X5OpenFileActivity.this);
                    }

                    break;
                case 30:
                    isShowAd = true;
                    ttAdManagerHolder.initAdDialog(X5OpenFileActivity.this);//初始化广告
                    break;

                case 31:
                    isShowAd = false;//关闭广告
                    break;
            }
            return false;
        }
    });

    /**
     * Builds an ACTION_VIEW intent for the file at s and does nothing for an empty path. On API 24
     * and up, the URI comes from the "<package>.fileprovider" authority with read permission
     * granted; earlier versions use a raw file URI. An unknown type code starts nothing, and an
     * exception from startActivity, such as no app for the type, shows a toast.
     */
    private void openFileIntent(String s, String type) {
        if (!s.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(X5OpenFileActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(s));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(s));
            }
            // NEW_TASK lets the viewer app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (type.equals("0")) {
                    intent.setDataAndType(uri, "application/msword");
                    startActivity(intent);
                } else if (type.equals("1")) {
                    intent.setDataAndType(uri, "text/plain");
                    startActivity(intent);
                } else if (type.equals("2")) {
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtils.showToast(X5OpenFileActivity.this, "没有找到打开该文件的应用程序");
            }
        }
    }

    /**
     * Switches to the platform WebView and loads an online Office viewer page, passing the
     * URL-encoded local path as its src parameter.
     */
    private void initWebView(String path) {
        androidWebview.setVisibility(View.VISIBLE);
        tencentWebview.setVisibility(View.GONE);
        WebSettings webSettings = androidWebview.getSettings();

        // This mode is replaced by the later setCacheMode(LOAD_DEFAULT); the last call wins.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 好像是开启默认保存表单数据。（比如密码，官方文档比较模糊）
        webSettings.setSaveFormData(true);
        // 保存密码提示
        webSettings.setSavePassword(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(androidWebview, true);
        }

        // Uri.encode also escapes slashes, so "/sdcard/a.doc" becomes "%2Fsdcard%2Fa.doc".
        String downloadURL = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(path);
        Log.d("--x5url", downloadURL);

        androidWebview.loadUrl(downloadURL);
    }

    /**
     * 查询广告
     */
    private void selectAd() {
        // An editiongg value of 1 posts message 30, which opens the ad dialog; any other value, a
        // null parse result or a request error posts 31. Both go through mHandler, which changes
        // isShowAd.
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(31);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                AdPayJavaBean bean = new Gson().fromJson(response.body(), AdPayJavaBean.class);
                if (bean != null) {
                    if (bean.getEditiongg() == 1) {
                        mHandler.sendEmptyMessage(30);
                    } else {
                        mHandler.sendEmptyMessage(31);
                    }
                } else {
                    mHandler.sendEmptyMessage(31);
                }
            }
        });
    }
}
