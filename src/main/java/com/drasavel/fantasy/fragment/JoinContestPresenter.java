/*
 * Presents a contest the user can join. It hides the bet container, turns the bet button into a
 * confirmation prompt, and inflates the betting stats layout when settlement becomes available.
 * The prompt shows the typed investment. On confirmation it commits the contest id, the input text
 * and the selected question's player id through the facade. It also flags the first loaded
 * question as selecting and can detach the stats layout.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.UserSession;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import org.json.JSONException;
import org.json.JSONObject;

class JoinContestPresenter extends ContestPresenter {

    JoinContestPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindView(final ContestNstBinding binding, final Contest contest) {
        super.bindView(binding, contest);

        binding.betContainer.setVisibility(View.GONE);
        binding.betButton.setText(context.getString(R.string.yes));
        binding.betButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt is built only when UserSession.checkLogin returns false for the
                // activity.
                if (!UserSession.checkLogin(((BaseActivity) context))) {
                    final PromptDialogWithBtn btn = new PromptDialogWithBtn();

                    String format = context.getString(R.string.join_contest_prompt_content);
                    // Requires the stats layout to be inflated, otherwise this throws
                    // NullPointerException. No prompt is shown unless the input holds a valid int.
                    int investment;
                    try {
                        investment = Integer.parseInt(statsBinding.inputEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    String content = String.format(format, investment);
                    btn.setTitleResId(R.string.prompt_title_2)
                            .setMessageText(content)
                            .setPositiveResId(R.string.prompt_yes, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("contestId", contest.getId());
                                        // The input is read again here instead of reusing the
                                        // parsed investment, so the raw text is what gets
                                        // committed. playerId comes from selectedQuestion, which
                                        // updateQuestions sets to the first question.
                                        jsonObject.put("investment", statsBinding.inputEdit.getText().toString());
                                        jsonObject.put("playerId", selectedQuestion.getPlayerId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    repository.commitQuestion(context, jsonObject.toString());
                                    btn.dismiss();
                                }
                            }).setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btn.dismiss();
                        }
                    });
                    if (!btn.isVisible() && !btn.isAdded()) {
                        btn.show(((BaseActivity) context).getSupportFragmentManager(), null);
                    }
                }
            }
        });
    }

    @Override
    public void showEntryDetail(Contest contest, String response) {
    }

    @Override
    public void updateQuestions(String response) {
        super.updateQuestions(response);
        // Flags the first question as selecting, so the odds watcher, which looks for isSeleting,
        // shows its odds. This matches the selectedQuestion default set by the superclass. The
        // second notify redraws the list with the flag.
        if (!questions.isEmpty()) questions.get(0).setSeleting(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSettlementAvailable(Contest contest) {
        // Records the request, then inflates now only if the contest-state listener is already
        // installed. Otherwise that callback inflates later, so either order leads to one inflate.
        settlementRequested = true;
        if (stubListening && statsBinding == null) binding.lotteryStub.getViewStub().inflate();
    }

    @Override
    public void removeView2(){
        // Detaches the inflated stats view from its parent. statsBinding stays set, so the inflate
        // checks elsewhere still treat the layout as inflated.
        if (statsBinding != null) {
            ((ViewGroup) statsBinding.getRoot().getParent()).removeView(statsBinding.getRoot());
        }
    }
}
