/*
 * Resolves Android layouts to their data-binding classes and back, and turns numeric
 * binding-property ids into names. getLayoutId reads a string tag of the form "layout/<name>_0"
 * and returns the matching R.layout constant, or 0 when nothing matches. getDataBinder takes such
 * a constant with an inflated root View and passes the view and the DataBindingComponent to the
 * static bind method of the one binding class paired with that layout, or returns null.
 * convertBrIdToString treats an id as a position in the name table held by InnerBrLookup.sKeys.
 * The mapper keeps no per-instance state, and no method here writes that static table.
 */
package android.databinding;

import android.view.View;

import com.drasavel.fantasy.databinding.ActivityAboutBinding;
import com.drasavel.fantasy.databinding.ActivityBasketballInfoBinding;
import com.drasavel.fantasy.databinding.ActivityEgInfoBinding;
import com.drasavel.fantasy.databinding.ActivityRadarViewBinding;
import com.drasavel.fantasy.databinding.ActivityStatusViewBinding;
import com.drasavel.fantasy.databinding.CustomizedTableBaseballDefaultBinding;
import com.drasavel.fantasy.databinding.CustomizedTableBaseballPitcherBinding;
import com.drasavel.fantasy.databinding.CustomizedTableBasketballBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewTableFootballBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewTableKogBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewTableLolBinding;
import com.drasavel.fantasy.databinding.ActivityFragmentBinding;
import com.drasavel.fantasy.databinding.ActivityGuideBinding;
import com.drasavel.fantasy.databinding.ActivityKnockoutRankingBinding;
import com.drasavel.fantasy.databinding.ActivityLineupBasketballPreviewBinding;
import com.drasavel.fantasy.databinding.ActivityLineupBasketballSettingBinding;
import com.drasavel.fantasy.databinding.LineupBasketballSettingItemBinding;
import com.drasavel.fantasy.databinding.ActivityLineupFootballPreviewBinding;
import com.drasavel.fantasy.databinding.LineupFootballPreviewFooterBinding;
import com.drasavel.fantasy.databinding.LineupFootballPreviewHeaderBinding;
import com.drasavel.fantasy.databinding.LineupFootballSettingBinding;
import com.drasavel.fantasy.databinding.LineupFootballSettingItemBinding;
import com.drasavel.fantasy.databinding.LineupLolPreviewActivityBinding;
import com.drasavel.fantasy.databinding.LineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.LoginActivityBinding;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.databinding.MainNavigationBarBinding;
import com.drasavel.fantasy.databinding.ActivityAchievementsBinding;
import com.drasavel.fantasy.databinding.ActivityModifyNicknameBinding;
import com.drasavel.fantasy.databinding.ActivityMoreBinding;
import com.drasavel.fantasy.databinding.ActivityMyModifyBinding;
import com.drasavel.fantasy.databinding.ActivityNewsBinding;
import com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding;
import com.drasavel.fantasy.databinding.PlayerDetailBinding;
import com.drasavel.fantasy.databinding.PrivacyPolicyBinding;
import com.drasavel.fantasy.databinding.ProtocolBinding;
import com.drasavel.fantasy.databinding.RuleBinding;
import com.drasavel.fantasy.databinding.RuleChildFormulaBinding;
import com.drasavel.fantasy.databinding.RuleChildRuleActivityBinding;
import com.drasavel.fantasy.databinding.SexActivityBinding;
import com.drasavel.fantasy.databinding.SpecialActivityBinding;
import com.drasavel.fantasy.databinding.SplashActivityBinding;
import com.drasavel.fantasy.databinding.SynchronizedListActivityBinding;
import com.drasavel.fantasy.databinding.TeachingActivityBinding;
import com.drasavel.fantasy.databinding.WebViewBinding;
import com.drasavel.fantasy.databinding.WithdrawBinding;
import com.drasavel.fantasy.databinding.WithdrawResultBinding;
import com.drasavel.fantasy.databinding.BasketballItemHasPlayerBinding;
import com.drasavel.fantasy.databinding.BillboardBinding;
import com.drasavel.fantasy.databinding.DialogBlackPromptBinding;
import com.drasavel.fantasy.databinding.DialogLoadingBinding;
import com.drasavel.fantasy.databinding.DialogMultiSynchronizeBinding;
import com.drasavel.fantasy.databinding.DialogPayListBinding;
import com.drasavel.fantasy.databinding.DialogPayListItemBinding;
import com.drasavel.fantasy.databinding.ActivityListBinding;
import com.drasavel.fantasy.databinding.DialogPromptOneBinding;
import com.drasavel.fantasy.databinding.DialogPromptSimplestBinding;
import com.drasavel.fantasy.databinding.DialogPromptWithBtnListBinding;
import com.drasavel.fantasy.databinding.DialogPromptWithOneBtnBinding;
import com.drasavel.fantasy.databinding.DialogRoomNumberEnterBinding;
import com.drasavel.fantasy.databinding.DialogTeachingBinding;
import com.drasavel.fantasy.databinding.ContestItemBinding;
import com.drasavel.fantasy.databinding.ContestDetailBinding;
import com.drasavel.fantasy.databinding.ModuleListBinding;
import com.drasavel.fantasy.databinding.LineupIndicatorBinding;
import com.drasavel.fantasy.databinding.EntryDetailBinding;
import com.drasavel.fantasy.databinding.ContestDetailBasketballBinding;
import com.drasavel.fantasy.databinding.ContestDetailRecyclerBinding;
import com.drasavel.fantasy.databinding.ArmySimpleBinding;
import com.drasavel.fantasy.databinding.ArmyListBinding;
import com.drasavel.fantasy.databinding.ContestTitleBinding;
import com.drasavel.fantasy.databinding.ImageListBarBinding;
import com.drasavel.fantasy.databinding.StatusSeekBarBinding;
import com.drasavel.fantasy.databinding.DtlModule20Binding;
import com.drasavel.fantasy.databinding.DtlModule21Binding;
import com.drasavel.fantasy.databinding.DtlModule2Binding;
import com.drasavel.fantasy.databinding.DtlModule31Binding;
import com.drasavel.fantasy.databinding.DtlModule30Binding;
import com.drasavel.fantasy.databinding.DtlModule4Binding;
import com.drasavel.fantasy.databinding.DtlModule5Binding;
import com.drasavel.fantasy.databinding.DtlModule6Binding;
import com.drasavel.fantasy.databinding.ActivityArmyBinding;
import com.drasavel.fantasy.databinding.RankingEntryBinding;
import com.drasavel.fantasy.databinding.WinnerItemBinding;
import com.drasavel.fantasy.databinding.ContestPrizeBinding;
import com.drasavel.fantasy.databinding.StartLineupButtonBinding;
import com.drasavel.fantasy.databinding.FootballItemHasPlayerBinding;
import com.drasavel.fantasy.databinding.FootballItemHasPlayerSmallBinding;
import com.drasavel.fantasy.databinding.FootballPlayerDataTableRowBinding;
import com.drasavel.fantasy.databinding.ContestPagerBinding;
import com.drasavel.fantasy.databinding.ContestNstBinding;
import com.drasavel.fantasy.databinding.AdBinding;
import com.drasavel.fantasy.databinding.BaseballPlayerDetailBinding;
import com.drasavel.fantasy.databinding.BasketballLineupBinding;
import com.drasavel.fantasy.databinding.BasketballPlayerDetailBinding;
import com.drasavel.fantasy.databinding.BonusDistributionBinding;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.databinding.CommodityChildBinding;
import com.drasavel.fantasy.databinding.CommodityDiamondBinding;
import com.drasavel.fantasy.databinding.ContestDetailBinding2;
import com.drasavel.fantasy.databinding.CompetitionCommon1Binding;
import com.drasavel.fantasy.databinding.CompetitionCommon2Binding;
import com.drasavel.fantasy.databinding.FragmentContestDetailRankingBinding;
import com.drasavel.fantasy.databinding.ContestDetailSubContestBinding;
import com.drasavel.fantasy.databinding.CreateGameChild1Binding;
import com.drasavel.fantasy.databinding.CreateGameChild1Item1Binding;
import com.drasavel.fantasy.databinding.CreateGameChild1Item2Binding;
import com.drasavel.fantasy.databinding.FragmentCreateGameChild2Binding;
import com.drasavel.fantasy.databinding.ActivityArmyHallBinding;
import com.drasavel.fantasy.databinding.FragmentEgPlayerDetailBinding;
import com.drasavel.fantasy.databinding.FragmentEntryBinding;
import com.drasavel.fantasy.databinding.FragmentFootballLineupBinding;
import com.drasavel.fantasy.databinding.FragmentFootballPlayerDetailBinding;
import com.drasavel.fantasy.databinding.FragmentGuideBinding;
import com.drasavel.fantasy.databinding.FragmentLolLineupBinding;
import com.drasavel.fantasy.databinding.FragmentMainBinding;
import com.drasavel.fantasy.databinding.FragmentMainChildBinding;
import com.drasavel.fantasy.databinding.FragmentMyBinding;
import com.drasavel.fantasy.databinding.FragmentMyGameBinding;
import com.drasavel.fantasy.databinding.MyGameChildBinding;
import com.drasavel.fantasy.databinding.MyRankingBinding;
import com.drasavel.fantasy.databinding.RankingBinding;
import com.drasavel.fantasy.databinding.RankingChildBinding;
import com.drasavel.fantasy.databinding.FragmentSituationBinding;
import com.drasavel.fantasy.databinding.GuideSynchronizeBinding;
import com.drasavel.fantasy.databinding.HorizontalSplitLineBinding;
import com.drasavel.fantasy.databinding.InflateActivityBonusDistributionBinding;
import com.drasavel.fantasy.databinding.ItemAccountDetailBinding;
import com.drasavel.fantasy.databinding.ItemActivityBinding;
import com.drasavel.fantasy.databinding.ItemActivityContestantBinding;
import com.drasavel.fantasy.databinding.ItemActivityFantasyCustomizedViewHistoryBinding;
import com.drasavel.fantasy.databinding.ItemActivityFantasyCustomizedViewHistoryEgBinding;
import com.drasavel.fantasy.databinding.FantasyHistoryFootballItemBinding;
import com.drasavel.fantasy.databinding.ArmyItemBinding;
import com.drasavel.fantasy.databinding.ArmyInsideRankingItemBinding;
import com.drasavel.fantasy.databinding.ArmyInsideRankListBinding;
import com.drasavel.fantasy.databinding.ItemArmyMemberBinding;
import com.drasavel.fantasy.databinding.ItemArmyMemberManageBinding;
import com.drasavel.fantasy.databinding.ItemArmyNoticeBinding;
import com.drasavel.fantasy.databinding.ItemArmyRankingChampionBinding;
import com.drasavel.fantasy.databinding.ItemArmyRankingNormalBinding;
import com.drasavel.fantasy.databinding.ItemCategoryBinding;
import com.drasavel.fantasy.databinding.ItemCityListBinding;
import com.drasavel.fantasy.databinding.ItemCollectionContentBinding;
import com.drasavel.fantasy.databinding.ItemCollectionTitleBinding;
import com.drasavel.fantasy.databinding.ItemCommodityDiamondBinding;
import com.drasavel.fantasy.databinding.CommodityPrizeBinding;
import com.drasavel.fantasy.databinding.CommodityPropBinding;
import com.drasavel.fantasy.databinding.CommodityPropInfoBinding;
import com.drasavel.fantasy.databinding.CommodityWithdrawBinding;
import com.drasavel.fantasy.databinding.CompetitionListBinding;
import com.drasavel.fantasy.databinding.ContestDetailRankingChampionBinding;
import com.drasavel.fantasy.databinding.ItemContestDetailRankingNormalBinding;
import com.drasavel.fantasy.databinding.ItemContestListScoreBinding;
import com.drasavel.fantasy.databinding.ItemEmpty20Binding;
import com.drasavel.fantasy.databinding.ContestDetailCompetitionBinding;
import com.drasavel.fantasy.databinding.JoinInPayBinding;
import com.drasavel.fantasy.databinding.LineupBaseballViewStubBinding;
import com.drasavel.fantasy.databinding.LineupBaseballViewStubColBinding;
import com.drasavel.fantasy.databinding.ItemLineupKogBinding;
import com.drasavel.fantasy.databinding.LineupLolItemBinding;
import com.drasavel.fantasy.databinding.LineupLolViewStubBinding;
import com.drasavel.fantasy.databinding.ActivityBindBinding;
import com.drasavel.fantasy.databinding.ItemLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.ItemLolLineupBinding;
import com.drasavel.fantasy.databinding.ItemMainFragmentChildCategoryImgBinding;
import com.drasavel.fantasy.databinding.ItemMainFragmentChildCompetitionListBinding;
import com.drasavel.fantasy.databinding.ItemMainChildContestDetailBinding;
import com.drasavel.fantasy.databinding.ItemMainChildContestMatchBinding;
import com.drasavel.fantasy.databinding.ItemMainChildEmptyBinding;
import com.drasavel.fantasy.databinding.ItemMainChildUserCreateBinding;
import com.drasavel.fantasy.databinding.ItemMainParentBinding;
import com.drasavel.fantasy.databinding.ItemMatchBinding;
import com.drasavel.fantasy.databinding.ItemMyGameBinding;
import com.drasavel.fantasy.databinding.ItemMyGameAltBinding;
import com.drasavel.fantasy.databinding.ItemMyGame3Binding;
import com.drasavel.fantasy.databinding.ItemMyGame4Binding;
import com.drasavel.fantasy.databinding.ItemMyGameHeadBinding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti00Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMulti4Binding;
import com.drasavel.fantasy.databinding.ItemMyGameMultiBinding;
import com.drasavel.fantasy.databinding.ItemMyGameQAndABinding;
import com.drasavel.fantasy.databinding.ItemMyGameSingleLayoutBinding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSingle3Binding;
import com.drasavel.fantasy.databinding.MyGameSingle4Binding;
import com.drasavel.fantasy.databinding.MyGameSingleBinding;
import com.drasavel.fantasy.databinding.MyGameSpecialBinding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial4Binding;
import com.drasavel.fantasy.databinding.GameSpecialBinding;
import com.drasavel.fantasy.databinding.ItemNewsBinding;
import com.drasavel.fantasy.databinding.ItemNormalIndicatorBinding;
import com.drasavel.fantasy.databinding.ItemOrderBinding;
import com.drasavel.fantasy.databinding.ItemOrderWithdrawBinding;
import com.drasavel.fantasy.databinding.ItemPlayerBinding;
import com.drasavel.fantasy.databinding.ItemPlayerScoreBinding;
import com.drasavel.fantasy.databinding.ItemPlayerScoreItemBinding;
import com.drasavel.fantasy.databinding.ItemQuBinding;
import com.drasavel.fantasy.databinding.QuestionPlayerBinding;
import com.drasavel.fantasy.databinding.QuestionRankingItemBinding;
import com.drasavel.fantasy.databinding.RankingArmyPersonalBinding;
import com.drasavel.fantasy.databinding.ItemRankingBinding;
import com.drasavel.fantasy.databinding.ItemRuleChildFormulaBinding;
import com.drasavel.fantasy.databinding.ItemRuleChildRuleActivityBinding;
import com.drasavel.fantasy.databinding.ItemSimpleArmyBinding;
import com.drasavel.fantasy.databinding.ItemSituationBinding;
import com.drasavel.fantasy.databinding.ItemSpecialBinding;
import com.drasavel.fantasy.databinding.ItemSynchronizationBinding;
import com.drasavel.fantasy.databinding.ActivityCategoryListBinding;
import com.drasavel.fantasy.databinding.ItemTestBinding;
import com.drasavel.fantasy.databinding.AchievementsHeadBinding;
import com.drasavel.fantasy.databinding.ArmyHeaderBinding;
import com.drasavel.fantasy.databinding.BaseballLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding;
import com.drasavel.fantasy.databinding.LayoutLinearBinding;
import com.drasavel.fantasy.databinding.LayoutLineupSubmitSuccessfullyBinding;
import com.drasavel.fantasy.databinding.LayoutNestedScrollViewBinding;
import com.drasavel.fantasy.databinding.NoDataBinding;
import com.drasavel.fantasy.databinding.RankingHeaderBinding;
import com.drasavel.fantasy.databinding.RecyclerViewBinding;
import com.drasavel.fantasy.databinding.RecyclerViewHeaderBinding;
import com.drasavel.fantasy.databinding.SelectorBarBinding;
import com.drasavel.fantasy.databinding.WithdrawAliPayBinding;
import com.drasavel.fantasy.databinding.WithdrawBankCardBinding;
import com.drasavel.fantasy.databinding.WithdrawListBinding;
import com.drasavel.fantasy.databinding.BetLayoutBinding;
import com.drasavel.fantasy.databinding.ResultUserBinding;
import com.drasavel.fantasy.databinding.ContestTitleBinding2;
import com.drasavel.fantasy.databinding.RankingTitleBinding;
import com.drasavel.fantasy.databinding.CustomizedRuleBinding;
import com.drasavel.fantasy.databinding.LzRuleBinding;
import com.drasavel.fantasy.databinding.TtRuleBinding;
import com.drasavel.fantasy.databinding.RuleZdBinding;
import com.drasavel.fantasy.databinding.TitleBinding;
import com.drasavel.fantasy.databinding.VerticalSplitLineBinding;
import com.drasavel.fantasy.databinding.ActivityChallengeRankingBinding;
import com.drasavel.fantasy.databinding.WidgetLineupSelectorBarBinding;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItemBinding;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItem2Binding;
import com.drasavel.fantasy.databinding.WidgetMatchSelectBarItem0Binding;
import com.drasavel.fantasy.databinding.ActivityChallengeScoringDetailsBinding;
import com.drasavel.fantasy.databinding.ActivityCityListBinding;
import com.drasavel.fantasy.databinding.ActivityCollectionBinding;
import com.drasavel.fantasy.databinding.ActivityCommodityDetailBinding;
import com.drasavel.fantasy.databinding.ActivityContestDetailBinding;
import com.drasavel.fantasy.databinding.ActivityContestListBinding;
import com.drasavel.fantasy.databinding.ActivityContestantBinding;
import com.drasavel.fantasy.databinding.CreateGameActivityConfigurationBinding;
import com.drasavel.fantasy.databinding.CustomerServiceBinding;
import com.drasavel.fantasy.databinding.DeliveryInfoBinding;
import com.drasavel.fantasy.databinding.EntryBinding;
import com.drasavel.fantasy.databinding.ExchangeBinding;
import com.drasavel.fantasy.databinding.ExchangeSuccessBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewDataBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewHeadBinding;
import com.drasavel.fantasy.databinding.FantasyCustomizedViewHistoryBinding;
import com.drasavel.fantasy.databinding.ActivityCallbackBinding;

