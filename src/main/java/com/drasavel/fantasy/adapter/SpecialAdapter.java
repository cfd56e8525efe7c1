/*
 * Lists Special entries with one item_special row per element and no click handling. Each row is a
 * SpecialHolder that binds the special through data binding, sets its icon from getAvatarRes, then
 * applies the bindings immediately.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemSpecialBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Special;

import java.util.List;

public class SpecialAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final LayoutInflater inflater;

    public SpecialAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so onBindViewHolder never reads it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, but onCreateViewHolder ignores it and inflates
        // item_special for every row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element must be a Special, since SpecialHolder's bind takes one and items reach it
        // through a raw ItemBinder cast.
        T item = items.get(position);
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSpecialBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_special, parent, false);
        return new SpecialHolder(binding);
    }

    public class SpecialHolder extends RecyclerView.ViewHolder implements ItemBinder<Special> {
        private final ItemSpecialBinding binding;

        public SpecialHolder(ItemSpecialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Special special, int position) {
            binding.setSpecial(special);
            // getAvatarRes supplies a drawable resource id that is set on iconView directly, in
            // addition to the special given to the layout.
            binding.iconView.setImageResource(special.getAvatarRes());
            binding.executePendingBindings();
        }
    }
}
