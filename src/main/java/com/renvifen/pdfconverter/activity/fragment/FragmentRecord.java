/*
 * Shows the result files whose paths are stored in shared preferences under "fpath_set", lets the
 * user narrow them with a search box, and opens a tapped entry according to its extension. The
 * adapter is built over pathList, so every reload or filter rewrites that list in place and then
 * notifies the adapter, while thisList keeps the full loaded set that the filter reads from.
 * onCreateView inflates and binds once and then reuses the same view. onResume posts message 0 to
 * the handler, which reloads both lists from preferences, so the list is refreshed each time the
 * fragment becomes visible.
 */
package com.renvifen.pdfconverter.activity.fragment;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ZipUtils;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.UnzipImgActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.activity.adapter.RecordAdapter;
import com.renvifen.pdfconverter.activity.adapter.inter.RecordCallBcak;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentRecord extends Fragment {


    @BindView(R.id.Back)
    ImageView          Back;
    @BindView(R.id.TvTitle)
    TextView           TvTitle;
    @BindView(R.id.Image)
    ImageView          Image;
    @BindView(R.id.result_search)
    EditText           resultSearch;
    @BindView(R.id.result_recycler)
    RecyclerView       resultRecycler;
    @BindView(R.id.nodata_layout)
    RelativeLayout     nodataLayout;
    /**
     * Kept across onCreateView calls, so the layout, the bindings and the adapter are built only
     * once per fragment instance.
     */
    private View view;
    private List<String>  list     = new ArrayList<>();
    /**
     * Backing list of the adapter: it is cleared and refilled but never replaced, because the
     * adapter was handed this exact list.
     */
    private List<String>  pathList = new ArrayList<>();
    /**
     * Scratch list for one filter pass; its contents are then copied into pathList.
     */
    private                    List<String> copyList = new ArrayList<>();
    /**
     * Full set of non-empty paths from the last reload; the search filter always reads from here,
     * so deleting characters brings entries back.
     */
    private                    List<String> thisList = new ArrayList<>();
    private                    RecordAdapter adapter;
    private                    FileUtils     fileUtils;
    private                    Unbinder      unbinder;
    /**
     * Handler(Callback) without a Looper uses the looper of the thread that creates the fragment,
     * so reloads run on that thread, where the views may be touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 reloads from preferences; other codes pass through here with no effect.
            if (msg.what == 0){
                pathList.clear();
                thisList.clear();
                List<String> sList  = SharedPreferencesUtil.getList(getActivity(),"fpath_set");
                for (String s:sList){
                    Log.d("--file path == ",s);
                    // Blank entries in the stored list are skipped, so a stored ["", "/a.pdf"]
                    // shows one row.
                    if (!s.equals("")){
                        pathList.add(s);
                    }
                }

                thisList.addAll(pathList);
                adapter.notifyDataSetChanged();
                // With no stored paths, the empty-state layout replaces the list.
                if(pathList.size() == 0){
                    nodataLayout.setVisibility(View.VISIBLE);
                    resultRecycler.setVisibility(View.GONE);
                }else{
                    nodataLayout.setVisibility(View.GONE);
                    resultRecycler.setVisibility(View.VISIBLE);
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a repeat call the cached view may still be attached to its old container, and a View
        // can have only one parent, so it is detached before being returned for reuse.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_record, container, false);
            // Binding fills the @BindView fields, which initView uses straight away.
            ButterKnife.bind(this,view);
            fileUtils = FileUtils.getInstance();
            initView();
        }
        return view;
    }
    /**
     * Runs once, before the first onResume reload, which needs the adapter created here.
     */
    private void initView() {
        TvTitle.setText("识别结果文件");
        Image.setVisibility(View.INVISIBLE);
        Back.setVisibility(View.INVISIBLE);

        resultRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
          adapter = new RecordAdapter(getActivity(),pathList);
        resultRecycler.setAdapter(adapter);
        adapter.setCallBack(new RecordCallBcak() {
            @Override
            public void recordBack(int pos,String name) {
                // Zip results are extracted to a folder named after the file: "scan.zip" loses its
                // last four characters and goes to UNZIP_PATH + "scan/", and UnzipImgActivity
                // receives that folder along with the zip path.
                if(name.trim().toLowerCase().endsWith(".zip")){
                    String zipName = name.substring(0, name.length() - 4);
                    try {
                        ZipUtils.unzipFile(pathList.get(pos),FileUtils.UNZIP_PATH + zipName +"/");
                    } catch (IOException e) {
                        // A failed unzip is logged and told to the user; the image activity is
                        // not started.
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "文件解压失败，请重新转换！");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), UnzipImgActivity.class);
                    intent.putExtra("zip",pathList.get(pos));
                    intent.putExtra("zip_path",FileUtils.UNZIP_PATH + zipName +"/");
                    startActivity(intent);
                }else if(name.trim().toLowerCase().endsWith(".doc") ||name.trim().toLowerCase().endsWith(".docx") ){
                    openFileIntent(pathList.get(pos));
                }else{
                    Intent intent = new Intent(getActivity(), X5OpenFileActivity.class);
                    intent.putExtra("x5path", pathList.get(pos));
                    startActivity(intent);
                }
            }
        });

        resultSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test against the whole path, so a query
                // that occurs in a shared directory name matches every entry.
                String search = resultSearch.getText().toString();
                if(!search.isEmpty()){
                    copyList.clear();
                    // filter against the full list so that shortening the query widens the result again
                    for (int i = 0;i < thisList.size();i ++){
                        if(thisList.get(i).contains(search)){
                            copyList.add(thisList.get(i));
                        }
                    }
                    pathList.clear();
                    pathList.addAll(copyList);
                    adapter.notifyDataSetChanged();
                }else{
                    pathList.clear();

                    pathList.addAll(thisList);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //先置为初始值
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    

    /**
     * Asks another app to show the Word document at path; an empty path does nothing.
     */
    private void openFileIntent(String path) {
        if (path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本是否在7.0以上
            // The authority built here must equal the one declared for the FileProvider, or
            // getUriForFile cannot resolve it.
            String packageName =  getActivity().getApplicationContext().getPackageName();
            //这里包名参数将authorities的参数内容拼接了起来
            uri = FileProvider
                    .getUriForFile(getActivity(), packageName + ".fileprovider",
                            new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles
        // application/msword, and that case is turned into a toast.
        try {
            intent.setDataAndType(uri, "application/msword");
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(getActivity(),"没有找到打开该文件的应用程序");
        }
    }

    /**
     * Shows a menu anchored to view; a chosen item is posted to mHandler as message 15, with its
     * title in obj.
     */
    private void showPopupMenu(View view) {
        //View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        //menu布局
        popupMenu.getMenuInflater().inflate(R.menu.menu_test, popupMenu.getMenu());
        // PopupMenu.setGravity exists only from API 23, so older versions keep the default
        // placement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.setGravity(Gravity.CENTER);
        }
        //menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Message msg = Message.obtain();
                msg.obj = item.getTitle();
                msg.what = 15;
                mHandler.sendMessage(msg);
                // Returning false reports the item click as not consumed.
                return false;
            }
        });
        //menu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        popupMenu.show();
    }
}
