/*
 * Builds one Dialog around an inflated layout in the constructor. show changes the text and opens
 * the dialog, and close dismisses it, so one instance can be shown and closed many times.
 */
package com.renvifen.pdfconverter.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.renvifen.pdfconverter.databinding.LoadingDialogViewBinding;

/**
 * A modal loading box: the spinning ring and a message. It cannot be cancelled by the user; the
 * screen closes it when its work ends.
 */
public class LoadingDialog {
    private final Dialog dialog;
    private final LoadingDialogViewBinding binding;

    public LoadingDialog(Context context, String msg) {
        binding = LoadingDialogViewBinding.inflate(LayoutInflater.from(context));
        binding.loadingText.setText(msg);
        dialog = new Dialog(context);
        // This must come before setContentView, because the platform throws once content has been
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Both the back key and outside taps are blocked, so only close() removes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 更新提示文字, 未显示时显示
     */
    public void show(String msg) {
        binding.loadingText.setText(msg);
        // Calling show while the dialog is already showing just updates the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
