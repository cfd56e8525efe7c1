/*
 * Binds each item of a list to a match-detail row through `CompetitionHolder`, which also shows an
 * optional keyword as the row header. The items must be `Match` objects, because the holder is an
 * `ItemBinder<Match>` reached through a raw cast. A null list shows no rows.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ContestDetailCompetitionBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Match;

import java.util.List;

public class CompetitionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final List<T> items;
    private final LayoutInflater inflater;

    /**
     * Header text shared by every row. Setting it does not notify the adapter, so rows already
     * bound show the new text only after they are bound again.
     */
    private String keyword;

    public CompetitionAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder from one position at another. `onCreateViewHolder` ignores the type and always
        // builds the same row.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        T item = items.get(i);

        // Raw cast: an item that is not a `Match` fails with a ClassCastException inside `bind`.
        if (viewHolder instanceof ItemBinder){
            ((ItemBinder)viewHolder).bind(item, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_fragment_contest_detail_competition, viewGroup, false);
        return new CompetitionHolder((ContestDetailCompetitionBinding) binding);
    }

    public class CompetitionHolder extends RecyclerView.ViewHolder implements ItemBinder<Match>{

        private final ContestDetailCompetitionBinding binding;

        public CompetitionHolder(ContestDetailCompetitionBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Match match, int position) {
            binding.setMatch(match);
            // A null keyword leaves the header that was already on this binding.
            if (keyword != null) {
                binding.setHeaderText(keyword);
            }
            binding.executePendingBindings();
        }
    }
}
