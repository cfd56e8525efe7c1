/*
 * Drives the contest screen: it binds the question list, loads the contest state and the user's
 * diamond balance, and inflates the betting stats layout from a ViewStub. bindView must run before
 * loadContest, because the network callbacks write into binding, and loadContest creates the
 * repository that updateQuestions and the odds requests use. Once inflated, the stats layout's
 * input watcher requests fresh odds for every question at the typed bet and shows the selected
 * question's odds in the title. Inflation waits for two things in either order: the contest state
 * must arrive, and a subclass must set settlementRequested.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.QuestionAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.BetLayoutBinding;
import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Question;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.jp.promptdialog.fragment.Billboard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

abstract class ContestPresenter implements ContestView {

    /**
     * Used both as a plain Context and cast to BaseActivity or AppCompatActivity, so those casts
     * fail unless it is such an activity.
     */
    final Context context;
    /**
     * Shared with the adapter built in bindView. It is cleared and refilled in place so the
     * adapter keeps seeing the same list instance.
     */
    final List<Question> questions = new ArrayList<>();
    /**
     * Created by each loadContest call and null before it, so updateQuestions and the odds
     * requests rely on loadContest having run.
     */
    ContestFacade repository;
    ContestNstBinding binding;
    /**
     * Set only when the lottery ViewStub inflates and null until then. Most code that touches the
     * stats views checks it first.
     */
    BetLayoutBinding statsBinding;
    QuestionAdapter adapter;
    /**
     * A subclass sets settlementRequested when settlement becomes available. stubListening is set
     * once the contest state has arrived and the inflate listener is installed. The stub is
     * inflated only when both are true.
     */
    boolean settlementRequested = false, stubListening = false;
    /**
     * Defaults to the first question after each updateQuestions, then follows adapter selections
     * made while the stats layout exists.
     */
    Question selectedQuestion;
    /**
     * Holds Integer.MIN_VALUE until the wealth request returns. The all-in button treats
     * Integer.MIN_VALUE as not ready.
     */
    private long diamonds = Integer.MIN_VALUE;

    ContestPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(ContestNstBinding binding, Contest contest) {
        this.binding = binding;
        // The adapter reports selection changes through SelectionListener, which updates
        // selectedQuestion and the odds title.
        adapter = new QuestionAdapter<>(context, contest, questions, new SelectionListener());
        // Nested scrolling is turned off for the list. Change animations are also disabled, so
        // rows updated in place by the many odds responses redraw without the change animation.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        if (binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void loadContest(final Contest contest) {
        // A new facade is created on each load, and player loading starts at once, independently
        // of the contest-state request below.
        repository = new ContestFacade();

        repository.loadPlayers(context, contest);

        ((BaseActivity) context).showLoading();
        // The loading indicator shown just before this request is hidden in its onComplete rather
        // than in onSuccess.
        repository.loadContestState(context, contest, new ResponseHandler<String, Contest>() {
            @Override
            public void onComplete(ApiMarker marker) {
                ((BaseActivity) context).hideLoading();
            }

            @Override
            public void onSuccess(final Contest fetched) {
                // The listener is installed only after the contest state arrives, because the
                // stats views need the fetched contest for the settlement time and the odds
                // requests.
                binding.lotteryStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub viewStub, View view) {
                        // The balance prompt leaves out the number while diamonds still holds
                        // Integer.MIN_VALUE. If the wealth callback arrives later it fills the
                        // number in, so the balance ends up shown in either arrival order.
                        statsBinding = DataBindingUtil.bind(view);

                        // UI
                        String prompt = binding.getRoot().getContext().getString(R.string.money_left_colon) + (diamonds == Integer.MIN_VALUE ? "" : String.valueOf(diamonds));
                        statsBinding.confirmText.setText(prompt);
                        // The schedule completion time is converted from the ISO-style pattern
                        // with a literal Z to a plain date-time pattern for display.
                        statsBinding.balanceText.setText(context.getString(R.string.last_time_for_settlement_colon) +
                                DateUtils.formatDate(
                                        fetched.getScheduleCompletedTime(),
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                        "yyyy-MM-dd HH:mm:ss"));
                        statsBinding.inputEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // 计算赔率

                                int bet;
                                String input = editable.toString();
                                // Empty input counts as a bet of 0 and still sends odds requests.
                                // The bet is not checked against the balance here.
                                if (input.isEmpty()) {
                                    bet = 0;
                                } else {
                                    // The input must be digits within int range. Anything else,
                                    // including values past 2147483647, is ignored here.
                                    try {
                                        bet = Integer.valueOf(input);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                }

                                // All five quick-bet buttons are reset to activated, and then only
                                // the one whose amount equals the bet is deactivated. For example,
                                // a bet of 500 leaves only betOptionThree inactive, and a bet of
                                // 300 leaves all five active.
                                statsBinding.betOptionTwo.setActivated(true);
                                statsBinding.betOptionThree.setActivated(true);
                                statsBinding.betOptionFour.setActivated(true);
                                statsBinding.betOptionFive.setActivated(true);
                                statsBinding.betOptionSix.setActivated(true);
                                switch (bet) {
                                    case 100:
                                        statsBinding.betOptionTwo.setActivated(false);
                                        break;
                                    case 500:
                                        statsBinding.betOptionThree.setActivated(false);
                                        break;
                                    case 1000:
                                        statsBinding.betOptionFour.setActivated(false);
                                        break;
                                    case 2000:
                                        statsBinding.betOptionFive.setActivated(false);
                                        break;
                                }
                                // The all-in button is deactivated when the bet equals the loaded
                                // balance, in addition to any preset match. With 2000 diamonds, a
                                // bet of 2000 deactivates both betOptionFive and betOptionSix. The
                                // int bet is widened to long for the comparison.
                                if (bet == diamonds && diamonds != Integer.MIN_VALUE) {
                                    statsBinding.betOptionSix.setActivated(false);
                                }

                                // The title follows the question flagged by isSeleting when the
                                // text changes, not the selectedQuestion field.
                                Question question = null;
                                for (Question q : questions) {
                                    if (q.isSeleting()) {
                                        question = q;
                                        break;
                                    }
                                }
                                final Question selected = question;
                                // One request is sent per question. Responses arrive
                                // independently, and each one updates its question's gratitude and
                                // refreshes the whole list.
                                for (final Question q : questions) {
                                    repository.answerQuestion(context, fetched, bet, q, new ContestFacade.AnswerListener() {
                                        @Override
                                        public void onResult(String response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // Only an Integer under "data" is applied. Any other
                                                // value type is ignored, and the question keeps its
                                                // previous gratitude.
                                                Object gratitude = jsonObject.get("data");
                                                if (gratitude instanceof Integer) {
                                                    q.setGratitude(((Integer) gratitude).intValue());
                                                    adapter.notifyDataSetChanged();

                                                    // The title is updated only by the response for the
                                                    // question whose player id matches the one captured
                                                    // as selected when the text changed.
                                                    if (selected != null) {
                                                        if (q.getPlayerId() == selected.getPlayerId()) {
                                                            statsBinding.titleText.setText(String.valueOf(q.getGratitude()));
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            }
                        });
                        // This is set after the watcher is attached, so the watcher fires at once
                        // and the first odds requests go out with a bet of 1.
                        statsBinding.inputEdit.setText("1");

                        // Each preset button only writes its amount into the input. The watcher
                        // then updates the button states and requests the odds.
                        statsBinding.betOptionTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statsBinding.inputEdit.setText("100");
                            }
                        });

                        statsBinding.betOptionThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statsBinding.inputEdit.setText("500");
                            }
                        });

                        statsBinding.betOptionFour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statsBinding.inputEdit.setText("1000");
                            }
                        });

                        statsBinding.betOptionFive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                statsBinding.inputEdit.setText("2000");
                            }
                        });

                        statsBinding.betOptionSix.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Until the wealth request returns, the all-in button shows a
                                // toast instead of writing the Integer.MIN_VALUE placeholder into
                                // the input.
                                if (diamonds == Integer.MIN_VALUE) {
                                    ToastUtil.showToast(context, context.getString(R.string.not_prepared));
                                } else {
                                    statsBinding.inputEdit.setText(String.valueOf(diamonds));
                                }
                            }
                        });

                        statsBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new Billboard is built on every click from the billboard
                                // string resources.
                                Billboard billboard = new Billboard();
                                billboard.setAvatarId(R.mipmap.rule_dialog_bg);
                                billboard.setTitle(context.getString(R.string.billboard_title));
                                billboard.setSubtitle(context.getString(R.string.billboard_content_1));
                                billboard.setDescription(context.getString(R.string.billboard_content_2));
                                billboard.setDetail(context.getString(R.string.billboard_content_3));
                                billboard.setContent(context.getString(R.string.billboard_content_4));
                                if (!billboard.isAdded() && !billboard.isVisible()) {
                                    billboard.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                                }
                            }
                        });
                    }
                });
                // Marks the listener as installed. If settlement was already requested, inflating
                // now triggers the listener. The statsBinding check prevents a second inflate of a
                // stub that has already been replaced.
                stubListening = true;
                if (settlementRequested && statsBinding == null) binding.lotteryStub.getViewStub().inflate();
            }
        });
        // The balance request runs alongside the contest-state request. Its result is stored in
        // diamonds for the prompt and the all-in button.
        WealthService wealthService = new WealthService();
        ResponseHandler responseHandler = new ResponseHandler<String, UserWealth>() {
            @Override
            public void onSuccess(UserWealth instance) {
                diamonds = instance.getFantasyDiamonds();
                // If the stats layout already exists, its prompt is updated here. Otherwise the
                // inflate listener reads the stored value later.
                if (statsBinding != null) {
                    String prompt = binding.getRoot().getContext().getString(R.string.money_left_colon) + instance.getFantasyDiamonds();
                    statsBinding.confirmText.setText(prompt);
                }
            }
        };
        wealthService.loadUserWealth(context, responseHandler);
    }

    @Override
    public void updateQuestions(String response) {
        questions.clear();
        // The facade parses the response, and its result replaces the list contents in place
        // before the redraw.
        questions.addAll(repository.parseQuestions(response));
        adapter.notifyDataSetChanged();
        // An empty parsed list leaves no question selected.
        selectedQuestion = questions.isEmpty() ? null : questions.get(0);
    }

    /**
     * Receives selections from the adapter. A selection made before the stats layout is inflated
     * is not recorded in selectedQuestion and does not change the title.
     */
    private class SelectionListener implements QuestionAdapter.QuestionSelectListener {

        @Override
        public void notifySelected(Question question) {
            if (statsBinding != null) {
                selectedQuestion = question;
                statsBinding.titleText.setText(String.valueOf(selectedQuestion.getGratitude()));
            }
        }
    }

}
