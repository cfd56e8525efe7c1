/*
 * Shows football players for lineup setting, where the host decides through the listener whether a
 * pick is allowed. Rows are bound through PlayerViewHolder. Its constructor sets up a tap on the
 * root that opens the detail screen. For stat types 1 and 3 only, it also sets up a selection tap
 * on a separate container, each with its own icon. A selection change updates only the tapped
 * row's icon and the player's selecting flag, and bind repaints that same icon from the flag
 * whenever the row is bound again.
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
import com.drasavel.fantasy.databinding.LineupFootballSettingItemBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.ResultType;
import com.drasavel.fantasy.util.ToastUtil;

import java.util.List;

/**
 * Every item must be a Player, because each one is cast to Player before binding.
 */
public class FootballLineupAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<T> items;
    private final LayoutInflater inflater;
    /**
     * Chooses which container takes selection taps and which icon shows the state. The value 1
     * uses footerContainer and avatarBadge, 3 uses playerContainer and selectedIcon, and any other
     * value leaves rows without selection.
     */
    private final int statType;
    private OnPlayerSelectListener listener;

    public FootballLineupAdapter(Context context, List<T> items, int statType) {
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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so each holder stays tied to the position it was
        // created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        if (holder instanceof ItemBinder) {
            final ItemBinder<Player> binder = (PlayerViewHolder) holder;
            binder.bind((Player) item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LineupFootballSettingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_lineup_football_setting_item, parent, false);
        return new PlayerViewHolder(binding);
    }

    /**
     * onPlayerSelected returns whether the pick was accepted; on refusal, its colCount is filled
     * into the has_full message shown to the user.
     */
    public interface OnPlayerSelectListener {
        ResultType onPlayerSelected(Player player);

        void onPlayerDeselected(Player player);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Player> {

        private final LineupFootballSettingItemBinding binding;
        private Player player;

        public PlayerViewHolder(LineupFootballSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player detail screen only for a bound player that has a
                    // competition id and a player id; the context has to be a BaseActivity.
                    if(player!=null&&player.getCompetitionId()!=null&&player.getPlayerId()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                        ((BaseActivity)context).startActivityAnimated(bundle,PlayerDetailActivity.class,-1);
                    }
                }
            });
            // 普通点击选中功能
            switch (statType) {
                case 1:
                    this.binding.footerContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Players flagged hasSelected ignore taps. The listener is called
                            // without a null check, so setListener has to run before any tap in
                            // mode 1 or 3.
                            if (!player.isHasSelected()) {
                                if (player.isSelecting()) {
                                    binding.avatarBadge.setImageResource(R.mipmap.item_normal);
                                    player.setSelecting(false);
                                    listener.onPlayerDeselected(player);
                                } else {
                                    // The selecting flag and the icon change only after the
                                    // listener accepts; on refusal the row stays unselected and a
                                    // toast shows the count from the result.
                                    ResultType resultType = listener.onPlayerSelected(player);
                                    if (resultType.ok) {
                                        binding.avatarBadge.setImageResource(R.mipmap.item_selected);
                                        player.setSelecting(true);
                                    } else {
                                        ToastUtil.showToast(context, String.format(context.getString(R.string.has_full), resultType.colCount));
                                    }
                                }
                            }
                        }
                    });
                    break;
                case 3:
                    this.binding.playerContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as mode 1, but on the player container and the selected
                            // icon.
                            if (!player.isHasSelected()) {
                                if (player.isSelecting()) {
                                    binding.selectedIcon.setImageResource(R.mipmap.item_normal);
                                    player.setSelecting(false);
                                    listener.onPlayerDeselected(player);
                                } else {
                                    ResultType resultType = listener.onPlayerSelected(player);
                                    if (resultType.ok) {
                                        binding.selectedIcon.setImageResource(R.mipmap.item_selected);
                                        player.setSelecting(true);
                                    } else {
                                        ToastUtil.showToast(context, String.format(context.getString(R.string.has_full), resultType.colCount));
                                    }
                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bind(Player item, int position) {
            this.player = item;
            // The binding receives the stat type through its position variable.
            binding.setPosition(statType);
            binding.setPlayer(item);

            // Repaints this mode's icon from the selecting flag, so a rebound row matches the
            // state set by the tap handlers.
            switch (statType) {
                case 1:
                    binding.avatarBadge.setImageResource(item.isSelecting() ? R.mipmap.item_selected : R.mipmap.item_normal);
                    break;
                case 3:
                    binding.selectedIcon.setImageResource(item.isSelecting() ? R.mipmap.item_selected : R.mipmap.item_normal);
                    break;
                default:
                    break;
            }
            binding.executePendingBindings();
        }
    }

}
