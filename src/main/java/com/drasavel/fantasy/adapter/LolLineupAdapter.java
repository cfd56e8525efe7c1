/*
 * Shows one row for each lineup slot of an entry and tells the listener which slot was tapped. On
 * each call, getItemCount makes sure every slot from 1 to getLineupRealSize exists in the entry's
 * lineup list, adding empty ones where needed. Binding then finds each row's slot by number (row +
 * 1) and pairs it with the shared contest and entry. Swapping the entry through setEntryDetail
 * does not refresh the list by itself.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.LineupLolItemBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;

import java.util.ArrayList;

public class LolLineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Contest contest;
    /**
     * Can be replaced by setEntryDetail and is changed in place when getItemCount adds missing
     * slots.
     */
    private EntryDetail entryDetail;
    private OnLineupClickListener listener;

    public LolLineupAdapter(Context context, Contest contest, EntryDetail entryDetail) {
        this.contest = contest;
        this.entryDetail = entryDetail;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnLineupClickListener listener) {
        this.listener = listener;
    }

    public void setEntryDetail(EntryDetail entryDetail) {
        this.entryDetail = entryDetail;
    }

    @Override
    public int getItemCount() {
        // Without an entry the list is empty and nothing is padded.
        if (entryDetail == null) {
            return 0;
        } else {
            if (entryDetail.getLineups() == null) {
                entryDetail.setLineups(new ArrayList<LineupPosition>());
            }
            // The padding keeps the slot count at least the real size. For example, with a real
            // size of 3 and only slot 2 present, slots 1 and 3 are added with no player and 3 is
            // returned.
            for (int position = 1; position <= entryDetail.getLineupRealSize(); position++) {
                if (LineupPosition.getLineupPosition(entryDetail.getLineups(), position) == null) {
                    entryDetail.getLineups().add(new LineupPosition(position, null));
                }
            }
            return entryDetail.getLineups().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row index plus one gives the slot number, so row 2 shows slot 3 no matter where that
        // slot sits in the list.
        LineupPosition lineupPosition = LineupPosition.getLineupPosition(entryDetail.getLineups(), position + 1);
        if (holder instanceof ItemBinder) {
            ItemBinder<LineupPosition> binder = (LineupPositionViewHolder) holder;
            binder.bind(lineupPosition, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LineupLolItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lineup_lol, parent, false);
        return new LineupPositionViewHolder(binding);
    }


    public interface OnLineupClickListener {
        void onLineupClick(int position, LineupPosition lineupPosition);
    }

    private class LineupPositionViewHolder extends RecyclerView.ViewHolder implements ItemBinder<LineupPosition> {

        private final LineupLolItemBinding binding;
        private LineupPosition lineupPosition;

        private LineupPositionViewHolder(LineupLolItemBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Because each position is its own view type, getItemViewType() here gives
                        // the row position this holder was created for.
                        listener.onLineupClick(getItemViewType(), lineupPosition);
                    }
                }
            });
            this.binding = binding;
        }

        @Override
        public void bind(LineupPosition item, int position) {
            this.lineupPosition = item;
            binding.setEntryDetail(entryDetail);
            binding.setContest(contest);
            // A null slot leaves the slot and player variables unchanged, but the entry and
            // contest are still set.
            if (null != item) {
                binding.setLineupPosition(item);
                binding.setPlayer(item.getPlayer());
            }
            binding.executePendingBindings();
        }
    }

}
