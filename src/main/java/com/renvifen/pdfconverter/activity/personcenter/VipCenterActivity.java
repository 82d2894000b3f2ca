/*
 * Lets the user choose and buy a membership plan. onCreate builds the list and starts loadPlans,
 * and each network result is posted to mHandler and handled on the main thread. showPlans fills
 * the list of maps that the adapter reads directly. selectPlan marks one entry with posi "1" and
 * keeps its id in selectedId, which pay() sends to HttpManager.vipPay. A successful payment
 * triggers getUserInfo to refresh the stored membership fields.
 */
package com.renvifen.pdfconverter.activity.personcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.BaseActivity;
import com.renvifen.pdfconverter.activity.adapter.VipMealAdapter;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;
import com.renvifen.pdfconverter.databinding.ActivityVipCenterBinding;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP centre: lists the membership plans from the server, lets the user pick one (the first is
 * picked at start) and pays for it.
 */
public class VipCenterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVipCenterBinding binding;
    private ImageView Back;
    private ImageView Image;
    private TextView TvTitle;
    /**
     * Built over the same list object, so showPlans and selectPlan change its data in place and
     * must call notifyDataSetChanged afterwards.
     */
    private VipMealAdapter adapter;
    // 套餐列表，每项含 id、posi、meal_name、sj_price、ck_price
    private List<Map<String, String>> list = new ArrayList<>();
    // 当前选中的套餐 id
    private String selectedId = "";

    /**
     * 1 plans answer, 2 plans error, 3 pay answer, 4 pay error; msg.obj holds the response body.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1://套餐列表返回
                    showPlans(String.valueOf(msg.obj));
                    break;
                case 2://套餐列表网络错误
                    ToastUtils.showToast(VipCenterActivity.this, "套餐加载失败,请稍后重试");
                    break;
                case 3://支付返回
                    JSONObject payJson = parseJson(String.valueOf(msg.obj));
                    // Only code 1 counts as paid. A missing code reads as 0 and a body that is not
                    // JSON gives null; both show the failure text.
                    if (payJson != null && payJson.optInt("code", 0) == 1) {
                        // After this toast the user info is fetched again. Its answer goes to
                        // whatever RequestCallBack is currently set on the shared HttpManager,
                        // because this screen sets none.
                        ToastUtils.showToast(VipCenterActivity.this, "支付成功");
                        //刷新用户信息（会员状态）
                        HttpManager.getInstance().getUserInfo(VipCenterActivity.this);
                    } else {
                        ToastUtils.showToast(VipCenterActivity.this, payJson != null ? payJson.optString("msg", "支付未完成") : "支付未完成");
                    }
                    break;
                case 4://支付网络错误
                    ToastUtils.showToast(VipCenterActivity.this, "支付失败,请稍后重试");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Plans are requested after initView, so the adapter already exists when showPlans runs.
        loadPlans();
    }

    private void initView() {
        // The titlebar is included without an id, so its views are found under the content view.
        Back = findViewById(R.id.Back);
        Image = findViewById(R.id.Image);
        TvTitle = findViewById(R.id.TvTitle);
        TvTitle.setText("会员中心");
        Image.setVisibility(View.GONE);
        Back.setOnClickListener(this);

        adapter = new VipMealAdapter(this, list);
        adapter.setClickBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                selectPlan(position);
            }
        });
        binding.vipRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.vipRecycler.setAdapter(adapter);
        binding.btnOpenVip.setOnClickListener(this);
    }

    /*
     * 获取会员套餐
     * */
    private void loadPlans() {
        HttpManager.getInstance().getVipPlans(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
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

    /*
     * 解析并显示套餐列表，默认选中第一个
     * */
    private void showPlans(String body) {
        JSONObject json = parseJson(body);
        // A failed or unparseable answer leaves the previous list and selection as they were.
        if (json == null || json.optInt("code", 0) != 1) {
            ToastUtils.showToast(this, json != null ? json.optString("msg", "套餐加载失败") : "套餐加载失败");
            return;
        }
        JSONArray datas = json.optJSONArray("datas");
        // Clearing before refilling means a second load replaces the plans instead of adding to
        // them.
        list.clear();
        if (datas != null) {
            for (int i = 0; i < datas.length(); i++) {
                JSONObject item = datas.optJSONObject(i);
                // Null or non-object entries in datas are skipped, so list positions can differ
                // from datas indexes.
                if (item == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<>();
                // optString gives "" for a missing id, and pay() treats an empty selectedId as no
                // choice.
                map.put("id", item.optString("id"));
                map.put("meal_name", item.optString("meal_name"));
                map.put("sj_price", item.optString("sj_price"));
                map.put("ck_price", item.optString("ck_price"));
                map.put("posi", "0");
                list.add(map);
            }
        }
        // Example: if three plans arrive, selectPlan(0) marks the first and takes its id. If none
        // arrive, selectedId is cleared, so pay() asks the user to choose a plan.
        if (list.size() > 0) {
            selectPlan(0);
        } else {
            selectedId = "";
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * 选中套餐
     * */
    private void selectPlan(int position) {
        // Positions outside the list are ignored and keep the current choice.
        if (position < 0 || position >= list.size()) {
            return;
        }
        // Resetting every entry first keeps exactly one posi "1". Tapping position 2 of three sets
        // entries 0 and 1 to "0" and entry 2 to "1".
        for (Map<String, String> map : list) {
            map.put("posi", "0");
        }
        list.get(position).put("posi", "1");
        selectedId = list.get(position).get("id");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == Back) {
            finish();
        } else if (v == binding.btnOpenVip) {
            pay();
        }
    }

    /*
     * 支付所选套餐
     * */
    private void pay() {
        // Stops the request when no plan is chosen, for example before the plans have loaded.
        if (selectedId == null || selectedId.isEmpty()) {
            ToastUtils.showToast(this, "请选择会员套餐");
            return;
        }
        HttpManager.getInstance().vipPay(this, selectedId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Message message = Message.obtain();
                message.obj = response.body();
                message.what = 3;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(4);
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
        // Removes queued answers so that none updates the list or shows a toast after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
