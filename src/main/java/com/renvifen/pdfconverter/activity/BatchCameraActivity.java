/*
 * Builds an ordered list of image file paths from camera shots and album picks, then passes it to
 * BatchActivity with type 3. The legacy Camera is opened from onResume, from the permission result
 * and from surfaceCreated, and it is released in onPause. The surface callbacks keep
 * isSurfaceReady current, so startPreview attaches a display only when one exists. A capture runs
 * from takePhoto, guarded by isTaking, to jpegCallback, which writes the JPEG, appends its path to
 * pages and restarts the preview. Album picks are copied into the same folder, and updatePages
 * refreshes the thumbnail and counter after every change.
 */
package com.renvifen.pdfconverter.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.renvifen.pdfconverter.databinding.ActivityBatchCameraBinding;
import com.renvifen.pdfconverter.utils.FileUtils;
import com.renvifen.pdfconverter.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pages of an images-to-PDF job (type 3): pages come from the camera preview or from
 * the album. "完成" hands the page paths to BatchActivity, which uploads and converts them.
 */
public class BatchCameraActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    private static final String TAG = "BatchCameraActivity";
    // 权限请求码
    private static final int PERMISSION_REQUEST = 1;
    // 相册选择图片请求码
    private static final int ALBUM_REQUEST = 2;

    private ActivityBatchCameraBinding binding;
    /**
     * Null whenever no camera is open; openCamera, startPreview, releaseCamera, takePhoto and
     * switchFlash all check it before use.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    // True between surfaceCreated and surfaceDestroyed: only then may the preview be shown.
    private boolean isSurfaceReady = false;
    // True while a picture is being taken, so a second tap cannot start another capture.
    private boolean isTaking = false;
    // 闪光灯是否打开
    private boolean isFlashOn = false;
    // 已拍摄或选择的图片路径
    private ArrayList<String> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBatchCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The surface may appear before or after the camera opens, so both surfaceCreated and
        // openCamera lead to startPreview.
        surfaceHolder = binding.preview.getHolder();
        surfaceHolder.addCallback(this);

        binding.btnPhotoAca.setOnClickListener(this);
        binding.btnPisAca.setOnClickListener(this);
        binding.cameraFlashImg.setOnClickListener(this);
        binding.btnBackAca.setOnClickListener(this);
        binding.batchBtnOver.setOnClickListener(this);

        // The icon starts unselected to match isFlashOn being false.
        binding.cameraFlashImg.setSelected(false);
        // With pages empty this only hides the counter.
        updatePages();

        //获取相机及存储权限
        getPermission();
    }

    /*
     * 获取相机权限（同时申请存储权限，照片保存在外部存储）
     * */
    private void getPermission() {
        // Collects only the permissions not yet granted; when all three are held no dialog
        // appears, and onResume opens the camera on its own.
        List<String> need = new ArrayList<>();
        String[] all = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : all) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        if (need.size() > 0) {
            ActivityCompat.requestPermissions(this, need.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    /**
     * Only the camera permission gates opening the camera; the storage permissions are never
     * checked before saving.
     */
    private boolean hasCameraPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Reads the current grant state instead of grantResults, so any grant that includes
            // the camera opens it even if storage was refused.
            if (hasCameraPermission()) {
                openCamera();
            } else {
                ToastUtils.showToast(this, "请打开相机权限，否则无法拍照");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; without the permission it waits for
        // onRequestPermissionsResult instead.
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera while the screen is hidden and clears isTaking, so a capture cut short
        // by pausing cannot lock takePhoto afterwards.
        releaseCamera();
    }

    /*
     * 打开相机，打开失败时提示
     * */
    private void openCamera() {
        // Keeps an open camera, so the several callers can all call this safely in any order.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when it
            // cannot connect; both cases reach the toast below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera.open failed", e);
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showToast(this, "相机打开失败");
            return;
        }
        // A parameter the device rejects is only logged; the preview still starts with whatever
        // settings the camera kept.
        try {
            // Turns only the on-screen preview for a portrait screen; the saved picture is handled
            // by setRotation below.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Saved JPEGs are turned the same way as the portrait preview.
            parameters.setRotation(90);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Sets continuous-picture focus only when the device lists it, because an unsupported
            // mode makes setParameters throw.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Brings the torch back when the camera is reopened after a pause with the flash left
            // on.
            if (isFlashOn) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera parameters not accepted", e);
        }
        startPreview();
    }

    /*
     * 开始预览：有 surface 时先设置预览显示
     * */
    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            // Stopping first lets this run while a preview is already going, as it does from
            // surfaceChanged and after each picture.
            camera.stopPreview();
            // Without a surface no display is attached; surfaceCreated calls back here once the
            // surface exists.
            if (isSurfaceReady) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startPreview failed", e);
        }
    }

    /*
     * 释放相机
     * */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopPreview failed", e);
            }
            // Nulling after release makes the next openCamera open a fresh camera.
            camera.release();
            camera = null;
        }
        isTaking = false;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Set before opening, so startPreview inside openCamera already attaches this surface.
        isSurfaceReady = true;
        if (camera == null) {
            if (hasCameraPermission()) {
                openCamera();
            }
        } else {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview on every size or format change of the surface.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared first so a later startPreview does not attach the destroyed surface; the camera
        // itself stays open until onPause.
        isSurfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopPreview failed", e);
            }
        }
    }

    /**
     * Writes the JPEG of a taken picture under FileUtils.FILE_SAVE_PATH, adds it as a page and
     * restarts the preview, which stops after every capture.
     */
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            // Reset first so no failing branch below can leave takePhoto locked.
            isTaking = false;
            if (data == null || data.length == 0) {
                ToastUtils.showToast(BatchCameraActivity.this, "拍照失败");
                startPreview();
                return;
            }
            File dir = new File(FileUtils.FILE_SAVE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FILE_SAVE_PATH is concatenated directly with the file name, so it must end with a
            // separator; the name is the current millisecond count plus .jpg.
            File file = new File(FileUtils.FILE_SAVE_PATH + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                out.flush();
                // The path is added only after the write succeeds; a write that throws adds no
                // page.
                pages.add(file.getAbsolutePath());
                updatePages();
            } catch (IOException e) {
                Log.e(TAG, "saving picture failed", e);
                ToastUtils.showToast(BatchCameraActivity.this, "图片保存失败");
            }
            // Runs on both paths, because the camera stops previewing after takePicture.
            startPreview();
        }
    };

    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the binding's fields.
        if (v == binding.btnPhotoAca) {
            takePhoto();
        } else if (v == binding.btnPisAca) {
            openAlbum();
        } else if (v == binding.cameraFlashImg) {
            switchFlash();
        } else if (v == binding.btnBackAca) {
            // Leaves without handing over, so the collected pages are dropped.
            finish();
        } else if (v == binding.batchBtnOver) {
            over();
        }
    }

    /*
     * 拍照
     * */
    private void takePhoto() {
        if (camera == null) {
            ToastUtils.showToast(this, "相机打开失败");
            return;
        }
        // isTaking is cleared in jpegCallback, in releaseCamera or on a throw below, so rapid taps
        // start only one capture.
        if (isTaking) {
            return;
        }
        isTaking = true;
        try {
            // Only a JPEG callback is passed; there is no shutter or raw callback.
            camera.takePicture(null, null, jpegCallback);
        } catch (RuntimeException e) {
            isTaking = false;
            Log.e(TAG, "takePicture failed", e);
            ToastUtils.showToast(this, "拍照失败");
        }
    }

    /*
     * 从相册选择图片（可多选）
     * */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // With multiple selection the picker may return several images in ClipData; a picker that
        // ignores it returns one Uri in getData, and onActivityResult reads both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, ALBUM_REQUEST);
    }

    /*
     * 打开/关闭闪光灯
     * */
    private void switchFlash() {
        if (camera == null) {
            ToastUtils.showToast(this, "相机打开失败");
            return;
        }
        // isFlashOn and the icon change only after the camera accepts the new mode, so a rejected
        // setting leaves both as they were.
        boolean turnOn = !isFlashOn;
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(turnOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            isFlashOn = turnOn;
            binding.cameraFlashImg.setSelected(isFlashOn);
        } catch (RuntimeException e) {
            Log.e(TAG, "flash mode not accepted", e);
            ToastUtils.showToast(this, "闪光灯设置失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQUEST && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            // ClipData is read first, so when a result carries both, getData is ignored.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // One timestamp for the whole batch, with the index i keeping names apart: two picks
            // become millis_0.jpg and millis_1.jpg.
            long millis = System.currentTimeMillis();
            int failed = 0;
            for (int i = 0; i < uris.size(); i++) {
                String path = FileUtils.FILE_SAVE_PATH + millis + "_" + i + ".jpg";
                try {
                    // Each image is written to its own local file, so pages holds plain file paths
                    // just like the camera shots; a failure skips that image.
                    File file = FileUtils.getInstance().readBytesToFile(this, uris.get(i), path);
                    pages.add(file.getAbsolutePath());
                } catch (IOException e) {
                    Log.e(TAG, "copying " + uris.get(i) + " failed", e);
                    failed++;
                }
            }
            // For example, 3 picks with 1 failure add 2 pages and show "有1张图片读取失败".
            if (failed > 0) {
                ToastUtils.showToast(this, "有" + failed + "张图片读取失败");
            }
            // Called once after the loop rather than once per image.
            updatePages();
        }
    }

    /*
     * 显示最后一页缩略图及页数
     * */
    private void updatePages() {
        if (pages.size() > 0) {
            binding.takeOverImg.setVisibility(View.VISIBLE);
            // The newest page, the last entry in the list, serves as the thumbnail.
            Glide.with(this).load(new File(pages.get(pages.size() - 1))).into(binding.takeOverImg);
            binding.takeOverImgCount.setText(String.valueOf(pages.size()));
            binding.takeOverImgCount.setVisibility(View.VISIBLE);
        } else {
            binding.takeOverImgCount.setVisibility(View.GONE);
        }
    }

    /*
     * 完成：进入批量转换页
     * */
    private void over() {
        if (pages.size() == 0) {
            ToastUtils.showToast(this, "请先拍照或选择图片");
            return;
        }
        Intent intent = new Intent(BatchCameraActivity.this, BatchActivity.class);
        // Paths go in the order they were added, with camera and album pages mixed.
        intent.putStringArrayListExtra("pathList", pages);
        intent.putExtra("type", 3);
        startActivity(intent);
        // Finishing means going back from BatchActivity does not return to this screen.
        finish();
    }
}
