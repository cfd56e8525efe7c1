/*
 * Shows account transactions, one row per item, filling each row's layout through data binding
 * with its Transaction. onBindViewHolder casts the holder and the item directly, so the list must
 * contain only Transaction objects.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemAccountDetailBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Transaction;

import java.util.List;

public class TransactionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    private final LayoutInflater inflater;

    public TransactionAdapter(Context context, List<T> list) {
        this.items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = items.get(position);
        // The check passes for every holder, since only TransactionViewHolder is created; the item
        // is then cast to Transaction.
        if (holder instanceof ItemBinder) ((TransactionViewHolder) holder).bind((Transaction) t, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_account_detail, parent, false);
        RecyclerView.ViewHolder holder = new TransactionViewHolder((ItemAccountDetailBinding) binding);
        return holder;
    }


    private class TransactionViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Transaction> {
        private final ItemAccountDetailBinding binding;

        private TransactionViewHolder(final ItemAccountDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Transaction transaction, int position) {
            binding.setTransaction(transaction);
            // Applies the transaction at once so the row is measured with its current values.
            binding.executePendingBindings();

        }
    }
}
