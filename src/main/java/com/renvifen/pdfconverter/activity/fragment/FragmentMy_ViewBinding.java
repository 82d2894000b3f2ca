/*
 * Binds FragmentMy's layout views into the fragment's fields and sends taps on the nickname, the
 * open-VIP button and the six rows to the fragment's single onClick(View), which tells them apart
 * by the view it receives. The constructor takes the inflated layout as source, and every lookup
 * is required and typed, so a missing id or a view of the wrong class fails at bind time. The
 * eight clickable views are also kept in fields of this class so that unbind can remove their
 * listeners. unbind clears both the fragment's fields and those listeners, and it may run only
 * once.
 */
package com.renvifen.pdfconverter.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FragmentMy target;

  /**
   * Each click view is held here as well as in the fragment, so unbind can still detach its
   * listener after it has nulled the fragment's field.
   */
  private View nickNameClickView;

  private View openVipClickView;

  private View rlayout1ClickView;

  private View rlayout2ClickView;

  private View rlayout3ClickView;

  private View rlayout4ClickView;

  private View rlayout5ClickView;

  private View rlayout6ClickView;

  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    target.myHeadImage = Utils.findRequiredViewAsType(source, R.id.my_head_image, "field 'myHeadImage'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, and the description string names
    // both, so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.nickName, "field 'nickName'", TextView.class);
    nickNameClickView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been dispatched, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipStatus = Utils.findRequiredViewAsType(source, R.id.vipStatus, "field 'vipStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openVip, "field 'openVip' and method 'onClick'");
    target.openVip = Utils.castView(view, R.id.openVip, "field 'openVip'", AppCompatButton.class);
    openVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six rows follow the same pattern and share the same handler; only their view ids differ.
    view = Utils.findRequiredView(source, R.id.rlayout1, "field 'rlayout1' and method 'onClick'");
    target.rlayout1 = Utils.castView(view, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
    rlayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout2, "field 'rlayout2' and method 'onClick'");
    target.rlayout2 = Utils.castView(view, R.id.rlayout2, "field 'rlayout2'", RelativeLayout.class);
    rlayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout3, "field 'rlayout3' and method 'onClick'");
    target.rlayout3 = Utils.castView(view, R.id.rlayout3, "field 'rlayout3'", RelativeLayout.class);
    rlayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout4, "field 'rlayout4' and method 'onClick'");
    target.rlayout4 = Utils.castView(view, R.id.rlayout4, "field 'rlayout4'", RelativeLayout.class);
    rlayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout5, "field 'rlayout5' and method 'onClick'");
    target.rlayout5 = Utils.castView(view, R.id.rlayout5, "field 'rlayout5'", RelativeLayout.class);
    rlayout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout6, "field 'rlayout6' and method 'onClick'");
    target.rlayout6 = Utils.castView(view, R.id.rlayout6, "field 'rlayout6'", RelativeLayout.class);
    rlayout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are display-only: they are bound to fields but get no listeners, so
    // unbind only nulls them.
    target.Back = Utils.findRequiredViewAsType(source, R.id.Back, "field 'Back'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", ImageView.class);
    target.myRlayoutImg1 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img1, "field 'myRlayoutImg1'", ImageView.class);
    target.myRlayoutImg2 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img2, "field 'myRlayoutImg2'", ImageView.class);
    target.myRlayoutImg3 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img3, "field 'myRlayoutImg3'", ImageView.class);
    target.myRlayoutImg4 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img4, "field 'myRlayoutImg4'", ImageView.class);
    target.myRlayoutImg5 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img5, "field 'myRlayoutImg5'", ImageView.class);
    target.myRlayoutImg6 = Utils.findRequiredViewAsType(source, R.id.my_rlayout_img6, "field 'myRlayoutImg6'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentMy target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding counts as spent even if a later step throws.
    this.target = null;

    target.myHeadImage = null;
    target.nickName = null;
    target.vipStatus = null;
    target.openVip = null;
    target.rlayout1 = null;
    target.rlayout2 = null;
    target.rlayout3 = null;
    target.rlayout4 = null;
    target.rlayout5 = null;
    target.rlayout6 = null;
    target.Back = null;
    target.TvTitle = null;
    target.Image = null;
    target.myRlayoutImg1 = null;
    target.myRlayoutImg2 = null;
    target.myRlayoutImg3 = null;
    target.myRlayoutImg4 = null;
    target.myRlayoutImg5 = null;
    target.myRlayoutImg6 = null;

    // Removing the listeners matters because each anonymous listener references the fragment
    // through target, and the views would otherwise keep the fragment reachable.
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    openVipClickView.setOnClickListener(null);
    openVipClickView = null;
    rlayout1ClickView.setOnClickListener(null);
    rlayout1ClickView = null;
    rlayout2ClickView.setOnClickListener(null);
    rlayout2ClickView = null;
    rlayout3ClickView.setOnClickListener(null);
    rlayout3ClickView = null;
    rlayout4ClickView.setOnClickListener(null);
    rlayout4ClickView = null;
    rlayout5ClickView.setOnClickListener(null);
    rlayout5ClickView = null;
    rlayout6ClickView.setOnClickListener(null);
    rlayout6ClickView = null;
  }
}
