/*
 * Lets the user pick a document from the system picker or an in-app picker, copies it into app
 * storage, uploads it for conversion, downloads the converted result and then opens, unzips or
 * shares it. Click handlers and activity results do no network work themselves: they post message
 * codes to mHandler (2 queries page count and time, 1 uploads, 11 downloads, 12 records and shows
 * the result, 15 handles a popup menu choice, 30/31 switch the ad state), often through showAd.
 * Later steps read fields set by earlier ones: fileList and filecontent from the pick, countTime
 * from the page query, download_url from the upload and fpath from the download. The text on
 * btnConvert doubles as state that chooses whether the next tap uploads or downloads.
 */
package com.renvifen.pdfconverter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.Gson;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.FileData;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.RequestCallBack;
import com.renvifen.pdfconverter.http.bean.FileContentBean;
import com.renvifen.pdfconverter.http.bean.PdfToImgBean;
import com.renvifen.pdfconverter.http.bean.javabean.AdPayJavaBean;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.PermissonUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.utils.advertising.CSJAdvHelper;
import com.renvifen.pdfconverter.utils.advertising.OnSuccessListener;
import com.renvifen.pdfconverter.view.dialog.LoadingDialog;
import com.renvifen.pdfconverter.view.dialog.VipDialog;
import com.renvifen.pdfconverter.wxapi.ShareUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;

