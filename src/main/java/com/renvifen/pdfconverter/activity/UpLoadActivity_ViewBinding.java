/*
 * Connects UpLoadActivity's 18 view fields to views in its layout and routes clicks on seven of
 * them (Back, Image, btnFile, btnConvert, btnSave, btnWxFile, btnRestart) to the activity's
 * onClick(View). The constructor looks up each id under a root view and assigns the typed view to
 * the activity's field. For each clickable view it also keeps the view in a field of its own and
 * attaches a debouncing listener. unbind later nulls every field it set and detaches those seven
 * listeners. Because every lookup is required, the binding only works once the activity's content
 * view is in place, and unbind may run only once.
 */
package com.renvifen.pdfconverter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class UpLoadActivity_ViewBinding implements Unbinder {
    /**
     * The seven *Click fields keep the clickable views so unbind can remove their listeners
     * without looking them up again. target is the bound activity; it becomes null once unbind has
     * run, which is how a second unbind is detected.
     */
    private View backClick;
    private UpLoadActivity target;
    private View btnConvertClick;
    private View btnFileClick;
    private View btnRestartClick;
    private View btnSaveClick;
    private View btnWxFileClick;
    private View imageClick;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window, not only inside one layout.
     */
    public UpLoadActivity_ViewBinding(UpLoadActivity upLoadActivity) {
        this(upLoadActivity, upLoadActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException naming
     * the field when the id is missing from view, and castView throws when the view has the wrong
     * type. A layout lacking any of these ids therefore fails here rather than leaving a null
     * field for later code to trip over.
     */
    public UpLoadActivity_ViewBinding(final UpLoadActivity upLoadActivity, View view) {
        this.target = upLoadActivity;
        // The description string only appears in the exception message when the lookup or cast
        // fails; it does not affect a successful bind.
        backClick = Utils.findRequiredView(view, R.id.Back, "field 'Back' and method 'onClick'");
        upLoadActivity.Back = Utils.castView(backClick, R.id.Back, "field 'Back'", ImageView.class);
        // The debouncing listener drops further clicks that arrive before the main thread has
        // re-enabled it, so a quick double tap reaches onClick once. All seven listeners call the
        // same onClick(View) and pass the clicked view, so the activity can tell the buttons apart
        // by id.
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one step and keeps no reference here.
        upLoadActivity.TvTitle = Utils.findRequiredViewAsType(view, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        imageClick = Utils.findRequiredView(view, R.id.Image, "field 'Image' and method 'onClick'");
        upLoadActivity.Image = Utils.castView(imageClick, R.id.Image, "field 'Image'", ImageView.class);
        imageClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        btnFileClick = Utils.findRequiredView(view, R.id.btn_file, "field 'btnFile' and method 'onClick'");
        upLoadActivity.btnFile = Utils.castView(btnFileClick, R.id.btn_file, "field 'btnFile'", AppCompatButton.class);
        btnFileClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        upLoadActivity.upLoading = Utils.findRequiredViewAsType(view, R.id.up_loading, "field 'upLoading'", LinearLayout.class);
        upLoadActivity.tvName2 = Utils.findRequiredViewAsType(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
        btnConvertClick = Utils.findRequiredView(view, R.id.btn_convert, "field 'btnConvert' and method 'onClick'");
        upLoadActivity.btnConvert = Utils.castView(btnConvertClick, R.id.btn_convert, "field 'btnConvert'", AppCompatButton.class);
        btnConvertClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        upLoadActivity.uploadSuccess = Utils.findRequiredViewAsType(view, R.id.upload_success, "field 'uploadSuccess'", LinearLayout.class);
        upLoadActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        upLoadActivity.tvProg = Utils.findRequiredViewAsType(view, R.id.tv_prog, "field 'tvProg'", TextView.class);
        upLoadActivity.progLayout = Utils.findRequiredViewAsType(view, R.id.prog_layout, "field 'progLayout'", RelativeLayout.class);
        upLoadActivity.tvName3 = Utils.findRequiredViewAsType(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
        btnSaveClick = Utils.findRequiredView(view, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        upLoadActivity.btnSave = Utils.castView(btnSaveClick, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
        btnSaveClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        upLoadActivity.convertSuccess = Utils.findRequiredViewAsType(view, R.id.convert_success, "field 'convertSuccess'", LinearLayout.class);
        btnWxFileClick = Utils.findRequiredView(view, R.id.btn_wx_file, "field 'btnWxFile' and method 'onClick'");
        upLoadActivity.btnWxFile = Utils.castView(btnWxFileClick, R.id.btn_wx_file, "field 'btnWxFile'", AppCompatButton.class);
        btnWxFileClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        upLoadActivity.uploadLayout = Utils.findRequiredViewAsType(view, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
        btnRestartClick = Utils.findRequiredView(view, R.id.btn_restart, "field 'btnRestart' and method 'onClick'");
        upLoadActivity.btnRestart = Utils.castView(btnRestartClick, R.id.btn_restart, "field 'btnRestart'", AppCompatButton.class);
        btnRestartClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                upLoadActivity.onClick(view2);
            }
        });
        upLoadActivity.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read once. Non-null means the bindings are still live, and nulling it first
        // sends any later call to the exception below.
        UpLoadActivity upLoadActivity = this.target;
        if (upLoadActivity != null) {
            this.target = null;
            upLoadActivity.Back = null;
            upLoadActivity.TvTitle = null;
            upLoadActivity.Image = null;
            upLoadActivity.btnFile = null;
            upLoadActivity.upLoading = null;
            upLoadActivity.tvName2 = null;
            upLoadActivity.btnConvert = null;
            upLoadActivity.uploadSuccess = null;
            upLoadActivity.progressBar = null;
            upLoadActivity.tvProg = null;
            upLoadActivity.progLayout = null;
            upLoadActivity.tvName3 = null;
            upLoadActivity.btnSave = null;
            upLoadActivity.convertSuccess = null;
            upLoadActivity.btnWxFile = null;
            upLoadActivity.uploadLayout = null;
            upLoadActivity.btnRestart = null;
            upLoadActivity.tvTips = null;
            // Detaching the listeners matters because each anonymous listener captures the
            // activity; a view still holding one would keep the activity reachable after it is
            // gone.
            this.backClick.setOnClickListener(null);
            this.backClick = null;
            this.imageClick.setOnClickListener(null);
            this.imageClick = null;
            this.btnFileClick.setOnClickListener(null);
            this.btnFileClick = null;
            this.btnConvertClick.setOnClickListener(null);
            this.btnConvertClick = null;
            this.btnSaveClick.setOnClickListener(null);
            this.btnSaveClick = null;
            this.btnWxFileClick.setOnClickListener(null);
            this.btnWxFileClick = null;
            this.btnRestartClick.setOnClickListener(null);
            this.btnRestartClick = null;
            return;
        }
        // Reached on a second call to unbind, after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
