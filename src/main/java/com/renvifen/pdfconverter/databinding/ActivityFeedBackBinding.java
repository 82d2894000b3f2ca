/*
 * Gives typed access to the activity_feed_back layout: a submit AppCompatButton, the TextView
 * edMaxl and two EditTexts, etFeedbackData and etFeedbackKeep, all under a LinearLayout root. The
 * inflate overloads delegate to bind, the single place where views are looked up. bind throws
 * NullPointerException naming the first absent id instead of returning a partial binding.
 */
package com.renvifen.pdfconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.renvifen.pdfconverter.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedbackSubmit;

  /**
   * If the view with id ed_maxl is not a TextView or a subclass of it, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView edMaxl;

  @NonNull
  public final EditText etFeedbackData;

  @NonNull
  public final EditText etFeedbackKeep;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFeedbackSubmit, @NonNull TextView edMaxl,
      @NonNull EditText etFeedbackData, @NonNull EditText etFeedbackKeep) {
    this.rootView = rootView;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.edMaxl = edMaxl;
    this.etFeedbackData = etFeedbackData;
    this.etFeedbackKeep = etFeedbackKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the binding was built from, as the ViewBinding interface
    // requires, narrowed from View to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path with a single break, without nesting four ifs.
    int id;
    missingId: {
      id = R.id.btn_feedback_submit;
      AppCompatButton btnFeedbackSubmit = rootView.findViewById(id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.ed_maxl;
      TextView edMaxl = rootView.findViewById(id);
      if (edMaxl == null) {
        break missingId;
      }

      id = R.id.et_feedback_data;
      EditText etFeedbackData = rootView.findViewById(id);
      if (etFeedbackData == null) {
        break missingId;
      }

      id = R.id.et_feedback_keep;
      EditText etFeedbackKeep = rootView.findViewById(id);
      if (etFeedbackKeep == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, btnFeedbackSubmit, edMaxl,
          etFeedbackData, etFeedbackKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
