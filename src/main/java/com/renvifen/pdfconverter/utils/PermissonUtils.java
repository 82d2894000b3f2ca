package com.renvifen.pdfconverter.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Storage permission check. When a permission is missing both are requested; the answer arrives
 * in the activity's onRequestPermissionsResult with the given request code.
 */
public class PermissonUtils {
    private static PermissonUtils instance;

    public static synchronized PermissonUtils getInstance() {
        if (instance == null) {
            instance = new PermissonUtils();
        }
        return instance;
    }

    /**
     * 已有读写存储权限时返回true; 否则申请权限并返回false
     */
    public boolean getFilePermission(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }
}
