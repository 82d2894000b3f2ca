/*
 * Gives typed, non-null references to the views of the activity_up_load layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up each child by ID and wraps
 * the tit_layout view in its own TitlebarBinding. Only after that does bind call the private
 * constructor. A binding object therefore exists only when every required view was found, and its
 * fields never change afterwards, so callers can read them without null checks.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityUpLoadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConvert;

  @NonNull
  public final AppCompatButton btnFile;

  @NonNull
  public final AppCompatButton btnRestart;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnWxFile;

  @NonNull
  public final LinearLayout convertSuccess;

  @NonNull
  public final RelativeLayout progLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding built by TitlebarBinding.bind from the view with ID tit_layout, so that view's
   * children are reached through this field instead of through a raw View.
   */
  @NonNull
  public final TitlebarBinding titLayout;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvProg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout upLoading;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final LinearLayout uploadSuccess;

  /**
   * Private so that bind is the only way to build an instance. It stores the arguments unchanged
   * and does no checking of its own.
   */
  private ActivityUpLoadBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnConvert,
      @NonNull AppCompatButton btnFile, @NonNull AppCompatButton btnRestart,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnWxFile,
      @NonNull LinearLayout convertSuccess, @NonNull RelativeLayout progLayout,
      @NonNull ProgressBar progressBar, @NonNull TitlebarBinding titLayout,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvProg,
      @NonNull TextView tvTips, @NonNull LinearLayout upLoading,
      @NonNull LinearLayout uploadLayout, @NonNull LinearLayout uploadSuccess) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnFile = btnFile;
    this.btnRestart = btnRestart;
    this.btnSave = btnSave;
    this.btnWxFile = btnWxFile;
    this.convertSuccess = convertSuccess;
    this.progLayout = progLayout;
    this.progressBar = progressBar;
    this.titLayout = titLayout;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvProg = tvProg;
    this.tvTips = tvTips;
    this.upLoading = upLoading;
    this.uploadLayout = uploadLayout;
    this.uploadSuccess = uploadSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true and adds the view itself below. This way bind
    // always receives the inflated root, not the parent that inflate returns when attaching. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_up_load, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it. Reaching
    // the return means all 16 views were found. Lookups run in field order, so only the first
    // missing view is reported: if both btn_save and tv_tips are absent, the message names
    // btn_save.
    missingId: {
      id = R.id.btn_convert;
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared type, so a view of another class under this ID fails with ClassCastException
      // instead of taking the null break.
      AppCompatButton btnConvert = rootView.findViewById(id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_file;
      AppCompatButton btnFile = rootView.findViewById(id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      AppCompatButton btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_wx_file;
      AppCompatButton btnWxFile = rootView.findViewById(id);
      if (btnWxFile == null) {
        break missingId;
      }

      id = R.id.convert_success;
      LinearLayout convertSuccess = rootView.findViewById(id);
      if (convertSuccess == null) {
        break missingId;
      }

      id = R.id.prog_layout;
      RelativeLayout progLayout = rootView.findViewById(id);
      if (progLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tit_layout;
      View titLayout = rootView.findViewById(id);
      if (titLayout == null) {
        break missingId;
      }
      // Built as soon as the title view is found, before the remaining lookups. Any exception
      // thrown inside TitlebarBinding.bind leaves this method at this point.
      TitlebarBinding binding_titLayout = TitlebarBinding.bind(titLayout);

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_prog;
      TextView tvProg = rootView.findViewById(id);
      if (tvProg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.up_loading;
      LinearLayout upLoading = rootView.findViewById(id);
      if (upLoading == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_success;
      LinearLayout uploadSuccess = rootView.findViewById(id);
      if (uploadSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. It is checked only after every
      // lookup has succeeded.
      return new ActivityUpLoadBinding((RelativeLayout) rootView, btnConvert, btnFile, btnRestart,
          btnSave, btnWxFile, convertSuccess, progLayout, progressBar, binding_titLayout, tvName2,
          tvName3, tvProg, tvTips, upLoading, uploadLayout, uploadSuccess);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception that nothing here catches, so it reaches whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
