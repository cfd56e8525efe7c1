/*
 * Lists the lineup slots of an entry, one row per slot in slot order, and reports taps on a slot
 * to the listener. getItemCount fills gaps in the entry's lineup with empty LineupPosition objects
 * up to getLineupRealSize. onBindViewHolder can then look up slot position + 1 for each row and
 * bind it along with the shared contest and entry. setEntryDetail swaps the entry without
 * notifying, so the caller has to trigger a refresh.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemLineupKogBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;

import java.util.ArrayList;

public class KogLineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Contest contest;
    /**
     * Replaced through setEntryDetail and padded in place by getItemCount.
     */
    private EntryDetail entryDetail;
    private OnLineupClickListener listener;

    public KogLineupAdapter(Context context, Contest contest, EntryDetail entryDetail) {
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
        if (entryDetail == null) {
            return 0;
        } else {
            if (entryDetail.getLineups() == null) {
                entryDetail.setLineups(new ArrayList<LineupPosition>());
            }
            // Slots are numbered from 1. For example, with a real size of 5 and lineups holding
            // slots 1 and 3, slots 2, 4 and 5 are appended with no player and the count becomes 5.
            // Appended slots sit at the end of the list, but binding looks them up by slot number,
            // so list order does not matter.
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
        // Adapter positions start at 0 and slots at 1, so row 0 shows slot 1; the lookup finds an
        // entry because getItemCount has already padded the list.
        LineupPosition lineupPosition = LineupPosition.getLineupPosition(entryDetail.getLineups(), position + 1);
        if (holder instanceof ItemBinder) {
            ItemBinder<LineupPosition> binder = (LineupPositionViewHolder) holder;
            binder.bind(lineupPosition, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemLineupKogBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_lineup_kog, parent, false);
        return new LineupPositionViewHolder(binding);
    }


    public interface OnLineupClickListener {
        void onLineupClick(int position, LineupPosition lineupPosition);
    }

    private class LineupPositionViewHolder extends RecyclerView.ViewHolder implements ItemBinder<LineupPosition> {

        private final ItemLineupKogBinding binding;
        private LineupPosition lineupPosition;

        private LineupPositionViewHolder(ItemLineupKogBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getItemViewType() returns the type this holder was created with, which
                        // equals its row position because every position has its own type.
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
            // When no slot is found, the slot and player variables keep their earlier values while
            // entry and contest are still rebound.
            if (null != item) {
                binding.setLineupPosition(item);
                binding.setPlayer(item.getPlayer());
            }
            binding.executePendingBindings();
        }
    }

}
