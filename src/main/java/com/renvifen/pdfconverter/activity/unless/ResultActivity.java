/*
 * Lists converted result files, with a search box that filters them by path text, and opens a
 * tapped file. The paths come from the "fpath_set" list in SharedPreferences and are reloaded
 * through mHandler on every resume. Three lists share the work: thisList keeps the full loaded
 * set, pathList is the list the adapter shows and is changed in place, and copyList collects
 * filter matches. A tapped .zip is unzipped and its folder opened as images; any other file is
 * opened in X5OpenFileActivity.
 */
package com.renvifen.pdfconverter.activity.unless;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ZipUtils;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.BaseActivity;
import com.renvifen.pdfconverter.activity.UnzipImgActivity;
import com.renvifen.pdfconverter.activity.X5OpenFileActivity;
import com.renvifen.pdfconverter.activity.adapter.RecordAdapter;
import com.renvifen.pdfconverter.activity.adapter.inter.RecordCallBcak;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.result_search)
    EditText resultSearch;
    @BindView(R.id.result_recycler)
    RecyclerView resultRecycler;

    private RecordAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Scratch list refilled on every non-empty search before its contents are copied into
     * pathList.
     */
    private List<String> copyList = new ArrayList<>();
    /**
     * Full unfiltered set from the last reload; the filter reads from it, and clearing the search
     * restores pathList from it.
     */
    private List<String> thisList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back, so paths saved while another screen
        // was open appear.
        mHandler.sendEmptyMessage(0);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Empty strings in the stored list are skipped, and the reload resets pathList
                    // to the full list, so any text already in the search box is not reapplied
                    // until it changes again.
                    pathList.clear();
                    thisList.clear();
                    List<String> fileList = SharedPreferencesUtil.getList(ResultActivity.this, "fpath_set");
                    for (String key : fileList) {
                        Log.d("--file path == ", key);
                        if (!key.equals("")) {
                            pathList.add(key);
                        }
                    }
                    thisList.addAll(pathList);
                    adapter.notifyDataSetChanged();
                // Case 0 falls through to default, so the callback returns false either way.
                default:
                    return false;
            }
        }
    });


    private void initView() {
        TvTitle.setText("识别结果文件");
        Image.setVisibility(View.INVISIBLE);

        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this, pathList);
        resultRecycler.setAdapter(adapter);
        adapter.setCallBack(new RecordCallBcak() {
            @Override
            public void recordBack(int pos, String fname) {
                // The suffix test ignores case and surrounding spaces, but the folder name is cut
                // from the raw fname by dropping its last four characters: "scan.zip" gives
                // "scan", which is unzipped into UNZIP_PATH + "scan/".
                String fileSuffix = fname.trim().toLowerCase();
                if (fileSuffix.endsWith(".zip")) {//压缩包
                    String newFname = fname.substring(0, fname.length() - 4);
                    try {
                        // pos indexes pathList, the list currently shown, so it matches the tapped
                        // row even while filtered. If unzipping fails, the stack trace is printed,
                        // the user is told and the image screen is not opened.
                        ZipUtils.unzipFile(pathList.get(pos),
                                FileUtils.UNZIP_PATH + newFname + "/");
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(ResultActivity.this, "文件解压失败，请重新转换！");
                        return;
                    }
                    // The same folder path is passed as zip_path so UnzipImgActivity reads what
                    // was just extracted.
                    Intent intent = new Intent(ResultActivity.this, UnzipImgActivity.class);
                    intent.putExtra("zip_path", FileUtils.UNZIP_PATH + newFname + "/");
                    startActivity(intent);
                } else {
                    // Non-zip paths go straight to the viewer with the tapped path as x5path.
                    Intent intent = new Intent(ResultActivity.this, X5OpenFileActivity.class);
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
                // Matching is a case-sensitive substring test on the whole path: with thisList
                // holding "/out/a.pdf" and "/out/b.zip", typing "zip" leaves only "/out/b.zip",
                // and an empty box shows all of thisList again.
                String newtext = resultSearch.getText().toString();
                if (!newtext.isEmpty()) {
                    copyList.clear();
                    for (int i = 0; i < thisList.size(); i++) {
                        if (thisList.get(i).contains(newtext)) {//这里是根据名字进行过滤的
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


    @OnClick(R.id.Back)
    public void onClick() {
        finish();
    }
}