/**
 * Package-private, so only code in the android.databinding package can reach it, even though its
 * constructor is public. Its lookups are plain switches or an array read, so each result depends
 * only on the arguments: the same layout id, tag or property id gives the same answer on any
 * instance. getLayoutId produces the same R.layout constants that getDataBinder switches on, so a
 * tag can be turned into a layout id and that id into a binding. The two switches list the same
 * layouts in the same order, and a new layout needs a case in both to round-trip.
 */
class DataBinderMapper {
  /**
   * Fixed at 14 and declared static final with a literal initializer, so it is a compile-time
   * constant. Java copies such a value into every class that reads it, so a change here reaches
   * those readers only once they are recompiled. No method of DataBinderMapper reads it.
   */
  static final int TARGET_MIN_SDK = 14;

  /**
   * Takes no arguments and sets nothing, because the class has no instance fields. Several mappers
   * created this way answer every lookup identically.
   */
  public DataBinderMapper() {}

  /**
   * Returns the binding-property name stored at position id of InnerBrLookup.sKeys, or null when
   * id falls outside the array. A name's id is simply its index, so the mapping holds only while
   * the array keeps its order: inserting or removing a name shifts the id of every name after it
   * by one.
   */
  String convertBrIdToString(int id) {
    // Checks both ends before indexing. Without the id < 0 test a negative id would throw
    // ArrayIndexOutOfBoundsException, and an id equal to or above the length would throw the same.
    // The check turns both cases into a null result that the caller has to handle. For example, -1
    // yields null, and so does sKeys.length itself, because the last valid index is one less than
    // the length.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Worked cases from the table below: id 0 gives "_all", id 1 gives "a", id 2 gives "activity",
    // id 3 gives "adapter", and sKeys.length - 1, the last valid index, gives "winner".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Builds the binding for one inflated root view. The layoutId selects exactly one case. That
   * case calls the static bind method of its paired class with the view and the component, and
   * returns whatever that call returns as a ViewDataBinding. An id that matches no case falls out
   * of the switch and yields null, so callers cannot count on a non-null result. The method does
   * not check view or bindingComponent itself, so what happens when either is null is decided by
   * the bind method it forwards to.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java accepts only constant expressions as case labels, so each R.layout field used here must
    // be a compile-time constant. Two labels that resolve to the same int value fail to compile,
    // so each layout id reaches at most one binding class. The order of the cases does not change
    // any result, because each case returns at once.
    switch(layoutId) {
                // Layout file names do not map to class names by one rule. Some classes follow the
                // file name exactly, as item_special does with ItemSpecialBinding, while others
                // drop, reorder or change words. Read the pairing from this table instead of
                // deriving a class name from the layout name.
                case com.drasavel.fantasy.R.layout.item_special:
                    return ItemSpecialBinding.bind(view, bindingComponent);
                // The layout name starts with activity_, but the class
                // LineupFootballPreviewHeaderBinding drops that word. The footer layout is bound
                // the same way, while activity_lineup_football_preview keeps the word as
                // ActivityLineupFootballPreviewBinding.
                case com.drasavel.fantasy.R.layout.activity_lineup_football_preview_header:
                    return LineupFootballPreviewHeaderBinding.bind(view, bindingComponent);
                // The item_ prefix of item_join_in_pay is dropped in JoinInPayBinding, while
                // item_special in the case above keeps it.
                case com.drasavel.fantasy.R.layout.item_join_in_pay:
                    return JoinInPayBinding.bind(view, bindingComponent);
                // activity_withdraw binds WithdrawBinding. activity_withdraw_result binds
                // WithdrawResultBinding, and the layout_withdraw_bank_card,
                // layout_withdraw_ali_pay and layout_withdraw_list layouts bind
                // WithdrawBankCardBinding, WithdrawAliPayBinding and WithdrawListBinding.
                case com.drasavel.fantasy.R.layout.activity_withdraw:
                    return WithdrawBinding.bind(view, bindingComponent);
                // dtl_module_3_1 is its own layout, separate from dtl_module_3, which binds
                // DtlModule30Binding further down. The class names end in 31 and 30, so the digits
                // after Module are what tell the two classes apart, not the layout suffix.
                case com.drasavel.fantasy.R.layout.dtl_module_3_1:
                    return DtlModule31Binding.bind(view, bindingComponent);
                // This layout, item_my_game_multi_0, is distinct from the unsuffixed
                // item_my_game_multi, which binds ItemMyGameMultiBinding further down. The class name
                // here doubles the 0 to keep the two classes apart.
                case com.drasavel.fantasy.R.layout.item_my_game_multi_0:
                    return ItemMyGameMulti00Binding.bind(view, bindingComponent);
                // item_my_game_multi_1 through item_my_game_multi_4 each bind the class ending in
                // the same single digit, ItemMyGameMulti1Binding to ItemMyGameMulti4Binding. The
                // _0 layout above does not follow this pattern.
                case com.drasavel.fantasy.R.layout.item_my_game_multi_1:
                    return ItemMyGameMulti1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_multi_2:
                    return ItemMyGameMulti2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_multi_3:
                    return ItemMyGameMulti3Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_multi_4:
                    return ItemMyGameMulti4Binding.bind(view, bindingComponent);
                // item_commodity_withdraw binds CommodityWithdrawBinding, dropping item_. The
                // prize, prop and prop_info rows follow the same pattern, but
                // item_commodity_diamond keeps the prefix as ItemCommodityDiamondBinding.
                case com.drasavel.fantasy.R.layout.item_commodity_withdraw:
                    return CommodityWithdrawBinding.bind(view, bindingComponent);
                // The plain name RankingBinding belongs to fragment_ranking.
                // fragment_ranking_child binds RankingChildBinding, fragment_my_ranking binds
                // MyRankingBinding, and item_ranking keeps its prefix as ItemRankingBinding.
                case com.drasavel.fantasy.R.layout.fragment_ranking:
                    return RankingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_privacy_policy:
                    return PrivacyPolicyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_my_game_child:
                    return MyGameChildBinding.bind(view, bindingComponent);
                // item_empty_20 keeps both the Item prefix and the 20 in ItemEmpty20Binding. Its
                // tag in getLayoutId follows the usual name-plus-_0 form.
                case com.drasavel.fantasy.R.layout.item_empty_20:
                    return ItemEmpty20Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_football_setting:
                    return LineupFootballSettingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_room_number_enter:
                    return DialogRoomNumberEnterBinding.bind(view, bindingComponent);
                // ly_qu_rs binds ResultUserBinding. Its sibling layouts ly_qu_bet and ly_qu_title
                // bind BetLayoutBinding and ContestTitleBinding2, class names that share nothing
                // with the layout names.
                case com.drasavel.fantasy.R.layout.ly_qu_rs:
                    return ResultUserBinding.bind(view, bindingComponent);
                // item_army binds ArmyItemBinding with the two words reversed. item_army_member,
                // item_army_member_manage, item_army_notice and the item_army_ranking_ layouts
                // keep Item at the front.
                case com.drasavel.fantasy.R.layout.item_army:
                    return ArmyItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_competition_list:
                    return CompetitionListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_protocol:
                    return ProtocolBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.horizontal_split_line:
                    return HorizontalSplitLineBinding.bind(view, bindingComponent);
                // The activity_fantasy_customized_view_ layouts follow no single rule. data,
                // history and head keep FantasyCustomizedView in the class name. The table_
                // layouts vary between FantasyCustomizedViewTable and CustomizedTable. radar,
                // status and the two info_ layouts become ActivityRadarViewBinding,
                // ActivityStatusViewBinding, ActivityBasketballInfoBinding and
                // ActivityEgInfoBinding.
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_data:
                    return FantasyCustomizedViewDataBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_commodity:
                    return CommodityFragmentBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_linear:
                    return LayoutLinearBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_about:
                    return ActivityAboutBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_history:
                    return FantasyCustomizedViewHistoryBinding.bind(view, bindingComponent);
                // The q_and_a part of the layout name turns into QAndA in the class name, with a
                // capital A just before Binding.
                case com.drasavel.fantasy.R.layout.item_my_game_q_and_a:
                    return ItemMyGameQAndABinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_exchange_success:
                    return ExchangeSuccessBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_head:
                    return FantasyCustomizedViewHeadBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_ad:
                    return AdBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_my:
                    return FragmentMyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_withdraw_bank_card:
                    return WithdrawBankCardBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_sex:
                    return SexActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_football_setting_item:
                    return LineupFootballSettingItemBinding.bind(view, bindingComponent);
                // layout_no_data binds NoDataBinding, dropping layout_. The other layout_ layouts
                // are mixed: layout_linear, layout_nested_scroll_view and layout_data_item_title
                // keep the word, while layout_recycler_view and layout_achievements_head drop it.
                case com.drasavel.fantasy.R.layout.layout_no_data:
                    return NoDataBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_teaching:
                    return TeachingActivityBinding.bind(view, bindingComponent);
                // dtl_module_10 to dtl_module_19 bind classes named for their content rather than
                // their number. In order they are ContestItemBinding, ContestDetailBinding,
                // ModuleListBinding, LineupIndicatorBinding, EntryDetailBinding,
                // ContestDetailBasketballBinding, ContestDetailRecyclerBinding, ArmySimpleBinding,
                // ArmyListBinding and ImageListBarBinding.
                case com.drasavel.fantasy.R.layout.dtl_module_10:
                    return ContestItemBinding.bind(view, bindingComponent);
                // The unnumbered ContestDetailBinding belongs to dtl_module_11.
                // fragment_contest_detail_competition uses ContestDetailBinding2, and
                // activity_contest_detail uses ActivityContestDetailBinding.
                case com.drasavel.fantasy.R.layout.dtl_module_11:
                    return ContestDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_12:
                    return ModuleListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_13:
                    return LineupIndicatorBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_14:
                    return EntryDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_15:
                    return ContestDetailBasketballBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_16:
                    return ContestDetailRecyclerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_17:
                    return ArmySimpleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_18:
                    return ArmyListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_19:
                    return ImageListBarBinding.bind(view, bindingComponent);
                // From 20 on, class names carry the module number again: dtl_module_20 and
                // dtl_module_21 bind DtlModule20Binding and DtlModule21Binding.
                case com.drasavel.fantasy.R.layout.dtl_module_20:
                    return DtlModule20Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_21:
                    return DtlModule21Binding.bind(view, bindingComponent);
                // item_player_score and item_player_score_item are separate layouts with separate
                // classes, ItemPlayerScoreBinding and ItemPlayerScoreItemBinding. item_player
                // binds ItemPlayerBinding.
                case com.drasavel.fantasy.R.layout.item_player_score:
                    return ItemPlayerScoreBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_challenge_scoring_details:
                    return ActivityChallengeScoringDetailsBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history_football:
                    return FantasyHistoryFootballItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_player_score_item:
                    return ItemPlayerScoreItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fragment:
                    return ActivityFragmentBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_news:
                    return ItemNewsBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_commodity_child:
                    return CommodityChildBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_army_inside_rank_list:
                    return ArmyInsideRankListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_situation:
                    return FragmentSituationBinding.bind(view, bindingComponent);
                // fragment_create_game_child_1 binds CreateGameChild1Binding without Fragment,
                // while fragment_create_game_child_2 keeps it as FragmentCreateGameChild2Binding.
                // The child_1 item layouts, _item_1 and _item_2, bind CreateGameChild1Item1Binding
                // and CreateGameChild1Item2Binding.
                case com.drasavel.fantasy.R.layout.fragment_create_game_child_1:
                    return CreateGameChild1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_create_game_child_2:
                    return FragmentCreateGameChild2Binding.bind(view, bindingComponent);
                // The single-digit modules mix both styles. dtl_module_1 binds
                // StatusSeekBarBinding. dtl_module_2 and dtl_module_4 to dtl_module_6 bind
                // DtlModuleNBinding for their own digit, and dtl_module_3 binds
                // DtlModule30Binding. dtl_module_7, 8 and 9 bind RankingEntryBinding,
                // WinnerItemBinding and ContestPrizeBinding.
                case com.drasavel.fantasy.R.layout.dtl_module_1:
                    return StatusSeekBarBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_2:
                    return DtlModule2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_3:
                    return DtlModule30Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_4:
                    return DtlModule4Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_5:
                    return DtlModule5Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_6:
                    return DtlModule6Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_7:
                    return RankingEntryBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_8:
                    return WinnerItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dtl_module_9:
                    return ContestPrizeBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_recycler_view_header:
                    return RecyclerViewHeaderBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_test:
                    return ItemTestBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_commodity_diamond:
                    return ItemCommodityDiamondBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_ranking_header:
                    return RankingHeaderBinding.bind(view, bindingComponent);
                // dtl_module_start_lineup_btn is the only dtl_module_ layout in this switch whose
                // name ends in words rather than a number. It binds StartLineupButtonBinding.
                case com.drasavel.fantasy.R.layout.dtl_module_start_lineup_btn:
                    return StartLineupButtonBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_qu:
                    return ItemQuBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_football:
                    return FantasyCustomizedViewTableFootballBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_city_list:
                    return ItemCityListBinding.bind(view, bindingComponent);
                // rule_lz, rule_tt, rule_zd and rule_customized bind LzRuleBinding, TtRuleBinding,
                // RuleZdBinding and CustomizedRuleBinding. The word order is not uniform: the zd
                // class puts Rule first, while the other three put it last.
                case com.drasavel.fantasy.R.layout.rule_lz:
                    return LzRuleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.rule_tt:
                    return TtRuleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.rule_zd:
                    return RuleZdBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_contest_detail_ranking_normal:
                    return ItemContestDetailRankingNormalBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_commodity_prize:
                    return CommodityPrizeBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_ranking:
                    return ItemRankingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_modify_nickname:
                    return ActivityModifyNicknameBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_eg_player_detail:
                    return FragmentEgPlayerDetailBinding.bind(view, bindingComponent);
                // activity_activity_list binds ActivityListBinding, with the repeated word
                // appearing once. The separate item_activity layout binds ItemActivityBinding.
                case com.drasavel.fantasy.R.layout.activity_activity_list:
                    return ActivityListBinding.bind(view, bindingComponent);
                // The numbered item_my_game_ layouts bind differently. _0 takes the plain
                // ItemMyGameBinding, _1 takes ItemMyGameAltBinding, and _3 and _4 take
                // ItemMyGame3Binding and ItemMyGame4Binding. The tag for _0 ends in a doubled _0_0
                // in getLayoutId.
                case com.drasavel.fantasy.R.layout.item_my_game_0:
                    return ItemMyGameBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_1:
                    return ItemMyGameAltBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_3:
                    return ItemMyGame3Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_4:
                    return ItemMyGame4Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_baseball_default:
                    return CustomizedTableBaseballDefaultBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_achievements_head:
                    return AchievementsHeadBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_my_modify:
                    return ActivityMyModifyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_collection_title:
                    return ItemCollectionTitleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_main:
                    return FragmentMainBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.ly_qu_bet:
                    return BetLayoutBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_football_player_detail:
                    return FragmentFootballPlayerDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_guide:
                    return FragmentGuideBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_simple_army:
                    return ItemSimpleArmyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_order:
                    return ItemOrderBinding.bind(view, bindingComponent);
                // activity_army_hall and activity_army keep Activity as ActivityArmyHallBinding
                // and ActivityArmyBinding. activity_army_inside_rank_list drops it as
                // ArmyInsideRankListBinding.
                case com.drasavel.fantasy.R.layout.activity_army_hall:
                    return ActivityArmyHallBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_lol_preview:
                    return LineupLolPreviewActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_create_game_configuration:
                    return CreateGameActivityConfigurationBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_normal_indicator:
                    return ItemNormalIndicatorBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_contest_list_score:
                    return ItemContestListScoreBinding.bind(view, bindingComponent);
                // item_my_game_special_0 binds MyGameSpecialBinding, while the unsuffixed
                // item_my_game_special binds GameSpecialBinding further down. They are separate
                // layouts with separate cases, and their tags in getLayoutId differ only by one
                // extra _0.
                case com.drasavel.fantasy.R.layout.item_my_game_special_0:
                    return MyGameSpecialBinding.bind(view, bindingComponent);
                // item_my_game_special_1 to item_my_game_special_4 bind ItemMyGameSpecialNBinding
                // for their own digit, so only the _0 layout leaves out the Item prefix.
                case com.drasavel.fantasy.R.layout.item_my_game_special_1:
                    return ItemMyGameSpecial1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_special_2:
                    return ItemMyGameSpecial2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_special_3:
                    return ItemMyGameSpecial3Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_special_4:
                    return ItemMyGameSpecial4Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_rule_child_rule_activity:
                    return ItemRuleChildRuleActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_basketball_lineup:
                    return BasketballLineupBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_basketball_setting:
                    return ActivityLineupBasketballSettingBinding.bind(view, bindingComponent);
                // inflate_activity_bonus_distribution binds
                // InflateActivityBonusDistributionBinding, keeping every word.
                // fragment_bonus_distribution is a separate layout and binds
                // BonusDistributionBinding, without Fragment.
                case com.drasavel.fantasy.R.layout.inflate_activity_bonus_distribution:
                    return InflateActivityBonusDistributionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_bonus_distribution:
                    return BonusDistributionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_main_navigation_bar:
                    return MainNavigationBarBinding.bind(view, bindingComponent);
                // activity_rule_child_rule binds RuleChildRuleActivityBinding, and
                // item_rule_child_rule_activity binds ItemRuleChildRuleActivityBinding. The word
                // activity moves from the front of the layout name to the end of the class name
                // here. The formula pair works the same way with RuleChildFormulaBinding and
                // ItemRuleChildFormulaBinding.
                case com.drasavel.fantasy.R.layout.activity_rule_child_rule:
                    return RuleChildRuleActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_football_preview_footer:
                    return LineupFootballPreviewFooterBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_situation:
                    return ItemSituationBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_contest_detail_ranking_champion:
                    return ContestDetailRankingChampionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_prompt_with_one_btn:
                    return DialogPromptWithOneBtnBinding.bind(view, bindingComponent);
                // This layout binds ContestDetailBinding2, not ContestDetailBinding, which belongs
                // to dtl_module_11. Its _layout_common_1 and _layout_common_2 layouts bind
                // CompetitionCommon1Binding and CompetitionCommon2Binding.
                // item_fragment_contest_detail_competition binds ContestDetailCompetitionBinding.
                case com.drasavel.fantasy.R.layout.fragment_contest_detail_competition:
                    return ContestDetailBinding2.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_football_lineup:
                    return FragmentFootballLineupBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_radar:
                    return ActivityRadarViewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_member:
                    return ItemArmyMemberBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_basketball_player_detail:
                    return BasketballPlayerDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_recycler_view:
                    return RecyclerViewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_nested_scroll_view:
                    return LayoutNestedScrollViewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_question_ranking:
                    return QuestionRankingItemBinding.bind(view, bindingComponent);
                // item_main_fragment_parent binds ItemMainParentBinding, dropping Fragment. The
                // child rows contest_detail, contest_match, empty and user_create do the same with
                // ItemMainChild classes. competition_list and category_img keep the word as
                // ItemMainFragmentChildCompetitionListBinding and
                // ItemMainFragmentChildCategoryImgBinding.
                case com.drasavel.fantasy.R.layout.item_main_fragment_parent:
                    return ItemMainParentBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_contest_detail:
                    return ItemMainChildContestDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_special:
                    return SpecialActivityBinding.bind(view, bindingComponent);
                // dialog_loading and the dialog_prompt_ layouts keep Dialog in the class name, for
                // example DialogLoadingBinding, DialogPromptWithOneBtnBinding,
                // DialogPromptSimplestBinding and DialogPromptWithBtnListBinding.
                case com.drasavel.fantasy.R.layout.dialog_loading:
                    return DialogLoadingBinding.bind(view, bindingComponent);
                // The unsuffixed widget_match_select_bar_item binds
                // WidgetMatchSelectBarItem0Binding. widget_match_select_bar_item_1 binds
                // WidgetMatchSelectBarItemBinding with no digit, and _2 binds
                // WidgetMatchSelectBarItem2Binding. For the first two, the digit in the class name
                // is not the layout's suffix, so changing either pairing means editing this case
                // and its tag in getLayoutId together.
                case com.drasavel.fantasy.R.layout.widget_match_select_bar_item:
                    return WidgetMatchSelectBarItem0Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_commodity_diamond:
                    return CommodityDiamondBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_member_manage:
                    return ItemArmyMemberManageBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_login:
                    return LoginActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_guide:
                    return ActivityGuideBinding.bind(view, bindingComponent);
                // vertical_split_line_margin_left_20 binds VerticalSplitLineBinding, and the
                // margin part of the name does not appear in the class. horizontal_split_line
                // binds HorizontalSplitLineBinding.
                case com.drasavel.fantasy.R.layout.vertical_split_line_margin_left_20:
                    return VerticalSplitLineBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_data_item_title:
                    return LayoutDataItemTitleBinding.bind(view, bindingComponent);
                // dialog_pay_list_item binds DialogPayListItemBinding, and dialog_pay_list binds
                // DialogPayListBinding in a case further down. Their distance apart in the switch
                // changes nothing, because each case returns on its own.
                case com.drasavel.fantasy.R.layout.dialog_pay_list_item:
                    return DialogPayListItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_kog:
                    return FantasyCustomizedViewTableKogBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_lol:
                    return FantasyCustomizedViewTableLolBinding.bind(view, bindingComponent);
                // dialog_prompt_1 binds DialogPromptOneBinding, so the digit in the layout name is
                // spelled out as a word in the class name.
                case com.drasavel.fantasy.R.layout.dialog_prompt_1:
                    return DialogPromptOneBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_inside_ranking:
                    return ArmyInsideRankingItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_ranking_child:
                    return RankingChildBinding.bind(view, bindingComponent);
                // The unsuffixed item_my_game_single binds MyGameSingleBinding. The layout
                // item_my_game_single_0 is separate and binds ItemMyGameSingleLayoutBinding.
                case com.drasavel.fantasy.R.layout.item_my_game_single:
                    return MyGameSingleBinding.bind(view, bindingComponent);
                // fra_qu_cpt and fra_qu_nst bind ContestPagerBinding and ContestNstBinding.
                // item_qu_cpt_2 binds QuestionPlayerBinding, and item_qu binds ItemQuBinding.
                case com.drasavel.fantasy.R.layout.fra_qu_cpt:
                    return ContestPagerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_football_preview:
                    return ActivityLineupFootballPreviewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fra_qu_nst:
                    return ContestNstBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_army:
                    return ActivityArmyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_bind:
                    return ActivityBindBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_multi:
                    return ItemMyGameMultiBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_rule_child_formula:
                    return ItemRuleChildFormulaBinding.bind(view, bindingComponent);
                // activity_player_detail binds PlayerDetailBinding. The per-sport detail fragments
                // bind FragmentFootballPlayerDetailBinding, BasketballPlayerDetailBinding,
                // BaseballPlayerDetailBinding and FragmentEgPlayerDetailBinding, so whether
                // Fragment stays differs between them.
                case com.drasavel.fantasy.R.layout.activity_player_detail:
                    return PlayerDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_activity_contestant:
                    return ItemActivityContestantBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_contestant:
                    return ActivityContestantBinding.bind(view, bindingComponent);
                // football_item_has_player_small and football_item_has_player bind
                // FootballItemHasPlayerSmallBinding and FootballItemHasPlayerBinding.
                // basketball_item_has_player binds BasketballItemHasPlayerBinding.
                case com.drasavel.fantasy.R.layout.football_item_has_player_small:
                    return FootballItemHasPlayerSmallBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_contest_detail_competition_layout_common_1:
                    return CompetitionCommon1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_contest_detail_competition_layout_common_2:
                    return CompetitionCommon2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_info_basketball:
                    return ActivityBasketballInfoBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_customer_service:
                    return CustomerServiceBinding.bind(view, bindingComponent);
                // activity_main binds MainActivityBinding, with the words swapped. activity_login,
                // activity_sex, activity_special, activity_splash, activity_teaching and
                // activity_synchronized_list bind their classes with the same swap.
                case com.drasavel.fantasy.R.layout.activity_main:
                    return MainActivityBinding.bind(view, bindingComponent);
                // item_lineup_kog keeps its prefix as ItemLineupKogBinding. item_lineup_lol binds
                // LineupLolItemBinding, and item_lol_lineup binds ItemLolLineupBinding. These last
                // two are different layouts whose class names use the same three words in a
                // different order.
                case com.drasavel.fantasy.R.layout.item_lineup_kog:
                    return ItemLineupKogBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_lineup_lol:
                    return LineupLolItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_more:
                    return ActivityMoreBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_news:
                    return ActivityNewsBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.widget_match_select_bar_item_1:
                    return WidgetMatchSelectBarItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.widget_match_select_bar_item_2:
                    return WidgetMatchSelectBarItem2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_collection_content:
                    return ItemCollectionContentBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_fragment_contest_detail_competition:
                    return ContestDetailCompetitionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_exchange:
                    return ExchangeBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_category:
                    return ItemCategoryBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_withdraw_result:
                    return WithdrawResultBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_delivery_info:
                    return DeliveryInfoBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_rule:
                    return RuleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_baseball_player_detail:
                    return BaseballPlayerDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_my_ranking:
                    return MyRankingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_lol_lineup:
                    return FragmentLolLineupBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_submit_successfully:
                    return LineupSubmitSuccessfullyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_empty:
                    return ItemMainChildEmptyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_status:
                    return ActivityStatusViewBinding.bind(view, bindingComponent);
                // ly_qu_title binds ContestTitleBinding2. The unnumbered ContestTitleBinding
                // belongs to dtl_module_19_1.
                case com.drasavel.fantasy.R.layout.ly_qu_title:
                    return ContestTitleBinding2.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_web_view:
                    return WebViewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_contest_detail_ranking:
                    return FragmentContestDetailRankingBinding.bind(view, bindingComponent);
                // activity_lineup_basketball_setting_item binds LineupBasketballSettingItemBinding
                // without Activity, while activity_lineup_basketball_setting keeps it as
                // ActivityLineupBasketballSettingBinding. In the football setting pair, both
                // classes drop Activity.
                case com.drasavel.fantasy.R.layout.activity_lineup_basketball_setting_item:
                    return LineupBasketballSettingItemBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_commodity_prop:
                    return CommodityPropBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_qu_cpt_2:
                    return QuestionPlayerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_head:
                    return ItemMyGameHeadBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.football_item_has_player:
                    return FootballItemHasPlayerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_contest_detail_sub_contest:
                    return ContestDetailSubContestBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_lol_lineup:
                    return ItemLolLineupBinding.bind(view, bindingComponent);
                // dialog_multi_synchronize, guide_synchronize, item_synchronization and
                // activity_synchronized_list bind DialogMultiSynchronizeBinding,
                // GuideSynchronizeBinding, ItemSynchronizationBinding and
                // SynchronizedListActivityBinding.
                case com.drasavel.fantasy.R.layout.dialog_multi_synchronize:
                    return DialogMultiSynchronizeBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_contest_match:
                    return ItemMainChildContestMatchBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_collection:
                    return ActivityCollectionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_prompt_simplest:
                    return DialogPromptSimplestBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_user_create:
                    return ItemMainChildUserCreateBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_baseball_pitcher:
                    return CustomizedTableBaseballPitcherBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_single_0:
                    return ItemMyGameSingleLayoutBinding.bind(view, bindingComponent);
                // item_my_game_single_1 to item_my_game_single_3 bind ItemMyGameSingle1Binding
                // through ItemMyGameSingle3Binding. item_my_game_single_4 binds
                // MyGameSingle4Binding, without the Item prefix.
                case com.drasavel.fantasy.R.layout.item_my_game_single_1:
                    return ItemMyGameSingle1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_single_2:
                    return ItemMyGameSingle2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_single_3:
                    return ItemMyGameSingle3Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_my_game_single_4:
                    return MyGameSingle4Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_ranking_army_personal:
                    return RankingArmyPersonalBinding.bind(view, bindingComponent);
                // item_lineup_baseball_view_stub and its _col variant bind
                // LineupBaseballViewStubBinding and LineupBaseballViewStubColBinding.
                // item_lineup_lol_view_stub binds LineupLolViewStubBinding. None of the three
                // keeps the Item prefix.
                case com.drasavel.fantasy.R.layout.item_lineup_baseball_view_stub:
                    return LineupBaseballViewStubBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_my_game:
                    return FragmentMyGameBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_prompt_with_btn_list:
                    return DialogPromptWithBtnListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_lineup_lol_view_stub:
                    return LineupLolViewStubBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_match:
                    return ItemMatchBinding.bind(view, bindingComponent);
                // dtl_module_19_1 is a different layout from dtl_module_19: this one binds
                // ContestTitleBinding, the other ImageListBarBinding. Their tags in getLayoutId
                // are "layout/dtl_module_19_1_0" and "layout/dtl_module_19_0".
                case com.drasavel.fantasy.R.layout.dtl_module_19_1:
                    return ContestTitleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_competition_list:
                    return ItemMainFragmentChildCompetitionListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_pay_list:
                    return DialogPayListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_main_fragment_child_category_img:
                    return ItemMainFragmentChildCategoryImgBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_activity:
                    return ItemActivityBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_lineup_basketball_preview:
                    return ActivityLineupBasketballPreviewBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_main_child:
                    return FragmentMainChildBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_lineup_baseball_view_stub_col:
                    return LineupBaseballViewStubColBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_entry:
                    return FragmentEntryBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_account_detail:
                    return ItemAccountDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_black_prompt:
                    return DialogBlackPromptBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.guide_synchronize:
                    return GuideSynchronizeBinding.bind(view, bindingComponent);
                // Three lineup_submit_successfully layouts bind three classes. The item_ layout
                // binds ItemLineupSubmitSuccessfullyBinding, the activity_ layout binds
                // LineupSubmitSuccessfullyBinding, and the layout_ layout binds
                // LayoutLineupSubmitSuccessfullyBinding.
                // layout_baseball_lineup_submit_successfully binds
                // BaseballLineupSubmitSuccessfullyBinding.
                case com.drasavel.fantasy.R.layout.item_lineup_submit_successfully:
                    return ItemLineupSubmitSuccessfullyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_basketball:
                    return CustomizedTableBasketballBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_player:
                    return ItemPlayerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_order_withdraw:
                    return ItemOrderWithdrawBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_achievements:
                    return ActivityAchievementsBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_ranking_normal:
                    return ItemArmyRankingNormalBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_contest_detail:
                    return ActivityContestDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_splash:
                    return SplashActivityBinding.bind(view, bindingComponent);
                // billboard, like title, has no activity_, item_ or similar word in front. It
                // binds BillboardBinding, and its tag is "layout/billboard_0".
                case com.drasavel.fantasy.R.layout.billboard:
                    return BillboardBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_callback:
                    return ActivityCallbackBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_contest_list:
                    return ActivityContestListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_personal_lineup:
                    return ActivityPersonalLineupBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_synchronized_list:
                    return SynchronizedListActivityBinding.bind(view, bindingComponent);
                // layout_army_header, layout_ranking_header and layout_recycler_view_header bind
                // ArmyHeaderBinding, RankingHeaderBinding and RecyclerViewHeaderBinding, and all
                // three drop layout_.
                case com.drasavel.fantasy.R.layout.layout_army_header:
                    return ArmyHeaderBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_synchronization:
                    return ItemSynchronizationBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_selector_bar:
                    return SelectorBarBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.rule_customized:
                    return CustomizedRuleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_ranking_champion:
                    return ItemArmyRankingChampionBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_knockout_ranking:
                    return ActivityKnockoutRankingBinding.bind(view, bindingComponent);
                // item_my_game_special, without a suffix, binds GameSpecialBinding, which drops
                // both Item and My. Its tag "layout/item_my_game_special_0" reads like the name
                // item_my_game_special_0 with no suffix added. That layout's own tag ends in _0_0.
                case com.drasavel.fantasy.R.layout.item_my_game_special:
                    return GameSpecialBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_rule_child_formula:
                    return RuleChildFormulaBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_challenge_ranking:
                    return ActivityChallengeRankingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_category_list:
                    return ActivityCategoryListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_army_notice:
                    return ItemArmyNoticeBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_withdraw_ali_pay:
                    return WithdrawAliPayBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.basketball_item_has_player:
                    return BasketballItemHasPlayerBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history_eg:
                    return ItemActivityFantasyCustomizedViewHistoryEgBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.lz_ranking_title:
                    return RankingTitleBinding.bind(view, bindingComponent);
                // football_player_data_table_row binds FootballPlayerDataTableRowBinding, which is
                // its name written in camel case.
                case com.drasavel.fantasy.R.layout.football_player_data_table_row:
                    return FootballPlayerDataTableRowBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_commodity_prop_info:
                    return CommodityPropInfoBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.widget_lineup_selector_bar:
                    return WidgetLineupSelectorBarBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_baseball_lineup_submit_successfully:
                    return BaseballLineupSubmitSuccessfullyBinding.bind(view, bindingComponent);
                // title binds TitleBinding. Even a one-word name takes the same layout/ prefix and
                // _0 suffix in its tag, giving "layout/title_0".
                case com.drasavel.fantasy.R.layout.title:
                    return TitleBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_city_list:
                    return ActivityCityListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.dialog_teaching:
                    return DialogTeachingBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_withdraw_list:
                    return WithdrawListBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_info_eg:
                    return ActivityEgInfoBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.activity_commodity_detail:
                    return ActivityCommodityDetailBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_create_game_child_1_item_1:
                    return CreateGameChild1Item1Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.fragment_create_game_child_1_item_2:
                    return CreateGameChild1Item2Binding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.layout_lineup_submit_successfully:
                    return LayoutLineupSubmitSuccessfullyBinding.bind(view, bindingComponent);
                case com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history:
                    return ItemActivityFantasyCustomizedViewHistoryBinding.bind(view, bindingComponent);
                // The plain name EntryBinding belongs to activity_entry. fragment_entry binds
                // FragmentEntryBinding, and dtl_module_14 binds EntryDetailBinding. A new layout
                // can go anywhere in this switch as long as getLayoutId gets the matching tag
                // case.
                case com.drasavel.fantasy.R.layout.activity_entry:
                    return EntryBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matches no case. Android resource ids are non-zero, so this
        // covers the 0 that getLayoutId returns for a null or unknown tag: passing that 0 straight
        // through gives null instead of an exception.
        return null;
  }

  /**
   * This overload for several root views returns null whatever it is given. None of the layouts in
   * this mapper is bound from a View array here, so a caller of this overload gets null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Turns a root view's tag string into the R.layout constant of its layout. Each known tag is
   * "layout/" followed by the layout name and then "_0". For example, "layout/activity_about_0"
   * yields R.layout.activity_about. Any other string, including one without the prefix or with a
   * different suffix, yields 0.
   */
  int getLayoutId(String tag) {
    // In Java, a switch on a null String throws NullPointerException, because it calls hashCode on
    // the value first. This guard turns a missing tag into the 0 not-found result instead.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, as with String.equals, so "Layout/activity_about_0" or
    // a tag with trailing spaces reaches the default branch. Duplicate string labels would not
    // compile, so each tag maps to one layout.
    switch(tag) {
      // The first label shows the form: the layout name item_special, with layout/ in front and _0
      // after it.
      case "layout/item_special_0":
        return com.drasavel.fantasy.R.layout.item_special;
      case "layout/activity_lineup_football_preview_header_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_football_preview_header;
      case "layout/item_join_in_pay_0":
        return com.drasavel.fantasy.R.layout.item_join_in_pay;
      case "layout/activity_withdraw_0":
        return com.drasavel.fantasy.R.layout.activity_withdraw;
      // dtl_module_3_1 keeps its own _1 before the _0 suffix. "layout/dtl_module_3_0" is the tag
      // of dtl_module_3, which is a different layout.
      case "layout/dtl_module_3_1_0":
        return com.drasavel.fantasy.R.layout.dtl_module_3_1;
      // Tags for the numbered item_my_game_multi_ layouts end in the digit followed by _0.
      // Removing only the final _0 gives the layout name, so "layout/item_my_game_multi_2_0" gives
      // item_my_game_multi_2.
      case "layout/item_my_game_multi_0_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi_0;
      case "layout/item_my_game_multi_1_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi_1;
      case "layout/item_my_game_multi_2_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi_2;
      case "layout/item_my_game_multi_3_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi_3;
      case "layout/item_my_game_multi_4_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi_4;
      case "layout/item_commodity_withdraw_0":
        return com.drasavel.fantasy.R.layout.item_commodity_withdraw;
      case "layout/fragment_ranking_0":
        return com.drasavel.fantasy.R.layout.fragment_ranking;
      case "layout/activity_privacy_policy_0":
        return com.drasavel.fantasy.R.layout.activity_privacy_policy;
      case "layout/fragment_my_game_child_0":
        return com.drasavel.fantasy.R.layout.fragment_my_game_child;
      // Digits in a layout name stay in its tag, so item_empty_20 becomes
      // "layout/item_empty_20_0".
      case "layout/item_empty_20_0":
        return com.drasavel.fantasy.R.layout.item_empty_20;
      case "layout/activity_lineup_football_setting_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_football_setting;
      case "layout/dialog_room_number_enter_0":
        return com.drasavel.fantasy.R.layout.dialog_room_number_enter;
      case "layout/ly_qu_rs_0":
        return com.drasavel.fantasy.R.layout.ly_qu_rs;
      case "layout/item_army_0":
        return com.drasavel.fantasy.R.layout.item_army;
      case "layout/item_competition_list_0":
        return com.drasavel.fantasy.R.layout.item_competition_list;
      case "layout/activity_protocol_0":
        return com.drasavel.fantasy.R.layout.activity_protocol;
      case "layout/horizontal_split_line_0":
        return com.drasavel.fantasy.R.layout.horizontal_split_line;
      case "layout/activity_fantasy_customized_view_data_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_data;
      case "layout/fragment_commodity_0":
        return com.drasavel.fantasy.R.layout.fragment_commodity;
      case "layout/layout_linear_0":
        return com.drasavel.fantasy.R.layout.layout_linear;
      case "layout/activity_about_0":
        return com.drasavel.fantasy.R.layout.activity_about;
      case "layout/activity_fantasy_customized_view_history_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_history;
      case "layout/item_my_game_q_and_a_0":
        return com.drasavel.fantasy.R.layout.item_my_game_q_and_a;
      case "layout/activity_exchange_success_0":
        return com.drasavel.fantasy.R.layout.activity_exchange_success;
      case "layout/activity_fantasy_customized_view_head_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_head;
      case "layout/fragment_ad_0":
        return com.drasavel.fantasy.R.layout.fragment_ad;
      case "layout/fragment_my_0":
        return com.drasavel.fantasy.R.layout.fragment_my;
      case "layout/layout_withdraw_bank_card_0":
        return com.drasavel.fantasy.R.layout.layout_withdraw_bank_card;
      case "layout/activity_sex_0":
        return com.drasavel.fantasy.R.layout.activity_sex;
      case "layout/activity_lineup_football_setting_item_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_football_setting_item;
      case "layout/layout_no_data_0":
        return com.drasavel.fantasy.R.layout.layout_no_data;
      case "layout/activity_teaching_0":
        return com.drasavel.fantasy.R.layout.activity_teaching;
      // The module number sits just before the _0 suffix. "layout/dtl_module_1_0" and
      // "layout/dtl_module_10_0" are unrelated labels even though they start the same way, and
      // exact matching keeps them apart.
      case "layout/dtl_module_10_0":
        return com.drasavel.fantasy.R.layout.dtl_module_10;
      case "layout/dtl_module_11_0":
        return com.drasavel.fantasy.R.layout.dtl_module_11;
      case "layout/dtl_module_12_0":
        return com.drasavel.fantasy.R.layout.dtl_module_12;
      case "layout/dtl_module_13_0":
        return com.drasavel.fantasy.R.layout.dtl_module_13;
      case "layout/dtl_module_14_0":
        return com.drasavel.fantasy.R.layout.dtl_module_14;
      case "layout/dtl_module_15_0":
        return com.drasavel.fantasy.R.layout.dtl_module_15;
      case "layout/dtl_module_16_0":
        return com.drasavel.fantasy.R.layout.dtl_module_16;
      case "layout/dtl_module_17_0":
        return com.drasavel.fantasy.R.layout.dtl_module_17;
      case "layout/dtl_module_18_0":
        return com.drasavel.fantasy.R.layout.dtl_module_18;
      case "layout/dtl_module_19_0":
        return com.drasavel.fantasy.R.layout.dtl_module_19;
      case "layout/dtl_module_20_0":
        return com.drasavel.fantasy.R.layout.dtl_module_20;
      case "layout/dtl_module_21_0":
        return com.drasavel.fantasy.R.layout.dtl_module_21;
      case "layout/item_player_score_0":
        return com.drasavel.fantasy.R.layout.item_player_score;
      case "layout/activity_challenge_scoring_details_0":
        return com.drasavel.fantasy.R.layout.activity_challenge_scoring_details;
      case "layout/item_activity_fantasy_customized_view_history_football_0":
        return com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history_football;
      case "layout/item_player_score_item_0":
        return com.drasavel.fantasy.R.layout.item_player_score_item;
      case "layout/activity_fragment_0":
        return com.drasavel.fantasy.R.layout.activity_fragment;
      case "layout/item_news_0":
        return com.drasavel.fantasy.R.layout.item_news;
      case "layout/fragment_commodity_child_0":
        return com.drasavel.fantasy.R.layout.fragment_commodity_child;
      case "layout/activity_army_inside_rank_list_0":
        return com.drasavel.fantasy.R.layout.activity_army_inside_rank_list;
      case "layout/fragment_situation_0":
        return com.drasavel.fantasy.R.layout.fragment_situation;
      case "layout/fragment_create_game_child_1_0":
        return com.drasavel.fantasy.R.layout.fragment_create_game_child_1;
      case "layout/fragment_create_game_child_2_0":
        return com.drasavel.fantasy.R.layout.fragment_create_game_child_2;
      // "layout/dtl_module_1_0" through "layout/dtl_module_9_0" resolve to dtl_module_1 through
      // dtl_module_9. Each of those then binds the class listed for it in getDataBinder.
      case "layout/dtl_module_1_0":
        return com.drasavel.fantasy.R.layout.dtl_module_1;
      case "layout/dtl_module_2_0":
        return com.drasavel.fantasy.R.layout.dtl_module_2;
      case "layout/dtl_module_3_0":
        return com.drasavel.fantasy.R.layout.dtl_module_3;
      case "layout/dtl_module_4_0":
        return com.drasavel.fantasy.R.layout.dtl_module_4;
      case "layout/dtl_module_5_0":
        return com.drasavel.fantasy.R.layout.dtl_module_5;
      case "layout/dtl_module_6_0":
        return com.drasavel.fantasy.R.layout.dtl_module_6;
      case "layout/dtl_module_7_0":
        return com.drasavel.fantasy.R.layout.dtl_module_7;
      case "layout/dtl_module_8_0":
        return com.drasavel.fantasy.R.layout.dtl_module_8;
      case "layout/dtl_module_9_0":
        return com.drasavel.fantasy.R.layout.dtl_module_9;
      case "layout/layout_recycler_view_header_0":
        return com.drasavel.fantasy.R.layout.layout_recycler_view_header;
      case "layout/item_test_0":
        return com.drasavel.fantasy.R.layout.item_test;
      case "layout/item_commodity_diamond_0":
        return com.drasavel.fantasy.R.layout.item_commodity_diamond;
      case "layout/layout_ranking_header_0":
        return com.drasavel.fantasy.R.layout.layout_ranking_header;
      case "layout/dtl_module_start_lineup_btn_0":
        return com.drasavel.fantasy.R.layout.dtl_module_start_lineup_btn;
      case "layout/item_qu_0":
        return com.drasavel.fantasy.R.layout.item_qu;
      case "layout/activity_fantasy_customized_view_table_football_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_football;
      case "layout/item_city_list_0":
        return com.drasavel.fantasy.R.layout.item_city_list;
      case "layout/rule_lz_0":
        return com.drasavel.fantasy.R.layout.rule_lz;
      case "layout/rule_tt_0":
        return com.drasavel.fantasy.R.layout.rule_tt;
      case "layout/rule_zd_0":
        return com.drasavel.fantasy.R.layout.rule_zd;
      case "layout/item_contest_detail_ranking_normal_0":
        return com.drasavel.fantasy.R.layout.item_contest_detail_ranking_normal;
      case "layout/item_commodity_prize_0":
        return com.drasavel.fantasy.R.layout.item_commodity_prize;
      case "layout/item_ranking_0":
        return com.drasavel.fantasy.R.layout.item_ranking;
      case "layout/activity_modify_nickname_0":
        return com.drasavel.fantasy.R.layout.activity_modify_nickname;
      case "layout/fragment_eg_player_detail_0":
        return com.drasavel.fantasy.R.layout.fragment_eg_player_detail;
      case "layout/activity_activity_list_0":
        return com.drasavel.fantasy.R.layout.activity_activity_list;
      // The name item_my_game_0 already ends in _0, so its tag ends in _0_0. A tag of
      // "layout/item_my_game_0" matches no case here and returns 0.
      case "layout/item_my_game_0_0":
        return com.drasavel.fantasy.R.layout.item_my_game_0;
      case "layout/item_my_game_1_0":
        return com.drasavel.fantasy.R.layout.item_my_game_1;
      case "layout/item_my_game_3_0":
        return com.drasavel.fantasy.R.layout.item_my_game_3;
      case "layout/item_my_game_4_0":
        return com.drasavel.fantasy.R.layout.item_my_game_4;
      case "layout/activity_fantasy_customized_view_table_baseball_default_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_baseball_default;
      case "layout/layout_achievements_head_0":
        return com.drasavel.fantasy.R.layout.layout_achievements_head;
      case "layout/activity_my_modify_0":
        return com.drasavel.fantasy.R.layout.activity_my_modify;
      case "layout/item_collection_title_0":
        return com.drasavel.fantasy.R.layout.item_collection_title;
      case "layout/fragment_main_0":
        return com.drasavel.fantasy.R.layout.fragment_main;
      case "layout/ly_qu_bet_0":
        return com.drasavel.fantasy.R.layout.ly_qu_bet;
      case "layout/fragment_football_player_detail_0":
        return com.drasavel.fantasy.R.layout.fragment_football_player_detail;
      case "layout/fragment_guide_0":
        return com.drasavel.fantasy.R.layout.fragment_guide;
      case "layout/item_simple_army_0":
        return com.drasavel.fantasy.R.layout.item_simple_army;
      case "layout/item_order_0":
        return com.drasavel.fantasy.R.layout.item_order;
      case "layout/activity_army_hall_0":
        return com.drasavel.fantasy.R.layout.activity_army_hall;
      case "layout/activity_lineup_lol_preview_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_lol_preview;
      case "layout/activity_create_game_configuration_0":
        return com.drasavel.fantasy.R.layout.activity_create_game_configuration;
      case "layout/item_normal_indicator_0":
        return com.drasavel.fantasy.R.layout.item_normal_indicator;
      case "layout/item_contest_list_score_0":
        return com.drasavel.fantasy.R.layout.item_contest_list_score;
      // item_my_game_special_0 is reached only through the doubled "_0_0" ending. The single "_0"
      // form belongs to the unsuffixed item_my_game_special further down.
      case "layout/item_my_game_special_0_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special_0;
      case "layout/item_my_game_special_1_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special_1;
      case "layout/item_my_game_special_2_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special_2;
      case "layout/item_my_game_special_3_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special_3;
      case "layout/item_my_game_special_4_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special_4;
      case "layout/item_rule_child_rule_activity_0":
        return com.drasavel.fantasy.R.layout.item_rule_child_rule_activity;
      case "layout/fragment_basketball_lineup_0":
        return com.drasavel.fantasy.R.layout.fragment_basketball_lineup;
      case "layout/activity_lineup_basketball_setting_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_basketball_setting;
      case "layout/inflate_activity_bonus_distribution_0":
        return com.drasavel.fantasy.R.layout.inflate_activity_bonus_distribution;
      case "layout/fragment_bonus_distribution_0":
        return com.drasavel.fantasy.R.layout.fragment_bonus_distribution;
      case "layout/activity_main_navigation_bar_0":
        return com.drasavel.fantasy.R.layout.activity_main_navigation_bar;
      case "layout/activity_rule_child_rule_0":
        return com.drasavel.fantasy.R.layout.activity_rule_child_rule;
      case "layout/activity_lineup_football_preview_footer_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_football_preview_footer;
      case "layout/item_situation_0":
        return com.drasavel.fantasy.R.layout.item_situation;
      case "layout/item_contest_detail_ranking_champion_0":
        return com.drasavel.fantasy.R.layout.item_contest_detail_ranking_champion;
      case "layout/dialog_prompt_with_one_btn_0":
        return com.drasavel.fantasy.R.layout.dialog_prompt_with_one_btn;
      case "layout/fragment_contest_detail_competition_0":
        return com.drasavel.fantasy.R.layout.fragment_contest_detail_competition;
      case "layout/fragment_football_lineup_0":
        return com.drasavel.fantasy.R.layout.fragment_football_lineup;
      case "layout/activity_fantasy_customized_view_radar_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_radar;
      case "layout/item_army_member_0":
        return com.drasavel.fantasy.R.layout.item_army_member;
      case "layout/fragment_basketball_player_detail_0":
        return com.drasavel.fantasy.R.layout.fragment_basketball_player_detail;
      case "layout/layout_recycler_view_0":
        return com.drasavel.fantasy.R.layout.layout_recycler_view;
      case "layout/layout_nested_scroll_view_0":
        return com.drasavel.fantasy.R.layout.layout_nested_scroll_view;
      case "layout/item_question_ranking_0":
        return com.drasavel.fantasy.R.layout.item_question_ranking;
      case "layout/item_main_fragment_parent_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_parent;
      case "layout/item_main_fragment_child_contest_detail_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_contest_detail;
      case "layout/activity_special_0":
        return com.drasavel.fantasy.R.layout.activity_special;
      case "layout/dialog_loading_0":
        return com.drasavel.fantasy.R.layout.dialog_loading;
      // The unsuffixed widget_match_select_bar_item has a tag ending in _item_0, while the _1 and
      // _2 layouts use _item_1_0 and _item_2_0. As noted in getDataBinder, for the first two the
      // layout suffix and the digit in the binding class name do not match.
      case "layout/widget_match_select_bar_item_0":
        return com.drasavel.fantasy.R.layout.widget_match_select_bar_item;
      case "layout/fragment_commodity_diamond_0":
        return com.drasavel.fantasy.R.layout.fragment_commodity_diamond;
      case "layout/item_army_member_manage_0":
        return com.drasavel.fantasy.R.layout.item_army_member_manage;
      case "layout/activity_login_0":
        return com.drasavel.fantasy.R.layout.activity_login;
      case "layout/activity_guide_0":
        return com.drasavel.fantasy.R.layout.activity_guide;
      case "layout/vertical_split_line_margin_left_20_0":
        return com.drasavel.fantasy.R.layout.vertical_split_line_margin_left_20;
      case "layout/layout_data_item_title_0":
        return com.drasavel.fantasy.R.layout.layout_data_item_title;
      case "layout/dialog_pay_list_item_0":
        return com.drasavel.fantasy.R.layout.dialog_pay_list_item;
      case "layout/activity_fantasy_customized_view_table_kog_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_kog;
      case "layout/activity_fantasy_customized_view_table_lol_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_lol;
      // dialog_prompt_1 keeps its digit in the tag, "layout/dialog_prompt_1_0", even though its
      // class spells the number as One.
      case "layout/dialog_prompt_1_0":
        return com.drasavel.fantasy.R.layout.dialog_prompt_1;
      case "layout/item_army_inside_ranking_0":
        return com.drasavel.fantasy.R.layout.item_army_inside_ranking;
      case "layout/fragment_ranking_child_0":
        return com.drasavel.fantasy.R.layout.fragment_ranking_child;
      // This resolves to the unsuffixed layout item_my_game_single, which binds MyGameSingleBinding.
      // It does not resolve to item_my_game_single_0, whose tag is
      // "layout/item_my_game_single_0_0". Reading the tag as name plus "_0" is the only correct
      // split.
      case "layout/item_my_game_single_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single;
      // The short names fra_qu_cpt, fra_qu_nst and the ly_qu_ layouts appear in their tags exactly
      // as they are, with only the layout/ prefix and the _0 suffix added.
      case "layout/fra_qu_cpt_0":
        return com.drasavel.fantasy.R.layout.fra_qu_cpt;
      case "layout/activity_lineup_football_preview_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_football_preview;
      case "layout/fra_qu_nst_0":
        return com.drasavel.fantasy.R.layout.fra_qu_nst;
      case "layout/activity_army_0":
        return com.drasavel.fantasy.R.layout.activity_army;
      case "layout/activity_bind_0":
        return com.drasavel.fantasy.R.layout.activity_bind;
      // This tag belongs to the unsuffixed layout item_my_game_multi, which binds
      // ItemMyGameMultiBinding. The layout item_my_game_multi_0 is looked up with
      // "layout/item_my_game_multi_0_0" near the top. Only the count of trailing _0 groups tells
      // the two apart.
      case "layout/item_my_game_multi_0":
        return com.drasavel.fantasy.R.layout.item_my_game_multi;
      case "layout/item_rule_child_formula_0":
        return com.drasavel.fantasy.R.layout.item_rule_child_formula;
      case "layout/activity_player_detail_0":
        return com.drasavel.fantasy.R.layout.activity_player_detail;
      case "layout/item_activity_contestant_0":
        return com.drasavel.fantasy.R.layout.item_activity_contestant;
      case "layout/activity_contestant_0":
        return com.drasavel.fantasy.R.layout.activity_contestant;
      case "layout/football_item_has_player_small_0":
        return com.drasavel.fantasy.R.layout.football_item_has_player_small;
      case "layout/fragment_contest_detail_competition_layout_common_1_0":
        return com.drasavel.fantasy.R.layout.fragment_contest_detail_competition_layout_common_1;
      case "layout/fragment_contest_detail_competition_layout_common_2_0":
        return com.drasavel.fantasy.R.layout.fragment_contest_detail_competition_layout_common_2;
      case "layout/activity_fantasy_customized_view_info_basketball_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_info_basketball;
      case "layout/activity_customer_service_0":
        return com.drasavel.fantasy.R.layout.activity_customer_service;
      case "layout/activity_main_0":
        return com.drasavel.fantasy.R.layout.activity_main;
      case "layout/item_lineup_kog_0":
        return com.drasavel.fantasy.R.layout.item_lineup_kog;
      case "layout/item_lineup_lol_0":
        return com.drasavel.fantasy.R.layout.item_lineup_lol;
      case "layout/activity_more_0":
        return com.drasavel.fantasy.R.layout.activity_more;
      case "layout/activity_news_0":
        return com.drasavel.fantasy.R.layout.activity_news;
      case "layout/widget_match_select_bar_item_1_0":
        return com.drasavel.fantasy.R.layout.widget_match_select_bar_item_1;
      case "layout/widget_match_select_bar_item_2_0":
        return com.drasavel.fantasy.R.layout.widget_match_select_bar_item_2;
      case "layout/item_collection_content_0":
        return com.drasavel.fantasy.R.layout.item_collection_content;
      case "layout/item_fragment_contest_detail_competition_0":
        return com.drasavel.fantasy.R.layout.item_fragment_contest_detail_competition;
      case "layout/activity_exchange_0":
        return com.drasavel.fantasy.R.layout.activity_exchange;
      case "layout/item_category_0":
        return com.drasavel.fantasy.R.layout.item_category;
      case "layout/activity_withdraw_result_0":
        return com.drasavel.fantasy.R.layout.activity_withdraw_result;
      case "layout/activity_delivery_info_0":
        return com.drasavel.fantasy.R.layout.activity_delivery_info;
      case "layout/activity_rule_0":
        return com.drasavel.fantasy.R.layout.activity_rule;
      case "layout/fragment_baseball_player_detail_0":
        return com.drasavel.fantasy.R.layout.fragment_baseball_player_detail;
      case "layout/fragment_my_ranking_0":
        return com.drasavel.fantasy.R.layout.fragment_my_ranking;
      case "layout/fragment_lol_lineup_0":
        return com.drasavel.fantasy.R.layout.fragment_lol_lineup;
      case "layout/activity_lineup_submit_successfully_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_submit_successfully;
      case "layout/item_main_fragment_child_empty_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_empty;
      case "layout/activity_fantasy_customized_view_status_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_status;
      case "layout/ly_qu_title_0":
        return com.drasavel.fantasy.R.layout.ly_qu_title;
      case "layout/activity_web_view_0":
        return com.drasavel.fantasy.R.layout.activity_web_view;
      case "layout/fragment_contest_detail_ranking_0":
        return com.drasavel.fantasy.R.layout.fragment_contest_detail_ranking;
      case "layout/activity_lineup_basketball_setting_item_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_basketball_setting_item;
      case "layout/item_commodity_prop_0":
        return com.drasavel.fantasy.R.layout.item_commodity_prop;
      // item_qu_cpt_2 has a digit before the suffix, like the numbered item_my_game_ layouts. It
      // is a different tag from "layout/fra_qu_cpt_0" and from "layout/item_qu_0".
      case "layout/item_qu_cpt_2_0":
        return com.drasavel.fantasy.R.layout.item_qu_cpt_2;
      case "layout/item_my_game_head_0":
        return com.drasavel.fantasy.R.layout.item_my_game_head;
      case "layout/football_item_has_player_0":
        return com.drasavel.fantasy.R.layout.football_item_has_player;
      case "layout/fragment_contest_detail_sub_contest_0":
        return com.drasavel.fantasy.R.layout.fragment_contest_detail_sub_contest;
      case "layout/item_lol_lineup_0":
        return com.drasavel.fantasy.R.layout.item_lol_lineup;
      case "layout/dialog_multi_synchronize_0":
        return com.drasavel.fantasy.R.layout.dialog_multi_synchronize;
      case "layout/item_main_fragment_child_contest_match_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_contest_match;
      case "layout/activity_collection_0":
        return com.drasavel.fantasy.R.layout.activity_collection;
      case "layout/dialog_prompt_simplest_0":
        return com.drasavel.fantasy.R.layout.dialog_prompt_simplest;
      case "layout/item_main_fragment_child_user_create_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_user_create;
      case "layout/activity_fantasy_customized_view_table_baseball_pitcher_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_baseball_pitcher;
      // Removing every trailing _0 from this tag would leave item_my_game_single, which is the
      // wrong layout. Matching the whole string avoids that.
      case "layout/item_my_game_single_0_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single_0;
      case "layout/item_my_game_single_1_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single_1;
      case "layout/item_my_game_single_2_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single_2;
      case "layout/item_my_game_single_3_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single_3;
      case "layout/item_my_game_single_4_0":
        return com.drasavel.fantasy.R.layout.item_my_game_single_4;
      case "layout/item_ranking_army_personal_0":
        return com.drasavel.fantasy.R.layout.item_ranking_army_personal;
      case "layout/item_lineup_baseball_view_stub_0":
        return com.drasavel.fantasy.R.layout.item_lineup_baseball_view_stub;
      case "layout/fragment_my_game_0":
        return com.drasavel.fantasy.R.layout.fragment_my_game;
      case "layout/dialog_prompt_with_btn_list_0":
        return com.drasavel.fantasy.R.layout.dialog_prompt_with_btn_list;
      case "layout/item_lineup_lol_view_stub_0":
        return com.drasavel.fantasy.R.layout.item_lineup_lol_view_stub;
      case "layout/item_match_0":
        return com.drasavel.fantasy.R.layout.item_match;
      // This label and "layout/dtl_module_19_0" begin with the same text. Only the _1 before the
      // final _0 separates them.
      case "layout/dtl_module_19_1_0":
        return com.drasavel.fantasy.R.layout.dtl_module_19_1;
      case "layout/item_main_fragment_child_competition_list_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_competition_list;
      case "layout/dialog_pay_list_0":
        return com.drasavel.fantasy.R.layout.dialog_pay_list;
      case "layout/item_main_fragment_child_category_img_0":
        return com.drasavel.fantasy.R.layout.item_main_fragment_child_category_img;
      case "layout/item_activity_0":
        return com.drasavel.fantasy.R.layout.item_activity;
      case "layout/activity_lineup_basketball_preview_0":
        return com.drasavel.fantasy.R.layout.activity_lineup_basketball_preview;
      case "layout/fragment_main_child_0":
        return com.drasavel.fantasy.R.layout.fragment_main_child;
      // The _col variant has its own tag. "layout/item_lineup_baseball_view_stub_0" and this one
      // share all of their text up to the _col.
      case "layout/item_lineup_baseball_view_stub_col_0":
        return com.drasavel.fantasy.R.layout.item_lineup_baseball_view_stub_col;
      case "layout/fragment_entry_0":
        return com.drasavel.fantasy.R.layout.fragment_entry;
      case "layout/item_account_detail_0":
        return com.drasavel.fantasy.R.layout.item_account_detail;
      case "layout/dialog_black_prompt_0":
        return com.drasavel.fantasy.R.layout.dialog_black_prompt;
      case "layout/guide_synchronize_0":
        return com.drasavel.fantasy.R.layout.guide_synchronize;
      case "layout/item_lineup_submit_successfully_0":
        return com.drasavel.fantasy.R.layout.item_lineup_submit_successfully;
      case "layout/activity_fantasy_customized_view_table_basketball_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_table_basketball;
      case "layout/item_player_0":
        return com.drasavel.fantasy.R.layout.item_player;
      case "layout/item_order_withdraw_0":
        return com.drasavel.fantasy.R.layout.item_order_withdraw;
      case "layout/activity_achievements_0":
        return com.drasavel.fantasy.R.layout.activity_achievements;
      case "layout/item_army_ranking_normal_0":
        return com.drasavel.fantasy.R.layout.item_army_ranking_normal;
      case "layout/activity_contest_detail_0":
        return com.drasavel.fantasy.R.layout.activity_contest_detail;
      case "layout/activity_splash_0":
        return com.drasavel.fantasy.R.layout.activity_splash;
      case "layout/billboard_0":
        return com.drasavel.fantasy.R.layout.billboard;
      case "layout/activity_callback_0":
        return com.drasavel.fantasy.R.layout.activity_callback;
      case "layout/activity_contest_list_0":
        return com.drasavel.fantasy.R.layout.activity_contest_list;
      case "layout/activity_personal_lineup_0":
        return com.drasavel.fantasy.R.layout.activity_personal_lineup;
      case "layout/activity_synchronized_list_0":
        return com.drasavel.fantasy.R.layout.activity_synchronized_list;
      case "layout/layout_army_header_0":
        return com.drasavel.fantasy.R.layout.layout_army_header;
      case "layout/item_synchronization_0":
        return com.drasavel.fantasy.R.layout.item_synchronization;
      case "layout/layout_selector_bar_0":
        return com.drasavel.fantasy.R.layout.layout_selector_bar;
      case "layout/rule_customized_0":
        return com.drasavel.fantasy.R.layout.rule_customized;
      case "layout/item_army_ranking_champion_0":
        return com.drasavel.fantasy.R.layout.item_army_ranking_champion;
      case "layout/activity_knockout_ranking_0":
        return com.drasavel.fantasy.R.layout.activity_knockout_ranking;
      // This is the unsuffixed item_my_game_special, bound to GameSpecialBinding. Its label is
      // what item_my_game_special_0 would look like without its own _0 suffix, and getDataBinder
      // keeps the two layouts in separate cases with separate classes.
      case "layout/item_my_game_special_0":
        return com.drasavel.fantasy.R.layout.item_my_game_special;
      case "layout/activity_rule_child_formula_0":
        return com.drasavel.fantasy.R.layout.activity_rule_child_formula;
      case "layout/activity_challenge_ranking_0":
        return com.drasavel.fantasy.R.layout.activity_challenge_ranking;
      case "layout/activity_category_list_0":
        return com.drasavel.fantasy.R.layout.activity_category_list;
      case "layout/item_army_notice_0":
        return com.drasavel.fantasy.R.layout.item_army_notice;
      case "layout/layout_withdraw_ali_pay_0":
        return com.drasavel.fantasy.R.layout.layout_withdraw_ali_pay;
      case "layout/basketball_item_has_player_0":
        return com.drasavel.fantasy.R.layout.basketball_item_has_player;
      case "layout/item_activity_fantasy_customized_view_history_eg_0":
        return com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history_eg;
      // lz_ranking_title binds RankingTitleBinding in getDataBinder. rule_lz has its own tag,
      // "layout/rule_lz_0".
      case "layout/lz_ranking_title_0":
        return com.drasavel.fantasy.R.layout.lz_ranking_title;
      case "layout/football_player_data_table_row_0":
        return com.drasavel.fantasy.R.layout.football_player_data_table_row;
      case "layout/item_commodity_prop_info_0":
        return com.drasavel.fantasy.R.layout.item_commodity_prop_info;
      case "layout/widget_lineup_selector_bar_0":
        return com.drasavel.fantasy.R.layout.widget_lineup_selector_bar;
      case "layout/layout_baseball_lineup_submit_successfully_0":
        return com.drasavel.fantasy.R.layout.layout_baseball_lineup_submit_successfully;
      // The shortest tag in the switch: the layout name title with the usual prefix and suffix.
      case "layout/title_0":
        return com.drasavel.fantasy.R.layout.title;
      case "layout/activity_city_list_0":
        return com.drasavel.fantasy.R.layout.activity_city_list;
      case "layout/dialog_teaching_0":
        return com.drasavel.fantasy.R.layout.dialog_teaching;
      case "layout/layout_withdraw_list_0":
        return com.drasavel.fantasy.R.layout.layout_withdraw_list;
      case "layout/activity_fantasy_customized_view_info_eg_0":
        return com.drasavel.fantasy.R.layout.activity_fantasy_customized_view_info_eg;
      case "layout/activity_commodity_detail_0":
        return com.drasavel.fantasy.R.layout.activity_commodity_detail;
      // The child_1 item layouts have two numbers before the suffix, as in
      // "layout/fragment_create_game_child_1_item_2_0". Do not confuse that with
      // "layout/fragment_create_game_child_2_0", the tag of a separate fragment layout.
      case "layout/fragment_create_game_child_1_item_1_0":
        return com.drasavel.fantasy.R.layout.fragment_create_game_child_1_item_1;
      case "layout/fragment_create_game_child_1_item_2_0":
        return com.drasavel.fantasy.R.layout.fragment_create_game_child_1_item_2;
      case "layout/layout_lineup_submit_successfully_0":
        return com.drasavel.fantasy.R.layout.layout_lineup_submit_successfully;
      case "layout/item_activity_fantasy_customized_view_history_0":
        return com.drasavel.fantasy.R.layout.item_activity_fantasy_customized_view_history;
      case "layout/activity_entry_0":
        return com.drasavel.fantasy.R.layout.activity_entry;
      // Unknown tags land here. The break only leaves the switch and does not return, so control
      // goes on to the 0 below.
      default:
        break;
    }
    // 0 is the not-found value. No R.layout case in getDataBinder equals 0, so passing this result
    // on gives null rather than an exception.
    return 0;
  }

  // Binding property names, indexed by BR id.
  private static class InnerBrLookup {
    /**
     * The names are stored in ascending character-code order, with no name appearing twice. "_all"
     * comes first because the underscore sorts before lowercase letters, capitals sort before the
     * underscore, and that is why "avgStatValues" comes before "avg_type" and "gameId" before
     * "game_id". A name added at its sorted position shifts the index, and so the id, of every
     * name after it.
     */
    static String[] sKeys = {
    "_all"
    , "a"
    , "activity"
    , "adapter"
    , "adapterType"
    , "address"
    , "alreadyTransfer"
    , "amount"
    , "androidConfig"
    , "appConfig"
    , "armies"
    , "armiesCountLimit"
    , "army"
    , "armyCreatePrice"
    , "armyEntriesCount"
    , "armyEntriesLimit"
    , "armyId"
    , "armyLeaderRewardTimes"
    , "armyLogo"
    , "armyMemberCountLimit"
    , "armyMinMembersCount"
    , "armyName"
    , "armyNotice"
    , "armyRewardTimes"
    , "armyTopUsersCount"
    , "assist_num"
    , "assists"
    , "association"
    , "avatarRes"
    , "avatarUrl"
    , "avg"
    , "avgAssist"
    , "avgDeath"
    , "avgDppg"
    , "avgKill"
    , "avgMins"
    , "avgStatValues"
    , "avg_type"
    , "badgeUrl"
    , "bankId"
    , "barStat"
    , "be_counted_match"
    , "beginTime"
    , "betEndTime"
    , "birthday"
    , "blind"
    , "blocks"
    , "bonus"
    , "bonusDistribution"
    , "bonusPool"
    , "bonusType"
    , "bottom"
    , "c"
    , "cS"
    , "cServiceContact"
    , "canJoin"
    , "canJoinNextRound"
    , "canJoinNextRoundCount"
    , "canJoinNextRoundRate"
    , "cancelReason"
    , "captain"
    , "cardNumber"
    , "category"
    , "categoryId"
    , "chang1"
    , "chang2"
    , "chang3"
    , "chang4"
    , "changelog"
    , "chooseRate"
    , "city"
    , "coins"
    , "collectionId"
    , "commissionFactor"
    , "competition"
    , "competitionCode"
    , "competitionId"
    , "competitionLogo"
    , "competitionName"
    , "competitionViewSelected"
    , "competitions"
    , "completedTime"
    , "contact"
    , "contactUs"
    , "content"
    , "contest"
    , "contestConfig"
    , "contestId"
    , "contestName"
    , "contestStatus"
    , "contestType"
    , "contestsCount"
    , "context"
    , "counted_match"
    , "country"
    , "createTime"
    , "createdTime"
    , "creatorId"
    , "creatorNickName"
    , "cts"
    , "ctx"
    , "customizedLogoUrl"
    , "d"
    , "death_num"
    , "def_rebs"
    , "defaultPosition"
    , "description"
    , "diamondCount"
    , "dppg"
    , "dppgSum"
    , "dppgUnit"
    , "dtl"
    , "duration"
    , "email"
    , "endTime"
    , "entity"
    , "entries"
    , "entriesCount"
    , "entriesLimit"
    , "entryDetail"
    , "entryDetails"
    , "entryId"
    , "entryIdForFirstTime"
    , "entryIds"
    , "entryPrice"
    , "entryPriceType"
    , "expIncrement"
    , "expandedContest"
    , "expectedPrizePool"
    , "extra"
    , "extraDppgOfEachCaddy"
    , "extraInfo"
    , "f"
    , "fTP"
    , "factor"
    , "fantasyCoins"
    , "fantasyDiamonds"
    , "fantasyMedals"
    , "fga"
    , "fgm"
    , "fgpct"
    , "field_goal"
    , "field_goal_attempt"
    , "field_goal_rate"
    , "first"
    , "first_rate"
    , "forceUpdate"
    , "fouls"
    , "fppg"
    , "fragment"
    , "free_throw"
    , "free_throw_attempt"
    , "free_throw_rate"
    , "fta"
    , "ftm"
    , "ftpCount"
    , "ftpct"
    , "full"
    , "gameId"
    , "game_id"
    , "games"
    , "good"
    , "gratitude"
    , "guestTeam"
    , "guestTeamId"
    , "guestTeamLogo"
    , "guestTeamLogoUrl"
    , "guestTeamName"
    , "guestTeamScore"
    , "hasAlreadyApplied"
    , "hasEntryCode"
    , "hasSelected"
    , "height"
    , "heroAvatar"
    , "heroId"
    , "highestCostPerformancePlayerId"
    , "history"
    , "hostTeam"
    , "hostTeamId"
    , "hostTeamLogo"
    , "hostTeamLogoUrl"
    , "hostTeamName"
    , "hostTeamScore"
    , "id"
    , "imgUrl"
    , "inOut1a"
    , "inOut1b"
    , "inOut2a"
    , "inOut2b"
    , "inOut3a"
    , "inOut3b"
    , "inOut4a"
    , "inOut4b"
    , "index"
    , "injure"
    , "investment"
    , "isBonusContest"
    , "isConfirm"
    , "isDPpgAvg"
    , "isForAudit"
    , "isForProduction"
    , "isLineupCompleted"
    , "isMine"
    , "isMulti"
    , "isPartnerContest"
    , "isSure"
    , "isVisible"
    , "item"
    , "itemMain"
    , "items"
    , "jerseyNumber"
    , "k"
    , "kill_num"
    , "leftTopIconType"
    , "lineupModule"
    , "lineupModulePosition"
    , "lineupPosition"
    , "lineupType"
    , "lineupTypeId"
    , "lineupTypes"
    , "lineups"
    , "lobbyCategoryId"
    , "lolLineupFragmentStats"
    , "mall"
    , "masterBonusDistribution"
    , "masterBonusType"
    , "masterContestBonus"
    , "masterContestDppgSum"
    , "masterContestId"
    , "masterContestRank"
    , "masterContestStatus"
    , "masterTitle"
    , "match"
    , "matchDate"
    , "matchDateDuration"
    , "matchId"
    , "matchIds"
    , "matchList"
    , "matchScore"
    , "matchTime"
    , "matchViewSelected"
    , "matches"
    , "matchesCount"
    , "max"
    , "maxBonus"
    , "medal"
    , "membersCount"
    , "membersLimit"
    , "min"
    , "mins"
    , "minute"
    , "mostPopularLineupType"
    , "mostPopularPlayerId"
    , "mvp"
    , "name"
    , "nationality"
    , "needPutLineup"
    , "nested"
    , "newVersionUrl"
    , "news"
    , "nickName"
    , "notInTheDetail"
    , "off_rebs"
    , "officialBonusPool"
    , "on_court_rate"
    , "openingBank"
    , "order"
    , "orderWithdraw"
    , "participatedContestsCount"
    , "partnerContest"
    , "payMethod"
    , "phone"
    , "player"
    , "playerAvatarUrl"
    , "playerChooseRate"
    , "playerDppg"
    , "playerDppgUrl"
    , "playerId"
    , "playerName"
    , "playerNationality"
    , "playerTeamName"
    , "player_id"
    , "players"
    , "playing_time"
    , "plus_minus"
    , "points"
    , "posMap"
    , "position"
    , "positionBoxIn"
    , "positionId"
    , "positionName"
    , "positionType"
    , "positions"
    , "ppg"
    , "predictBonus"
    , "priority"
    , "property1"
    , "property2"
    , "pwd"
    , "q"
    , "qq"
    , "qu"
    , "question"
    , "radarStat"
    , "randomBonusContestId"
    , "randomBonusNum"
    , "rank"
    , "rankWeekly"
    , "rankWhole"
    , "ranking"
    , "rankingList"
    , "realTimeDate"
    , "rebs"
    , "remark"
    , "roundNo"
    , "rule"
    , "ruleId"
    , "ruleName"
    , "s"
    , "salary"
    , "salaryCap"
    , "scheduleCompletedTime"
    , "scheduleTime"
    , "season_id"
    , "second"
    , "secs"
    , "selecting"
    , "seleted"
    , "seleting"
    , "shortName"
    , "showInLobby"
    , "showType"
    , "skills"
    , "special"
    , "sportId"
    , "stats"
    , "statsName"
    , "statsParent"
    , "statsValue"
    , "status"
    , "steals"
    , "subContest"
    , "subShowType"
    , "summary"
    , "team"
    , "teamId"
    , "teamLogo"
    , "teamLogoUrl"
    , "teamName"
    , "textSize"
    , "three_point"
    , "three_point_attempt"
    , "three_point_rate"
    , "title"
    , "titleId"
    , "top"
    , "topChooseRatePlayers"
    , "totalScore"
    , "tpa"
    , "tpm"
    , "tppct"
    , "transaction"
    , "turnovers"
    , "type"
    , "updatedTime"
    , "user"
    , "userAvatarUrl"
    , "userEntriesLimit"
    , "userId"
    , "userName"
    , "userNo"
    , "userWealth"
    , "value"
    , "version"
    , "versionCode"
    , "viceCaptain"
    , "viewSelected"
    , "visibleTime"
    , "wechat"
    , "winner"};
  }
}
