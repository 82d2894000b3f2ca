/*
 * Home tab that shows a two-column staggered grid of seven conversion tiles. Each tile combines a
 * background drawable, an icon drawable and a title from the home_title array. ButterKnife binds
 * views and resources when the layout is first inflated, then initView builds the HomeData list
 * and hands it to a HomeAdapter. Later onCreateView calls return the same cached view instead of
 * inflating again.
 */
package com.renvifen.pdfconverter.activity.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.HomeAdapter;
import com.renvifen.pdfconverter.activity.adapter.HomeData;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends Fragment {
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    @BindArray(R.array.home_title)
    String[] homeTitle;
    @BindDrawable(R.drawable.icon_pdfimg)
    Drawable drawable1;
    @BindDrawable(R.drawable.icon_pdfppt)
    Drawable drawable2;
    @BindDrawable(R.drawable.icon_pdfword)
    Drawable drawable3;
    @BindDrawable(R.drawable.icon_pdftxt)
    Drawable drawable4;
    @BindDrawable(R.drawable.icon_wordpdf)
    Drawable drawable5;
    @BindDrawable(R.drawable.icon_imagepdf)
    Drawable drawable6;
    @BindDrawable(R.drawable.icon_pptpdf)
    Drawable drawable7;
    @BindDrawable(R.drawable.icon_execlpdf)
    Drawable drawable8;
    @BindDrawable(R.drawable.radius_pink_bg)
    Drawable color1;
    @BindDrawable(R.drawable.radius_pur_bg)
    Drawable color3;
    @BindDrawable(R.drawable.radius_gold_bg)
    Drawable color4;
    @BindDrawable(R.drawable.radius_blue1_bg)
    Drawable color2;
    @BindDrawable(R.drawable.radius_blue3_bg)
    Drawable color6;
    @BindDrawable(R.drawable.radius_blue2_bg)
    Drawable color5;
    @BindDrawable(R.drawable.radius_c7_bg)
    Drawable color7;
    @BindDrawable(R.drawable.radius_c8_bg)
    Drawable color8;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * Cached root view, kept across onCreateView calls so that the grid and its data are built
     * only once for each fragment instance.
     */
    private View view;
    private Unbinder unbinder;
    private List<HomeData> dataList = new ArrayList<>();
    private HomeAdapter adapter;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to the container from an earlier creation. A View
        // can have only one parent, so it is detached first; adding it again while attached would
        // throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, view);
            initView();

        }
        return view;
    }

    private void initView() {
        TvTitle.setText("全能PDF转换器");
        Back.setVisibility(View.GONE);
        Image.setVisibility(View.GONE);
        // The two arrays are paired by index with homeTitle, so their order must stay aligned. For
        // example, i = 1 joins color3 (radius_pur_bg) with drawable3 (icon_pdfword) and
        // homeTitle[1].
        Drawable[] colors = {color1, color3, color4, color6, color5, color7, color8};
        Drawable[] drawables = {drawable1, drawable3, drawable4, drawable6, drawable5, drawable7, drawable8};
        // Clearing first stops a repeated initView from appending a second set of tiles.
        dataList.clear();
        // The fixed count of 7 matches the length of both arrays. home_title must have at least
        // seven entries, or homeTitle[i] throws.
        for (int i = 0; i < 7; i++) {
            HomeData data = new HomeData();
            data.setColor(colors[i]);
            data.setImg(drawables[i]);
            data.setTitle(homeTitle[i]);
            dataList.add(data);
        }
        // Two columns laid out vertically. Staggered placement puts each tile in whichever column
        // is currently shorter.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homeRecycler.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter(getActivity(), dataList);
        homeRecycler.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.Image)
    public void onClick(View v) {
        v.getId();
    }

}
