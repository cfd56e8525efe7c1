/*
 * Shows a list of questions with one row layout, binding each row to its question and to one entry
 * detail that every row shares. onCreateViewHolder creates only QuestionCptViewHolder.
 * onBindViewHolder passes the item at the position to that holder through the raw ItemBinder
 * interface, so every item must be a Question.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.QuestionPlayerBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.Question;

import java.util.List;

public class EntryQuestionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    private final LayoutInflater inflater;
    private final EntryDetail entryDetail;

    public EntryQuestionAdapter(Context context, List<T> list, EntryDetail entryDetail) {
        this.items = list;
        this.entryDetail = entryDetail;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the other methods are never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so each row has its own type and RecyclerView never
        // recycles a holder from one position into another, for example from row 0 into row 3.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = items.get(position);
        // The raw call skips the generic check, so an item that is not a Question fails only when
        // the holder's bind receives it.
        if (holder instanceof ItemBinder) ((ItemBinder) holder).bind(t, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_qu_cpt_2, parent, false);
        RecyclerView.ViewHolder holder = new QuestionCptViewHolder((QuestionPlayerBinding) binding);
        return holder;
    }

    public class QuestionCptViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Question> {

        private final QuestionPlayerBinding binding;

        public QuestionCptViewHolder(QuestionPlayerBinding questionPlayerBinding) {
            super(questionPlayerBinding.getRoot());
            binding = questionPlayerBinding;
        }

        @Override
        public void bind(Question question, int position) {
            binding.setQuestion(question);
            // The same entryDetail instance given to the constructor is set on every row.
            binding.setEntryDetail(entryDetail);
            // Applies the new variables at once instead of on the next frame, so the row is
            // measured with current data.
            binding.executePendingBindings();
        }
    }

}
