/*
 * Lists orders in a RecyclerView, inflating each row from item_order through data binding.
 * onCreateViewHolder always builds an OrderViewHolder. onBindViewHolder passes the item at that
 * position to the holder's bind, which sets the order on the binding and rebuilds a list of text
 * rows from the order's extra-info JSON. Items must therefore be Order objects even though the
 * list is typed T.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemOrderBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Order;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<T> items;

    public OrderAdapter(Context ctx, List<T> data) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = data;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T userContest = items.get(position);
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(userContest, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_order, parent, false);
        return new OrderViewHolder(itemBinding);
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Order> {
        private final ItemOrderBinding binding;

        OrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Order order, int position) {
            binding.setOrder(order);
            // Child 0 of keyValueList is kept. Rows added by an earlier bind of this reused holder
            // are dropped so they don't pile up.
            while (binding.keyValueList.getChildCount() > 1) {
                binding.keyValueList.removeViewAt(1);
            }
            try {
                // Expects an array of objects such as [{"key":"Size","value":"L"}], which yields
                // one row reading Size, the colon string, then L.
                JSONArray array = new JSONArray(order.getOrderExtraInfo());
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject obj = (JSONObject) array.get(i);
                    String key = null;
                    if (obj.has("key")) {
                        key = obj.get("key").toString();
                    }
                    String value = null;
                    if (obj.has("value")) {
                        value = obj.get("value").toString();
                    }
                    // An entry with no key or an empty key adds no row. With a key but no value or
                    // an empty value, the row shows the key alone.
                    if (key != null && !key.isEmpty()) {
                        TextView keyTextView = new TextView(binding.getRoot().getContext());
                        // Rows use 13 sp white text on a transparent background.
                        keyTextView.setTextSize(13);
                        keyTextView.setBackgroundColor(0);
                        keyTextView.setTextColor(0xffffffff);
                        if (value == null || value.isEmpty()) {
                            keyTextView.setText(key);
                        } else {
                            keyTextView.setText(key + binding.getRoot().getContext().getString(R.string.colon) + value);
                        }
                        binding.keyValueList.addView(keyTextView);
                    }
                }
            } catch (JSONException e) {
                // On a parse error, the rows added before it stay, and the bind still finishes
                // below.
                e.printStackTrace();
            }
            // Applies the order to the views now rather than on the next frame, so the row is
            // measured with its data.
            binding.executePendingBindings();
        }
    }

}
