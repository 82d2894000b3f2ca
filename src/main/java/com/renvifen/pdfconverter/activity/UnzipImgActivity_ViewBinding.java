/*
 * Binds UnzipImgActivity's views from a root view, wires its click handler, and later releases
 * both. The constructor looks up each id with the Utils helpers, which throw if a view is missing
 * or of the wrong type, and assigns the activity's fields. It keeps the Back and Image views so
 * unbind can remove their listeners. unbind may run once; a second call throws.
 */
package com.renvifen.pdfconverter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class UnzipImgActivity_ViewBinding implements Unbinder {
  private UnzipImgActivity target;

  private View view7f090003;

  private View view7f090006;

  public UnzipImgActivity_ViewBinding(UnzipImgActivity target) {
    // The activity's decor view serves as the root, so this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UnzipImgActivity_ViewBinding(final UnzipImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    view7f090003 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onClick once.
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
    target.wxSearch = Utils.findRequiredViewAsType(source, R.id.wx_search, "field 'wxSearch'", EditText.class);
    target.wxRecyclerview = Utils.findRequiredViewAsType(source, R.id.wx_recyclerview, "field 'wxRecyclerview'", RecyclerView.class);
    target.locaTvTips = Utils.findRequiredViewAsType(source, R.id.loca_tvTips, "field 'locaTvTips'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnzipImgActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.wxSearch = null;
    target.wxRecyclerview = null;
    target.locaTvTips = null;
    target.nodataLayout = null;

    // Removing the listeners drops their references to the activity along with the views.
    view7f090003.setOnClickListener(null);
    view7f090003 = null;
    view7f090006.setOnClickListener(null);
    view7f090006 = null;
  }
}
