/*
 * Shows a list of file paths as rows, each with the file name, the full path and an icon picked
 * from the extension, and reports taps on a row to a RecordCallBcak. The caller supplies the list
 * and sets the callback. RecyclerView then asks getItemCount, creates holders from
 * recycler_record_item and binds each position.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.inter.RecordCallBcak;

import java.io.File;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    private List<String> list;
    private Context context;
    /**
     * Must be set through setCallBack before any row is tapped, because the click listener calls
     * it without a null check.
     */
    RecordCallBcak callBack;
    public void setCallBack(RecordCallBcak backCallBack){
        this.callBack = backCallBack;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_type)
        ImageView imgPdf;//pdf图标
        @BindView(R.id.re_file_name)
        TextView reFileName;//文件名
        @BindView(R.id.re_file_info)
        TextView reFileInfo;//文件信息
        @BindView(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RecordAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The stored string is treated as a path. The info line shows it whole, and File.getName
        // keeps only the part after the last separator, so "/sdcard/Docs/Report.DOCX" gives
        // "Report.DOCX".
        holder.reFileInfo.setText(list.get(position));
        String fileName = new File(list.get(position)).getName();
        holder.reFileName.setText(fileName);
        // Extension checks ignore case and surrounding spaces, so "Report.DOCX" matches ".docx"
        // and gets img_doc. A name matching none of .pdf, .doc, .docx or .txt falls through to
        // img_folder.
        if (fileName.trim().toLowerCase().endsWith(".pdf")) {
            holder.imgPdf.setImageResource(R.drawable.img_pdf);
        } else {
            if (fileName.trim().toLowerCase().endsWith(".doc")||fileName.trim().toLowerCase().endsWith(".docx")){
                holder.imgPdf.setImageResource(R.drawable.img_doc);
            }else if (fileName.trim().toLowerCase().endsWith(".txt")){
                holder.imgPdf.setImageResource(R.drawable.img_txt);
            }else {
                holder.imgPdf.setImageResource(R.drawable.img_folder);
            }
        }

        // Holders are recycled, so the listener is set again on every bind and replaces the one
        // left from the previous position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.recordBack(position,fileName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
