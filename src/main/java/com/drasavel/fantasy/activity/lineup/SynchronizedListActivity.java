/*
 * Lists contests from the same match as the contest passed in, so the user can pick several to
 * synchronize the lineup into. loadSameMatches fetches contests by the contest's id into
 * sameMatchContests, and updateContestList copies, filters and sorts them into contests, the list
 * the adapter was built with. The selector bar and the UPDATE_MY_CONTEST_LIST event both re-run
 * that path. The adapter's action recomputes the selected entry total and toggles the right
 * button. The right button confirms the cost in a dialog before calling loadRelatedContests, and
 * the left button opens SynchronizeMultiDialog with the current list.
 */
package com.drasavel.fantasy.activity.lineup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.SynchronizedListActivityBinding;
import com.drasavel.fantasy.adapter.SynchronizationAdapter;
import com.drasavel.fantasy.b.Action;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.service.ContestListFacade;
import com.drasavel.fantasy.util.ContestComparator;
import com.drasavel.fantasy.util.ContestFilter;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.model.api2.DefaultListener;
import com.drasavel.fantasy.model.api2.PageListener;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.fragment.SynchronizeMultiDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SynchronizedListActivity extends BaseActivityWithTitle {

    private SynchronizedListActivityBinding binding;
    private ContestListFacade synchronizeService;
    /**
     * contests is the filtered, sorted list shown on screen; sameMatchContests keeps the full
     * server result, so a filter change can bring back contests that an earlier filter removed.
     */
    private List<Contest> contests;
    private List<Contest> sameMatchContests;
    private Contest contest;
    private SynchronizationAdapter adapter;

    /**
     * The lists are created here, so they exist before initContent builds the adapter around
     * contests.
     */
    public SynchronizedListActivity() {
        synchronizeService = new ContestListFacade();
        contests = new ArrayList<>();
        sameMatchContests = new ArrayList<>();
    }

    private void setupRecyclerView(SynchronizedListActivityBinding binding) {
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter must already exist; setupAdapter has to run before this.
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The action sums getEntryPrice over selected contests. A total of 0 disables the right
     * button: selected prices 5 and 10 give 15 and enable it, while a single selected contest
     * priced 0 leaves it disabled.
     */
    private void setupAdapter(final SynchronizedListActivityBinding binding, Contest contest, boolean showGuide) {
        adapter = new SynchronizationAdapter(this, contest, contests, showGuide);
        adapter.actionListener = new Action() {
            @Override
            public void action() {
                int totalDiamonds = 0;
                for (Contest contest : contests) {
                    totalDiamonds = contest.selected ? totalDiamonds + contest.getEntryPrice() : totalDiamonds;
                }
                if (totalDiamonds <= 0) {
                    binding.rightButton.setEnabled(false);
                    binding.rightButton.setTextColor(ContextCompat.getColor(SynchronizedListActivity.this, R.color.btn_text));
                    binding.rightButton.setBackgroundResource(R.drawable.shape_card_normal);
                } else {
                    binding.rightButton.setEnabled(true);
                    binding.rightButton.setTextColor(ContextCompat.getColor(SynchronizedListActivity.this, android.R.color.white));
                    binding.rightButton.setBackgroundResource(R.drawable.selector_submit_btn);
                }

                binding.setDiamondCount(totalDiamonds);
                // Forces the new diamond count onto the screen at once rather than on the next
                // frame.
                binding.executePendingBindings();
            }
        };

    }

    private void loadSameMatches(Contest contest) {
        // A failed load leaves both lists and the screen as they were.
        final PageListener<Contest> pageListener = new PageListener<Contest>() {

            @Override
            public void onLoaded(List<Contest> results, int count) {
                // Replacing rather than appending keeps a reload triggered by
                // UPDATE_MY_CONTEST_LIST from duplicating entries.
                sameMatchContests.clear();
                sameMatchContests.addAll(results);
                updateContestList(sameMatchContests);
            }

            @Override
            public void onLoadFailed() {
            }
        };
        synchronizeService.loadContestList(this, pageListener, 0, 100, String.valueOf(contest.getId()), "sameMatches");
    }

    private void updateContestList(List<Contest> contestList) {
        // Works on a copy so removeFullContests never removes anything from sameMatchContests.
        List<Contest> filteredContests = new ArrayList<>();
        filteredContests.addAll(contestList);
        if (binding.selectorBar.getFull()) {
            LineupUtils.removeFullContests(filteredContests);
        }
        Collections.sort(filteredContests, new ContestComparator(binding.selectorBar.getCondition()));
        // contests is refilled in place, not reassigned, because it is the list object handed to
        // the adapter's constructor.
        contests.clear();
        contests.addAll(filteredContests);
        adapter.notifyDataSetChanged();

        List<Contest> notEntered = ContestFilter.Companion.filterNotEntered(contests);
        // The left button is enabled only when at least one listed contest is not yet entered; a
        // null or empty result disables it.
        if (notEntered == null || notEntered.size() <= 0) {
            binding.leftButton.setEnabled(false);
            binding.leftButton.setTextColor(ContextCompat.getColor(this, R.color.btn_text));
        } else {
            binding.leftButton.setEnabled(true);
            binding.leftButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_synchronized_list);

        binding.setPresenter(this);
        binding.setContext(this);
        binding.titleBar.titleText.setText(
                getString(R.string.line_up_action));
        binding.setDiamondCount(0);

        // The guide defaults to showing when the preference has never been stored.
        final boolean showGuide = PreferenceStore.getInstance().getBoolean2(this,
                "GUIDE_SYNCHRONIZE", true);

        Bundle extras = getIntent().getExtras();
        // Extras are assumed present; this contest drives both the adapter and loadSameMatches.
        contest = (Contest) extras.getSerializable("BUNDLE_KEY_CONTEST");
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Contest.class.getName(), contest);
                // The cast holds because contests is always the ArrayList created in the
                // constructor. The dialog gets the filtered list, not sameMatchContests.
                bundle.putSerializable(Contest.class.getName() + SynchronizeMultiDialog.class.getName(),
                        (ArrayList<Contest>) contests);

                SynchronizeMultiDialog promptDialog = new SynchronizeMultiDialog();

                promptDialog.setArguments(bundle);
                if (!promptDialog.isAdded() && !promptDialog.isVisible()) {
                    promptDialog.show(getSupportFragmentManager(), null);
                }
            }

        });
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection and cost are recomputed from the flags at click time, not taken from
                // the displayed diamond count.
                int sumDiamond = 0;
                final List<Contest> selectedContests = new ArrayList<>();
                for (Contest contest : contests) {
                    if (contest.selected) {
                        sumDiamond += contest.getEntryPrice();
                        selectedContests.add(contest);
                    }
                }
                if (selectedContests.size() <= 0) {
                    ToastUtil.showToast(SynchronizedListActivity.this,
                            getString(R.string.multi_synchronize_please_select));
                } else {
                    final PromptDialogWithBtn promptDialog = new PromptDialogWithBtn();
                    final View.OnClickListener onYesClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ContestListFacade contestListFacade = new ContestListFacade();
                            // On completion only the displayed diamond count is reset to 0.
                            contestListFacade.loadRelatedContests(SynchronizedListActivity.this, contest, selectedContests, new DefaultListener() {
                                @Override
                                public void onResult(Object result) {
                                    binding.setDiamondCount(0);
                                    binding.executePendingBindings();
                                }
                            });
                        }
                    };
                    View.OnClickListener onNoClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    };
                    promptDialog
                            .setTitleResId(R.string.dialog_pay_title)
                            .setMessageText(String.format(getString(R.string.prompt_multi_synchronize_before), selectedContests.size(), sumDiamond, getString(R.string.diamond)))

                            .setPositiveResId(R.string.prompt_yes, onYesClick)
                            .setNegativeResId(R.string.prompt_no, onNoClick);
                    if (!promptDialog.isAdded() && !promptDialog.isVisible()) {
                        promptDialog.show(getSupportFragmentManager(), null);
                    }
                }
            }
        });

        // Re-applies the full-contest filter and sort order to the stored results without fetching
        // again.
        binding.selectorBar.setI(new Action() {
            @Override
            public void action() {
                updateContestList(sameMatchContests);
            }
        });

        // The adapter is built, then attached, then filled by the load, so updateContestList
        // always has an adapter to notify.
        setupAdapter(binding, contest, showGuide);
        setupRecyclerView(binding);
        loadSameMatches(contest);
        setStatusBar(binding.statusBar);
    }

    @Override
    protected void handleEvent(MessageEvent event) {
        super.handleEvent(event);
        Event[] eventArr = Event.values();
        // The event code is used as an ordinal into Event.values(); every other event is ignored
        // here after the base class handles it.
        switch (eventArr[event.getCode()]) {
            case UPDATE_MY_CONTEST_LIST:
                loadSameMatches(contest);
                break;
            default:
                break;
        }
    }

    @Override
    public void back(View view) {
        // Back paths post the same return event as the lineup screen before closing.
        EventBus.getDefault().post(new MessageEvent<>(
                Event.return_2_my_contest_list.ordinal(), ""));
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent<>(
                Event.return_2_my_contest_list.ordinal(), ""));
        super.onBackPressed();
    }
}
