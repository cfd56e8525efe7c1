/*
 * Lists OrderWithdraw records in a RecyclerView, building each row from item_order_withdraw with
 * data binding and the inflater inherited from BaseListAdapter. Each holder's bind only sets the
 * record on the binding and applies it at once.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemOrderWithdrawBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.OrderWithdraw;

import java.util.List;

public class OrderWithdrawAdapter<T> extends BaseListAdapter<T> {

    public OrderWithdrawAdapter(Context ctx, List<T> data) {
        super(ctx, data);
    }

    /**
     * Gives one view type per position, so holders are reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderWithdrawBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_order_withdraw, parent,
                false);
        return new WithdrawViewHolder(itemBinding);
    }

    private class WithdrawViewHolder extends RecyclerView.ViewHolder implements ItemBinder<OrderWithdraw> {
        private ItemOrderWithdrawBinding binding;

        WithdrawViewHolder(ItemOrderWithdrawBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(OrderWithdraw order, int position) {
            // Items bound here must be OrderWithdraw. executePendingBindings applies the values
            // right away instead of on the next frame.
            binding.setWithdraw(order);
            binding.executePendingBindings();
        }
    }

}
