/*
 * Binds a list of image paths into RecyclerView cells, one page per path.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvifen.pdfconverter.databinding.RecyclerBatchItemBinding;

import java.io.File;
import java.util.List;

/**
 * The pages of an images-to-PDF job, in upload order: each cell shows the image and its page
 * number, counted from 1.
 */
public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept as is, not copied, so changes to it show up once the adapter is
     * notified.
     */
    private List<String> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerBatchItemBinding binding;

        public ViewHolder(RecyclerBatchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BatchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerBatchItemBinding binding = RecyclerBatchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide loads the image from its file path asynchronously.
        Glide.with(context).load(new File(list.get(position))).into(holder.binding.batchItemImg);
        // Numbers start at 1: position 0 shows 第1页, and position 4 shows 第5页.
        holder.binding.batchItemTv.setText("第" + (position + 1) + "页");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
