/*
 * Shows a list of weight entries as rows with the weight in kilograms and a formatted timestamp,
 * and passes a long-pressed entry to the OnDelete callback given at construction. submit()
 * replaces the whole list and redraws every row.
 */
package com.sydarix.bmicalculator.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.bmicalculator.R;
import com.sydarix.bmicalculator.model.WeightEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeightHistoryAdapter extends RecyclerView.Adapter<WeightHistoryAdapter.VH> {

    public interface OnDelete { void onDelete(WeightEntry entry); }

    private final List<WeightEntry> data = new ArrayList<>();
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
    private final OnDelete onDelete;

    public WeightHistoryAdapter(OnDelete onDelete) { this.onDelete = onDelete; }

    /**
     * Copies the given items into the adapter's own list; null leaves it empty.
     */
    public void submit(List<WeightEntry> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_weight_entry, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        WeightEntry e = data.get(position);
        // For example, 72.5 becomes "72.50 kg".
        holder.tvWeight.setText(String.format(Locale.US, "%.2f kg", e.weightKg));
        holder.tvDate.setText(sdf.format(new Date(e.timestampMillis)));
        // Captures the entry itself rather than its position. The listener is replaced on each
        // bind, and the long press is consumed even when no callback was given.
        holder.itemView.setOnLongClickListener(v -> {
            if (onDelete != null) onDelete.onDelete(e);
            return true;
        });
    }

    @Override public int getItemCount() { return data.size(); }

    /**
     * Holds the two text views, found once per inflated row, so binding skips repeated lookups.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvWeight, tvDate;
        VH(View itemView) {
            super(itemView);
            tvWeight = itemView.findViewById(R.id.tvWeight);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
