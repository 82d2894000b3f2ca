/*
 * Shows image files in a list and reports taps and long presses by position to optional callbacks.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutLongCallBack;
import com.renvifen.pdfconverter.databinding.RecyclerWxfileItemBinding;

import java.io.File;
import java.util.List;

/**
 * Lists image files: the image itself as icon, the file name and the full path. A tap and a long
 * press report the row position through their callbacks.
 */
public class ImgFileAdapter extends RecyclerView.Adapter<ImgFileAdapter.ViewHolder> {
    private final Context context;
    private List<String> list;
    /**
     * Both callbacks may stay null; the listeners below then do nothing.
     */
    private LayoutCallBack callBack;
    private LayoutLongCallBack longCallBack;

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerWxfileItemBinding binding;

        public ViewHolder(RecyclerWxfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ImgFileAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLongCallBack(LayoutLongCallBack longCallBack) {
        this.longCallBack = longCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerWxfileItemBinding binding = RecyclerWxfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String path = list.get(position);
        // The file is built from the path only for its name and for Glide; whether it exists is
        // never checked here.
        File file = new File(path);
        // Glide loads and scales the image into the icon view without blocking binding.
        Glide.with(context).load(file).into(holder.binding.imgPdf);//图片缩略图
        // getName keeps only the last path segment, so /a/b/c.jpg shows as c.jpg, while the line
        // below shows the full path.
        holder.binding.wxFileName.setText(file.getName());//文件名
        holder.binding.wxFileInfo.setText(path);//文件路径
        holder.binding.wxfileItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Reports the adapter position, so the receiver looks up the path in the same
                    // list it passed in.
                    callBack.layoutBack(position);
                }
            }
        });
        holder.binding.wxfileItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 返回true, 长按后不再触发点击
                if (longCallBack != null) {
                    longCallBack.layoutLongBack(position);
                }
                // Returning true even when no callback is set means that a long press never also
                // fires the tap callback.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
