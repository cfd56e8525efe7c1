/*
 * Shows a contest's match situations in a RecyclerView, framed by a leading and a trailing row.
 * The list has two more rows than items. Position 0 and the last position bind a null situation
 * and show only the right or left container. The rows between bind items.get(position - 1) and
 * show the bottom container. For each real situation, isHostTeam looks up its team name in the
 * contest's matches to choose between the minute layout and the center layout.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemSituationBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Situation;

import java.util.List;

public class SituationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final LayoutInflater inflater;
    private final Contest contest;

    public SituationAdapter(Context context,Contest contest, List<T> items) {
        this.contest = contest;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * 根据队名判断是否是主队
     * @param name 队名
     * @return 是否是主队
     */
    private boolean isHostTeam(String name){
        // Scans the matches in order and stops at the first one naming this team: true if it is
        // the host there, false if it is the guest. A null name, or a name found in no match, also
        // gives false. For example, a team that is guest in the first match and host in the second
        // is reported as not host.
        List<Match> matches = contest.getMatches();
        boolean flag = false;
        int count = 0;
        Match match ;
        while (count < matches.size()) {
            match = matches.get(count);
            if(name != null && name.equals(match.easyGetHostTeamName())){
                flag = true;
                break;
            }else if(name != null && name.equals(match.easyGetGuestTeamName())){
                flag = false;
                break;
            }
            ++count;
        }
        return flag;
    }




    @Override
    public int getItemCount() {
        // Two extra rows cover the ends. Three items give 5 rows, with positions 0 and 4 as the
        // ends; an empty list still gives 2 rows; a null list gives none.
        return items == null ? 0 : items.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, but onCreateViewHolder ignores it and inflates
        // item_situation for every row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = null;
        // Only positions 1 through items.size() carry an item, read at position - 1; the two end
        // rows get null.
        if(position != 0 && position != items.size()+1 && position-1 < items.size()){
            item = items.get(position-1);
        }
        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSituationBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_situation, parent, false);
        return new SituationHolder(binding);
    }

    private class SituationHolder extends RecyclerView.ViewHolder implements ItemBinder<Situation> {
        private final ItemSituationBinding binding;

        private SituationHolder(ItemSituationBinding itemSituationBinding) {
            super(itemSituationBinding.getRoot());
            binding = itemSituationBinding;
        }

        @Override
        public void bind(Situation situation,int position) {
            // Container choice depends only on position: the first row shows only rightContainer,
            // the last only leftContainer, and every middle row only bottomContainer.
            if(position == 0){
                binding.rightContainer.setVisibility(View.VISIBLE);
                binding.bottomContainer.setVisibility(View.GONE);
                binding.leftContainer.setVisibility(View.GONE);
            }else if(position == (items.size()+1)){
                binding.rightContainer.setVisibility(View.GONE);
                binding.bottomContainer.setVisibility(View.GONE);
                binding.leftContainer.setVisibility(View.VISIBLE);
            }else{
                binding.rightContainer.setVisibility(View.GONE);
                binding.bottomContainer.setVisibility(View.VISIBLE);
                binding.leftContainer.setVisibility(View.GONE);
            }
            // End rows carry no situation, so their minute and center layout visibility and bound
            // data are left as they were.
            if(situation != null) {
                // Host-team situations show minuteLayout; all others, whether guest or unknown
                // team, show centerLayout.
                if (isHostTeam(situation.getTeamName())) {
                    binding.minuteLayout.setVisibility(View.VISIBLE);
                    binding.centerLayout.setVisibility(View.GONE);
                } else {
                    binding.minuteLayout.setVisibility(View.GONE);
                    binding.centerLayout.setVisibility(View.VISIBLE);
                }
                binding.setSituation(situation);
            }
            binding.executePendingBindings();
        }
    }
}
