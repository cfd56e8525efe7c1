/*
 * Lists a contest's questions and chooses one of two row behaviours from the contest passed to the
 * constructor. With entryId 0, each holder gets a selectable binder: tapping a row clears
 * isSeleting on every item, sets it for the tapped question, rebinds all rows and notifies the
 * listener. Otherwise a read-only binder hides the selection icon and shows statusText for
 * questions whose isSeleted flag is true. Both binders fill chooseRateTitle by formatting the
 * question_bonus_prompt string with the question's gratitude value.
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
import com.drasavel.fantasy.databinding.ItemQuBinding;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Question;

import java.util.List;

public class QuestionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    private final LayoutInflater inflater;
    private final QuestionSelectListener listener;
    private final Contest contest;

    public QuestionAdapter(Context context, Contest contest, List<T> list, QuestionSelectListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contest = contest;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so it follows the row and not the question.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so each holder and its binder stay with a single position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = items.get(position);
        if (holder instanceof ItemBinder) ((ItemBinder) holder).bind(t, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_qu, parent, false);
        // Every holder receives the same contest, so all rows use the same binder kind.
        RecyclerView.ViewHolder holder = new QuestionViewHolder((ItemQuBinding) binding, contest);
        return holder;
    }

    private class QuestionViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Question> {

        private final ItemQuBinding binding;
        private final QuestionBinder binder;

        QuestionViewHolder(ItemQuBinding itemQuBinding, Contest contest) {
            super(itemQuBinding.getRoot());
            binding = itemQuBinding;
            // An entryId of 0 selects editable rows; any other value shows a finished entry
            // read-only.
            if (contest.getEntryId() == 0) {
                binder = new SelectableQuestionBinder();
            } else {
                binder = new ReadOnlyQuestionBinder();
            }
            // setupView runs once per holder to attach the click handler or hide widgets;
            // bindQuestion runs on every bind.
            binder.setupView(binding);
        }

        @Override
        public void bind(Question question, int position) {
            binding.setQuestion(question);
            if (binder != null) {
                binder.bindQuestion(binding, question, position);
            }
            binding.executePendingBindings();
        }
    }

    private interface QuestionBinder {
        void setupView(ItemQuBinding binding);

        void bindQuestion(ItemQuBinding binding, Question question, int position);

    }

    /**
     * One instance exists per holder, and it keeps the question last bound so the click handler
     * set up once acts on the current row.
     */
    private class SelectableQuestionBinder implements QuestionBinder {

        private Question question;
        private int position;

        public SelectableQuestionBinder() {
        }

        @Override
        public void setupView(ItemQuBinding binding) {
            // Selectable rows hide statusText and use statusIcon, the reverse of the read-only
            // binder.
            binding.statusText.setVisibility(View.GONE);
            binding.statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires every item to be a Question, or the click fails here.
                    for (T item : items) {
                        ((Question) item).setSeleting(false);
                    }
                    // When the tapped question is in items, the loop has just set it to false, so
                    // this sets it to true; a second tap on the same row keeps it selected.
                    question.setSeleting(!question.isSeleting());
                    // Rebinds every row so bindQuestion redraws each icon from the flags just
                    // changed.
                    notifyDataSetChanged();
                    if (listener != null) listener.notifySelected(question);
                }
            });
        }

        @Override
        public void bindQuestion(ItemQuBinding binding, Question question, int position) {
            this.question = question;
            this.position = position;
            // The icon reflects isSeleting, the flag the click handler changes.
            binding.statusIcon.setImageResource(question.isSeleting() ? R.mipmap.item_selected : R.mipmap.item_normal);
            // The format fills the string resource's placeholder with getGratitude().
            binding.chooseRateTitle.setText(String.format(binding.getRoot().getContext().getString(R.string.question_bonus_prompt), question.getGratitude()));
        }
    }

    private class ReadOnlyQuestionBinder implements QuestionBinder {

        public ReadOnlyQuestionBinder() {
        }

        @Override
        public void setupView(ItemQuBinding binding) {
            // Read-only rows hide the selection icon, and bindQuestion shows statusText only for
            // chosen questions.
            binding.statusIcon.setVisibility(View.GONE);
        }

        @Override
        public void bindQuestion(ItemQuBinding binding, Question question, int position) {
            // Uses isSeleted, not the isSeleting flag that the selectable binder changes.
            binding.statusText.setVisibility(question.isSeleted() ? View.VISIBLE : View.GONE);
            binding.chooseRateTitle.setText(String.format(binding.getRoot().getContext().getString(R.string.question_bonus_prompt), question.getGratitude()));
        }
    }

    public interface QuestionSelectListener {
        /**
         * Called after the rows are rebound, with the question that was tapped.
         */
        public void notifySelected(Question qu);
    }
}
