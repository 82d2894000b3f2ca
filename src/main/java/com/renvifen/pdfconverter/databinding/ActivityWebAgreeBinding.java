/*
 * Binds the activity_web_agree layout, a LinearLayout root, to a button and a WebView found by ID.
 * Both inflate paths end in bind, which checks btn_agree before webview and throws naming the
 * first ID it cannot find.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityWebAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final WebView webview;

  private ActivityWebAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, never the parent, goes to bind, because attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.activity_web_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Falling out of this block without returning is the only way to reach the throw below.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Fields are final, so the binding keeps pointing at these exact view objects for its whole
      // lifetime.
      return new ActivityWebAgreeBinding((LinearLayout) rootView, btnAgree, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
