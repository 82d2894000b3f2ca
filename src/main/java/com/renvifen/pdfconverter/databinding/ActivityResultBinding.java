/*
 * Wraps the activity_result layout and exposes the RecyclerView resultRecycler and the EditText
 * resultSearch under a LinearLayout root. Calls go from inflate to bind. bind checks
 * resultRecycler first, then resultSearch, and either builds the holder or throws with the first
 * missing id's name.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final EditText resultSearch;

  private ActivityResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultRecycler, @NonNull EditText resultSearch) {
    this.rootView = rootView;
    this.resultRecycler = resultRecycler;
    this.resultSearch = resultSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups cover the same root either way; attaching does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_recycler;
      RecyclerView resultRecycler = rootView.findViewById(id);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.result_search;
      EditText resultSearch = rootView.findViewById(id);
      if (resultSearch == null) {
        break missingId;
      }

      return new ActivityResultBinding((LinearLayout) rootView, resultRecycler, resultSearch);
    }
    // Reached only through a break, where id still holds the last value assigned, so the message
    // names result_recycler if that view was absent, even when resultSearch is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
