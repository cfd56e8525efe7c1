/*
 * Shows basketball players for lineup setting and lets the user mark one player at a time as the
 * pending pick. onBindViewHolder casts each item to Player and passes it to PlayerViewHolder.bind.
 * The holder's two click handlers either open the player detail screen or change the selecting
 * flag on players in the shared items list. After a selection change the whole list is rebound so
 * every check icon matches the new flags, and the optional listener is told of each select or
 * deselect.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.my.PlayerDetailActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.LineupBasketballSettingItemBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Player;

import java.util.List;

/**
 * T is cast to Player both when binding and in the click loop, so every element of items must be a
 * Player.
 */
public class BasketballLineupAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<T> items;
    private final LayoutInflater inflater;
    /**
     * Display mode passed to the item binding; the values 2 and 4 also choose the label of the
     * match title.
     */
    private final int statType;
    private OnPlayerSelectListener listener;

    public BasketballLineupAdapter(Context context, List<T> items, int statType) {
        this.context = context;
        this.items = items;
        this.statType = statType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnPlayerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returning the position gives each row its own view type, so a holder created for one
     * position is never reused for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Player player = (Player) items.get(position);
        if (holder instanceof ItemBinder) {
            final ItemBinder<Player> binder = (PlayerViewHolder) holder;
            binder.bind(player, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LineupBasketballSettingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_lineup_basketball_setting_item, parent, false);
        return new PlayerViewHolder(binding);
    }

    public interface OnPlayerSelectListener {

        void onPlayerSelected(Player player);

        void onPlayerDeselected(Player player);
    }

    private class PlayerViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Player> {

        private final LineupBasketballSettingItemBinding binding;
        private Player player;

        private PlayerViewHolder(LineupBasketballSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when a player is bound and has both a
                    // competition id and a player id; the context must be a BaseActivity for the
                    // cast to work.
                    if(player!=null&&player.getCompetitionId()!=null&&player.getPlayerId()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                        ((BaseActivity)context).startActivityAnimated(bundle,PlayerDetailActivity.class,-1);
                    }
                }
            });

            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Players flagged hasSelected ignore taps. For any other player, tapping the
                    // pending pick clears it. Tapping a different player first clears selecting on
                    // every player not yet hasSelected, so at most one of them stays pending.
                    if (!player.isHasSelected()) {
                        if (player.isSelecting()) {
                            player.setSelecting(false);
                            if (listener != null) {
                                listener.onPlayerDeselected(player);
                            }
                        } else {
                            for (T item : items) {
                                if (!((Player) item).isHasSelected()) {
                                    ((Player) item).setSelecting(false);
                                }
                            }
                            player.setSelecting(true);
                            if (listener != null) {
                                listener.onPlayerSelected(player);
                            }
                        }
                        // A full rebind is needed so the icons of both the previously pending
                        // player and the new one change.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void bind(Player item, int position) {
            this.player = item;

            binding.setSelectionState(statType);
            binding.setPlayer(item);
            // The icon follows only the selecting flag, which the click handler sets before
            // calling notifyDataSetChanged.
            binding.checkIcon.setImageResource(item.isSelecting() ? R.mipmap.item_selected : R.mipmap.item_normal);

            // For stat types other than 2 and 4 the title keeps the text it already has.
            switch (statType) {
                case 2:
                    binding.matchTitle.setText(context.getString(R.string.averaged_colon));
                    break;
                case 4:
                    binding.matchTitle.setText(context.getString(R.string.kda_with_colon));
                    break;
                default:
                    break;
            }

            binding.executePendingBindings();
        }
    }

}
