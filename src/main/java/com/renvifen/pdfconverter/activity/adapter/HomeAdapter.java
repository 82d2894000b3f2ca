/*
 * Fills the home grid from HomeData tiles and sets each tile's click to start a screen chosen by
 * its position.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.activity.BatchCameraActivity;
import com.renvifen.pdfconverter.activity.UpLoadActivity;
import com.renvifen.pdfconverter.databinding.FragmentHomeItemBinding;

import java.util.List;

/**
 * The home grid. The position of a tile is the conversion type: tile 3 (图片转PDF) opens the
 * camera screen, every other tile opens the upload screen with extra "type" = position.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private final Context context;
    /**
     * The order of this list decides each tile's conversion type, so reordering tiles changes
     * which type each one opens.
     */
    private List<HomeData> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        FragmentHomeItemBinding binding;

        public ViewHolder(FragmentHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public HomeAdapter(Context context, List<HomeData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        FragmentHomeItemBinding binding = FragmentHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HomeData data = list.get(position);
        // The background drawable is set straight from HomeData.
        holder.binding.itemLayout.setBackground(data.getColor());
        holder.binding.itemImage.setImageDrawable(data.getImg());
        holder.binding.itemText.setText(data.getTitle());
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Position 3 opens the camera screen without any extras; the camera screen itself
                // later adds type 3 when it hands over.
                if (position == 3) {
                    // 图片转PDF: 先拍照或选图
                    intent = new Intent(context, BatchCameraActivity.class);
                } else {
                    intent = new Intent(context, UpLoadActivity.class);
                    // For example, tile 0 opens UpLoadActivity with the int extra type = 0.
                    intent.putExtra("type", position);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
