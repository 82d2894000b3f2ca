/*
 * Each call builds a fresh AlertDialog from an inflated layout and wires its two buttons. The
 * shared instance holds no state, so calls are independent.
 */
package com.renvifen.pdfconverter.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.renvifen.pdfconverter.activity.personcenter.VipCenterActivity;
import com.renvifen.pdfconverter.databinding.DialogVipBinding;

/**
 * Tells a non-member that the feature needs VIP: the close icon dismisses, the button opens the
 * VIP centre.
 */
public class VipDialog {
    private static VipDialog instance;

    /**
     * Lazy creation under synchronization; the instance only gives access to showVipDialog.
     */
    public static synchronized VipDialog getInstance() {
        if (instance == null) {
            instance = new VipDialog();
        }
        return instance;
    }

    public void showVipDialog(final Activity activity) {
        // Inflated anew on each call, since a view can belong to only one dialog at a time.
        DialogVipBinding binding = DialogVipBinding.inflate(LayoutInflater.from(activity));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .create();
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.mdialogBtnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the VIP screen starts, so the dialog is not left open over this
                // activity when the user comes back.
                dialog.dismiss();
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
            }
        });
        // The background is replaced after show(); the window can be null, hence the check.
        dialog.show();
        // 去掉系统白底, 显示布局自身的圆角背景
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
