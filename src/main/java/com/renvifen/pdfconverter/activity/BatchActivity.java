/*
 * Uploads a batch of image files to the server for conversion to one PDF, then downloads and opens
 * the result when the user taps convert. Paths arrive in the "pathList" intent extra and fill list
 * in onCreate. onResume calls batchFiles, which drops missing files and passes the rest to
 * changeFile, whose success handler stores the first returned PDF address in download_url. The
 * convert button goes through showAd, which posts message 4 to mHandler; case 4 downloads
 * download_url, records the file path in preferences and opens it in X5OpenFileActivity. Messages
 * 30 and 31, sent by selectAd, turn isShowAd on or off.
 */
package com.renvifen.pdfconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.BatchAdapter;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.RequestCallBack;
import com.renvifen.pdfconverter.http.bean.BatchJavaBean;
import com.renvifen.pdfconverter.http.bean.javabean.AdPayJavaBean;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.utils.advertising.CSJAdvHelper;
import com.renvifen.pdfconverter.utils.advertising.OnSuccessListener;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BatchActivity extends BaseActivity {
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.scan_batch_recycler)
    RecyclerView scanBatchRecycler;
    @BindView(R.id.batch_convert)
    AppCompatButton batchConvert;
    /**
     * Set from the "type" extra, or -1 if it is absent; the upload in changeFile passes a fixed 3
     * instead.
     */
    private int type = 0;
    private BatchAdapter adapter;
    /**
     * Backing list shared with BatchAdapter, so any change here needs notifyDataSetChanged before
     * it shows.
     */
    private List<String> list = new ArrayList<>();
    private HttpManager httpManager;
    private TTAdManagerHolder ttAdManagerHolder;
    private boolean isVipOnline = false;

    /**
     * While false, showAd skips the ad and posts message 4 at once; it stays false until message
     * 30 arrives.
     */
    private boolean isShowAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch);
        ButterKnife.bind(this);
        httpManager = HttpManager.getInstance();
        ttAdManagerHolder = TTAdManagerHolder.getInstance();
        list.clear();
        initView();
        // Only a non-empty extra fills the list; otherwise the screen stays empty and onResume
        // uploads nothing.
        if (getIntent().getStringArrayListExtra("pathList") != null && getIntent().getStringArrayListExtra("pathList").size() > 0) {
            type = getIntent().getIntExtra("type", -1);
            list.addAll(getIntent().getStringArrayListExtra("pathList"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen starts the upload again with the
        // same paths.
        if (list.size() > 0) {
            batchFiles(list);
        }
    }

    private void initView() {
        Back.setVisibility(View.VISIBLE);
        TvTitle.setText("图片转PDF");
        Image.setVisibility(View.INVISIBLE);
        scanBatchRecycler = findViewById(R.id.scan_batch_recycler);
        // Shows the selected images in a two-column grid.
        scanBatchRecycler.setLayoutManager(new GridLayoutManager(BatchActivity.this, 2));

        adapter = new BatchAdapter(BatchActivity.this, list);
        RecyclerView.RecycledViewPool recycledViewPool = scanBatchRecycler.getRecycledViewPool();
        // Keeps up to 10 spare views of view type 0 in the pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
        scanBatchRecycler.setRecycledViewPool(recycledViewPool);
        scanBatchRecycler.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This only replaces what getIntent returns; list is filled only in onCreate, so a new
        // intent does not change the paths shown.
        setIntent(intent);
    }

    /**
     * All paths that still exist go to the server in one request.
     */
    private void batchFiles(List<String> pathList) {
        // This local list shadows the field and keeps only files still on disk; for example, paths
        // [a.jpg, b.jpg] with b.jpg deleted upload only a.jpg.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            File file = new File(pathList.get(i));
            if (!file.exists()) {
                continue;
            }
            list.add(file);
        }
        changeFile(list);
    }

    private void getUserInfo(Context context, final int type) {
        HttpManager.getInstance().getUserInfo(context);
        httpManager.setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String data, boolean success) {
                String vipCode = SharedPreferencesUtil.getString(BatchActivity.this, "vip");
                int vipNumber = Integer.parseInt(SharedPreferencesUtil.getString(BatchActivity.this, "vipUseNumber"));
                vipCode.equals("0");
            }
        });
    }

    private void selectAd() {
        // Asks the server whether ads are enabled: an editiongg of 1 posts 30, while any other
        // value, a null parse or an error posts 31.
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                AdPayJavaBean adPayJavaBean = new Gson().fromJson(response.body(), AdPayJavaBean.class);
                if (adPayJavaBean != null) {
                    if (adPayJavaBean.getEditiongg() == 1)
                        mHandler.sendEmptyMessage(30);
                    else
                        mHandler.sendEmptyMessage(31);
                } else {
                    mHandler.sendEmptyMessage(31);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(31);
            }
        });
    }

    @OnClick({R.id.Back, R.id.batch_convert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.batch_convert:
                // 4 is the message that makes mHandler start the download.
                showAd(4);
                break;
        }
    }

    private void changeFile(List<File> list) {
        HttpManager.getInstance().OkGoFiles(BatchActivity.this, 3, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    BatchJavaBean batchJavaBean = new Gson().fromJson(response.body(), BatchJavaBean.class);
                    // Only a code of 1 with a non-null address in the first data entry sets
                    // download_url; any other reply leaves it unchanged.
                    if (batchJavaBean.getCode() == 1 && batchJavaBean.getDatas().get(0).getPdfAddress() != null) {
                        download_url = batchJavaBean.getDatas().get(0).getPdfAddress();
                        ToastUtils.showToast(BatchActivity.this, "上传成功");
                    }
                }

            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    private void showAd(int message) {
        // Completion and failure of the ad post the same message, so the download goes ahead
        // either way.
        if (isShowAd) {
            CSJAdvHelper.loadCSJCPAdv(this, "946184020",
                    0, new OnSuccessListener() {
                        @Override
                        public void onComplete(int score, int gold, boolean showVideo) {
                            mHandler.sendEmptyMessage(message);
                        }

                        @Override
                        public void onFail(int i) {
                            mHandler.sendEmptyMessage(message);
                        }
                    });
        } else {
            mHandler.sendEmptyMessage(message);
        }
    }

    private String downUri = "";
    private String download_url = "";

    /**
     * Created in a field initializer on the main thread, so messages are handled there; returning
     * false also lets the Handler's own handleMessage run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // If there is no address yet, because the upload has not finished or did not
                    // succeed, the tap does nothing more.
                    if (!download_url.isEmpty())
                        httpManager.OkGoDownload(BatchActivity.this, download_url, new FileCallback() {
                            @Override
                            public void onSuccess(Response<File> response) {
                                List<String> paths = SharedPreferencesUtil.getList(BatchActivity.this, "fpath_set");
                                // The LinkedHashSet merges the new path into the stored list,
                                // keeping the order and dropping repeats: stored [x, y] plus x
                                // stays [x, y], while plus z becomes [x, y, z].
                                Set<String> set = new LinkedHashSet<>();
                                set.addAll(paths);
                                set.add(response.body().getAbsolutePath());
                                SharedPreferencesUtil.putList(BatchActivity.this, "fpath_set", set);
                                Intent x5Intent = new Intent(BatchActivity.this, X5OpenFileActivity.class);
                                x5Intent.putExtra("x5path", response.body().getAbsolutePath());
                                startActivity(x5Intent);
                                // This screen closes once the viewer has been started.
                                finish();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                            }


                        });
                    break;
                case 30:
                    isShowAd = true;
                    // Turning ads on also initializes the ad holder for this activity.
                    ttAdManagerHolder.initAd(BatchActivity.this);
                    break;
                case 31:
                    isShowAd = false;
                    break;
            }
            return false;
        }
    });
}
