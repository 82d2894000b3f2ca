/*
 * Connects BatchActivity's annotated fields and its click method to views in the layout. The
 * constructor looks up each required view by id and casts it to the field's type. For Back and
 * batch_convert it also installs a click listener that forwards to onClick. unbind reverses all of
 * this and can run only once.
 */
package com.renvifen.pdfconverter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class BatchActivity_ViewBinding implements Unbinder {
  private BatchActivity target;

  private View backClickView;

  private View batchConvertClickView;

  public BatchActivity_ViewBinding(BatchActivity target) {
    // The window's decor view is the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BatchActivity_ViewBinding(final BatchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    backClickView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.scanBatchRecycler = Utils.findRequiredViewAsType(source, R.id.scan_batch_recycler, "field 'scanBatchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.batch_convert, "field 'batchConvert' and method 'onClick'");
    target.batchConvert = Utils.castView(view, R.id.batch_convert, "field 'batchConvert'", AppCompatButton.class);
    batchConvertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.scanBatchRecycler = null;
    target.batchConvert = null;

    // Clearing the listeners drops the views' references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    batchConvertClickView.setOnClickListener(null);
    batchConvertClickView = null;
  }
}
