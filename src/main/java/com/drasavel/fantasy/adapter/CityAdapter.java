/*
 * Lists cities with one data-bound layout and reports a tapped city to a listener that the caller
 * sets. Each holder keeps the city it last bound, and its click handler, attached once, passes
 * that city on.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemCityListBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.City;

import java.util.List;

public class CityAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<T> items;
    /**
     * May be null or replaced at any time, since it is read only when a row is clicked.
     */
    private CityClickListener listener;

    public CityAdapter(Context context, List<T> items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public void setOnCityClickListener(CityClickListener onCityClickListener) {
        this.listener = onCityClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only back into the same
        // position, even though every type inflates the same layout.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);

        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.item_city_list, parent, false);
        return new CityHolder((ItemCityListBinding) binding);
    }

    private class CityHolder extends RecyclerView.ViewHolder
            implements ItemBinder<City> {

        private final ItemCityListBinding binding;
        private City city;

        CityHolder(ItemCityListBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before any listener is set are dropped.
                    if (listener != null) {
                        listener.onCityClick(CityHolder.this.city);
                    }
                }
            };
            binding.getRoot().setOnClickListener(onClickListener);
        }

        @Override
        public void bind(City item, int position) {
            // Kept so that the click handler sends the city shown now, not the one the holder was
            // first made for.
            city = item;
            binding.setCity(item);
            binding.executePendingBindings();
        }
    }

    public interface CityClickListener {
        void onCityClick(City city);
    }
}
