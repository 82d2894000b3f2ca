/*
 * Binds the fragment_record layout, whose root must be a LinearLayout, to three child views: a
 * RelativeLayout, a RecyclerView and an EditText. Both inflate methods lead into bind. bind
 * returns only once every view is found and otherwise throws a NullPointerException that names the
 * absent id.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout nodataLayout;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final EditText resultSearch;

  private FragmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout nodataLayout, @NonNull RecyclerView resultRecycler,
      @NonNull EditText resultSearch) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.resultRecycler = resultRecycler;
    this.resultSearch = resultSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind gets the layout root, then attaches by hand only when
   * asked. In that case parent must not be null.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order nodata_layout, result_recycler, result_search, so the first absent
   * one in that order is the one reported.
   */
  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.nodata_layout;
      RelativeLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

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

      // The LinearLayout cast comes after all three lookups. A root of any other type fails with
      // ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, nodataLayout, resultRecycler,
          resultSearch);
    }
    // Resolves the int id to its resource name so the error message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
