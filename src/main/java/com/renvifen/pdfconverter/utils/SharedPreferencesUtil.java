/*
 * Wraps one private preferences file. Strings are stored as they are, and a list is stored as a
 * Gson JSON array string, which getList parses back.
 */
package com.renvifen.pdfconverter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Key/value settings of the app in the preferences file "config". Lists are kept as one JSON
 * array string, so their order survives.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串, 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        // The "" default is what getList tests to tell that a key was never set.
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 读取列表, 顺序与保存时相同; 没有保存过或内容损坏时返回空列表
     */
    public static List<String> getList(Context context, String key) {
        String json = getString(context, key);
        List<String> list = new ArrayList<>();
        if (json.isEmpty()) {
            return list;
        }
        try {
            // The anonymous TypeToken subclass keeps the List<String> type that erasure would
            // otherwise drop.
            List<String> stored = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            // The JSON text null parses to null, which gives an empty list.
            if (stored != null) {
                list.addAll(stored);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存列表, 按集合的迭代顺序写入
     */
    public static void putList(Context context, String key, Set<String> set) {
        // The saved order is the set's iteration order: a LinkedHashSet keeps it, a HashSet makes
        // it arbitrary.
        List<String> list = new ArrayList<>(set);
        putString(context, key, new Gson().toJson(list));
    }
}
