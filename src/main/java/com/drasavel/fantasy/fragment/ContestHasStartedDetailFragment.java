/*
 * Shows a started contest: a pager of matches with arrow buttons above a tabbed pager of ranking,
 * lineup, situation and reward pages. Loading starts in onAttach, where loadContest fetches the
 * contest state and then requests both the match scores, which build the match pager, and each
 * entry's details. Once every entry request has completed, setupTabs builds the tabs and
 * loadRankings fetches the rankings. The rankings are pushed into whichever ranking pages were
 * created. Child pages are kept in fields so that later rankings, and switch_lineup events from
 * the entry pager, can be forwarded to them; null checks skip pages that were not built.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.MatchPagerAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.ContestDetailSubContestBinding;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.DefaultListener;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.EntryId;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MatchScore;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.model.myenum.SportId;
import com.drasavel.fantasy.service.ContestFacade;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ContestHasStartedDetailFragment extends BaseFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated with no parent and not attached; returning the root lets the fragment framework
        // attach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail_sub_contest, null, false);

        return binding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Loading starts here, before onCreateView has run; the binding is only touched later,
        // from response callbacks.
        Contest contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        if (null != contest) {
            // Saved so that loadContest can write it back onto the reloaded contest.
            this.contestType = contest.getType();
        }

        dataSource = new ContestFacade();

        loadContest(contest);

    }


    /**
     * References to built child pages, kept so loadRankings and onEvent can push data into them.
     * Each stays null unless setupTabs created that page.
     */
    private FootballLineupFragment footballLineupFragment;
    private BasketballLineupFragment basketballLineupFragment;
    private LOLLineupFragment lolLineupFragment;
    private KOGLineupFragment kogLineupFragment;
    private ArmyRankingFragment armyRankingFragment;
    private ContestDetailRankingFragment contestRankingFragment;
    private SituationFragment situationFragment;
    private ArmyPersonalRankingFragment armyPersonalRankingFragment;

    /**
     * Created in the ranking-unfinished branch of setupTabs, as the only ranking tab.
     */
    private ArmyPersonalRankingFragment personalRankingFragment;
    /**
     * Type taken from the arguments in onAttach and written onto the contest returned by
     * loadContestState.
     */
    private String contestType;

    /**
     * Fetches each entry of the contest with one request per entry id, and only afterwards builds
     * the tabs and loads the rankings, so the pages receive the full entry list. With no entry ids
     * it does both at once, with a null selected entry and an empty list.
     */
    private void loadEntryDetails(Contest contest) {

        final ArrayList<EntryDetail> list = new ArrayList<>();
         list.clear();
        // One-element arrays let the anonymous callbacks update a shared counter and selected
        // entry, since captured locals must be effectively final. Every callback of this call
        // shares them.
        final int[] completed = {0};
        final EntryDetail[] selected = new EntryDetail[1];

        if (contest.getEntryIds() == null || contest.getEntryIds().size() == 0) {
            setupTabs(contest, null, list);
            loadRankings(contest);
            return;
        }

        for (int i = 0; i < contest.getEntryIds().size(); i++) {
            final EntryId id = contest.getEntryIds().get(i);
            // the tabs are built once the requests for all entries have completed
            PositionCallback callback = new PositionCallback(i) {

                @Override
                public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                    try {
                        // The entry sits under the response's data key, and Gson maps it onto
                        // EntryDetail.
                        JSONObject jsonObject = new JSONObject(response.body());
                        EntryDetail entryDetails = new GsonBuilder().create().fromJson(jsonObject.get("data").toString(), new TypeToken<EntryDetail>() {
                        }.getType());
                        entryDetails.setPosType();
                        // Entries are appended in the order responses arrive, which need not match
                        // the order of getEntryIds().
                        list.add(entryDetails);
                        // Picks the entry whose id equals the contest's own entry id as the one
                        // passed to setupTabs and bound to the layout. If none matches, setupTabs
                        // gets null.
                        if (id.getEntryId() == contest.getEntryId()) {
                            selected[0] = entryDetails;
                        }

                    } catch (JSONException e) {
                        // A parse failure leaves this entry out of the list.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete(ApiMarker marker) {
                    ((BaseActivity) getActivity()).hideLoading();
                    // Counts completed requests rather than parsed entries. Example with 3 entry
                    // ids: the third onComplete raises the counter to 3, and only then are the
                    // tabs built and the rankings loaded, once.
                    if (++completed[0] == contest.getEntryIds().size()) {
                        setupTabs(contest, selected[0], list);
                        loadRankings(contest);
                    }

                }

            };
            ((BaseActivity) getActivity()).showLoading();
            // The numeric entry id is sent as its decimal string.
            dataSource.loadEntry(getActivity(), String.valueOf(id.getEntryId()), callback);

        }

    }

    /**
     * Response handler that records the loop index it was created for.
     */
    class PositionCallback extends ResponseHandler<String, String> {
        final int position;

        public PositionCallback(int position) {
            this.position = position;
        }
    }

    /**
     * Builds the tab pages in a fixed order: ranking tab or tabs, a lineup tab for the sport, a
     * situation tab for sport id 1, then the reward tab. It attaches them to the pager and
     * indicator. titles and fragments grow in step, so each title's index matches its page.
     */
    final void setupTabs(Contest contest, EntryDetail entryDetail, ArrayList<EntryDetail> list) {

        // Binds the contest and the selected entry to the layout; entryDetail may be null.
        binding.setContest(contest);
        binding.setEntryDetail(entryDetail);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The sport id string is parsed here and used below as an ordinal into SportId.
        int sportId = Integer.valueOf(contest.getSportId());
        String type = contest.getType();

        // Once ranking is finished, army contests get two tabs (army ranking, then personal
        // ranking) and other contests get one ContestDetailRankingFragment. Before that, a single
        // ArmyPersonalRankingFragment serves both kinds.
        if (ContestStatusRearEnd.rankingFinished(contest.getStatus())) {
            if (type.equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {

                Bundle data = new Bundle();
                data.putSerializable("BUNDLE_KEY_CONTEST",contest);

                armyRankingFragment =new ArmyRankingFragment();
                armyRankingFragment.setArguments(data);
                titles.add(getString(R.string.army_ranking));
                fragments.add(armyRankingFragment);

            }
            if (type.equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
                Bundle data = new Bundle();
                data.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                data.putSerializable("BUNDLE_KEY_CONTEST", contest);
                armyPersonalRankingFragment = new ArmyPersonalRankingFragment();
                armyPersonalRankingFragment.setArguments(data);
                titles.add(getString(R.string.ranking_title_1));
                fragments.add(armyPersonalRankingFragment);
            } else {
                Bundle data = new Bundle();
                data.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                // Adapter type 0 makes ContestDetailRankingFragment group the top three rankings
                // into one row.
                data.putInt("BUNDLE_KEY_CONTEST_DETAIL_RANKING_ADAPTER_TYPE", 0);
                data.putSerializable("BUNDLE_KEY_CONTEST", contest);
                contestRankingFragment = new ContestDetailRankingFragment();
                contestRankingFragment.setArguments(data);
                titles.add(getString(R.string.ranking_title_1));
                fragments.add(contestRankingFragment);
            }

        } else {
            // Both branches configure this one page and it is added after the if. Army contests
            // pass it no entry list.
            personalRankingFragment = new ArmyPersonalRankingFragment();
            if (type.equals(ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString())) {
                Bundle data = new Bundle();
                data.putSerializable("BUNDLE_KEY_CONTEST", contest);
                personalRankingFragment.setArguments(data);
                titles.add(getString(R.string.army_ranking));

            } else {
                Bundle data = new Bundle();
                data.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                data.putSerializable("BUNDLE_KEY_CONTEST", contest);
                personalRankingFragment.setArguments(data);
                titles.add(getString(R.string.ranking_title_1));
            }


            fragments.add(personalRankingFragment);
        }

        // SportId values not listed below add no lineup tab; LOL and BASEBALL share
        // LOLLineupFragment.
        switch (SportId.values()[sportId]) {
            case FOOTBALL: {
                Bundle param = new Bundle();
                param.putSerializable("BUNDLE_KEY_CONTEST", contest);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                // The ranking pages receive this entry list too, and their pager positions are the
                // indexes later sent by switch_lineup.
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                footballLineupFragment = new FootballLineupFragment();
                footballLineupFragment.setArguments(param);
                titles.add(getString(R.string.lineup));
                fragments.add(footballLineupFragment);
                break;
            }
            case BASKETBALL: {
                Bundle param = new Bundle();
                param.putSerializable("BUNDLE_KEY_CONTEST", contest);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                basketballLineupFragment = new BasketballLineupFragment();
                basketballLineupFragment.setArguments(param);
                titles.add(getString(R.string.lineup));
                fragments.add(basketballLineupFragment);
                break;
            }
            case LOL:
            case BASEBALL: {
                Bundle param = new Bundle();
                param.putSerializable("BUNDLE_KEY_CONTEST", contest);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                lolLineupFragment = new LOLLineupFragment();
                lolLineupFragment.setArguments(param);
                titles.add(getString(R.string.lineup));
                fragments.add(lolLineupFragment);


                break;
            }
            case KOG: {
                Bundle param = new Bundle();
                param.putSerializable("BUNDLE_KEY_CONTEST", contest);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", list);
                kogLineupFragment = new KOGLineupFragment();
                kogLineupFragment.setArguments(param);
                titles.add(getString(R.string.lineup));
                fragments.add(kogLineupFragment);

                break;
            }
        }

        // Added only for sport id 1 and not for user-created historical contests. setupMatchPager
        // refreshes this page when the match page changes.
        if (sportId == 1 && !contest.getType().equals(ContestType.CONTEST_TYPE_USER_CREATED_HISTORICAL.getTypeString())) {
            Bundle param = new Bundle();
            param.putSerializable("BUNDLE_KEY_CONTEST", contest);
            param.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);

            // Without matches, no match id is passed.
            if (null != contest.getMatches() && contest.getMatches().size() > 0) {
                param.putString("BUNDLE_KEY_MATCH_ID", contest.getMatches().get(0).getMatchId());
            }

            situationFragment = new SituationFragment();
            situationFragment.setArguments(param);
            titles.add(getString(R.string.situation));
            fragments.add(situationFragment);
        }

        // The reward tab is always last.
        titles.add(getString(R.string.reward));

        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
        BonusDistributionFragment bonusDistributionFragment = new BonusDistributionFragment();
        bonusDistributionFragment.setArguments(bundle);
        fragments.add(bonusDistributionFragment);


        // The pages are given this fragment's child fragment manager.
        FragmentListPagerAdapter fragmentAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles, fragments);
        // At most five tabs are built (two ranking, lineup, situation, reward). A limit of 5
        // therefore keeps every page within the retained range from any position, so the pages
        // held in fields stay in place while paging.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(fragmentAdapter);

        binding.indicator.setViewPager(binding.viewPager);
    }

    /**
     * Fills the match pager and wires the arrow buttons. rightImage steps back one page and
     * leftImage steps forward, and each arrow is hidden at the end it cannot move past. Nothing is
     * set up when the contest has no match list.
     */
    private void setupMatchPager(Contest contest, final List<MatchScore> matchScores) {
        final ArrayList<Match> matches = contest.getMatches();
        if (null != matches) {

            MatchPagerAdapter matchPagerAdapter = new MatchPagerAdapter(getActivity(), contest, matches, matchScores);
            // With more than one score the pager opens on page 0, so only the forward arrow shows.
            if (matchScores.size() <= 1) {
                binding.rightImage.setVisibility(View.GONE);
                binding.leftImage.setVisibility(View.GONE);
            } else {
                binding.rightImage.setVisibility(View.GONE);
                binding.leftImage.setVisibility(View.VISIBLE);
            }
            binding.matchViewPager.setAdapter(matchPagerAdapter);
            binding.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = binding.matchViewPager.getCurrentItem();
                    index -= 1;

                    int count = binding.matchViewPager.getAdapter().getCount();
                    // Ignores clicks that would step before the first page.
                    if (index >= 0 && index < count) {
                        binding.matchViewPager.setCurrentItem(index);
                    }
                }
            });
            binding.leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = binding.matchViewPager.getCurrentItem();
                    index += 1;

                    int count = binding.matchViewPager.getAdapter().getCount();
                    // Ignores clicks that would step past the last page.
                    if (index >= 0 && index < count) {
                        binding.matchViewPager.setCurrentItem(index);
                    }
                }
            });


            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tells the situation tab which match to show, taken from matchScores at the
                    // selected index. The tab exists only when setupTabs added it.
                    if (situationFragment != null) {
                        situationFragment.refresh(matchScores.get(position).getMatchId());
                    }
                    // Example with 3 pages: position 0 shows only leftImage, position 2 only
                    // rightImage, and position 1 shows both.
                    if (position == 0) {
                        binding.rightImage.setVisibility(View.GONE);
                        binding.leftImage.setVisibility(View.VISIBLE);
                    } else if (position == binding.matchViewPager.getAdapter().getCount() - 1) {
                        binding.rightImage.setVisibility(View.VISIBLE);
                        binding.leftImage.setVisibility(View.GONE);

                    } else {
                        binding.rightImage.setVisibility(View.VISIBLE);
                        binding.leftImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            binding.matchViewPager.addOnPageChangeListener(pageChangeListener);

        }
    }

    private ContestDetailSubContestBinding binding;
    private ContestFacade dataSource;

    /**
     * Reloads the contest state and, on success, starts loading match scores and entries. The
     * loading indicator shown here is hidden in onComplete.
     */
    private void loadContest(Contest contest) {

        ((BaseActivity) getActivity()).showLoading();
        dataSource.loadContestState(getActivity(), contest, new ResponseHandler<String, Contest>() {
            @Override
            public void onSuccess(Contest contest) {

                // Writes back the type saved in onAttach, because setupTabs and the situation
                // check branch on it.
                contest.setType(contestType);
                DefaultListener<List<MatchScore>> listener = new DefaultListener<List<MatchScore>>() {
                    @Override
                    public void onResult(List<MatchScore> matchScores) {
                        setupMatchPager(contest, matchScores);
                    }
                };

                dataSource.loadMatchScores(getActivity(), contest, listener);
                // Entry loading leads on to setupTabs and then loadRankings.
                loadEntryDetails(contest);
            }

            @Override
            public void onComplete(ApiMarker marker) {
                ((BaseActivity) getActivity()).hideLoading();
            }
        });
    }

    /**
     * Fetches contestant rankings and hands the parsed list to every ranking page that setupTabs
     * created. Pages it did not create are null and skipped.
     */
    final void loadRankings(Contest contest) {


        ((BaseActivity) getActivity()).showLoading();
        dataSource.loadContestants(getActivity(), contest, new ContestFacade.AnswerListener() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            GsonBuilder gson = new GsonBuilder();
                            ArrayList<Ranking> rankings = null;

                            // Rankings are read from the rankings array inside the response's data
                            // object.
                            JSONObject data = (JSONObject) jsonObject.get("data");
                            rankings = gson.create().fromJson(data.get("rankings").toString(), new TypeToken<ArrayList<Ranking>>() {
                            }.getType());
                            if (null != armyPersonalRankingFragment) {
                                armyPersonalRankingFragment.setRankings(rankings);
                            }

                            if (null != contestRankingFragment) {
                                contestRankingFragment.updateRankings(rankings);
                            }

                            if (null != armyRankingFragment) {
                                armyRankingFragment.applyRankings(rankings);
                            }

                            if (null != personalRankingFragment) {
                                personalRankingFragment.setRankings(rankings);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new ResponseHandler<String, String>() {
                    @Override
                    public void onComplete(ApiMarker marker) {
                        ((BaseActivity) getActivity()).hideLoading();
                    }
                }
                , "isForMaster");


    }

    /**
     * Handles switch_lineup, which ContestDetailRankingFragment posts with
     * Event.switch_lineup.ordinal() as its code, so Event.values()[code] maps it back.
     */
    @Override
    protected void onEvent(MessageEvent e) {
        super.onEvent(e);
        switch (Event.values()[e.getCode()]) {
            case switch_lineup: {
                String json = e.getJsonMsg();
                JSONObject jsonObject = null;
                // If the message cannot be parsed, the position stays 0 and is forwarded as 0.
                int position = 0;
                try {
                    jsonObject = new JSONObject(json);
                    position = (int) jsonObject.get("selectedPos");

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                // Only lineup pages that setupTabs created are non-null and receive the position.
                if (null != footballLineupFragment)
                    footballLineupFragment.showEntry(position);

                if (null != basketballLineupFragment) {
                    basketballLineupFragment.loadEntry(position);
                }
                if (null != kogLineupFragment) {
                    kogLineupFragment.loadLineup(position);
                }
                if (null != lolLineupFragment) {
                    lolLineupFragment.loadLineup(position);
                }


                break;
            }
        }

    }


}
