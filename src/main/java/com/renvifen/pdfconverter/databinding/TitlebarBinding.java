/*
 * Binds the titlebar layout, rooted in a RelativeLayout, to two ImageViews and a TextView whose
 * ids and field names are Back, Image and TvTitle. bind resolves them in that order under the
 * given root and throws a NullPointerException naming the first absent one. Otherwise it casts the
 * root and constructs the object with all fields non-null.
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

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names keep the ids' capitalisation exactly, so code elsewhere must refer to Back,
   * Image and TvTitle as written.
   */
  @NonNull
  public final ImageView Back;

  @NonNull
  public final ImageView Image;

  @NonNull
  public final TextView TvTitle;

  private TitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Back,
      @NonNull ImageView Image, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.Back = Back;
    this.Image = Image;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives the title bar root, then attaches it by hand only when
   * asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.Back;
      ImageView Back = rootView.findViewById(id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Image;
      ImageView Image = rootView.findViewById(id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.TvTitle;
      TextView TvTitle = rootView.findViewById(id);
      if (TvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new TitlebarBinding((RelativeLayout) rootView, Back, Image, TvTitle);
    }
    // Resolves the missing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
