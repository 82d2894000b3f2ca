/*
 * Connects ResultActivity's views to its fields and its back arrow to onClick, looking each view
 * up by id under the given root view. unbind nulls those fields and removes the click listener,
 * and it can run only once per binding.
 */
package com.renvifen.pdfconverter.activity.unless;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View backView;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Back is looked up as a required view; the text names the field and method to report if the
    // layout lacks it.
    view = Utils.findRequiredView(source, R.id.Back, "field 'Back' and method 'onClick'");
    target.Back = Utils.castView(view, R.id.Back, "field 'Back'", ImageView.class);
    // Kept so unbind can detach the listener afterwards.
    backView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.resultSearch = Utils.findRequiredViewAsType(source, R.id.result_search, "field 'resultSearch'", EditText.class);
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.resultSearch = null;
    target.resultRecycler = null;

    // The listener is removed so the view no longer calls into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
