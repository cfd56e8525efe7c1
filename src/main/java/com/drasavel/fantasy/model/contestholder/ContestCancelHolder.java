/*
 * Binds a contest row whose click is handled inline rather than through ContestClickHandler. A
 * click reads the contest the binding currently holds. A cancelled contest raises a one-button
 * notice dialog, and any other contest opens the detail screen with the contest under
 * BUNDLE_KEY_CONTEST. bind only refreshes the binding variables that the listener reads.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ItemMyGameQAndABinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

public class ContestCancelHolder extends RecyclerView.ViewHolder implements ItemBinder<Contest> {
    private final ItemMyGameQAndABinding binding;
    private final int position;
    private final Context context;
    private final boolean visible;

    public ContestCancelHolder(ItemMyGameQAndABinding binding, int position, boolean visible) {
        super(binding.getRoot());
        // The listener is created once, but it reads binding.getContest() at click time, so after
        // recycling it acts on whatever contest bind last set.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                // The int status is compared with the enum's ordinal, so status codes must line up
                // with ContestStatusRearEnd's declaration order.
                if(binding.getContest().getStatus() == ContestStatusRearEnd.CANCELLED.ordinal()) {
                    final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                    String tipMsg = binding.getRoot().getContext().getString(R.string.the_contest_has_been_cancelled);
                    btn.setTitleResId(R.string.prompt_title_1)
                            .setMessageText(tipMsg)
                            .setPositiveText(binding.getRoot().getContext().getString(R.string.yes), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btn.dismiss();
                                }
                            });

                    // A newly created dialog is neither visible nor added, so this check passes.
                    // Showing it requires the row's context to be a BaseActivity, because the
                    // dialog needs that activity's fragment manager.
                    if (!btn.isVisible() && !btn.isAdded()) {
                        btn.show(((BaseActivity) binding.getRoot().getContext()).getSupportFragmentManager(), null);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", binding.getContest());
                    ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, CtsDtlAct.class, -1);
                }
            }
        });
        this.binding = binding;
        context = binding.getRoot().getContext();
        this.position = position;
        this.visible = visible;
    }

    @Override
    public void bind(Contest contest, int position) {
        binding.setContest(contest);
        binding.setContext(context);
        // Index and expanded come from the constructor, not from bind's position argument, so they
        // stay as they were when the holder was created.
        binding.setIndex(this.position);
        binding.setExpanded(this.visible);
        binding.executePendingBindings();
    }
}
