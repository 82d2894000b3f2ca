/*
 * Shows the about page. It inflates the layout, titles the shared title bar and hides its image,
 * and fills in the version and the service phone and e-mail strings. Taps either close the screen
 * or open WebAgreeActivity with an extra that selects the service terms or the privacy agreement.
 */
package com.renvifen.pdfconverter.activity.personcenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.BaseActivity;
import com.renvifen.pdfconverter.databinding.ActivityAboutBinding;

/**
 * About page: app version, customer service phone and e-mail, and links to the service terms and
 * the privacy agreement.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutBinding binding;
    private ImageView Back;
    private ImageView Image;
    private TextView TvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The titlebar is included without an id, so its views are found under the content view.
        Back = findViewById(R.id.Back);
        Image = findViewById(R.id.Image);
        TvTitle = findViewById(R.id.TvTitle);
        TvTitle.setText("关于我们");
        Image.setVisibility(View.GONE);
        Back.setOnClickListener(this);

        // If the package lookup fails, getVersionName returns an empty string and the label shows
        // only its prefix.
        binding.versionName.setText("版本号：" + getVersionName());
        //客服电话、邮箱（"客服电话：…"、"客服邮箱：…" 的字符串资源）
        binding.personServiceTel.setText(getString(R.string.service_tel));
        binding.personServiceEmil.setText(getString(R.string.service_email));
        binding.tvService.setOnClickListener(this);
        binding.tvSecret.setOnClickListener(this);
    }

    /*
     * 获取版本名称
     * */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Views are matched by identity, so only the back icon and the two links reach a branch, and
     * any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == Back) {
            finish();
        } else if (v == binding.tvService) {
            openAgreement("0");
        } else if (v == binding.tvSecret) {
            openAgreement("1");
        }
    }

    /*
     * 打开服务条款(0)或隐私协议(1)
     * */
    private void openAgreement(String type) {
        // The service link sends type "0" and the privacy link sends "1". This screen sets status
        // to "person" on every call.
        Intent intent = new Intent(AboutActivity.this, WebAgreeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", "person");
        startActivity(intent);
    }
}
