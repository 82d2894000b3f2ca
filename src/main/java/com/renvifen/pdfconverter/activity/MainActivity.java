/*
 * Runs the app's main screen, which is a pager of three fragments switched by a bottom bar of
 * three tab rows, and does some startup work. onCreate binds the views, asks for storage
 * permission (the X5 core is set up once it is granted), fills the pager and starts a version
 * check. Network callbacks pass their results to mHandler as messages. Its callback turns a
 * version reply into an update dialog or shows an ad dialog. Tab clicks reach onClick through
 * MainActivity_ViewBinding.
 */
package com.renvifen.pdfconverter.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.pdfconverter.MyApplication;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.MainAdapter;
import com.renvifen.pdfconverter.activity.fragment.FragmentHome;
import com.renvifen.pdfconverter.activity.fragment.FragmentMy;
import com.renvifen.pdfconverter.activity.fragment.FragmentRecord;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.bean.javabean.AdPayJavaBean;
import com.renvifen.pdfconverter.http.bean.javabean.CheckVersionJavaBean;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.view.NonSlipViewPager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.main_viewPager)
    NonSlipViewPager mainViewPager;
    @BindView(R.id.main_home)
    ImageView mainHome;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.main_my)
    ImageView mainMy;
    @BindView(R.id.lin_2)
    LinearLayout lin2;
    @BindView(R.id.main_bottom_layout)
    LinearLayout mainBottomLayout;
    @BindView(R.id.main_record)
    ImageView mainRecord;
    @BindView(R.id.lin_3)
    LinearLayout lin3;

    //fragment 适配器
    private MainAdapter adapter;
    /**
     * Set to true on either grant path (already held, or granted in the permission callback) and
     * to false when the request is refused.
     */
    private boolean isPermission = false;
    //fragment列表
    private List<Fragment> fragmentList = new ArrayList<>();
    //文件列表
    private List<File> fileList = new ArrayList<>();

    /**
     * Views must be bound before initView touches mainHome and mainViewPager, and setContentView
     * must come before ButterKnife.bind so the views can be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //首先获取存储权限
        getFilePermission();

        //设置view
        initView();

        //检查软件版本，是否需要更新
        checkVersion();

        // Assigned here but read only in handleMessage case 30, which can arrive only after an
        // asynchronous ad query has finished.
        ttAdManagerHolder = TTAdManagerHolder.getInstance();

    }

    private TTAdManagerHolder ttAdManagerHolder;

    /*
     *  设置view，包括 Fragment 和适配器
     * */
    private void initView() {
        // Matches the pager's starting page 0, the home fragment, so the bottom bar and the
        // visible page agree before any click.
        mainHome.setSelected(true);

//        设置fragment 的初始化，并讲其添加到列表中
        fragmentList.add(new FragmentHome());
        fragmentList.add(new FragmentRecord());
        fragmentList.add(new FragmentMy());
        // The list order fixes the page indices (0 home, 1 record, 2 my), and onClick depends on
        // these indices.
        adapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
        mainViewPager.setAdapter(adapter);
  }

    /*
     *  获取存储权限
     * */
    private void getFilePermission() {
        String[] p = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the write permission is checked, so when it is already held no dialog appears and
        // X5 is set up at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {// 如果没有写文件权限
            // Request code 1 is the value onRequestPermissionsResult matches before reading the
            // results.
            ActivityCompat.requestPermissions(this, p, 1);
        } else {
            isPermission = true;
            //设置X5内核
            MyApplication.getMyApplication().initX5(this);
        }
    }

    /*
     * 权限回调
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults follows the order of array p, so index 0 is the read permission, the
            // first one requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了授权
                //存储权限打开后在设置内核
                MyApplication.getMyApplication().initX5(this);
                isPermission = true;
            } else {
                isPermission = false;
                ToastUtils.showToast(this, "请打开存储权限，否则部分功能无法使用");
            }
        }
    }

    /**
     * Created during construction on the main thread, so its callback runs on the main looper,
     * where dialogs may be shown. Returning false also lets Handler.handleMessage run, which is
     * not overridden here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 10:
                    String data = String.valueOf(msg.obj);
                    // A null msg.obj becomes the text "null", which Gson parses to null, and the
                    // bean null check covers that case.
                    CheckVersionJavaBean bean = new Gson().fromJson(data, CheckVersionJavaBean.class);
                    // Only a code of "2" with a non-null address opens the dialog. Any other code,
                    // or a missing address, does nothing.
                    if (bean != null && bean.getCode().equals("2"))//需要更新
                        if (bean.getAddress() != null) {
                         showNoticeDialog(bean.getAddress(), bean.getEditionContent());
                        }
                    break;
                // Sent only by selectAd, when the server's editiongg flag is 1.
                case 30:
                    //显示广告
                    ttAdManagerHolder.initAdDialog(MainActivity.this);
                    break;
            }

            return false;
        }
    });

    @Override
    @OnClick({R.id.lin_1, R.id.lin_3, R.id.lin_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_1:
                mainViewPager.setCurrentItem(0);
                mainHome.setSelected(true);
                mainMy.setSelected(false);
                mainRecord.setSelected(false);
                break;
            // The ids do not follow page order: lin_2 opens page 2 (my) and lin_3 opens page 1
            // (record). Each case selects only its own icon.
            case R.id.lin_2:
                mainViewPager.setCurrentItem(2);
                mainHome.setSelected(false);
                mainMy.setSelected(true);
                mainRecord.setSelected(false);
                break;
            case R.id.lin_3:
                mainViewPager.setCurrentItem(1);
                mainHome.setSelected(false);
                mainMy.setSelected(false);
                mainRecord.setSelected(true);
                break;
        }
    }

    /*
     * 检查版本号，给出是否需要更新
     * */
    private void checkVersion() {
        //检查软件版本号
        HttpManager.getInstance().httpCheckVersion(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.d("-CheckVersion onSu", body);
                // The raw body goes to mHandler as message 10, and parsing and the dialog happen
                // in its callback.
                Message message = Message.obtain();
                message.obj = response.body();
                message.what = 10;
                mHandler.sendMessage(message);
            }

        });
    }

    /**
     * 有新版本消息，弹框提示用户升级
     */
    private void showNoticeDialog(String newUrl, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("新版本");
        // A null content is joined as the text "null".
        builder.setMessage("检测到新版本，您要下载吗?\n本次更新内容：\n" + content);
        builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 打开浏览器,跳转到下载新版本页面
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 查询是否有广告
     * */
    private void selectAd() {
        // A failed request, a null bean or any editiongg other than 1 sends message 31. Only a
        // flag of 1 sends 30, which shows the ad dialog.
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(31);

            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.d("-SelectAdPay onSu", body);
                AdPayJavaBean bean = new Gson().fromJson(body, AdPayJavaBean.class);

                if (bean != null && bean.getEditiongg() == 1) {
                    //有广告
                    mHandler.sendEmptyMessage(30);
                }else{
                    mHandler.sendEmptyMessage(31);
                }
            }


        });
    }

}
