/*
 * Holds direct references to the views of the fragment_my layout, whose root must be a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up sixteen child views by id and
 * builds the object only when every lookup succeeds. After that, every public reference is final
 * and non-null, so callers can reach the views with no further lookups or null checks. If a view
 * is missing, construction stops with a NullPointerException that names the resource id.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The root of the layout. It is kept private and exposed only through getRoot, and it is the
   * same object that bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each child view is found under the root and assigned once in the constructor, so it stays tied
   * to this one inflated tree for the life of the binding.
   */
  @NonNull
  public final ImageView myHeadImage;

  @NonNull
  public final ImageView myRlayoutImg1;

  @NonNull
  public final ImageView myRlayoutImg2;

  @NonNull
  public final ImageView myRlayoutImg3;

  @NonNull
  public final ImageView myRlayoutImg4;

  @NonNull
  public final ImageView myRlayoutImg5;

  @NonNull
  public final ImageView myRlayoutImg6;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final AppCompatButton openVip;

  @NonNull
  public final RelativeLayout rlayout1;

  @NonNull
  public final RelativeLayout rlayout2;

  @NonNull
  public final RelativeLayout rlayout3;

  @NonNull
  public final RelativeLayout rlayout4;

  @NonNull
  public final RelativeLayout rlayout5;

  @NonNull
  public final RelativeLayout rlayout6;

  @NonNull
  public final TextView vipStatus;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before it is stored.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull ImageView myHeadImage,
      @NonNull ImageView myRlayoutImg1, @NonNull ImageView myRlayoutImg2,
      @NonNull ImageView myRlayoutImg3, @NonNull ImageView myRlayoutImg4,
      @NonNull ImageView myRlayoutImg5, @NonNull ImageView myRlayoutImg6, @NonNull TextView nickName,
      @NonNull AppCompatButton openVip, @NonNull RelativeLayout rlayout1,
      @NonNull RelativeLayout rlayout2, @NonNull RelativeLayout rlayout3,
      @NonNull RelativeLayout rlayout4, @NonNull RelativeLayout rlayout5,
      @NonNull RelativeLayout rlayout6, @NonNull TextView vipStatus) {
    this.rootView = rootView;
    this.myHeadImage = myHeadImage;
    this.myRlayoutImg1 = myRlayoutImg1;
    this.myRlayoutImg2 = myRlayoutImg2;
    this.myRlayoutImg3 = myRlayoutImg3;
    this.myRlayoutImg4 = myRlayoutImg4;
    this.myRlayoutImg5 = myRlayoutImg5;
    this.myRlayoutImg6 = myRlayoutImg6;
    this.nickName = nickName;
    this.openVip = openVip;
    this.rlayout1 = rlayout1;
    this.rlayout2 = rlayout2;
    this.rlayout3 = rlayout3;
    this.rlayout4 = rlayout4;
    this.rlayout5 = rlayout5;
    this.rlayout6 = rlayout6;
    this.vipStatus = vipStatus;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater whatever attachToParent says and adds the root by hand
   * afterwards. This way bind always receives the layout's own root rather than the parent. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order. If several views are
   * absent, only the first in this order is reported; for example, with both nickName and
   * vipStatus missing, the message names nickName.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.my_head_image;
      ImageView myHeadImage = rootView.findViewById(id);
      if (myHeadImage == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img1;
      ImageView myRlayoutImg1 = rootView.findViewById(id);
      if (myRlayoutImg1 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img2;
      ImageView myRlayoutImg2 = rootView.findViewById(id);
      if (myRlayoutImg2 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img3;
      ImageView myRlayoutImg3 = rootView.findViewById(id);
      if (myRlayoutImg3 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img4;
      ImageView myRlayoutImg4 = rootView.findViewById(id);
      if (myRlayoutImg4 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img5;
      ImageView myRlayoutImg5 = rootView.findViewById(id);
      if (myRlayoutImg5 == null) {
        break missingId;
      }

      id = R.id.my_rlayout_img6;
      ImageView myRlayoutImg6 = rootView.findViewById(id);
      if (myRlayoutImg6 == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.openVip;
      AppCompatButton openVip = rootView.findViewById(id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.rlayout1;
      RelativeLayout rlayout1 = rootView.findViewById(id);
      if (rlayout1 == null) {
        break missingId;
      }

      id = R.id.rlayout2;
      RelativeLayout rlayout2 = rootView.findViewById(id);
      if (rlayout2 == null) {
        break missingId;
      }

      id = R.id.rlayout3;
      RelativeLayout rlayout3 = rootView.findViewById(id);
      if (rlayout3 == null) {
        break missingId;
      }

      id = R.id.rlayout4;
      RelativeLayout rlayout4 = rootView.findViewById(id);
      if (rlayout4 == null) {
        break missingId;
      }

      id = R.id.rlayout5;
      RelativeLayout rlayout5 = rootView.findViewById(id);
      if (rlayout5 == null) {
        break missingId;
      }

      id = R.id.rlayout6;
      RelativeLayout rlayout6 = rootView.findViewById(id);
      if (rlayout6 == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed. A root that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      return new FragmentMyBinding((ScrollView) rootView, myHeadImage, myRlayoutImg1, myRlayoutImg2,
          myRlayoutImg3, myRlayoutImg4, myRlayoutImg5, myRlayoutImg6, nickName, openVip, rlayout1,
          rlayout2, rlayout3, rlayout4, rlayout5, rlayout6, vipStatus);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message is
    // readable. This needs the id to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
