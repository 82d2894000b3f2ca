/*
 * Binds the activity_main layout: three LinearLayouts lin1 to lin3, the LinearLayout
 * mainBottomLayout, three ImageViews mainHome, mainRecord and mainMy, and a NonSlipViewPager, all
 * under a LinearLayout root. The inflate overloads turn the layout resource into views and pass
 * the root to bind. bind looks up the eight ids one by one and constructs the holder only when
 * each was found. Every field is final, so the binding is a fixed set of view references taken at
 * bind time.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.view.NonSlipViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout mainBottomLayout;

  @NonNull
  public final ImageView mainHome;

  @NonNull
  public final ImageView mainMy;

  @NonNull
  public final ImageView mainRecord;

  /**
   * Typed as the app's own NonSlipViewPager, so the layout must declare that class, or a subclass
   * of it, for this id; a view of another class there fails the assignment in bind.
   */
  @NonNull
  public final NonSlipViewPager mainViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout mainBottomLayout, @NonNull ImageView mainHome,
      @NonNull ImageView mainMy, @NonNull ImageView mainRecord,
      @NonNull NonSlipViewPager mainViewPager) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.mainBottomLayout = mainBottomLayout;
    this.mainHome = mainHome;
    this.mainMy = mainMy;
    this.mainRecord = mainRecord;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when asked, and parent must then be non-null because addView is called on it.
      // The one-argument overload never reaches this branch because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.main_bottom_layout;
      LinearLayout mainBottomLayout = rootView.findViewById(id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      id = R.id.main_home;
      ImageView mainHome = rootView.findViewById(id);
      if (mainHome == null) {
        break missingId;
      }

      id = R.id.main_my;
      ImageView mainMy = rootView.findViewById(id);
      if (mainMy == null) {
        break missingId;
      }

      id = R.id.main_record;
      ImageView mainRecord = rootView.findViewById(id);
      if (mainRecord == null) {
        break missingId;
      }

      // The id main_viewPager mixes cases, unlike the other ids here, and must match the layout
      // exactly.
      id = R.id.main_viewPager;
      NonSlipViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, lin1, lin2, lin3, mainBottomLayout,
          mainHome, mainMy, mainRecord, mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
