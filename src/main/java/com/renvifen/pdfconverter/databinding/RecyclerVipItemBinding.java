/*
 * Binds the recycler_vip_item layout, rooted in a LinearLayout, to three TextViews, and exposes
 * that root again as vipLayout. bind looks up tv_ck_price, tv_meal_name and tv_sj_price in that
 * order and only then casts the root. Missing text views are therefore reported before a wrong
 * root type is noticed.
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

public final class RecyclerVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCkPrice;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvSjPrice;

  /**
   * The same object as rootView; bind fills both from the one root it receives.
   */
  @NonNull
  public final LinearLayout vipLayout;

  private RecyclerVipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCkPrice,
      @NonNull TextView tvMealName, @NonNull TextView tvSjPrice, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.tvCkPrice = tvCkPrice;
    this.tvMealName = tvMealName;
    this.tvSjPrice = tvSjPrice;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static RecyclerVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVipItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_ck_price;
      TextView tvCkPrice = rootView.findViewById(id);
      if (tvCkPrice == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      TextView tvMealName = rootView.findViewById(id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tv_sj_price;
      TextView tvSjPrice = rootView.findViewById(id);
      if (tvSjPrice == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused. This step cannot fail with a missing
      // id, only with ClassCastException if the root is not a LinearLayout.
      LinearLayout vipLayout = (LinearLayout) rootView;

      return new RecyclerVipItemBinding((LinearLayout) rootView, tvCkPrice, tvMealName, tvSjPrice,
          vipLayout);
    }
    // Converts the first missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
