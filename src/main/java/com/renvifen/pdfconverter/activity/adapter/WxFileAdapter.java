/*
 * Turns a list of file paths into rows. Each bind splits the path into the shown name and the full
 * path, picks an icon from the lower-cased extension, and installs a click listener that passes
 * the row position to the LayoutCallBack given through setCallBack. The adapter reads the list it
 * was given on each bind and count call.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;
import com.renvifen.pdfconverter.databinding.RecyclerWxfileItemBinding;

import java.io.File;
import java.util.List;

/**
 * Lists files found in the WeChat and QQ download folders: an icon chosen from the extension,
 * the file name and the full path. A tap reports the row position.
 */
public class WxFileAdapter extends RecyclerView.Adapter<WxFileAdapter.ViewHolder> {
    private final Context context;
    private List<String> list;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private LayoutCallBack callBack;

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerWxfileItemBinding binding;

        public ViewHolder(RecyclerWxfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public WxFileAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerWxfileItemBinding binding = RecyclerWxfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String path = list.get(position);
        String name = new File(path).getName();
        holder.binding.wxFileName.setText(name);//文件名
        holder.binding.wxFileInfo.setText(path);//文件路径
        // The match ignores case and outer spaces: "Report.PDF" becomes "report.pdf" and gets the
        // PDF icon, while "sheet.xls" reaches the last branch and gets the folder icon.
        String lower = name.trim().toLowerCase();
        if (lower.endsWith(".pdf")) {
            holder.binding.imgPdf.setImageResource(R.drawable.img_pdf);
        } else if (lower.endsWith(".doc") || lower.endsWith(".docx")) {
            holder.binding.imgPdf.setImageResource(R.drawable.img_doc);
        } else if (lower.endsWith(".txt")) {
            holder.binding.imgPdf.setImageResource(R.drawable.img_txt);
        } else {
            holder.binding.imgPdf.setImageResource(R.drawable.img_folder);
        }
        // The listener is set on every bind because holders are reused, and the position it
        // reports is the one this row had when it was bound.
        holder.binding.wxfileItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.layoutBack(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
