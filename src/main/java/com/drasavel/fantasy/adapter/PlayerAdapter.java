/*
 * Lists players and highlights one row through a selection index kept in the adapter. Each holder
 * remembers the player and position it was last bound to, and its click handler asks the listener
 * whether to accept that player. Only when the listener returns true does the adapter store the
 * new position and rebind every row. Bind then shows positionText on the matching row and hides it
 * on all others.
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
import com.drasavel.fantasy.databinding.ItemPlayerBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Player;

import java.util.List;

public class PlayerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so the first row shows the marker before any click; with an empty list no row
     * matches.
     */
    private int selectedPosition = 0;
    private final PlayerSelectListener listener;

    public PlayerAdapter(Context context, List<T> list, PlayerSelectListener listener) {
        this.items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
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
        if (holder instanceof ItemBinder) ((ItemBinder) holder).bind(t, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_player, parent, false);
        RecyclerView.ViewHolder holder = new PlayerViewHolder((ItemPlayerBinding) binding);
        return holder;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Player> {
        private final ItemPlayerBinding binding;
        /**
         * These hold the last bound values, because the click listener is attached once in the
         * constructor and must report the row currently shown rather than the one shown at
         * creation.
         */
        private Player player;
        private int position;

        public PlayerViewHolder(final ItemPlayerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null listener or a false return leaves the selection
                                // unchanged; with two rows selected at 0, a click on row 1 moves
                                // the marker only if select returns true.
                                if (listener != null && listener.select(player, position)) {
                                    selectedPosition = position;
                                    // Rebinds every row so the previously selected row hides its
                                    // marker as well.
                                    notifyDataSetChanged();
                                }
                            }
                        });
        }
        @Override
        public void bind(Player player, int position) {
            this.player = player;
            this.position = position;
            binding.setPlayer(player);
            // Both branches set visibility explicitly, because a rebound row may still show the
            // marker from an earlier selection.
            if (position == selectedPosition) {
                binding.positionText.setVisibility(View.VISIBLE);
            } else {
                binding.positionText.setVisibility(View.GONE);
            }
            binding.executePendingBindings();

        }
    }

    /**
     * The return value decides whether the clicked player becomes the highlighted row.
     */
    public interface PlayerSelectListener {
        boolean select(Player player, int index);
    }
}
