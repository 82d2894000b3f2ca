/*
 * Binds the dialog_show_img layout, a RelativeLayout root, to its single ImageView, dialog_image.
 * inflate builds the view tree and bind looks up the image. When the image is absent, bind throws
 * a NullPointerException that names dialog_image.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class DialogShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  private DialogShowImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogImage) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout_ attributes are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With one lookup, any break here always reports dialog_image.
    missingId: {
      id = R.id.dialog_image;
      ImageView dialogImage = rootView.findViewById(id);
      if (dialogImage == null) {
        break missingId;
      }

      // The image view may be a direct child or deeper, since findViewById searched the whole
      // subtree.
      return new DialogShowImgBinding((RelativeLayout) rootView, dialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
