/*
 * Collects the settings for a new game: a rule from a three-column grid, a rule limit from the
 * left seek bar, and an entry count from the right seek bar scaled by a multiplier chosen with
 * five buttons. Each change to the rule, the limit or the scaled count calls requestPrizePool,
 * which fetches an expected prize pool through DataDelegate and rebuilds the bonus rows from the
 * response. done asks for confirmation, then createGameWithMatches or createGame posts the
 * settings; on success it posts two EventBus events, opens the contest detail screen and finishes
 * with result 1. The listeners and requests share rule, multiplier, selectedEntryCount and
 * selectedRuleLimit.
 */
package com.drasavel.fantasy.activity.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.adapter.RuleAdapter;
import com.drasavel.fantasy.b.ProgressListener;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CreateGameActivityConfigurationBinding;
import com.drasavel.fantasy.databinding.InflateActivityBonusDistributionBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.Competition;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.ExpectedPrizePool;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Rule;
import com.drasavel.fantasy.service.DataDelegate;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CreateGameActivityConfigurationActivity extends BaseActivityWithTitle implements RuleAdapter.OnRuleClickListener {

    private CreateGameActivityConfigurationBinding binding;

    private Competition competition;

    private List<Match> matches;

    /**
     * Rule whose id goes into every prize pool and create request; initContent sets it to the
     * first rule, and onRuleClick or updateRuleSelection replace it.
     */
    private Rule rule;

    /**
     * Created in initRetrofit and used only by requestPrizePool.
     */
    private DataDelegate api;

    /**
     * Raw right seek value before scaling, so the real entry count is this times multiplier; the
     * default 5 matches the first prize pool request in initContent.
     */
    private int selectedEntryCount = 5;

    /**
     * Default 10 matches the limit sent by the first prize pool request, and updateRuleSelection
     * compares it with 3.
     */
    private int selectedRuleLimit = 10;

    /**
     * Last limit that made RuleSeekListener send a request; because it starts at 0, the first
     * callback with a nonzero limit sends one.
     */
    private int lastRuleLimit = 0;

    /**
     * Last raw count that made AmountSeekListener send a request, starting at 0 for the same
     * reason as lastRuleLimit.
     */
    private int lastEntryCount = 0;

    /**
     * Set only through setMultiplier, to 1, 10, 100, 1000 or 10000.
     */
    private int multiplier = 1;

    /**
     * Packs the arguments under the keys initContent reads back; passing null matches makes done
     * call createGame instead of createGameWithMatches.
     */
    public static void start(BaseActivity context, Competition competition, ArrayList<Match> matches, ArrayList<Rule> rules) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_SELECTED_COMPETITION", competition);
        bundle.putParcelableArrayList("BUNDLE_KEY_SELECTED_MATCH_LIST", matches);
        bundle.putParcelableArrayList("BUNDLE_KEY_RULE_LIST", rules);
        context.startActivityAnimated(bundle, CreateGameActivityConfigurationActivity.class, 0);
    }

    /**
     * At a limit of 3 or less, the first rule becomes the current rule and the only selectable and
     * selected entry; above 3 every rule becomes selectable while the selection marks stay as they
     * were. For example, with four rules, limit 3 leaves only index 0 usable, and limit 4 makes
     * all four usable. A null list changes nothing.
     */
    private void updateRuleSelection(List<Rule> rules, RuleAdapter adapter, int selectedRuleLimit) {
        if (rules != null) {
            if (selectedRuleLimit <= 3) {
                rule = rules.get(0);
                binding.setRule(rule);
                for (int i = 0; i < rules.size(); i++) {
                    rules.get(i).setCanBeSelected(i == 0);
                    rules.get(i).setRuleViewSelected(i == 0);
                }
            } else {
                for (int i = 0; i < rules.size(); i++) {
                    rules.get(i).setCanBeSelected(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initRetrofit() {
        api = new DataDelegate();
    }

    /**
     * The array order must match amountToIndex: reset is index 0 for 1, next 1 for 10, save 2 for
     * 100, previous 3 for 1000 and cancel 4 for 10000. Only the button at index gets the pressed
     * background.
     */
    private void highlightButton(int index) {
        Button[] buttons = new Button[]{binding.resetButton, binding.nextButton, binding.saveButton, binding.previousButton, binding.cancelButton};

        for (int i = 0; i < buttons.length; i++) {
            if (i == index) {
                buttons[i].setBackgroundResource(R.drawable.shape_item_join_in_pay_pressed);
            } else {
                buttons[i].setBackgroundResource(R.drawable.shape_item_join_in_pay_normal);
            }
        }
    }

    // Maps a multiplier to the index of its button.
    private int amountToIndex(int amount) {
        int result = 0;
        switch (amount) {
            case 10:
                result = 1;
                break;
            case 100:
                result = 2;
                break;
            case 1000:
                result = 3;
                break;
            case 10000:
                result = 4;
                break;
        }
        // Any amount not listed, 1 included, returns 0, which is the reset button.
        return result;
    }

    /**
     * Stores the multiplier, shows the scaled count, highlights the matching button and requests a
     * new prize pool. For example, seek value 5 with the next button gives a subtitle of 50 and a
     * request for 50 entries. The request is sent here because the raw seek value, and so
     * lastEntryCount, does not change.
     */
    private void setMultiplier(int m) {
        multiplier = m;
        binding.rightSeekBar.setRange(1, 10, 9, binding.rightSeekBar.getValue());
        binding.subtitle.setText(String.valueOf(binding.rightSeekBar.getValue() * multiplier));
        int index = amountToIndex(m);
        highlightButton(index);
        requestPrizePool(CreateGameActivityConfigurationActivity.this, rule.getId(), binding.leftSeekBar.getValue(), binding.rightSeekBar.getValue() * multiplier);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // api must exist before the requestPrizePool call further down.
        initRetrofit();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_game_configuration);
        binding.setActivity(this);
        binding.setPresenter(this);
        binding.titleInclude.titleText.setText(getString(R.string.title_activity_create_game));

        // The five buttons set the multipliers 1, 10, 100, 1000 and 10000 in this order.
        binding.resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMultiplier(1);
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMultiplier(10);
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMultiplier(100);
            }
        });

        binding.previousButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMultiplier(1000);
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setMultiplier(10000);
            }
        });

        Bundle extras = getIntent().getExtras();
        competition = extras.getParcelable("BUNDLE_KEY_SELECTED_COMPETITION");
        matches = extras.getParcelableArrayList("BUNDLE_KEY_SELECTED_MATCH_LIST");
        List<Rule> rules = extras.getParcelableArrayList("BUNDLE_KEY_RULE_LIST");

        // Marks the first rule as selected so the grid shows it highlighted from the start.
        if (rules != null && rules.size() > 0) {
            rules.get(0).setRuleViewSelected(true);
        }

        if (rules != null && rules.size() > 0) {
            rule = rules.get(0);
        }

        // The first request uses the field defaults, limit 10 and raw count 5, instead of reading
        // the seek bars, so rule must already be set.
        requestPrizePool(CreateGameActivityConfigurationActivity.this, rule.getId(), 10, 5 * multiplier);
        binding.setRule(rule);
        binding.setCompetition(competition);

        RuleAdapter adapter = new RuleAdapter(this, rules);

        // The initial limit of 10 is above 3, so every rule starts selectable.
        updateRuleSelection(rules, adapter, selectedRuleLimit);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        binding.leftSeekBar.setSeekBarSelected(new RuleSeekListener(rules, adapter));
        binding.rightSeekBar.setSeekBarSelected(new AmountSeekListener());

        setStatusBar(binding.statusBar);
    }

    /**
     * The parameter shadows the field, so the request reads this.rule. It uses the current seek
     * values and multiplier.
     */
    @Override
    public void onRuleClick(final Rule rule, int position) {
        this.rule = rule;
        requestPrizePool(CreateGameActivityConfigurationActivity.this, CreateGameActivityConfigurationActivity.this.rule.getId(), binding.leftSeekBar.getValue(), binding.rightSeekBar.getValue() * multiplier);
        binding.setRule(rule);
    }

    /**
     * The message shows selectedEntryCount times multiplier as last set by the right seek
     * listener, or 5 before any seek, while the create methods read the seek bar again. Because
     * the dialog cannot be cancelled, the user must press yes or no.
     */
    public void done(View view) {
        final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
        dialog.setCancelable(false);

        String msg = String.format(getString(R.string.prompt_content), selectedEntryCount * multiplier);

        dialog.setTitleResId(R.string.prompt_title_1).setMessageText(msg)
                .setNegativeResId(R.string.prompt_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveResId(R.string.prompt_yes, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (matches != null) {
                            createGameWithMatches();
                        } else {
                            createGame();
                        }
                    }
                });
        // Keeps the same dialog instance from being shown twice.
        if (!dialog.isVisible() && !dialog.isAdded())
            dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Builds the JSON array of match ids as a string by hand, for example ids 7 and 9 give
     * ["7","9"], and sends it with the scaled entry count and the limit.
     */
    private void createGameWithMatches() {
        FantasyApi service = getApiService();
        String matchIds = "[";
        for (int i = 0; i < matches.size(); i++) {
            if (i < matches.size() - 1) {
                matchIds = matchIds + "\"" + matches.get(i).getMatchId() + "\",";
            } else {
                matchIds = matchIds + "\"" + matches.get(i).getMatchId() + "\"]";
            }
        }
        // The token comes from preferences and defaults to an empty string, which gives "Bearer ".
        String headerToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");

        // Here selectedEntryCount holds the raw seek value, as in the seek listeners, and the
        // request scales it, for example seek 5 times 100 gives 500.
        selectedEntryCount = binding.rightSeekBar.getValue();
        selectedRuleLimit = binding.leftSeekBar.getValue();
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String result = response.body();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = (JSONObject) object.get("data");
                    // A data object with ok set to false shows its msg as a toast and keeps the
                    // screen open; ok true or no ok key is treated as success.
                    if (data.has("ok") && !(boolean) data.get("ok")) {
                        String content = ((JSONObject) object.get("data")).get("msg").toString();
                        ToastUtil.showToast(CreateGameActivityConfigurationActivity.this, content);
                    } else {
                        // Posts two events so that other screens listening on EventBus reload
                        // their contest data.
                        EventBus.getDefault().post(new MessageEvent<String>(Event.update_my_fragment.ordinal(), ""));
                        EventBus.getDefault().post(new MessageEvent<String>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));

                        // These casts expect integer JSON values for entryId and contestId.
                        int entryId = (int) ((JSONObject) object.get("data")).get("entryId");
                        int contestId = (int) ((JSONObject) object.get("data")).get("contestId");

                        Contest contest = new Contest();
                        contest.setId(contestId);
                        contest.setEntryId(entryId);
                        contest.setContestType("lineupPk");

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                        startActivityAnimated(bundle, CtsDtlAct.class, -1);
                        // Result 1 tells the calling screen that a game was created.
                        setResult(1);
                        finish();
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        };
        service.createContest(competition.getCompetitionId(), "" + rule.getId(), selectedEntryCount * multiplier, selectedRuleLimit, matchIds, headerToken)
                .enqueue(new RetrofitCallback<String>(this, handler, null));
    }

    /**
     * entriesCount is already scaled by multiplier. The data object is parsed with Gson into
     * ExpectedPrizePool, which is bound to the layout together with ruleId.
     */
    private void requestPrizePool(Context mContext, final int ruleId, int rules, int entriesCount) {
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new Gson();
                    ExpectedPrizePool data = gson.fromJson(jsonObject.get("data").toString(), new TypeToken<ExpectedPrizePool>() {
                    }.getType());
                    ExpectedPrizePool.BonusDistribution bonusDistribution = data.getBonusDistribution();
                    if (bonusDistribution != null) {
                        List<Integer> bonus = bonusDistribution.getBonus();
                        List<Integer> count = bonusDistribution.getCount();
                        // Clearing first makes each response replace the previous rows instead of
                        // adding to them; when there is no bonus distribution, the old rows stay.
                        binding.linearLayout.removeAllViews();
                        LayoutInflater inflater = LayoutInflater.from(CreateGameActivityConfigurationActivity.this);
                        // start is the first rank of the current row. With counts 1, 2, 3 the rows
                        // cover rank 1, ranks 2 to 3 and ranks 4 to 6, as start moves 1, 2, 4, 7.
                        int start = 1;
                        for (int i = 0; i < bonus.size(); i++) {
                            InflateActivityBonusDistributionBinding bindingOfItem = DataBindingUtil.inflate(inflater, R.layout.inflate_activity_bonus_distribution, null, false);
                            bindingOfItem.titleText.setText(String.valueOf(bonus.get(i)));

                            if (count.get(i) > 1) {
                                bindingOfItem.amountText.setText(String.format(getString(R.string.bonus_distribution_name_2), start, count.get(i) + start - 1));
                            } else {
                                bindingOfItem.amountText.setText(String.format(getString(R.string.bonus_distribution_name_1), start));
                            }
                            start += count.get(i);
                            bindingOfItem.setBonustypeinfobonustype(2);
                            // Each row is 40 units high, scaled by the screen ratio from
                            // ScreenMetrics.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(ScreenMetrics.getInstance(CreateGameActivityConfigurationActivity.this).getMaxSideRatio() * 40));
                            binding.linearLayout.addView(bindingOfItem.getRoot(), layoutParams);
                        }
                    }

                    binding.setPrizePool(data);
                    binding.setPosition(ruleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        api.fetchPage(mContext, ruleId, rules, entriesCount, handler);
    }

    /**
     * Same flow as createGameWithMatches without the match id list, sent to createHistoryContest.
     */
    private void createGame() {
        FantasyApi service = getApiService();
        String headerToken = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");

        selectedEntryCount = binding.rightSeekBar.getValue();
        selectedRuleLimit = binding.leftSeekBar.getValue();
        ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                String result = response.body();
                try {
                    JSONObject object = new JSONObject(result);
                    // Unlike createGameWithMatches, this check reads ok directly, so the data
                    // object must contain it.
                    if ((!(boolean) ((JSONObject) object.get("data")).get("ok"))) {
                        String content = (String) ((JSONObject) object.get("data")).get("msg");
                        ToastUtil.showToast(CreateGameActivityConfigurationActivity.this, content);
                    } else {
                        EventBus.getDefault().post(new MessageEvent<String>(Event.update_my_fragment.ordinal(), ""));
                        EventBus.getDefault().post(new MessageEvent<String>(Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));

                        int entryId = (int) ((JSONObject) object.get("data")).get("entryId");
                        int contestId = (int) ((JSONObject) object.get("data")).get("contestId");

                        Contest contest = new Contest();
                        contest.setId(contestId);
                        contest.setEntryId(entryId);
                        contest.setContestType("lineupPk");

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                        startActivityAnimated(bundle, CtsDtlAct.class, -1);
                        setResult(1);
                        finish();
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        };

        service.createHistoryContest(competition.getCompetitionId(), String.valueOf(rule.getId()), selectedEntryCount * multiplier, selectedRuleLimit, headerToken)
                .enqueue(new RetrofitCallback<String>(this, handler, null));
    }

    /**
     * On each callback it reads the left seek value and updates which rules can be chosen, but it
     * sends a prize pool request only when the limit differs from the last one requested. The
     * entry count comes from the stored selectedEntryCount, not from the bar.
     */
    private class RuleSeekListener implements ProgressListener {
        private List<Rule> rules;

        private RuleAdapter adapter;

        public RuleSeekListener(List<Rule> rules, RuleAdapter adapter) {
            this.rules = rules;
            this.adapter = adapter;
        }

        @Override
        public void onProgress(int progress, float progressValue) {
            selectedRuleLimit = binding.leftSeekBar.getValue();
            updateRuleSelection(rules, adapter, selectedRuleLimit);
            if (lastRuleLimit != selectedRuleLimit) {
                requestPrizePool(CreateGameActivityConfigurationActivity.this, rule.getId(), selectedRuleLimit, selectedEntryCount * multiplier);
                lastRuleLimit = selectedRuleLimit;
            }
        }
    }

    /**
     * The subtitle is updated on every callback, but a request is sent only when the raw count
     * changes; multiplier changes are requested by setMultiplier.
     */
    private class AmountSeekListener implements ProgressListener {

        @Override
        public void onProgress(int progress, float progressValue) {
            selectedEntryCount = binding.rightSeekBar.getValue();
            binding.subtitle.setText(String.valueOf(selectedEntryCount * multiplier));
            if (lastEntryCount != selectedEntryCount) {
                requestPrizePool(CreateGameActivityConfigurationActivity.this, rule.getId(), selectedRuleLimit, selectedEntryCount * multiplier);
                lastEntryCount = selectedEntryCount;
            }
        }
    }
}
