/*
 * Fills FragmentRecord's six @BindView fields from the inflated layout and clears them again on
 * unbind. Every lookup is required and typed, so a missing id or a mismatched view class fails at
 * bind time; no listeners are attached here.
 */
package com.renvifen.pdfconverter.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class FragmentRecord_ViewBinding implements Unbinder {
  private FragmentRecord target;

  public FragmentRecord_ViewBinding(FragmentRecord target, View source) {
    this.target = target;

    target.Back = Utils.findRequiredViewAsType(source, R.id.Back, "field 'Back'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.resultSearch = Utils.findRequiredViewAsType(source, R.id.result_search, "field 'resultSearch'", EditText.class);
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRecord target = this.target;
    // unbind may run only once; because target has been nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.resultSearch = null;
    target.resultRecycler = null;
    target.nodataLayout = null;
  }
}
