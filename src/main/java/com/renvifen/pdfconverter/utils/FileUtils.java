/*
 * Builds every folder path once from the external storage root when the class loads. It offers two
 * stateless jobs through a shared instance: listing one folder's files by the end of their names,
 * and streaming a content uri into a file.
 */
package com.renvifen.pdfconverter.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File paths of the app and of the WeChat / QQ download folders, listing of a folder by
 * extension, and copying picked content into a file.
 */
public class FileUtils {
    /**
     * This is read once at class load, so all the public paths below are fixed from then on.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    //转换结果保存目录
    public static final String FILE_SAVE_PATH = SD_PATH + "/PdfConverter/files/";
    //压缩包解压目录
    public static final String UNZIP_PATH = SD_PATH + "/PdfConverter/unzip/";
    //微信文件目录
    public static final String WX_FILE_PATH = SD_PATH + "/Android/data/com.tencent.mm/MicroMsg/Download/";
    public static final String WX_FILE_PATH2 = SD_PATH + "/tencent/MicroMsg/Download/";
    //QQ文件目录
    public static final String QQ_FILE_PATH = SD_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/";

    private static FileUtils instance;

    /**
     * Synchronized so that two threads cannot both see null and build two instances.
     */
    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 列出目录下(不含子目录)以 ext 结尾的文件的绝对路径, 不区分大小写, 按文件名排序;
     * 目录不存在时返回空列表
     */
    public List<String> getFileAbsolutePath(String dir, String ext) {
        List<String> list = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // listFiles returns null when the folder is missing, is not a folder or cannot be read.
        if (files == null) {
            return list;
        }
        // Names are ordered case-sensitively, so "B.pdf" sorts before "a.pdf".
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        String lowerExt = ext.toLowerCase();
        for (File file : files) {
            // Folders are skipped even when their names end with the extension. With ext ".pdf",
            // "A.PDF" matches because both sides are lowercased.
            if (file.isFile() && file.getName().toLowerCase().endsWith(lowerExt)) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }

    /**
     * 把 uri 的内容复制到 path, 需要时创建上级目录
     */
    public File readBytesToFile(Context context, Uri uri, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream becomes a FileNotFoundException, which fits the declared IOException.
        if (in == null) {
            throw new FileNotFoundException("cannot open " + uri);
        }
        // Both streams close even when a read or write throws; an existing file at path is
        // overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
