/*
 * Binds the recycler_wxfile_item layout, rooted in a RelativeLayout, to an ImageView and two
 * TextViews, and exposes the root again as wxfileItemLayout. Both inflate methods hand the layout
 * root to bind. bind checks img_pdf, wx_file_info and wx_file_name in that order and throws a
 * NullPointerException naming the first absent one. It casts the root only after all three are
 * found.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class RecyclerWxfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final TextView wxFileInfo;

  @NonNull
  public final TextView wxFileName;

  /**
   * The same object as rootView, not a child view; bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout wxfileItemLayout;

  private RecyclerWxfileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPdf,
      @NonNull TextView wxFileInfo, @NonNull TextView wxFileName,
      @NonNull RelativeLayout wxfileItemLayout) {
    this.rootView = rootView;
    this.imgPdf = imgPdf;
    this.wxFileInfo = wxFileInfo;
    this.wxFileName = wxFileName;
    this.wxfileItemLayout = wxfileItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWxfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters while inflating. The root is added to it only when
   * attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static RecyclerWxfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_wxfile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both text views are missing, wx_file_info is reported because it is looked up before
   * wx_file_name.
   */
  @NonNull
  public static RecyclerWxfileItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img_pdf;
      ImageView imgPdf = rootView.findViewById(id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.wx_file_info;
      TextView wxFileInfo = rootView.findViewById(id);
      if (wxFileInfo == null) {
        break missingId;
      }

      id = R.id.wx_file_name;
      TextView wxFileName = rootView.findViewById(id);
      if (wxFileName == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout wxfileItemLayout = (RelativeLayout) rootView;

      return new RecyclerWxfileItemBinding((RelativeLayout) rootView, imgPdf, wxFileInfo,
          wxFileName, wxfileItemLayout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
