/*
 * Binds the activity_wx_file layout, a LinearLayout root, to four typed fields: a TextView, a
 * RelativeLayout, a RecyclerView and an EditText. Inflation and binding follow one path. inflate
 * produces the root view, and bind looks up loca_tvTips, nodata_layout, wx_recyclerview and
 * wx_search in that order. The private constructor runs only when all four are present.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityWxFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locaTvTips;

  @NonNull
  public final RelativeLayout nodataLayout;

  @NonNull
  public final RecyclerView wxRecyclerview;

  @NonNull
  public final EditText wxSearch;

  private ActivityWxFileBinding(@NonNull LinearLayout rootView, @NonNull TextView locaTvTips,
      @NonNull RelativeLayout nodataLayout, @NonNull RecyclerView wxRecyclerview,
      @NonNull EditText wxSearch) {
    this.rootView = rootView;
    this.locaTvTips = locaTvTips;
    this.nodataLayout = nodataLayout;
    this.wxRecyclerview = wxRecyclerview;
    this.wxSearch = wxSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_file, parent, false);
    // addView is called without an index, so the view is added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxFileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: with wx_recyclerview absent, the first two lookups succeed and the third breaks.
    // wx_search is skipped, and the exception names wx_recyclerview.
    missingId: {
      id = R.id.loca_tvTips;
      TextView locaTvTips = rootView.findViewById(id);
      if (locaTvTips == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      RelativeLayout nodataLayout = rootView.findViewById(id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.wx_recyclerview;
      RecyclerView wxRecyclerview = rootView.findViewById(id);
      if (wxRecyclerview == null) {
        break missingId;
      }

      id = R.id.wx_search;
      // wx_search is bound as an EditText. If that ID were on a plain TextView, the assignment
      // cast would fail with ClassCastException instead of breaking.
      EditText wxSearch = rootView.findViewById(id);
      if (wxSearch == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is noticed only when all four children
      // exist.
      return new ActivityWxFileBinding((LinearLayout) rootView, locaTvTips, nodataLayout,
          wxRecyclerview, wxSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
