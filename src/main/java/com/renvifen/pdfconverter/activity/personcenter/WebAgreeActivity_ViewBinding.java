/*
 * Connects WebAgreeActivity to its layout. The constructor looks up five views by id under the
 * given root, which is the window's decor view by default, and stores them in the activity's
 * fields. It also routes clicks on the back icon and the agree button to the activity's onClick
 * with the clicked view. unbind clears those fields and listeners and may run only once.
 */
package com.renvifen.pdfconverter.activity.personcenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

/**
 * Binds WebAgreeActivity's views and routes the Back and agree clicks to its onClick; unbind()
 * reverses both.
 */
public class WebAgreeActivity_ViewBinding implements Unbinder {
  private WebAgreeActivity target;

  private View backClickView;

  private View btnAgreeClickView;

  public WebAgreeActivity_ViewBinding(WebAgreeActivity target) {
    // The decor view holds the whole window, so views in an included title bar are found as well.
    this(target, target.getWindow().getDecorView());
  }

  public WebAgreeActivity_ViewBinding(final WebAgreeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is not in the layout, and the message names the
    // field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", AppCompatButton.class);
    btnAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebAgreeActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.Back = null;
    target.Image = null;
    target.TvTitle = null;
    target.btnAgree = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    btnAgreeClickView.setOnClickListener(null);
    btnAgreeClickView = null;
  }
}
