package com.renvifen.pdfconverter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.renvifen.pdfconverter.databinding.ActivityLaunchBinding;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;

/**
 * Launcher screen. The splash container is left empty because the ad stand-in shows no splash ad;
 * a three-second countdown (or a tap on the skip button) leads to MainActivity when the user is
 * logged in, otherwise to LoginActivity.
 */
public class LaunchActivity extends BaseActivity {

    //启动页倒计时时长
    private static final long SPLASH_TIME = 3000;

    private ActivityLaunchBinding binding;
    private CountDownTimer countDownTimer;
    // Set once the next screen has been started, so the skip tap and the timer cannot both do it.
    private boolean isGoOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSkip.setText("跳过 " + SPLASH_TIME / 1000);
        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        countDownTimer = new CountDownTimer(SPLASH_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up so the button shows 3, 2, 1 rather than 2, 1, 0.
                long second = (millisUntilFinished + 999) / 1000;
                binding.btnSkip.setText("跳过 " + second);
            }

            @Override
            public void onFinish() {
                binding.btnSkip.setText("跳过 0");
                goNext();
            }
        };
        countDownTimer.start();
    }

    /*
     * 根据登录状态进入主页或登录页
     * */
    private void goNext() {
        if (isGoOn) {
            return;
        }
        isGoOn = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent;
        if (SharedPreferencesUtil.getString(this, "isLogin").equals("1")) {
            intent = new Intent(LaunchActivity.this, MainActivity.class);
        } else {
            intent = new Intent(LaunchActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
