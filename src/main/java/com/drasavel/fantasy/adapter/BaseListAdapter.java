/*
 * Base for list adapters that bind each row through ItemBinder; subclasses in this package supply
 * only onCreateViewHolder and use the stored context, list and inflater.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.drasavel.fantasy.model.contestholder.ItemBinder;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    final List<T> items;
    final LayoutInflater inflater;

    BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

}
