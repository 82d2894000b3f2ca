/*
 * Collects the ten views of the activity_login layout into one object: the EditTexts edTel and
 * edCode, the CheckBox cbReady, the AppCompatButton btnLogin, the TextView btnGetcode, the
 * ImageViews imgLoginQq and imgLoginWx, and the TextViews loginTv1 to loginTv3. inflate produces
 * the LinearLayout root from the layout resource and hands it to bind. bind resolves each id in
 * turn and throws as soon as one is absent, so a returned binding never holds a null field.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the view under btn_getcode may be a plain TextView or any subclass of
   * it, such as a Button.
   */
  @NonNull
  public final TextView btnGetcode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox cbReady;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final ImageView imgLoginQq;

  @NonNull
  public final ImageView imgLoginWx;

  @NonNull
  public final TextView loginTv1;

  @NonNull
  public final TextView loginTv2;

  @NonNull
  public final TextView loginTv3;

  /**
   * Parameter order matches both the lookup order in bind and the alphabetical field order.
   * Swapping two arguments of the same type, such as edCode and edTel, would still compile but
   * would bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetcode,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox cbReady, @NonNull EditText edCode,
      @NonNull EditText edTel, @NonNull ImageView imgLoginQq, @NonNull ImageView imgLoginWx,
      @NonNull TextView loginTv1, @NonNull TextView loginTv2, @NonNull TextView loginTv3) {
    this.rootView = rootView;
    this.btnGetcode = btnGetcode;
    this.btnLogin = btnLogin;
    this.cbReady = cbReady;
    this.edCode = edCode;
    this.edTel = edTel;
    this.imgLoginQq = imgLoginQq;
    this.imgLoginWx = imgLoginWx;
    this.loginTv1 = loginTv1;
    this.loginTv2 = loginTv2;
    this.loginTv3 = loginTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only as a source of layout params; attaching, if requested, happens
    // separately, so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_getcode;
      TextView btnGetcode = rootView.findViewById(id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The resource id here is cb_Ready with a capital R, while the field is cbReady; renaming
      // the id in the layout means changing this reference too.
      id = R.id.cb_Ready;
      CheckBox cbReady = rootView.findViewById(id);
      if (cbReady == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = rootView.findViewById(id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.img_login_qq;
      ImageView imgLoginQq = rootView.findViewById(id);
      if (imgLoginQq == null) {
        break missingId;
      }

      id = R.id.img_login_wx;
      ImageView imgLoginWx = rootView.findViewById(id);
      if (imgLoginWx == null) {
        break missingId;
      }

      id = R.id.login_tv1;
      TextView loginTv1 = rootView.findViewById(id);
      if (loginTv1 == null) {
        break missingId;
      }

      id = R.id.login_tv2;
      TextView loginTv2 = rootView.findViewById(id);
      if (loginTv2 == null) {
        break missingId;
      }

      id = R.id.login_tv3;
      TextView loginTv3 = rootView.findViewById(id);
      if (loginTv3 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnGetcode, btnLogin, cbReady, edCode,
          edTel, imgLoginQq, imgLoginWx, loginTv1, loginTv2, loginTv3);
    }
    // The message carries the full resource name of the first id that failed, so a crash log shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
