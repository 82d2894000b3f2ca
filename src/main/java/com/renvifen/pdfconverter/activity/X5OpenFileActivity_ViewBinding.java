/*
 * ButterKnife binding for X5OpenFileActivity. The constructor finds each required view by id in
 * the source view, which by default is the window's decor view, and stores it in the activity's
 * package-visible field. It also wires Back and Image clicks to target.onClick through debouncing
 * listeners. unbind reverses this once, nulling the fields and removing the listeners; a second
 * call throws IllegalStateException.
 */
package com.renvifen.pdfconverter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;
import com.tencent.smtt.sdk.WebView;

public class X5OpenFileActivity_ViewBinding implements Unbinder {
  private X5OpenFileActivity target;

  /**
   * Holds the Back view so unbind can remove its click listener.
   */
  private View view7f090003;

  private View view7f090006;

  public X5OpenFileActivity_ViewBinding(X5OpenFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout, and the
   * quoted text names the field in the error message.
   */
  public X5OpenFileActivity_ViewBinding(final X5OpenFileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    view7f090003 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Image, "field 'Image' and method 'onClick'");
    target.Image = Utils.castView(view, R.id.Image, "field 'Image'", ImageView.class);
    view7f090006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tencentWebview = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'tencentWebview'", WebView.class);
    target.androidWebview = Utils.findRequiredViewAsType(source, R.id.android_webview, "field 'androidWebview'", android.webkit.WebView.class);
  }

  @Override
  public void unbind() {
    X5OpenFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail immediately.
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.rlRoot = null;
    target.tencentWebview = null;
    target.androidWebview = null;

    view7f090003.setOnClickListener(null);
    view7f090003 = null;
    view7f090006.setOnClickListener(null);
    view7f090006 = null;
  }
}
