/*
 * Shows a list of news entries in a RecyclerView, inflating the same data-binding layout for every
 * row and handing each holder the item at its position. Binding goes through the ItemBinder
 * interface, so the element type T must really be News.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemNewsBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.News;

import java.util.List;

public class NewsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final LayoutInflater inflater;

    public NewsAdapter(Context context, List<T> items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Using the position as the view type gives every row its own type, so RecyclerView never
        // reuses a holder across different positions.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // The cast to ItemBinder<T> is unchecked; NewsViewHolder binds News, so a list of any
        // other type fails at run time.
        if (holder instanceof ItemBinder) {
            ((ItemBinder<T>) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.item_news, parent, false);
        // Every view type gets the same layout and holder class; the type number only keeps
        // holders apart by position.
        return new NewsViewHolder((ItemNewsBinding) binding);
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder implements ItemBinder<News> {
        private final ItemNewsBinding binding;

        NewsViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(News item, int position) {
            binding.setNews(item);

            // Values are applied at once so the row is measured with this item's content.
            this.binding.executePendingBindings();
        }
    }
}
