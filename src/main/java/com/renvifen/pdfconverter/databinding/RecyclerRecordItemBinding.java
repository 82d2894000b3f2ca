/*
 * Binds the recycler_record_item layout, rooted in a RelativeLayout, to an ImageView and two
 * TextViews found beneath it, and exposes the root a second time as the layout field. The flow is
 * to inflate detached, attach only if asked, then bind. bind throws a NullPointerException naming
 * the first absent id.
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

public final class RecyclerRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * Refers to the root view itself, not to a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView reFileInfo;

  @NonNull
  public final TextView reFileName;

  private RecyclerRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgType,
      @NonNull RelativeLayout layout, @NonNull TextView reFileInfo, @NonNull TextView reFileName) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.layout = layout;
    this.reFileInfo = reFileInfo;
    this.reFileName = reFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that bind receives the item root. When attachToParent is true,
   * the root is added by hand and parent must not be null.
   */
  @NonNull
  public static RecyclerRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // The root is cast here, after img_type is found but before the two text lookups. A missing
      // img_type is still reported first, but a root of the wrong type then throws
      // ClassCastException even if the text views are also missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.re_file_info;
      TextView reFileInfo = rootView.findViewById(id);
      if (reFileInfo == null) {
        break missingId;
      }

      id = R.id.re_file_name;
      TextView reFileName = rootView.findViewById(id);
      if (reFileName == null) {
        break missingId;
      }

      return new RecyclerRecordItemBinding((RelativeLayout) rootView, imgType, layout, reFileInfo,
          reFileName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
