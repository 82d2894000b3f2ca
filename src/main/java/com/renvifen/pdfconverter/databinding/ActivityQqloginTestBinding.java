/*
 * Binds the activity_qqlogin_test layout, which has a RelativeLayout root and one required view,
 * the qqLogin button. bind throws NullPointerException naming qq_login if that id is absent.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityQqloginTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view the binding keeps; any other views in the layout are reached through
   * getRoot().
   */
  @NonNull
  public final AppCompatButton qqLogin;

  private ActivityQqloginTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton qqLogin) {
    this.rootView = rootView;
    this.qqLogin = qqLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqloginTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqloginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qqlogin_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqloginTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes a miss to the shared error path, where
    // id can only be qq_login.
    missingId: {
      id = R.id.qq_login;
      AppCompatButton qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      return new ActivityQqloginTestBinding((RelativeLayout) rootView, qqLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
