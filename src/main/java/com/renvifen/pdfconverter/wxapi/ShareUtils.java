/*
 * Each public method checks that its target app is installed, and shows a toast and returns if it
 * is not. Otherwise it sends one ACTION_SEND intent to a fixed share activity of that app. Any
 * failure there ends in a failure toast, not an exception.
 */
package com.renvifen.pdfconverter.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renvifen.pdfconverter.utils.ToastUtils;

import java.io.File;

/**
 * Sends a file to a WeChat or QQ friend through the apps' own share screens. The file is handed
 * over as a content uri of the app's FileProvider with read permission.
 */
public class ShareUtils {
    /**
     * Package and activity class of each target. If an app no longer has that activity,
     * startActivity throws and the catch below shows the failure toast.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_SHARE_UI = "com.tencent.mobileqq.activity.JumpActivity";

    //分享到微信好友
    public static void shareWechatFriend(Context context, File file) {
        if (!isInstalled(context, WX_PACKAGE)) {
            ToastUtils.showToast(context, "您还未安装微信客户端");
            return;
        }
        shareFile(context, file, new ComponentName(WX_PACKAGE, WX_SHARE_UI));
    }

    //分享到QQ好友
    public static void shareQQFriend(Context context, File file) {
        if (!isInstalled(context, QQ_PACKAGE)) {
            ToastUtils.showToast(context, "您还未安装QQ客户端");
            return;
        }
        shareFile(context, file, new ComponentName(QQ_PACKAGE, QQ_SHARE_UI));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when the package is not found, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void shareFile(Context context, File file, ComponentName component) {
        try {
            // The authority must equal the one the provider is declared with. A file outside the
            // provider's configured paths throws IllegalArgumentException, which the catch below
            // handles.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("*/*");
            // Grants the receiving app read access to the uri; NEW_TASK lets a non-activity
            // context start the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(component);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "分享失败");
        }
    }
}
