/*
 * Binds the loading_dialog_view layout, whose root must be a LinearLayout, to a TextView and a
 * LoadingView found beneath it. The root is exposed twice, through getRoot and through the
 * dialogView field, and both refer to the same object. Construction goes through bind, which
 * throws a NullPointerException naming the first absent id.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.view.dialog.LoadingView;

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the single root passed in.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LoadingView lvCircularring;

  private LoadingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull TextView loadingText,
      @NonNull LoadingView lvCircularring) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.loadingText = loadingText;
    this.lvCircularring = lvCircularring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The root itself serves as dialogView, so no lookup is made. This cast runs before any id
      // check, so a root of the wrong type fails with ClassCastException even when both children
      // exist.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The LoadingView is checked last, so if both children are missing the message names
      // loading_text.
      id = R.id.lv_circularring;
      LoadingView lvCircularring = rootView.findViewById(id);
      if (lvCircularring == null) {
        break missingId;
      }

      return new LoadingDialogViewBinding((LinearLayout) rootView, dialogView, loadingText,
          lvCircularring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
