/*
 * Finds the login button by id in the activity's window, stores it in qqLogin and calls the
 * activity's no-argument onClick on each debounced tap. unbind clears the field and the listener
 * and fails if it is called twice.
 */
package com.renvifen.pdfconverter.activity.unless;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

/**
 * Binds QQLoginTestActivity's login button and routes its click to onClick(); unbind() reverses
 * both.
 */
public class QQLoginTestActivity_ViewBinding implements Unbinder {
  private QQLoginTestActivity target;

  private View qqLoginClickView;

  public QQLoginTestActivity_ViewBinding(QQLoginTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQLoginTestActivity_ViewBinding(final QQLoginTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", AppCompatButton.class);
    // Kept so that unbind can remove the listener from the same view.
    qqLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick here takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    QQLoginTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qqLogin = null;

    qqLoginClickView.setOnClickListener(null);
    qqLoginClickView = null;
  }
}
