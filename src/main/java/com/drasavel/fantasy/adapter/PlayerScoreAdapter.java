/*
 * Shows one score row per player. Each row binds the player from the entity's lineup position and
 * builds a list of stat views inside a container. Every bind clears the container, then inflates
 * and adds a separate child binding for each Stats entry. Items must be PlayerScoreAdapterEntity
 * instances, because they reach the holder through the raw ItemBinder call.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemPlayerScoreBinding;
import com.drasavel.fantasy.databinding.ItemPlayerScoreItemBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.PlayerScoreAdapterEntity;
import com.drasavel.fantasy.model.entity.Stats;
import com.drasavel.fantasy.model.entity.StatsParent;

import java.util.List;

public class PlayerScoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    private final LayoutInflater inflater;

    public PlayerScoreAdapter(Context context, List<T> list) {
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
        // One view type per position, so a holder and its stat children are rebound only for the
        // same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = items.get(position);
        // The raw call passes the item unchecked; a non-PlayerScoreAdapterEntity item fails inside
        // bind.
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(t, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_player_score, parent, false);
        RecyclerView.ViewHolder holder = new PlayerScoreViewHolder((ItemPlayerScoreBinding) binding);
        return holder;
    }

    private class PlayerScoreViewHolder extends RecyclerView.ViewHolder implements ItemBinder<PlayerScoreAdapterEntity> {

        private final ItemPlayerScoreBinding binding;

        private PlayerScoreViewHolder(ItemPlayerScoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(PlayerScoreAdapterEntity playerScoreAdapterEntity, int position) {
            // The layout receives the row's own Context as a binding variable.
            binding.setContext(binding.getRoot().getContext());
            // getLineupPosition() must not return null, or binding the player fails.
            binding.setPlayer(playerScoreAdapterEntity.getLineupPosition().getPlayer());
            StatsParent statsParent = playerScoreAdapterEntity.getStatsParent();
            // getStats() must not return null. One child view per stat is appended to the
            // container on every bind, after existing children are removed.
            this.binding.container.removeAllViews();
            for (int i = 0; i < statsParent.getStats().size(); i++) {
                Stats stats = statsParent.getStats().get(i);
                // The local binding shadows the field, so this.binding names the row; the child is
                // inflated without a parent and then attached to the container by addView.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), R.layout.item_player_score_item, null, false);
                ((ItemPlayerScoreItemBinding) binding).setStats(stats);
                this.binding.container.addView(binding.getRoot());
            }
            // Outside the loop the name binding refers to the row's field again, so this flushes
            // the player row.
            binding.executePendingBindings();
        }
    }
}
