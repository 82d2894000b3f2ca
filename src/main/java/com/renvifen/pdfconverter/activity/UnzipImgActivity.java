/*
 * Lists the image files in a folder named by the launching Intent and lets the user preview,
 * filter, share or open them. On each onResume the handler's message 0 rereads the "zip" and
 * "zip_path" extras and asks FileUtils for the folder's .jpg, .png and .jpeg entries. It stores
 * the full result in thisList and copies it, filtered by any search text, into pathList, which the
 * adapter displays. Tapping a row previews it, while long-pressing a row or tapping the header
 * image opens a popup menu whose choice is posted back to the handler as message 6. Share and open
 * actions run only when isVIP is true, and isVIP is refreshed from shared preferences whenever the
 * user-info request calls back.
 */
package com.renvifen.pdfconverter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.ImgFileAdapter;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutLongCallBack;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.RequestCallBack;
import com.renvifen.pdfconverter.http.bean.javabean.AdPayJavaBean;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;
import com.renvifen.pdfconverter.view.dialog.VipDialog;
import com.renvifen.pdfconverter.wxapi.ShareUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UnzipImgActivity extends BaseActivity {

    /**
     * This is the list the adapter renders and the same instance handed to ImgFileAdapter, so it
     * is always changed in place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Scratch buffer for search matches; it is cleared before each filter pass and then copied
     * into pathList.
     */
    private List<String> copyList = new ArrayList<>();
    /**
     * Holds the full result of the last folder scan; searches always filter from it, so clearing
     * the text brings every file back.
     */
    private List<String> thisList = new ArrayList<>();
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.wx_search)
    EditText wxSearch;
    @BindView(R.id.wx_recyclerview)
    RecyclerView wxRecyclerview;
    @BindView(R.id.loca_tvTips)
    TextView locaTvTips;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;
    private ImgFileAdapter adapter;
    /**
     * Folder to scan, read from the "zip_path" extra on each rescan.
     */
    private String path = "";
    /**
     * Archive path used by the whole-archive share items, read from the "zip" extra.
     */
    private String zip = "";
    HttpManager httpManager;
    /**
     * Mirrors the "vip" preference, where only the string "1" makes it true; every share and open
     * branch in the handler checks it first.
     */
    private boolean isVIP = false;
    private boolean isShowAd = false;
    private TTAdManagerHolder ttAdManagerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_file);
        ButterKnife.bind(this);

        // initView dereferences the bound views, so it has to run after ButterKnife.bind.
        initView();

        httpManager = HttpManager.getInstance();
        ttAdManagerHolder = TTAdManagerHolder.getInstance();
    }

    private void initView() {
        TvTitle.setText("图片文件");
        Image.setVisibility(View.VISIBLE);
        locaTvTips.setVisibility(View.VISIBLE);

        wxRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImgFileAdapter(this, pathList);
        wxRecyclerview.setAdapter(adapter);

        // A short tap previews the tapped file at full size.
        adapter.setCallBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                showImgDialog(UnzipImgActivity.this, pathList.get(position));
            }
        });

        // 设置长按
        adapter.setLongCallBack(new LayoutLongCallBack() {
            @Override
            public void layoutLongBack(int position) {
                // The menu is anchored to the header Image view rather than to the row; the row
                // position travels in the message so the handler can look up the path later.
                showPopupMenu(Image, position);
            }
        });


        // 设置搜索监听
        wxSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on each stored path string, so any
                // part of it can match: for example "IMG" matches "IMG_001.jpg" but not
                // "img_002.png".
                String trim = wxSearch.getText().toString();
                if (!trim.isEmpty()) {
                    copyList.clear();
                    // 每次都从完整列表中筛选
                    for (int i = 0; i < thisList.size(); i++) {
                        if (thisList.get(i).contains(trim)) {
                            copyList.add(thisList.get(i));
                        }
                    }
                    pathList.clear();
                    pathList.addAll(copyList);
                    adapter.notifyDataSetChanged();
                } else {
                    pathList.clear();
                    pathList.addAll(thisList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so the rescan that onResume triggers reads the new extras
        // instead of the ones the activity first started with.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans on every resume so files added or removed in the meantime appear; the scan runs
        // when the handler processes the message, after onResume returns.
        mHandler.sendEmptyMessage(0);
        HttpManager.getInstance().getUserInfo(this);
        // The callback ignores result and ok and simply rereads the "vip" preference, so isVIP
        // reflects whatever that preference holds when the request reports back.
        httpManager.setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String result, boolean ok) {
                if (SharedPreferencesUtil.getString(UnzipImgActivity.this, "vip")
                        .equals("1")) {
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
     * Single dispatcher for this screen: 0 rescans the folder, 6 runs a popup menu action, and 30
     * or 31 set isShowAd, with 30 also starting the ad dialog. Returning false lets the Handler's
     * own handleMessage run too, which does nothing here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // 获取参数
                    zip = getIntent().getStringExtra("zip");
                    path = getIntent().getStringExtra("zip_path");
                    // 获取当前文件夹下面的图片文件
                    pathList.clear();
                    // Entries are gathered in three passes, so the list is grouped by extension:
                    // all .jpg entries first, then .png, then .jpeg.
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(path, ".jpg"));
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(path, ".png"));
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(path, ".jpeg"));
                    thisList.clear();
                    // thisList takes the unfiltered scan before the search filter narrows
                    // pathList.
                    thisList.addAll(pathList);
                    // 搜索框里还有关键字时，重新扫描后仍按它筛选
                    String query = wxSearch.getText().toString();
                    // Applies the same substring rule as afterTextChanged, so a rescan does not
                    // discard an active search.
                    if (!query.isEmpty()) {
                        pathList.clear();
                        for (String p : thisList) {
                            if (p.contains(query)) {
                                pathList.add(p);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    // The menu title is the only key for the action, so the string comparisons
                    // below must match the titles in the menu resources exactly.
                    String title = String.valueOf(message.obj);
                    int position = message.arg1;
                    // A position past the end of the list yields "", which the branches treat as a
                    // missing file; for example, position 3 with three entries gives "". The
                    // header menu always sends 0, and its archive items use zip instead of s.
                    String s = position < pathList.size() ? pathList.get(position) : "";
                    if (title.equals("分享到微信")) {
                        if (isVIP) {
                            if (s != null && !s.equals("")) {
                                ShareUtils.shareWechatFriend(UnzipImgActivity.this, new File(s));
                            } else {
                                ToastUtils.showToast(UnzipImgActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else {
                            VipDialog.getInstance().showVipDialog(UnzipImgActivity.this);
                        }
                    } else if (title.equals("分享到QQ")) {
                        if (isVIP) {
                            if (s != null && !s.equals("")) {
                                ShareUtils.shareQQFriend(UnzipImgActivity.this, new File(s));
                            } else {
                                ToastUtils.showToast(UnzipImgActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else {
                            VipDialog.getInstance().showVipDialog(UnzipImgActivity.this);
                        }
                    } else if (title.equals("使用其他应用打开")) {
                        if (isVIP) {
                            if (s != null && !s.equals("")) {
                                String s1 = new File(s).getName();
                                // The extension picks the MIME type passed to openFileIntent: "0"
                                // means PNG and "1" means JPEG (.jpg or .jpeg).
                                if (s1.trim().toLowerCase().endsWith(".png")){
                                    openFileIntent(s, "0");
                                }else if (s1.trim().toLowerCase().endsWith(".jpg") || s1.trim().toLowerCase().endsWith(".jpeg")){
                                    openFileIntent(s, "1");
                                }
                            } else {
                                ToastUtils.showToast(UnzipImgActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else {
                            VipDialog.getInstance().showVipDialog(UnzipImgActivity.this);
                        }
                    } else if (title.equals("分享所有图片的压缩包到微信")) {
                        if (isVIP) {
                            if (zip != null && !zip.equals("")) {
                                ShareUtils.shareWechatFriend(UnzipImgActivity.this, new File(zip));
                            } else {
                                ToastUtils.showToast(UnzipImgActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else {
                            VipDialog.getInstance().showVipDialog(UnzipImgActivity.this);
                        }
                    } else if (title.equals("分享所有图片的压缩包到QQ")) {
                        if (isVIP) {
                            if (zip != null && !zip.equals("")) {
                                ShareUtils.shareQQFriend(UnzipImgActivity.this, new File(zip));
                            } else {
                                ToastUtils.showToast(UnzipImgActivity.this, "当前文件不存在，请转换后重试！");
                            }
                        } else {
                            VipDialog.getInstance().showVipDialog(UnzipImgActivity.this);
                        }
                    }
                    break;
                case 30:
                    // Message 30 is only posted by selectAd, when the server reports editiongg
                    // equal to 1.
                    isShowAd = true;
                    ttAdManagerHolder.initAdDialog(UnzipImgActivity.this);
                    break;
                case 31:
                    isShowAd = false;
                    break;
            }
            return false;
        }
    });


    /**
     * Shows the image at path in a dialog; Glide loads it asynchronously, so the dialog can appear
     * before the picture does. The transparent window background leaves the inflated layout to
     * draw the visible frame.
     */
    public void showImgDialog(Activity activity, String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 创建布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_img, null);
        // 将布局传到 dialog
        builder.setView(view);
        // 创建 dialog
        AlertDialog dialog = builder.create();
        //  设置背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 获取控件
        ImageView dialogImg = view.findViewById(R.id.dialog_image);
        Glide.with(activity).load(path).into(dialogImg);

        dialog.show();
    }

    /**
     * Per-file menu built from menu_test; centring is applied only on API 23 and above, where
     * PopupMenu.setGravity exists.
     */
    private void showPopupMenu(View view, int position) {
        // View 当前按钮对应的对象
        // context 上下文
        PopupMenu popup = new PopupMenu(this, view);
        // menuRes: 菜单文件 R.menu
        popup.getMenuInflater().inflate(R.menu.menu_test, popup.getMenu());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popup.setGravity(Gravity.CENTER);
        }

        // popupMenu 每个元素的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The action is not run here but posted to mHandler as message 6 with the title
                // and row position, so every menu action goes through one switch. Returning false
                // reports the click as not consumed.
                Message message = Message.obtain();
                message.obj = menuItem.getTitle();
                message.what = 6;
                message.arg1 = position;
                mHandler.sendMessage(message);
                return false;
            }
        });

        // 消失的监听
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {

            }
        });

        popup.show();
    }

    /**
     * Starts an external viewer for the file: type "0" selects image/png, "1" selects image/jpeg,
     * and any other value builds the Intent but starts nothing. An empty path does nothing.
     */
    private void openFileIntent(String path, String type) {
        if (!path.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //android为7.0以上时，需要使用FileProvider生成私有访问的uri
                data = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".fileprovider", new File(path));
                // Without this read grant the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Below API 24 a plain file URI is used directly.
                data = Uri.fromFile(new File(path));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // startActivity throws when no installed app handles the type; the catch shows a toast
            // and then closes this activity.
            try {
                if (type.equals("0")) {
                    intent.setDataAndType(data, "image/png");
                    startActivity(intent);
                } else if (type.equals("1")) {
                    intent.setDataAndType(data, "image/jpeg");
                    startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtils.showToast(UnzipImgActivity.this, "没有找到打开该文件的应用程序");
                finish();
            }
        }
    }

    /**
     * Wired by UnzipImgActivity_ViewBinding: Back closes the screen and the header image opens the
     * whole-archive share menu.
     */
    @OnClick({R.id.Back, R.id.Image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.Image:
                // The archive actions read zip rather than a row, so the position passed here does
                // not affect them.
                showDialog(view, 0);
                break;
        }
    }

    /**
     * Follows the same flow as showPopupMenu but inflates menu_share_zip; its titles are routed
     * through the same message-6 branch.
     */
    private void showDialog(View view, int position) {
        // View 当前按钮对应的对象
        // context 上下文
        PopupMenu popup = new PopupMenu(this, view);
        // menuRes: 菜单文件 R.menu
        popup.getMenuInflater().inflate(R.menu.menu_share_zip, popup.getMenu());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popup.setGravity(Gravity.CENTER);
        }

        // popupMenu 每个元素的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Message message = Message.obtain();
                message.obj = menuItem.getTitle();
                message.what = 6;
                message.arg1 = position;
                mHandler.sendMessage(message);
                return false;
            }
        });

        // 消失的监听
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {

            }
        });

        popup.show();
    }


    /**
     * 广告
     */
    private void selectAd() {
        // Requests the ad setting: an editiongg of 1 posts message 30, while any other value, a
        // null parse or a request error posts 31, so isShowAd is always changed through the
        // handler.
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                Gson gson = new Gson();
                AdPayJavaBean adPayJavaBean = gson.fromJson(response.body(),
                        AdPayJavaBean.class);
                if (adPayJavaBean != null && adPayJavaBean.getEditiongg() == 1) {
                    mHandler.sendEmptyMessage(30);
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
}
