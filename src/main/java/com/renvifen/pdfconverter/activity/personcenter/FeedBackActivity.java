/*
 * Collects feedback text and an optional contact and posts them through HttpManager.feedback. The
 * network callbacks do not touch the views. They put the answer body or an error on mHandler,
 * whose callback parses the JSON and either closes the screen on code 1 or shows the server's msg.
 * A TextWatcher keeps the length counter under the text box up to date, and onDestroy drops any
 * pending handler messages.
 */
package com.renvifen.pdfconverter.activity.personcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.BaseActivity;
import com.renvifen.pdfconverter.databinding.ActivityFeedBackBinding;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form: the text (at most 200 characters, counted below it), an optional contact and the
 * submit button.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    //反馈内容最大长度
    private static final int MAX_LENGTH = 200;

    private ActivityFeedBackBinding binding;
    private ImageView Back;
    private ImageView Image;
    private TextView TvTitle;

    /**
     * 1 carries the feedback answer in msg.obj, 2 reports a network error.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1://提交返回
                    // A body that is not JSON parses to null and is reported as "提交失败". A JSON
                    // body without code counts as code 0, so it also fails and shows msg if one is
                    // present.
                    JSONObject json = parseJson(String.valueOf(msg.obj));
                    if (json != null && json.optInt("code", 0) == 1) {
                        ToastUtils.showToast(FeedBackActivity.this, "提交成功");
                        finish();
                    } else {
                        ToastUtils.showToast(FeedBackActivity.this, json != null ? json.optString("msg", "提交失败") : "提交失败");
                    }
                    break;
                case 2://网络错误
                    ToastUtils.showToast(FeedBackActivity.this, "提交失败,请稍后重试");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; it has no override
            // here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The titlebar is included without an id, so its views are found under the content view.
        Back = findViewById(R.id.Back);
        Image = findViewById(R.id.Image);
        TvTitle = findViewById(R.id.TvTitle);
        TvTitle.setText("意见反馈");
        Image.setVisibility(View.GONE);
        Back.setOnClickListener(this);

        // The filter cuts typed or pasted text at 200 characters, so the counter stops at 200/200.
        binding.etFeedbackData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Sets the counter before any typing, for example "0/200" for an empty box.
        binding.edMaxl.setText(binding.etFeedbackData.getText().length() + "/" + MAX_LENGTH);
        binding.etFeedbackData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so its length is the new count after each edit.
                binding.edMaxl.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnFeedbackSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == Back) {
            finish();
        } else if (v == binding.btnFeedbackSubmit) {
            submit();
        }
    }

    /*
     * 提交反馈
     * */
    private void submit() {
        // Both fields are trimmed. Content made only of spaces counts as empty and is refused,
        // while an empty contact is sent as it is.
        String content = binding.etFeedbackData.getText().toString().trim();
        String contact = binding.etFeedbackKeep.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入反馈内容");
            return;
        }
        HttpManager.getInstance().feedback(this, content, contact, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the body is null, String.valueOf turns it into "null", which parseJson
                // rejects, so it is reported as a failure.
                Message message = Message.obtain();
                message.obj = response.body();
                message.what = 1;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    private JSONObject parseJson(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued answers so that none shows a toast or calls finish after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