public class UpLoadActivity extends BaseActivity {

    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.btn_restart)
    AppCompatButton btnRestart;
    @BindView(R.id.btn_convert)
    AppCompatButton btnConvert;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindView(R.id.convert_success)
    LinearLayout convertSuccess;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_prog)
    TextView tvProg;
    @BindView(R.id.prog_layout)
    RelativeLayout progLayout;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.upload_success)
    LinearLayout uploadSuccess;
    @BindView(R.id.up_loading)
    LinearLayout upLoading;
    @BindView(R.id.btn_wx_file)
    AppCompatButton btnWxFile;
    @BindView(R.id.btn_file)
    AppCompatButton btnFile;
    @BindView(R.id.upload_layout)
    LinearLayout uploadLayout;


    /**
     * One dialog shared by the upload callbacks and TimeCount; whichever finishes the upload step
     * closes it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Holds at most one file, because onActivityResult clears it before each add; the handler
     * always reads index 0, so it must not be empty when messages 0 or 1 run.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Starts from the permission check in onCreate and is updated by onRequestPermissionsResult
     * for request code 1.
     */
    private boolean isPermission = false;
    private FileUtils fileUtils;
    private TTAdManagerHolder ttAdManagerHolder;
    /**
     * Taken from the launching intent; 0 adds a page-count query before upload, 4, 5 and 6 select
     * Word, PowerPoint and Excel input, and every other value selects PDF.
     */
    private int type = 0;
    private HttpManager httpManager;
    /**
     * Empty until an upload response carries a result address; btn_convert only downloads when
     * this is non-empty.
     */
    private String download_url = "";
    /**
     * Local path of the downloaded result, set in message 11 and read by messages 12 and 15.
     */
    private String fpath = "";
    private boolean isPDF = false;
    private String fName;
    private File filecontent;
    /**
     * Switched by messages 30 and 31; when true, showAd plays an ad before it posts its message.
     */
    private boolean isShowAd = false;
    private PermissonUtils permissonUtils;
    private List<FileData> fileDataList = new ArrayList<>();
    private FileData fileData = new FileData();
    /**
     * Refreshed from stored preferences each time the user-info request in onResume calls back;
     * gates the open and share menu actions.
     */
    private boolean isVIP = false;
    /**
     * Estimated conversion time in seconds from the page-count query; 0 means no estimate, so the
     * upload shows a fixed waiting message instead of a countdown.
     */
    private long countTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load);
        ButterKnife.bind(this);
        fileUtils = FileUtils.getInstance();
        permissonUtils = PermissonUtils.getInstance();
        isPermission = permissonUtils.getFilePermission(this, 1);
        ttAdManagerHolder = TTAdManagerHolder.getInstance();
        httpManager = HttpManager.getInstance();
        // countTime is still 0 at this point, so this first text only lasts until TimeCount or the
        // fixed waiting message replaces it.
        mLoadingDialog = new LoadingDialog(this, "正在上传转换中，预计还需" + countTime + "秒..");

        initView();
    }

    private void initView() {
        TvTitle.setText("上传文件");
        Back.setVisibility(View.VISIBLE);
        Image.setVisibility(View.INVISIBLE);
        // Read once during creation; an intent later stored by onNewIntent is not read back into
        // this field.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取用户信息，回调后按本地保存的vip标记更新状态
        HttpManager.getInstance().getUserInfo(this);
        // Set after the request call on every resume and cleared in onPause, so only the page in
        // front receives the result; only the stored "vip" flag equal to "1" counts as VIP.
        httpManager.setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String data, boolean success) {
                if (SharedPreferencesUtil.getString(UpLoadActivity.this, "vip").equals("1")) {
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
     * Counts down the estimated conversion time and rewrites the loading dialog every tick. For
     * example, countTime 12 gives 12000 ms with 1000 ms steps, and integer division shows about
     * 11, 10, and so on down to 0 seconds.
     */
    private class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The upload callbacks also call this directly, then cancel, so the dialog closes as
            // soon as the server answers rather than when the countdown runs out.
            mLoadingDialog.close();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mLoadingDialog.show("正在上传转换中，预计还需" + millisUntilFinished / 1000 + "秒\n转换完成,请耐心等待！");
        }
    }

    private TimeCount timeCount;


    /**
     * Built without an explicit Looper, so it runs on the thread that creates the activity, the
     * main thread, and every case may touch views directly.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the first picked file's name and path in the upload-success panel.
                case 0://显示所选文件信息
                    uploadSuccess.setVisibility(View.VISIBLE);
                    uploadLayout.setVisibility(View.GONE);
                    tvName2.setText("文件名称：" + fileList.get(0).getName() + "\n文件路径：" + fileList.get(0).getPath());
                    break;
                case 1://选择文件返回的操作
                    progLayout.setVisibility(View.VISIBLE);
                    uploadSuccess.setVisibility(View.GONE);
                    uploadLayout.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    // Uploads fileList for the current type; the reply holds the address of the
                    // converted result.
                    HttpManager.getInstance().OkGoFiles(UpLoadActivity.this, type,
                            fileList, new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // A running countdown is finished and cancelled to close the
                                    // dialog; without a countdown, only the fixed waiting dialog
                                    // may be open, so it is closed here if it is showing.
                                    if (timeCount != null) {
                                        timeCount.onFinish();
                                        timeCount.cancel();
                                        timeCount = null;
                                    }else {
                                        if(mLoadingDialog.isShowing()){
                                            mLoadingDialog.close();
                                        }
                                    }
                                    progLayout.setVisibility(View.GONE);
                                    uploadSuccess.setVisibility(View.VISIBLE);
                                    // With this label, the next btn_convert tap takes the download
                                    // branch (message 11) instead of showAd(1).
                                    btnConvert.setText("转换结果文件加载");
                                    if (response.body() != null) {
                                        // Success needs code 1 and an address on the first data
                                        // item; that address is the only place download_url gets
                                        // set, and any other reply is reported as a broken file.
                                        PdfToImgBean pdfToImgBean = new Gson().fromJson(response.body(), PdfToImgBean.class);
                                        if (pdfToImgBean.getCode() == 1) {
                                            if (pdfToImgBean.getDatas().get(0).getImgAddress() != null) {
                                                download_url = pdfToImgBean.getDatas().get(0).getImgAddress();
                                                tvTips.setText("上传成功!");
                                                tvName2.setText("文件名称：" + fileList.get(0).getName() + "\n文件路径：" + fileList.get(0).getAbsolutePath());
                                            } else {
                                                tvTips.setText("上传失败!");
                                                tvName2.setText("当前文件损坏，请选择其他文件重新上传！");
                                            }
                                        } else {
                                            tvTips.setText("上传失败!");
                                            tvName2.setText("当前文件损坏，请选择其他文件重新上传！");
                                        }
                                    }
                                }

                                @Override
                                public void uploadProgress(final Progress progress) {
                                    super.uploadProgress(progress);

                                    UpLoadActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Upload fraction 0 to 1 becomes a truncated percent,
                                            // e.g. 0.456 becomes 45. At 100 the file has been sent
                                            // and the wait for conversion begins, either as a
                                            // countdown of countTime seconds or as a fixed waiting
                                            // dialog.
                                            int per = (int) (progress.fraction * 100);
                                            progressBar.setProgress(per);
                                            tvProg.setText("当前上传文件进度：" + per + "%");
                                            if (per == 100) {
                                                if (countTime != 0) {
                                                    timeCount = new TimeCount(countTime * 1000, 1000);
                                                    timeCount.start();
                                                } else {
                                                    mLoadingDialog.show("正在上传,请稍候！");

                                                }
                                            }
                                        }
                                    });


                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // Clears the countdown and any open dialog so that a failed
                                    // upload never leaves the waiting dialog on screen.
                                    if(timeCount!=null){
                                        timeCount.onFinish();
                                        timeCount.cancel();
                                        timeCount = null;
                                    }

                                    if(mLoadingDialog.isShowing()){
                                        mLoadingDialog.close();
                                    }

                                    progLayout.setVisibility(View.GONE);
                                    uploadSuccess.setVisibility(View.VISIBLE);
                                    tvTips.setText("上传失败,请检查网络后重试！");
                                    tvName2.setText("");
                                }
                            });
                    break;
                case 2://获取上传服务器的文件内容
                    progLayout.setVisibility(View.VISIBLE);
                    uploadSuccess.setVisibility(View.GONE);
                    uploadLayout.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                    // Only used for type 0: uploads filecontent to get its page count and
                    // estimated time before the user confirms the conversion.
                    HttpManager.getInstance().HttpRequest(UpLoadActivity.this,  filecontent, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            progLayout.setVisibility(View.GONE);
                            uploadSuccess.setVisibility(View.VISIBLE);
                            tvTips.setText("上传失败,请检查网络后重试！" + e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("--up", response);
                            progLayout.setVisibility(View.GONE);
                            uploadSuccess.setVisibility(View.VISIBLE);
                            // This label makes the next btn_convert tap go through showAd(1),
                            // which starts the real upload in message 1.
                            btnConvert.setText("确认转换");
                            if (response != null) {
                                Log.d("--up", response);
                                FileContentBean contentBean = new Gson().fromJson(response, FileContentBean.class);
                                if (contentBean != null) {
                                    // Stored so that message 1 can start a countdown of this many
                                    // seconds once the upload reaches 100%.
                                    countTime = contentBean.getTime();
                                    // More than 99 pages adds a note that only 100 pages are
                                    // converted; e.g. 150 pages shows the note and 99 pages shows
                                    // the plain text.
                                    if (contentBean.getPage()>99) {
                                        tvName2.setText("文件名称："+filecontent.getName()+"\n当前文件页数为" + contentBean.getPage() + "页,当前文件页数过多,当前仅支持转换100页的内容,预计转换时间需要" + contentBean.getTime() + "秒，点击确认转换即开始转换!!");
                                    }else {
                                        tvName2.setText("文件名称："+filecontent.getName()+"\n当前文件页数为" + contentBean.getPage() + "页,预计转换时间需要" + contentBean.getTime() + "秒，点击确认转换即开始转换!!");
                                    }
                                }
                            }
                        }

                        @Override
                        public void inProgress(final float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            UpLoadActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The progress float runs from 0 to 1 and is scaled to a
                                    // truncated percent, e.g. 0.72 becomes 72.
                                    int pro = (int) (progress * 100);
                                    progressBar.setProgress(pro);
                                    tvProg.setText("当前上传进度：" + pro + "%");
                                }
                            });
                        }
                    });

                    break;
                case 11://下载文件,转换功能
                    progressBar.setProgress(0);
                    progLayout.setVisibility(View.VISIBLE);
                    // Blocks repeated taps while the download runs; both onSuccess and onError
                    // make the button clickable again.
                    btnConvert.setClickable(false);
                    HttpManager.getInstance().OkGoDownload(UpLoadActivity.this, download_url, new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            btnConvert.setClickable(true);
                            progLayout.setVisibility(View.GONE);
                            uploadSuccess.setVisibility(View.GONE);
                            convertSuccess.setVisibility(View.VISIBLE);
                            // fpath is only replaced when the saved file has a path, so a failed
                            // save keeps the previous value and message 12 does nothing while it
                            // is still empty.
                            if (!response.body().getAbsolutePath().isEmpty()) {
                                fpath = response.body().getAbsolutePath();
                                tvName3.setText("文件名:" + response.body().getName() + "\nParent ：" + response.body().getParent());
                            }
                        }

                        @Override
                        public void downloadProgress(final Progress progress) {
                            super.downloadProgress(progress);
                            // Hides the upload panel as soon as download progress arrives, then
                            // posts the bar and text update to the UI thread.
                            uploadSuccess.setVisibility(View.GONE);
                            UpLoadActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int pro = (int) (progress.fraction * 100);
                                    progressBar.setProgress(pro);
                                    tvProg.setText("当前加载进度：" + pro + "%");
                                }
                            });


                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            btnConvert.setClickable(true);
                            progLayout.setVisibility(View.GONE);
                            uploadSuccess.setVisibility(View.VISIBLE);
                            tvName2.setText("上传失败,请检查网络后重试！");
                            tvTips.setText("上传失败,请检查网络后重试！");
                            ToastUtils.showToast(UpLoadActivity.this, "上传失败,请检查网络后重试！");
                        }

                    });

                    break;
                case 12:

                    // Adds the result to the saved "fpath_set" list through a LinkedHashSet, which
                    // drops duplicates and keeps the first order; e.g. [a, b] plus b stays [a, b],
                    // while plus c becomes [a, b, c].
                    Log.d("--showAd 12", fpath);
                    if (!fpath.isEmpty()) {
                        List<String> pathlist = SharedPreferencesUtil.getList(UpLoadActivity.this, "fpath_set");
                        Set<String> pathl = new LinkedHashSet<>();
                        pathl.addAll(pathlist);
                        pathl.add(fpath);
                        SharedPreferencesUtil.putList(UpLoadActivity.this, "fpath_set", pathl);
                        showResult(fpath);

                    }

                    break;
                case 15:
                    // msg.obj is the tapped menu item's title from showPopupMenu, matched against
                    // the three action titles below.
                    String str = String.valueOf(msg.obj);
                    // Users who are not VIP get the VIP dialog whichever action they picked.
                    if (isVIP) {
                        if (str.equals("使用其他应用打开")) {
                            //当前的文件状态如何？
                            if (!fpath.equals("") && fpath != null) {
                                //存在文件
                                openFileIntent(fpath);
                            } else {
                                //不存在文件
                                ToastUtils.showToast(UpLoadActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else if (str.equals("分享到微信")) {
                            //当前的文件状态如何？
                            if (!fpath.equals("") && fpath != null) {
                                //存在文件
                                ShareUtils.shareWechatFriend(UpLoadActivity.this, new File(fpath));

                            } else {
                                //不存在文件
                                ToastUtils.showToast(UpLoadActivity.this, "当前文件不存在，请转换后重试！");
                            }


                        } else if (str.equals("分享到QQ")) {
                            //当前的文件状态如何？
                            if (!fpath.equals("") && fpath != null) {
                                //存在文件
                                ShareUtils.shareQQFriend(UpLoadActivity.this, new File(fpath));

                            } else {
                                //不存在文件
                                ToastUtils.showToast(UpLoadActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        }
                    } else {
                        VipDialog.getInstance().showVipDialog(UpLoadActivity.this);
                    }
                    break;

                case 30:
                    // Enables ads and prepares the ad manager and its dialog; message 31 only
                    // switches the flag off.
                    isShowAd = true;
                    ttAdManagerHolder.initAd(UpLoadActivity.this);
                    ttAdManagerHolder.initAdDialog(UpLoadActivity.this);
                    break;
                case 31:
                    isShowAd = false;
                    break;

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Click dispatch for the header and upload-page buttons; most branches post messages rather
     * than doing work here.
     */
    @OnClick({R.id.Back, R.id.Image, R.id.btn_file, R.id.btn_convert, R.id.btn_save, R.id.btn_wx_file, R.id.btn_restart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.btn_convert:
                // The label set by the page-count reply means a conversion has not started yet, so
                // this tap uploads; any other label means an upload has run, so this tap downloads
                // its result.
                if (btnConvert.getText().toString().equals("确认转换")) {
                    showAd(1);
                } else {
                    if (!download_url.isEmpty()) {
                        mHandler.sendEmptyMessage(11);
                    } else {
                        ToastUtils.showToast(this, "当前转换文件为空，转换失败，请重新上传文件后重试");
                    }
                }
                break;
            case R.id.btn_file:

                // Without permission the tap only asks again; the answer arrives in
                // onRequestPermissionsResult, and the user must tap once more to pick a file.
                if (isPermission) {

                    toChooseFile();
                } else {
                    isPermission = permissonUtils.getFilePermission(this, 1);

                }

                break;
            case R.id.btn_restart:
                // Only the picker panel comes back; download_url, fpath and the button label keep
                // their values until a new pick replaces them.
                uploadLayout.setVisibility(View.VISIBLE);
                uploadSuccess.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // Saving goes through the ad gate, and then message 12 records and opens the
                // downloaded file.
                showAd(12);
                break;
            case R.id.btn_wx_file:

                if (isPermission) {

                    // The in-app picker receives the expected file type and answers with result
                    // code 5 and a "path" extra, handled in onActivityResult.
                    Intent intent = new Intent(this, WxQqFileActivity.class);

                    intent.putExtra("file_type", type);

                    startActivityForResult(intent, 5);
                } else {
                    isPermission = permissonUtils.getFilePermission(this, 1);

                }
                break;

        }
    }

    /**
     * Chooses the view by file extension. "abc.zip" is checked and unpacked into UNZIP_PATH +
     * "abc/" and opened in the image list; .doc and .docx open the action menu; anything else goes
     * to the file-viewer activity.
     */
    private void showResult(String path) {
        String name = new File(path).getName();
        if (name.trim().toLowerCase().endsWith(".zip")) {
            // Cutting 4 characters removes ".zip", so the folder name is the bare file name.
            String fName = name.substring(0, name.length() - 4);
            try {
                // The entry check runs before unpacking, so a single bad entry stops the whole
                // extraction; the IOException is caught below, shows a toast and keeps this page
                // open.
                checkZipEntries(path, FileUtils.UNZIP_PATH + fName + "/");
                ZipUtils.unzipFile(path, FileUtils.UNZIP_PATH + fName + "/");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "文件解压失败，请重新转换！");
                return;
            }
            Intent intent = new Intent(this, UnzipImgActivity.class);
            intent.putExtra("zip_path", FileUtils.UNZIP_PATH + fName + "/");
            startActivity(intent);
            // This page closes once the result screen has been started, and the same happens in
            // the viewer branch below.
            finish();

        } else if (name.trim().toLowerCase().endsWith(".doc") || name.trim().toLowerCase().endsWith(".docx")) {

            // Image is hidden in initView, but it still serves as the anchor the menu is placed
            // against.
            showPopupMenu(Image);

        } else {

            Intent intent = new Intent(this, X5OpenFileActivity.class);
            intent.putExtra("x5path", path);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Throws if any entry would land outside destDir once resolved. For example, with destDir
     * /x/abc/, the entry "../y.png" resolves to /x/y.png, which fails the prefix test. The
     * trailing separator stops /x/abcd from passing as inside /x/abc. The archive is closed in
     * finally even when this method throws.
     */
    private static void checkZipEntries(String zipPath, String destDir) throws IOException {
        String base = new File(destDir).getCanonicalPath();
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String target = new File(destDir, entry.getName()).getCanonicalPath();
                if (!target.equals(base) && !target.startsWith(basePrefix)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
            }
        } finally {
            zip.close();
        }
    }

    //选择文件
    private void toChooseFile() {
        // Must match the extension chosen in onActivityResult: types 4, 5 and 6 get Word,
        // PowerPoint and Excel types, and every other type gets PDF.
        String fileType = "application/pdf";
        if (type >= 3) {
            if (type == 4) {
                fileType = "application/msword";
            } else if (type == 5) {
                fileType = "application/vnd.ms-powerpoint";
            } else if (type == 6) {
                fileType = "application/vnd.ms-excel";
            }

        }

        // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, which readBytesToFile
        // needs; the answer comes back with request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(fileType);    //设置类型，媒体应用与类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by result code, not request code: RESULT_OK with data comes from the
        // system picker, and 5 comes from the in-app picker.
        if (resultCode == Activity.RESULT_OK && data != null) {
            fileList.clear();
            File outPath = null;
            // This local variable hides the fName field; the extension follows the same type
            // mapping as toChooseFile.
            String fName = ".pdf";
            if (type >= 3) {
                if (type == 4) {
                    fName = ".doc";
                } else if (type == 5) {
                    fName = ".ppt";
                } else if (type == 6) {
                    fName = ".xls";
                }

            }

            try {
                // Copies the picked content into FILE_SAVE_PATH under a name made of the current
                // milliseconds plus the extension; on failure outPath stays null, so nothing
                // further runs.
                outPath = fileUtils.readBytesToFile(this, data.getData(), FileUtils.FILE_SAVE_PATH + System.currentTimeMillis() + fName);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "文件读取失败，请重新选择！");
            }
            if (outPath != null) {

                filecontent = outPath;
                fileList.add(outPath);
                Log.d("--onreset", outPath.getAbsolutePath());
                // Type 0 first asks for the page count (message 2) and waits for the user to
                // confirm; every other type starts the upload right away through showAd(1).
                if (type == 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    showAd(1);
                }
            }

        } else if (resultCode == 5) {
            fileList.clear();

            // The in-app picker already gives a file path, so no copy is made here.
            String path = data.getExtras().getString("path");
            filecontent = new File(path);
            fileList.add(new File(path));
            if (type == 0) {
                mHandler.sendEmptyMessage(2);
            } else {
                showAd(1);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request code 1 matches the getFilePermission(this, 1) calls; an empty grant
                // array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;

                } else {
                    isPermission = false;
                    ToastUtils.showToast(UpLoadActivity.this, "请打开存储权限，否则部分功能将无法使用");
                }
                break;

        }
    }

    /**
     * Asks the server whether ads are on: editiongg equal to 1 posts 30, while any other value, an
     * empty parse or a network error posts 31, so isShowAd only changes on the handler thread.
     */
    private void selectAd() {
        HttpManager.getInstance().httpSelectAdPay(this, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(31);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                AdPayJavaBean adPayJavaBean = new Gson().fromJson(response.body(), AdPayJavaBean.class);
                if (adPayJavaBean != null) {
                    if (adPayJavaBean.getEditiongg() == 1) {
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

    //广告开启时先展示广告，结束后再发送消息
    private void showAd(final int what) {
        // Success and failure of the ad both post the same message, so a failed ad never blocks
        // the step that follows.
        if (isShowAd) {
            CSJAdvHelper.loadCSJCPAdv(this, "YOUR_CSJ_AD_CODE_ID", 0, new OnSuccessListener() {
                @Override
                public void onComplete(int index_toast_advertiser_complete, int reward, boolean isTimeOver) {
                    mHandler.sendEmptyMessage(what);
                }


                @Override
                public void onFail(int index_toast_advertiser_incomplete) {
                    mHandler.sendEmptyMessage(what);
                }
            });
        } else {
            mHandler.sendEmptyMessage(what);
        }
    }

    //使用其他应用打开文件
    private void openFileIntent(String path) {
        // An empty path does nothing, without a toast.
        if (!path.isEmpty()) {

            Uri uri = null;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // From API 24 a file URI cannot be shared with other apps, so a content URI from
            // FileProvider under package name + ".fileprovider" is used, with read permission
            // granted; older versions use the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", new File(path));
                //授予uri读权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(path));
            }
            // NEW_TASK lets the viewer open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // The type is fixed to Word because this is only reached from the menu shown for
                // .doc and .docx results; if no app can open it, startActivity throws and the
                // catch shows a toast.
                intent.setDataAndType(uri, "application/msword");
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(this, "没有找到打开该文件的应用程序");
            }


        }
    }

    /**
     * Builds the action menu for Word results; a tapped item posts message 15 with its title, so
     * the VIP check and the action run in the handler.
     */
    private void showPopupMenu(View view) {
        // 这里的view代表popupMenu需要依附的view
        PopupMenu popupMenu = new PopupMenu(this, view);
        // 获取布局文件
        popupMenu.getMenuInflater().inflate(R.menu.menu_test, popupMenu.getMenu());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.setGravity(Gravity.CENTER);//窗口在正中
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                Message message = Message.obtain();
                message.obj = menuItem.getTitle();
                message.what = 15;
                mHandler.sendMessage(message);
                // Returning false reports the click as not consumed.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so that it cannot tick into the loading dialog after this
        // page is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
