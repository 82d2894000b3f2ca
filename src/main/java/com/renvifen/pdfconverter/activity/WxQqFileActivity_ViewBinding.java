/*
 * Connects WxQqFileActivity's six view fields to its layout and sends clicks on Back to the
 * activity's no-argument onClick, which finishes it. Only Back gets a listener and a kept
 * reference. unbind nulls all six fields, detaches that listener and may run only once.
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

public class WxQqFileActivity_ViewBinding implements Unbinder {
    /**
     * backClick is kept so unbind can detach its listener; target being null marks the bindings as
     * cleared.
     */
    private View backClick;
    private WxQqFileActivity target;

    public WxQqFileActivity_ViewBinding(WxQqFileActivity wxQqFileActivity) {
        // Searches the whole window through its decor view.
        this(wxQqFileActivity, wxQqFileActivity.getWindow().getDecorView());
    }

    public WxQqFileActivity_ViewBinding(final WxQqFileActivity wxQqFileActivity, View view) {
        this.target = wxQqFileActivity;
        backClick = Utils.findRequiredView(view, R.id.Back, "field 'Back' and method 'onClick'");
        wxQqFileActivity.Back = Utils.castView(backClick, R.id.Back, "field 'Back'", ImageView.class);
        // The clicked view passed to doClick is discarded, because the activity's onClick takes no
        // argument.
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wxQqFileActivity.onClick();
            }
        });
        wxQqFileActivity.TvTitle = Utils.findRequiredViewAsType(view, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        // Image is bound without a listener; the activity sets its visibility itself.
        wxQqFileActivity.Image = Utils.findRequiredViewAsType(view, R.id.Image, "field 'Image'", ImageView.class);
        wxQqFileActivity.wxSearch = Utils.findRequiredViewAsType(view, R.id.wx_search, "field 'wxSearch'", EditText.class);
        wxQqFileActivity.wxRecyclerview = Utils.findRequiredViewAsType(view, R.id.wx_recyclerview, "field 'wxRecyclerview'", RecyclerView.class);
        wxQqFileActivity.nodataLayout = Utils.findRequiredViewAsType(view, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WxQqFileActivity wxQqFileActivity = this.target;
        // A second call finds target null and falls through to the exception.
        if (wxQqFileActivity != null) {
            this.target = null;
            wxQqFileActivity.Back = null;
            wxQqFileActivity.TvTitle = null;
            wxQqFileActivity.Image = null;
            wxQqFileActivity.wxSearch = null;
            wxQqFileActivity.wxRecyclerview = null;
            wxQqFileActivity.nodataLayout = null;
            this.backClick.setOnClickListener(null);
            this.backClick = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
