package com.renvifen.pdfconverter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import convertserver.ConvertServer;

/** Shared by the tests: the conversion server on the app's server_url port, and main-looper waits. */
public final class AppTestSupport {
    /** The port of R.string.server_url. */
    public static final int PORT = 8686;
    private static ConvertServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the server of stubs/server once for the whole run. Also lets ButterKnife take clicks again:
     * its debounce flag is re-set by a main-looper post that is dropped when a test ends right after a click.
     */
    public static synchronized ConvertServer server() throws IOException {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = ConvertServer.start(PORT);
        }
        return server;
    }

    /** Runs the main looper until the condition holds: network answers come from other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Prints what a screen shows: its class and every visible text. */
    public static void show(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        texts(activity.getWindow().getDecorView(), sb);
        System.out.println(sb);
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }
}
