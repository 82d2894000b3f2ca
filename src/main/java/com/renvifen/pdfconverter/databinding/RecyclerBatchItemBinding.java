/*
 * Binds the recycler_batch_item layout, rooted in a RelativeLayout, to one ImageView and one
 * TextView. The inflate methods load the layout and pass it to bind. bind checks that both views
 * exist before constructing the object, so the public fields are never null.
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

public final class RecyclerBatchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batchItemImg;

  @NonNull
  public final TextView batchItemTv;

  private RecyclerBatchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batchItemImg, @NonNull TextView batchItemTv) {
    this.rootView = rootView;
    this.batchItemImg = batchItemImg;
    this.batchItemTv = batchItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * During inflation the parent only supplies layout parameters. The root is attached by hand only
   * when attachToParent is true, and bind always receives the item root.
   */
  @NonNull
  public static RecyclerBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_batch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are missing, batch_item_img is reported because it is looked up first.
   */
  @NonNull
  public static RecyclerBatchItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.batch_item_img;
      ImageView batchItemImg = rootView.findViewById(id);
      if (batchItemImg == null) {
        break missingId;
      }

      id = R.id.batch_item_tv;
      TextView batchItemTv = rootView.findViewById(id);
      if (batchItemTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups pass. A root of another type
      // throws ClassCastException.
      return new RecyclerBatchItemBinding((RelativeLayout) rootView, batchItemImg, batchItemTv);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
