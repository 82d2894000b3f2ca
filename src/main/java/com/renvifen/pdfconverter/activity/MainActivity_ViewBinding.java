/*
 * Connects MainActivity's fields and clicks to its layout. The constructor finds each bound view
 * under the source view, stores it in the activity, and gives the three tab rows click listeners
 * that call MainActivity.onClick. The clickable views are kept so that unbind can later clear both
 * the activity's fields and their listeners.
 */
package com.renvifen.pdfconverter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.view.NonSlipViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View lin1ClickView;

  private View lin2ClickView;

  private View lin3ClickView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted text names the field in
    // that error.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", NonSlipViewPager.class);
    target.mainHome = Utils.findRequiredViewAsType(source, R.id.main_home, "field 'mainHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_1, "field 'lin1' and method 'onClick'");
    target.lin1 = Utils.castView(view, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    // The debouncing wrapper drops a repeated click that arrives before the previous one is
    // handled, then calls onClick with the clicked row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainMy = Utils.findRequiredViewAsType(source, R.id.main_my, "field 'mainMy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_2, "field 'lin2' and method 'onClick'");
    target.lin2 = Utils.castView(view, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    lin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainBottomLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout, "field 'mainBottomLayout'", LinearLayout.class);
    target.mainRecord = Utils.findRequiredViewAsType(source, R.id.main_record, "field 'mainRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_3, "field 'lin3' and method 'onClick'");
    target.lin3 = Utils.castView(view, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    lin3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared at once, so a second unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.mainHome = null;
    target.lin1 = null;
    target.mainMy = null;
    target.lin2 = null;
    target.mainBottomLayout = null;
    target.mainRecord = null;
    target.lin3 = null;

    // Detaching the listeners drops their references to the activity once the bindings are
    // cleared.
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
    lin2ClickView.setOnClickListener(null);
    lin2ClickView = null;
    lin3ClickView.setOnClickListener(null);
    lin3ClickView = null;
  }
}
