/*
 * Binds the activity_x5_test layout, a LinearLayout root, to a platform WebView, a RelativeLayout
 * and a second WebView class from the com.tencent.smtt.sdk package. Both inflate methods hand the
 * inflated root to bind. bind checks android_webview, rl_root and tencent_webview in that order
 * and builds the binding only if all three are found.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityX5TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView androidWebview;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Written with its full package name because the platform WebView import already claims the
   * simple name.
   */
  @NonNull
  public final com.tencent.smtt.sdk.WebView tencentWebview;

  private ActivityX5TestBinding(@NonNull LinearLayout rootView,
      @NonNull WebView androidWebview, @NonNull RelativeLayout rlRoot,
      @NonNull com.tencent.smtt.sdk.WebView tencentWebview) {
    this.rootView = rootView;
    this.androidWebview = androidWebview;
    this.rlRoot = rlRoot;
    this.tencentWebview = tencentWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_x5_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5TestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.android_webview;
      WebView androidWebview = rootView.findViewById(id);
      if (androidWebview == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tencent_webview;
      // The cast is written out because the target type is named by its full package. A view of
      // any other class under this ID throws ClassCastException here instead of reaching the null
      // check.
      com.tencent.smtt.sdk.WebView tencentWebview =
          (com.tencent.smtt.sdk.WebView) rootView.findViewById(id);
      if (tencentWebview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The LinearLayout cast is the
      // last check.
      return new ActivityX5TestBinding((LinearLayout) rootView, androidWebview, rlRoot,
          tencentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
