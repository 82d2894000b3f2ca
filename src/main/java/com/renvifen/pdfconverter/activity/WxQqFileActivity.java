/*
 * Lets the user pick a document from the folders at FileUtils.WX_FILE_PATH, WX_FILE_PATH2 and
 * QQ_FILE_PATH and returns its path to the caller. Each onResume posts message 0 to mHandler. Its
 * callback rescans those folders for the extensions that match file_type, puts the hits in
 * pathList, copies them into thisList as the unfiltered snapshot and reapplies any search text.
 * pathList is the list the adapter was built with and is always cleared and refilled in place.
 * Typing rebuilds it from thisList, and tapping a row returns that row's path with result code 5
 * and finishes.
 */
package com.renvifen.pdfconverter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.WxFileAdapter;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;
import com.renvifen.pdfconverter.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class WxQqFileActivity extends BaseActivity {
    private WxFileAdapter adapter;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * Chooses the extensions scanned: below 3 gives .pdf, 4 gives .docx and .doc, 5 gives .pptx
     * and .ppt, and 6 gives .xlsx and .xls. A value of 3 or anything above 6 falls back to .pdf,
     * and 0 is the default when the intent has no "file_type" extra.
     */
    private int file_type = 0;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;
    /**
     * Rows currently shown, the same list object handed to the adapter; every change clears and
     * refills it before calling notifyDataSetChanged.
     */
    private List<String> pathList = new ArrayList<>();
    @BindView(R.id.wx_recyclerview)
    RecyclerView wxRecyclerview;
    @BindView(R.id.wx_search)
    EditText wxSearch;
    /**
     * Scratch list used only by the search filter in afterTextChanged.
     */
    private List<String> copyList = new ArrayList<>();
    /**
     * Full result of the last scan; every filter starts from this list, never from the already
     * filtered pathList.
     */
    private List<String> thisList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_file);
        ButterKnife.bind(this);
        initView();
        // file_type is read after initView, which does not use it. It only has to be set before
        // the first scan, which is triggered from onResume.
        file_type = getIntent().getIntExtra("file_type", 0);
    }

    private void initView() {
        TvTitle.setText("微信文件");
        // INVISIBLE, not GONE, so the header keeps its spacing.
        Image.setVisibility(View.INVISIBLE);
        wxRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WxFileAdapter(this, pathList);
        wxRecyclerview.setAdapter(adapter);
        adapter.setCallBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                Intent intent = new Intent();
                // position indexes the currently filtered pathList, so it matches the row the user
                // sees.
                intent.putExtra("path", pathList.get(position));
                // Result code 5 with the "path" extra is what the activity that started this one
                // for a result receives.
                setResult(5, intent);
                finish();
            }
        });
        wxSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on the whole path, so a query that
                // matches a folder name keeps every file under it. For example, "rep" keeps a path
                // ending in report.pdf but drops one ending in Report.pdf.
                String query = wxSearch.getText().toString();
                if (!query.isEmpty()) {
                    // Filter from the full list so that shortening the query widens the results again
                    copyList.clear();
                    for (int i = 0; i < thisList.size(); i++) {
                        if (thisList.get(i).contains(query)) {
                            copyList.add(thisList.get(i));
                        }
                    }
                    pathList.clear();
                    pathList.addAll(copyList);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // An empty query restores every scanned path.
                pathList.clear();
                pathList.addAll(thisList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that created
        // the activity.
        setIntent(intent);
    }

    @OnClick({R.id.Back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan is posted rather than called directly, so it runs on the main thread after
        // onResume returns. It repeats on every resume, which picks up files added while the
        // activity was in the background.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Created without a Looper argument, so it attaches to the looper of the thread that
     * constructs the activity. Returning false from the callback also lets Handler.handleMessage
     * run, which this plain Handler leaves empty.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return loadFiles(message);
        }
    });

    // Collects files of the selected type from the WeChat and QQ download folders
    private boolean loadFiles(Message message) {
        String extension;
        // Only what == 0 starts a scan; any other message is ignored.
        if (message.what == 0) {
            pathList.clear();
            // Worked case: file_type 4 adds .docx matches from the three folders here, then the
            // shared lookups below add .doc matches from the same three folders, in that order.
            if (file_type < 3) {
                extension = ".pdf";
            } else if (file_type == 4) {
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH, ".docx"));
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH2, ".docx"));
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.QQ_FILE_PATH, ".docx"));
                extension = ".doc";
            } else if (file_type == 5) {
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH, ".pptx"));
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH2, ".pptx"));
                pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.QQ_FILE_PATH, ".pptx"));
                extension = ".ppt";
            } else {
                if (file_type == 6) {
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH, ".xlsx"));
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH2, ".xlsx"));
                    pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.QQ_FILE_PATH, ".xlsx"));
                    extension = ".xls";
                } else {
                    extension = ".pdf";
                }
            }
            // These three lookups run for every type, using the extension chosen above.
            pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH, extension));
            pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.WX_FILE_PATH2, extension));
            pathList.addAll(FileUtils.getInstance().getFileAbsolutePath(FileUtils.QQ_FILE_PATH, extension));
            // The snapshot is taken before filtering, so clearing the search later brings back
            // every scanned file.
            thisList.clear();
            thisList.addAll(pathList);
            // 搜索框里还有关键字时，重新扫描后仍按它筛选
            String query = wxSearch.getText().toString();
            if (!query.isEmpty()) {
                pathList.clear();
                for (String p : thisList) {
                    if (p.contains(query)) {
                        pathList.add(p);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // The empty-state view and the list are never shown together; they follow the scan,
            // not the search, as typing does not toggle them.
            if (thisList.size() == 0) {
                nodataLayout.setVisibility(View.VISIBLE);
                wxRecyclerview.setVisibility(View.GONE);
                return false;
            }
            nodataLayout.setVisibility(View.GONE);
            wxRecyclerview.setVisibility(View.VISIBLE);
            return false;
        }
        return false;
    }
}
