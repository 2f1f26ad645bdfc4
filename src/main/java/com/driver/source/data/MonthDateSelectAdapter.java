/*
 * Two-level list: each outer item is one month, with a heading and an inner seven-column grid
 * given a fresh DayAdapter over that month's day list. Day cells choose their colours from the
 * select and middle flags of their DayBean. Nothing here changes those flags, so the colours
 * change only after the listener sets the flags and the rebind redraws the cells.
 */
package com.driver.source.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.R;

import java.util.Arrays;
import java.util.List;

/**
 * Two months, each a Sunday-first grid of its day list: month 0 shows currList, month 1 nextList.
 * A tap on a real day reports its index in that list and the month index; the listener decides
 * the selection and then calls notifySelectChanage.
 */
public class MonthDateSelectAdapter extends RecyclerView.Adapter<MonthDateSelectAdapter.MonthHolder> {
    private static final int COLOR_SELECT = Color.parseColor("#2879B8");
    private static final int COLOR_MIDDLE = Color.parseColor("#D4E4F1");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final Context context;
    private final List<MonthBean> months;
    /**
     * Index 0 holds currList and index 1 holds nextList, matching the month positions.
     */
    private final List<List<DayBean>> days;
    private onDateSelectListener listener;

    public MonthDateSelectAdapter(Context context, List<MonthBean> months, List<DayBean> currList, List<DayBean> nextList) {
        this.context = context;
        this.months = months;
        // Arrays.asList gives a fixed two-element list holding the given lists themselves, so
        // flags changed on their beans show on the next bind.
        this.days = Arrays.asList(currList, nextList);
    }

    public void setListener(onDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds both months, which builds new day adapters, so every cell redraws from its current
     * flags.
     */
    public void notifySelectChanage() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // days always has two entries, so at most two months show even if months holds more.
        return Math.min(months.size(), days.size());
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(context).inflate(R.layout.item_dateselect_month, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        MonthBean month = months.get(position);
        // The heading is the year, 年, the month number and 月; month 5 ends in 5月.
        holder.tvMonth.setText(month.getYear() + "年" + month.getMonth() + "月");
        holder.rvDay.setAdapter(new DayAdapter(days.get(position), position));
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView tvMonth;
        final RecyclerView rvDay;

        MonthHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            rvDay = itemView.findViewById(R.id.rv_day);
            // Seven columns, one per weekday; the placeholder cells at the start of a list push
            // day 1 under its weekday.
            rvDay.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
            // The outer list does the scrolling; the inner grid does not scroll on its own.
            rvDay.setNestedScrollingEnabled(false);
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        private final List<DayBean> list;
        /**
         * Month index passed back to the listener, 0 or 1.
         */
        private final int current;

        DayAdapter(List<DayBean> list, int current) {
            this.list = list;
            this.current = current;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_dateselect_day, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            DayBean bean = list.get(position);
            // Day 0 marks a placeholder, which shows blank and takes no taps.
            boolean real = bean.getDay() != 0;
            holder.tvDay.setText(real ? String.valueOf(bean.getDay()) : "");
            holder.tvName.setText(real ? bean.getName() : "");
            int text = COLOR_TEXT;
            // Selected wins over middle: a bean with both flags set draws as selected, with white
            // text.
            if (real && bean.isSelect()) {
                holder.itemView.setBackgroundColor(COLOR_SELECT);
                text = Color.WHITE;
            } else if (real && bean.isMiddle()) {
                holder.itemView.setBackgroundColor(COLOR_MIDDLE);
            } else {
                // Every branch sets a background, because holders are recycled across real and
                // placeholder cells.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.tvDay.setTextColor(text);
            holder.tvName.setTextColor(text);
            holder.itemView.setOnClickListener(real ? v -> {
                // The position is read when tapped rather than captured at bind; with no listener
                // the tap is ignored.
                if (listener != null) listener.onSelect(holder.getAdapterPosition(), current);
            } : null);
            // setOnClickListener marks a view clickable even when given null, so this call must
            // come after it to leave placeholders unclickable.
            holder.itemView.setClickable(real);
        }
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvName;

        DayHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvName = itemView.findViewById(R.id.tv_day_name);
        }
    }

    public interface onDateSelectListener {
        void onSelect(int position, int current);
    }
}
