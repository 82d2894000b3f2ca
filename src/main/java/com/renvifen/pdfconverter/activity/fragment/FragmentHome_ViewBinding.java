/*
 * Binds FragmentHome's views, click handler and resources from the inflated layout, and undoes the
 * view part on unbind. The constructor looks up the grid, back, title and Image views, and wraps
 * Image clicks so they reach FragmentHome.onClick. It also loads the title array and sixteen
 * drawables through the view's context. unbind clears the views and the click listener, leaves the
 * loaded resources in place, and may run only once.
 */
package com.renvifen.pdfconverter.activity.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvifen.pdfconverter.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View imageClick;

  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.Back = Utils.findRequiredViewAsType(source, R.id.Back, "field 'Back'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    View view;
    // Image is found once as a plain View, so the same reference serves the typed field, the
    // listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.Image, "field 'Image' and method 'onClick'");
    target.Image = Utils.castView(view, R.id.Image, "field 'Image'", ImageView.class);
    imageClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has finished
    // dispatching, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string array and drawables are resolved through the root view's context at bind time.
    Context context = source.getContext();
    target.homeTitle = context.getResources().getStringArray(R.array.home_title);
    target.drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_pdfimg);
    target.drawable2 = ContextCompat.getDrawable(context, R.drawable.icon_pdfppt);
    target.drawable3 = ContextCompat.getDrawable(context, R.drawable.icon_pdfword);
    target.drawable4 = ContextCompat.getDrawable(context, R.drawable.icon_pdftxt);
    target.drawable5 = ContextCompat.getDrawable(context, R.drawable.icon_wordpdf);
    target.drawable6 = ContextCompat.getDrawable(context, R.drawable.icon_imagepdf);
    target.drawable7 = ContextCompat.getDrawable(context, R.drawable.icon_pptpdf);
    target.drawable8 = ContextCompat.getDrawable(context, R.drawable.icon_execlpdf);
    target.color1 = ContextCompat.getDrawable(context, R.drawable.radius_pink_bg);
    target.color2 = ContextCompat.getDrawable(context, R.drawable.radius_blue1_bg);
    target.color3 = ContextCompat.getDrawable(context, R.drawable.radius_pur_bg);
    target.color4 = ContextCompat.getDrawable(context, R.drawable.radius_gold_bg);
    target.color5 = ContextCompat.getDrawable(context, R.drawable.radius_blue2_bg);
    target.color6 = ContextCompat.getDrawable(context, R.drawable.radius_blue3_bg);
    target.color7 = ContextCompat.getDrawable(context, R.drawable.radius_c7_bg);
    target.color8 = ContextCompat.getDrawable(context, R.drawable.radius_c8_bg);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycler = null;
    target.Back = null;
    target.TvTitle = null;
    target.Image = null;

    imageClick.setOnClickListener(null);
    imageClick = null;
  }
}
