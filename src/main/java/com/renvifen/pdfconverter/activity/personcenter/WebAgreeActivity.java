/*
 * Shows either the service terms or the privacy agreement in a WebView, chosen by the "type" and
 * "status" intent extras. With status "login" the back arrow is hidden and an agree button is
 * shown; pressing it opens MainActivity and closes this screen. With status "person" the back
 * arrow closes the screen and no agree button appears. Both extras are read as strings and
 * compared against fixed values, so both are expected to be set by the caller.
 */
package com.renvifen.pdfconverter.activity.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.BaseActivity;
import com.renvifen.pdfconverter.activity.MainActivity;

public class WebAgreeActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.btn_agree)
    AppCompatButton btnAgree;
    private TextView textView;
    String type = "";  // 1 为隐私协议   0 为用户条款
    /**
     * Expected to be "login" or "person"; any other value, or a type other than "0" or "1",
     * matches no branch, so nothing is loaded and the views keep their layout defaults.
     */
    String status = "";
    /**
     * Page loaded for type "0", the service terms.
     */
    private String server = "http://agreement.example/ys/yhxy.txt" ;
    /**
     * Page loaded for type "1", the privacy agreement; getSecretTxt assigns it again before use.
     */
    private String secret = "http://agreement.example/ys/ysxy.txt";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_agree);
        ButterKnife.bind(this);
        webview = findViewById(R.id.webview);

        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        // Runs before the branches so the two privacy branches read secret as set here.
        getSecretTxt();
        Image.setVisibility(View.GONE);
        // Each branch sets the title, the page and the visibility of both the back arrow and the
        // agree button together, so every matched pair leaves the screen in one consistent state.
        if (type.equals("0") && status.equals("login")) {
            Back.setVisibility(View.GONE);
            TvTitle.setText("服务条款");
            webview.loadUrl(server);
            btnAgree.setVisibility(View.VISIBLE);
        } else if (type.equals("1") && status.equals("login")) {
            Back.setVisibility(View.GONE);
            TvTitle.setText("隐私协议");
            webview.loadUrl(secret);
            btnAgree.setVisibility(View.VISIBLE);
        } else if (type.equals("0") && status.equals("person")) {
            Back.setVisibility(View.VISIBLE);
            TvTitle.setText("服务条款");
            webview.loadUrl(server);
            btnAgree.setVisibility(View.GONE);
        } else if (type.equals("1") && status.equals("person")) {
            Back.setVisibility(View.VISIBLE);
            TvTitle.setText("隐私协议");
            webview.loadUrl(secret);
            btnAgree.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.Back, R.id.btn_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.btn_agree:
                // Agreeing moves on to MainActivity, and finish removes this screen so pressing
                // back there does not return to the agreement.
                Intent intent = new Intent(WebAgreeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void getSecretTxt() {
        secret = "http://agreement.example/ys/ysxy.txt";
    }

}
