/*
 * Wraps the activity_batch layout: inflate builds the view tree, and bind pulls out the
 * batchConvert button and the scanBatchRecycler list. bind throws if either id is absent, so code
 * holding an instance can use both fields without null checks.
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

public final class ActivityBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton batchConvert;

  @NonNull
  public final RecyclerView scanBatchRecycler;

  private ActivityBatchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton batchConvert, @NonNull RecyclerView scanBatchRecycler) {
    this.rootView = rootView;
    this.batchConvert = batchConvert;
    this.scanBatchRecycler = scanBatchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument overload always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batch_convert;
      AppCompatButton batchConvert = rootView.findViewById(id);
      if (batchConvert == null) {
        break missingId;
      }

      id = R.id.scan_batch_recycler;
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // under the LinearLayout root.
      RecyclerView scanBatchRecycler = rootView.findViewById(id);
      if (scanBatchRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityBatchBinding((LinearLayout) rootView, batchConvert, scanBatchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
