/*
 * Binds the activity_vip_center layout, a LinearLayout root holding a button and a RecyclerView,
 * to typed fields. Both inflate methods feed the inflated view into bind. bind finds btn_openVip
 * and then vip_recycler, and builds the binding only when both exist.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenVip;

  @NonNull
  public final RecyclerView vipRecycler;

  private ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpenVip, @NonNull RecyclerView vipRecycler) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.vipRecycler = vipRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches it
    // by hand. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If btn_openVip is missing, vip_recycler is never looked up and the message names
    // btn_openVip.
    missingId: {
      id = R.id.btn_openVip;
      AppCompatButton btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.vip_recycler;
      RecyclerView vipRecycler = rootView.findViewById(id);
      if (vipRecycler == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a view of another
      // class.
      return new ActivityVipCenterBinding((LinearLayout) rootView, btnOpenVip, vipRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
