/*
 * Binds the fragment_home_item layout, a LinearLayout root, to an ImageView, a RelativeLayout and
 * a TextView. inflate produces the root view, and bind looks up item_image, item_layout and
 * item_text in that order. bind stops at the first one that is absent and throws a
 * NullPointerException naming it. The fields are set once by the private constructor and not
 * changed afterwards.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class FragmentHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * A RelativeLayout found inside the root, held separately from rootView, which is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  private FragmentHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull RelativeLayout itemLayout,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root's layout_ attributes be resolved
    // against that parent, while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.fragment_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if item_text is missing but item_image and item_layout exist, two lookups succeed,
    // the third breaks, and the message names item_text.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The binding keeps no state beyond these view references.
      return new FragmentHomeItemBinding((LinearLayout) rootView, itemImage, itemLayout, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
