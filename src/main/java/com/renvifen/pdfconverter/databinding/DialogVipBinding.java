/*
 * Binds the dialog_vip layout, whose RelativeLayout root carries the ID vip_rlayout, to an
 * ImageView, a button and a LinearLayout. bind looks up dialog_cancel, mdialog_btn_vip and
 * top_linlayout in that order. It then takes the root itself for vipRlayout instead of searching
 * for it. The private constructor runs only when all three lookups succeed.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final AppCompatButton mdialogBtnVip;

  @NonNull
  public final LinearLayout topLinlayout;

  /**
   * Same object as rootView, so getRoot() and vipRlayout are two names for one view, and changes
   * made through either affect both.
   */
  @NonNull
  public final RelativeLayout vipRlayout;

  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogCancel,
      @NonNull AppCompatButton mdialogBtnVip, @NonNull LinearLayout topLinlayout,
      @NonNull RelativeLayout vipRlayout) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.mdialogBtnVip = mdialogBtnVip;
    this.topLinlayout = topLinlayout;
    this.vipRlayout = vipRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so bind always sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only three IDs can be reported as missing. vipRlayout is never looked up, so its absence
    // cannot trigger the exception.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.mdialog_btn_vip;
      AppCompatButton mdialogBtnVip = rootView.findViewById(id);
      if (mdialogBtnVip == null) {
        break missingId;
      }

      id = R.id.top_linlayout;
      LinearLayout topLinlayout = rootView.findViewById(id);
      if (topLinlayout == null) {
        break missingId;
      }

      // The vip_rlayout view is the root itself.
      RelativeLayout vipRlayout = (RelativeLayout) rootView;

      // Both the root and vipRlayout arguments come from the same cast, so a root that is not a
      // RelativeLayout fails with ClassCastException on the line above.
      return new DialogVipBinding((RelativeLayout) rootView, dialogCancel, mdialogBtnVip,
          topLinlayout, vipRlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
