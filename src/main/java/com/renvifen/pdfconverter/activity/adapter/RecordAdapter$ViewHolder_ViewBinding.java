/*
 * Fills the four view fields of a RecordAdapter.ViewHolder from its item layout and clears them
 * again on unbind. The holder's ButterKnife.bind call reaches this class. unbind may run only
 * once: it drops the target first, so a second call throws.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ViewHolder target;

  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or if the view is not of the given type, and the
    // message names the field.
    target.imgPdf = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgPdf'", ImageView.class);
    target.reFileName = Utils.findRequiredViewAsType(source, R.id.re_file_name, "field 'reFileName'", TextView.class);
    target.reFileInfo = Utils.findRequiredViewAsType(source, R.id.re_file_info, "field 'reFileInfo'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPdf = null;
    target.reFileName = null;
    target.reFileInfo = null;
    target.layout = null;
  }
}
