/*
 * Lists membership plans from string maps, showing each plan's name, a price and a struck-through
 * second price, and highlights rows whose posi value is not "0". A tap marks the row selected and
 * passes its position to the LayoutCallBack set through setClickBack. The adapter changes no other
 * row itself.
 */
package com.renvifen.pdfconverter.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.adapter.inter.LayoutCallBack;

import java.util.List;
import java.util.Map;

public class VipMealAdapter extends RecyclerView.Adapter<VipMealAdapter.ViewHolder> {
    private final Context context;
    private List<Map<String, String>> list;
    private int pos = 0;
    private LayoutCallBack clickBack;
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView name;
        TextView price;
        TextView ckPrice;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.vip_layout);
            name = view.findViewById(R.id.tv_meal_name);
            price = view.findViewById(R.id.tv_sj_price);
            ckPrice = view.findViewById(R.id.tv_ck_price);
        }
    }

    public VipMealAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickBack(LayoutCallBack layoutCallBack) {
        this.clickBack = layoutCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_vip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every map needs a posi entry, because a missing key gives null and the equals call
        // throws. "0" means unselected and any other value means selected, so {posi=1,
        // sj_price=30, ck_price=60} shows a selected row with "￥  30" and a struck-out "￥60".
        Map<String, String> stringStringMap = list.get(position);
        if (stringStringMap.get("posi").equals("0")) {
            holder.layout.setSelected(false);
        } else {
            holder.layout.setSelected(true);
        }
        holder.name.setText("" + stringStringMap.get("meal_name"));
        holder.price.setText("￥  " + stringStringMap.get("sj_price"));
        holder.ckPrice.setText("￥" + stringStringMap.get("ck_price"));
        // setFlags replaces the paint's flags with just these two. It runs on every bind because a
        // recycled holder keeps its paint.
        holder.ckPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection shows at once. Other rows change only when their posi values are
                // updated and the list is bound again, since this adapter reads posi only on bind.
                holder.layout.setSelected(true);
                clickBack.layoutBack(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }
}
