/*
 * Holds typed references to the views of the activity_about layout. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up five TextViews by id and
 * stores them, with the LinearLayout root, in one object whose fields never change. Callers then
 * read the public fields instead of calling findViewById again.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personServiceEmil;

  @NonNull
  public final TextView personServiceTel;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView versionName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personServiceEmil, @NonNull TextView personServiceTel,
      @NonNull TextView tvSecret, @NonNull TextView tvService, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.personServiceEmil = personServiceEmil;
    this.personServiceTel = personServiceTel;
    this.tvSecret = tvSecret;
    this.tvService = tvService;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent but leaves the adding to the next step, so the same root is what bind receives either
    // way.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // the first absent one. The code after the block turns that id into a resource name for the
    // exception message.
    missingId: {
      id = R.id.person_service_emil;
      TextView personServiceEmil = rootView.findViewById(id);
      if (personServiceEmil == null) {
        break missingId;
      }

      id = R.id.person_service_tel;
      TextView personServiceTel = rootView.findViewById(id);
      if (personServiceTel == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, personServiceEmil,
          personServiceTel, tvSecret, tvService, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
