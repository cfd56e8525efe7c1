/*
 * Renders a mixed home-feed list in a RecyclerView: each ItemMain's show type string picks one of
 * five card layouts, or an empty placeholder, and a matching holder fills its data-binding layout
 * and loads its images at sizes scaled by a screen ratio read once in the constructor. Every
 * holder except the placeholder forwards taps on its root view to one shared listener, passing the
 * item it last bound. The user-create card also runs a join flow: a room-number dialog, a contest
 * lookup, a pay prompt, a payment request, a contest-state request and finally the contest detail
 * screen. The context is cast to BaseActivity and FragmentActivity in several places, so it must
 * be an activity.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.CreateGameActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CompetitionListBinding;
import com.drasavel.fantasy.databinding.ItemMainChildContestDetailBinding;
import com.drasavel.fantasy.databinding.ItemMainChildContestMatchBinding;
import com.drasavel.fantasy.databinding.ItemMainChildEmptyBinding;
import com.drasavel.fantasy.databinding.ItemMainChildUserCreateBinding;
import com.drasavel.fantasy.databinding.ItemMainFragmentChildCategoryImgBinding;
import com.drasavel.fantasy.databinding.ItemMainFragmentChildCompetitionListBinding;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Competition;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.ItemMain;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.MoneyEnum;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.service.GameRepository;
import com.drasavel.fantasy.util.StatusBarHelper;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.util.UserSession;
import com.drasavel.fantasy.widget.chart.GravityConfig;
import com.drasavel.fantasy.widget.dialog.RoomNumber;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * items3 holds the same list reference that is given to the superclass, so later changes the
 * caller makes to that list are seen by getItemCount and onBindViewHolder.
 */
public class ItemMainAdapter extends BaseListAdapter<ItemMain> {

    /**
     * Besides inflation and string lookups, this context is cast to BaseActivity to start screens
     * and to FragmentActivity to show dialogs.
     */
    private final Context context2;
    private final LayoutInflater inflater2;
    private final List<ItemMain> items3;
    /**
     * The listener is read when a tap happens rather than when a holder is bound, so it can be set
     * or replaced at any time; while it is null, taps on a card's root view do nothing.
     */
    private OnItemClickListener listener;
    /**
     * Design sizes are multiplied by this ratio and rounded before they are passed to the image
     * loader; with a ratio of 1.5, a 32-unit logo is requested at Math.round(48.0) = 48.
     */
    private float density;

    public ItemMainAdapter(Context context, List<ItemMain> items) {
        super(context, items);
        this.context2 = context;
        this.items3 = items;
        this.inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        density = ScreenMetrics.getInstance(context).getMinSideRatio();
    }

    public void setOnItemClickListener(ItemMainAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return this.items3 == null ? 0 : this.items3.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers 1 to 5 must match the cases in onCreateViewHolder, which turns each number
        // back into a layout and holder.
        int cellType;
        String showType = items3.get(position).getShowType();
        // showType must not be null, because a switch on a null String throws NullPointerException
        // before default is reached.
        switch (showType) {
            case "CONTEST_MATCH":
                cellType = 1;
                break;
            case "CONTEST_DETAIL":
                cellType = 2;
                break;
            case "CATEGORY_IMG":
                cellType = 3;
                break;
            case "USER_CREATE":
                cellType = 4;
                break;
            case "COMPETITION_LIST":
                cellType = 5;
                break;
            default:
                // An unknown show type gets Integer.MIN_VALUE, which onCreateViewHolder sends to
                // its default branch, the empty placeholder.
                cellType = Integer.MIN_VALUE;
                break;
        }
        return cellType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemMain item = this.items3.get(position);
        // Each holder built by onCreateViewHolder implements ItemBinder, so for this adapter's own
        // holders the check passes; the cast is unchecked.
        if (holder instanceof ItemBinder) {
            ((ItemBinder<ItemMain>) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        RecyclerView.ViewHolder holder;
        // The default branch catches Integer.MIN_VALUE and any other number, so every view type
        // gets a holder.
        switch (viewType) {
            case 1:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_contest_match, parent, false);
                holder = new ContestMatchHolder((ItemMainChildContestMatchBinding) binding);
                break;
            case 2:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_contest_detail, parent, false);
                holder = new ContestDetailHolder((ItemMainChildContestDetailBinding) binding);
                break;
            case 3:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_category_img, parent, false);
                holder = new CategoryImgHolder((ItemMainFragmentChildCategoryImgBinding) binding);
                break;
            case 4:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_user_create, parent, false);
                holder = new UserCreateHolder((ItemMainChildUserCreateBinding) binding);
                break;
            case 5:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_competition_list, parent, false);
                holder = new CompetitionListHolder((ItemMainFragmentChildCompetitionListBinding) binding);
                break;
            default:
                binding = DataBindingUtil.inflate(this.inflater2, R.layout.item_main_fragment_child_empty, parent, false);
                holder = new EmptyHolder((ItemMainChildEmptyBinding) binding);
        }
        return holder;
    }

    private class ContestMatchHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private final ItemMainChildContestMatchBinding binding;
        private ItemMain item;

        private ContestMatchHolder(ItemMainChildContestMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is built once per holder but reads item when it runs, so after
            // recycling it reports the item bound most recently rather than the first one.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemMainAdapter.this.listener != null) {
                        ItemMainAdapter.this.listener.onItemClick(ContestMatchHolder.this.item);
                    }
                }
            };
            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void bind(ItemMain item, int position) {
            this.item = item;
            this.binding.setItemMain(item);
            // Without an expanded contest only the item itself is bound. With one, its match list
            // must hold at least one entry, because get(0) is read without a size check.
            if (item.getExpandedContest() != null) {
                this.binding.setMatch((Match) item.getExpandedContest().getMatches().get(0));

                // The logo boxes are 32 design units square, scaled by the ratio; the fallback
                // argument is null.
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(0)).getHostTeamLogo(),
                        binding.guestLogo,
                        null,
                        Math.round(32 * density), Math.round(32 * density));

                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(0)).getGuestTeamLogo(),
                        binding.hostLogo,
                        null,
                        Math.round(32 * density), Math.round(32 * density));

                // Pending binding changes are applied now rather than on the next frame, so the
                // row is measured with the new item's values.
                if (this.binding.hasPendingBindings()) {
                    this.binding.executePendingBindings();
                }
            }
        }
    }

    private class ContestDetailHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private final ItemMainChildContestDetailBinding binding;
        private ItemMain item;

        private ContestDetailHolder(ItemMainChildContestDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemMainAdapter.this.listener != null) {
                        ItemMainAdapter.this.listener.onItemClick(ContestDetailHolder.this.item);
                    }
                }
            };
            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void bind(ItemMain item, int position) {
            // Unlike the match card, this bind reads getExpandedContest() with no null check, so
            // every CONTEST_DETAIL item needs one.
            this.item = item;
            this.binding.setItem(item);


            // The float casts avoid integer division: 30 entries out of a limit of 50 give 0.6
            // rather than 0.
            this.binding.percentBarWhole.setPercentBarPercent(
                    ((float) item.getExpandedContest().getEntriesCount() / (float)
                            item.getExpandedContest().getEntriesLimit()));

            // The first three matches each fill one badge and avatar pair, and a pair is filled
            // only when the list is long enough to hold that match; with two matches, the third
            // pair is skipped.
            if(item.getExpandedContest().getMatches() != null && item.getExpandedContest().getMatches().size()>=1){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(0)).getHostTeamLogo(),
                        binding.badgeOne,
                        null, 0, 0);
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(0)).getGuestTeamLogo(),
                        binding.avatarFirst,
                        null, 0, 0);
            }


            if(item.getExpandedContest().getMatches() != null && item.getExpandedContest().getMatches().size()>=2){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(1)).getHostTeamLogo(),
                        binding.badgeTwo,
                        null, 0, 0);
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(1)).getGuestTeamLogo(),
                        binding.avatarSecond,
                        null, 0, 0);
            }


            if(item.getExpandedContest().getMatches() != null && item.getExpandedContest().getMatches().size()>=3){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(2)).getHostTeamLogo(),
                        binding.badgeThree,
                        null, 0, 0);
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Match) item.getExpandedContest().getMatches().get(2)).getGuestTeamLogo(),
                        binding.avatarThird,
                        null, 0, 0);
            }

            // The top-pick list is read without a null check, so it must not be null. Up to three
            // avatars are loaded, each 40 by 36 design units scaled by the ratio.
            if(item.getExpandedContest().getTopChooseRatePlayers().size()>=1){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Player) item.getExpandedContest().getTopChooseRatePlayers().get(0)).getPlayerAvatarUrl(),
                        binding.arrowOne,
                        null,
                        Math.round(40*density),Math.round(36*density));
            }

            if(item.getExpandedContest().getTopChooseRatePlayers().size()>=2){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Player) item.getExpandedContest().getTopChooseRatePlayers().get(1)).getPlayerAvatarUrl(),
                        binding.arrowTwo,
                        null,
                        Math.round(40*density),Math.round(36*density));
            }

            if(item.getExpandedContest().getTopChooseRatePlayers().size()>=3){
                ImageLoader.loadImageWithFallback(
                        ItemMainAdapter.this.context2,
                        ((Player) item.getExpandedContest().getTopChooseRatePlayers().get(2)).getPlayerAvatarUrl(),
                        binding.arrowThree,
                        null,
                        Math.round(40*density),Math.round(36*density));
            }


            if (this.binding.hasPendingBindings()) {
                this.binding.executePendingBindings();
            }
        }
    }

    private class CategoryImgHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private final ItemMainFragmentChildCategoryImgBinding binding;
        private ItemMain item;

        private CategoryImgHolder(ItemMainFragmentChildCategoryImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemMainAdapter.this.listener != null) {
                        ItemMainAdapter.this.listener.onItemClick(CategoryImgHolder.this.item);
                    }
                }
            };

            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void bind(ItemMain item, int position) {
            this.item = item;
            this.binding.setItemMain(item);
            // The banner is requested at 375 by 56 design units; with a ratio of 2 that is 750 by
            // 112.
            ImageLoader.loadImageWithFallback(
                    ItemMainAdapter.this.context2,
                    item.getImgUrl(),
                    binding.imageView,
                    null,
                    Math.round(375 * density),
                    Math.round(56 * density));

            // The count and the unit string are joined with a space; 12 contests becomes "12 "
            // followed by the unit text.
            binding.parentInclude.scoreText.setText(item.getContestsCount() + " " + ItemMainAdapter.this.context2.getString(R.string.unit_contest));

            if (this.binding.hasPendingBindings()) {
                this.binding.executePendingBindings();
            }
        }
    }

    private class UserCreateHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private final ItemMainChildUserCreateBinding binding;
        private ItemMain item;

        private UserCreateHolder(ItemMainChildUserCreateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemMainAdapter.this.listener != null) {
                        ItemMainAdapter.this.listener.onItemClick(UserCreateHolder.this.item);
                    }
                }
            };
            binding.getRoot().setOnClickListener(clickListener);

        }

        /**
         * The join flow is a chain of callbacks. The room-number dialog yields a contest id,
         * loadContest fetches the contest, and a pay prompt shows its entry fee. Confirming calls
         * loadProfile with that id, and success there posts two refresh events, then loads the
         * contest's state and opens the detail screen with it. Each step starts only from the
         * success callback of the step before, so nothing runs until the user enters a number.
         */
        private void joinContest() {
            final GameRepository repository = new GameRepository();
            final RoomNumber roomNumber = new RoomNumber();
            roomNumber.setCallback(new ResponseHandler<String, String>() {
                @Override
                public void onSuccess(final String contestId) {
                    // The room dialog stays open until this lookup succeeds; on an HTTP error its
                    // input is cleared so the user can try again.
                    ResponseHandler<String, Contest> pollHandler
                            = new ResponseHandler<String, Contest>() {
                        @Override
                        public void onSuccess(Contest contest) {
                            roomNumber.dismiss();
                            final PromptDialogWithBtn promptDialog = new PromptDialogWithBtn();
                            View.OnClickListener positiveOnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 用户点击确定支付门票
                                    ResponseHandler<String, GameRepository.Balance> handler
                                            = new ResponseHandler<String, GameRepository.Balance>() {
                                        @Override
                                        public void onSuccess(GameRepository.Balance balance) {
                                            // 付款成功后，请求比赛状态
                                            ResponseHandler<String, Contest> lineUupPkResponseHandler
                                                    = new ResponseHandler<String, Contest>() {
                                                @Override
                                                public void onSuccess(Contest contest) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                                                    ((BaseActivity) UserCreateHolder.this.binding.getRoot().getContext())
                                                            .startActivityAnimated(
                                                                    bundle,
                                                                    CtsDtlAct.class,
                                                                    -1);
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t, ApiMarker information) {
                                                    super.onFailure(call, t, information);
                                                    ToastUtil.showToast(
                                                            ItemMainAdapter.this.context2,
                                                            ItemMainAdapter.this.context2.getString(R.string.error));
                                                }

                                                @Override
                                                public void onHttpError(Call<String> call, Response<String> response, ApiMarker information) {
                                                    super.onHttpError(call, response, information);
                                                    ToastUtil.showToast(
                                                            ItemMainAdapter.this.context2,
                                                            ItemMainAdapter.this.context2.getString(R.string.error));
                                                }
                                            };
                                            // The state request is sent with a new Contest that
                                            // carries only the type "lineupPk" and the id of the
                                            // contest that was just loaded, not the whole loaded
                                            // object.
                                            Contest contest1 = new Contest();
                                            contest1.setContestType("lineupPk");
                                            contest1.setId(contest.getId());
                                            new ContestFacade().loadContestState(
                                                    ItemMainAdapter.this.context2,
                                                    contest1, lineUupPkResponseHandler);

                                            // Both refresh events are posted as soon as the
                                            // payment step succeeds, without waiting for the state
                                            // request above to finish.
                                            org.greenrobot.eventbus.EventBus.getDefault().post(
                                                    new MessageEvent<String>(
                                                            Event.update_my_fragment.ordinal(), ""));
                                            org.greenrobot.eventbus.EventBus.getDefault().post(
                                                    new MessageEvent<String>(
                                                            Event.UPDATE_MY_CONTEST_LIST.ordinal(), ""));

                                        }

                                        @Override
                                        public void onHttpError(Call<String> call, Response<String> response, ApiMarker information) {
                                            // The error text is read from data.msg in the response
                                            // body. If parsing throws JSONException, msg stays
                                            // null and the toast is still shown with it.
                                            JSONObject object, object2 = null;
                                            String msg = null;

                                            try {
                                                object = new JSONObject(response.body());
                                                object2 = (JSONObject) object.get("data");
                                                msg = object2.get("msg").toString();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            ToastUtil.showToast(
                                                    ItemMainAdapter.this.context2,
                                                    msg);

                                        }
                                    };
                                    // The pay prompt is dismissed right after this request is
                                    // sent, so the outcome is reported only by a toast or by
                                    // opening the detail screen.
                                    repository.loadProfile(
                                            ((BaseActivity) ItemMainAdapter.this.context2),
                                            contestId,
                                            handler);

                                    promptDialog.dismiss();
                                }
                            };

                            View.OnClickListener negativeOnClickListener = new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    promptDialog.dismiss();
                                }
                            };

                            // The message is filled with the entry price and the currency name;
                            // getEntryPriceType() is used as an index into MoneyEnum.values(), so
                            // it must be within 0 to values().length - 1 or the lookup throws.
                            promptDialog
                                    .setTitleResId(R.string.prompt_title_2)
                                    .setMessageText(String.format(
                                            ItemMainAdapter.this.context2.getString(R.string.join_need_to_pay),
                                            contest.getEntryPrice(),
                                            MoneyEnum.values()[contest.getEntryPriceType()].getName()))
                                    .setPositiveResId(R.string.prompt_yes, positiveOnClickListener)
                                    .setNegativeResId(R.string.prompt_no, negativeOnClickListener);
                            // Showing a dialog fragment that is already added would fail, so show
                            // is skipped while this one is visible or added.
                            if (!promptDialog.isVisible() && !promptDialog.isAdded()) {
                                promptDialog.show(((BaseActivity) ItemMainAdapter.this.context2).getSupportFragmentManager(), null);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t, ApiMarker information) {
                            // A network failure only goes to the base handler; the room dialog
                            // stays open and is not cleared.
                            super.onFailure(call, t, information);
                        }

                        @Override
                        public void onHttpError(Call call, Response response, ApiMarker information) {
                            super.onHttpError(call, response, information);
                            roomNumber.clear();
                        }
                    };
                    repository.loadContest(
                            (BaseActivity)ItemMainAdapter.this.context2,
                            contestId,
                            pollHandler);
                }
            });
            // The room-number dialog is placed at the bottom of the screen.
            roomNumber.setGravityConfig(new GravityConfig(Gravity.BOTTOM));
            if (!roomNumber.isVisible() && !roomNumber.isAdded()) {
                roomNumber.show(((FragmentActivity) ItemMainAdapter.this.context2).getSupportFragmentManager(), null);
            }
        }

        @Override
        public void bind(ItemMain item, int position) {
            this.item = item;
            this.binding.setItemMain(item);
            // Both tap listeners are set again on every bind, which replaces the listeners left by
            // the previous item on a recycled holder.
            this.binding.emptyLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Create-game opens only when UserSession.checkLogin returns false; the join
                    // area below uses the same test.
                    if (!UserSession.checkLogin((BaseActivity) UserCreateHolder.this.binding.getRoot().getContext())) {
                        ((BaseActivity) ItemMainAdapter.this.context2).startActivityAnimated(null, CreateGameActivity.class, -1);
                    }
                }
            });
            this.binding.createLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.checkLogin((BaseActivity) ItemMainAdapter.this.context2)) {
                        UserCreateHolder.this.joinContest();
                    }
                }
            });

            // The subtitle is set directly on the view from the item's extra value, outside the
            // data-binding variables.
            this.binding.itemMainParentBinding.subtitleText.setText(item.getExtra());
            if (this.binding.hasPendingBindings()) {
                this.binding.executePendingBindings();
            }
        }
    }

    private class CompetitionListHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private final ItemMainFragmentChildCompetitionListBinding binding;
        private ItemMain item;
        /**
         * This inflater comes from the holder's own root view context, not from the adapter's
         * context, and is used for the competition rows.
         */
        final LayoutInflater inflater;

        private CompetitionListHolder(ItemMainFragmentChildCompetitionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            inflater = (LayoutInflater) binding.getRoot().getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ItemMainAdapter.this.listener != null) {
                        ItemMainAdapter.this.listener.onItemClick(CompetitionListHolder.this.item);
                    }
                }
            };

            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void bind(ItemMain item, int position) {
            this.item = item;
            this.binding.setItemMain(item);

            // Everything after the first child is removed, so a recycled holder does not keep rows
            // from an earlier item; with 1 + 3 children, three calls to removeViewAt(1) leave one.
            while (binding.contentLayout.getChildCount() > 1) {
                binding.contentLayout.removeViewAt(1);
            }

            // One row is inflated for each competition, in list order; the list must not be null,
            // and an empty list leaves only the first child.
            for (Competition competition : item.getCompetitions()) {
                CompetitionListBinding childBinding = DataBindingUtil.inflate(inflater, R.layout.item_competition_list, binding.contentLayout, false);
                childBinding.setCompetition(competition);
                binding.contentLayout.addView(childBinding.getRoot());
            }


            binding.parentInclude.scoreText.setText(item.getContestsCount() + " " + ItemMainAdapter.this.context2.getString(R.string.unit_contest));

            if (this.binding.hasPendingBindings()) {
                this.binding.executePendingBindings();
            }
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder implements ItemBinder<ItemMain> {
        private ItemMainChildEmptyBinding binding;
        /**
         * Stays true until one pre-draw pass sees a positive measured height, so later binds can
         * retry the resize.
         */
        private boolean needsHeightFix = true;

        private EmptyHolder(ItemMainChildEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(ItemMain item, int position) {
            // A one-shot pre-draw listener waits until the layout has been measured, because
            // getMeasuredHeight is not ready while bind runs.
            if (needsHeightFix) {
                final ViewTreeObserver observer = binding.rootLayout.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing a listener from an observer that is no longer alive throws
                        // IllegalStateException, so a dead captured observer is replaced by the
                        // view's current one.
                        if (observer != null && observer.isAlive()) {
                            observer.removeOnPreDrawListener(this);
                        } else {
                            EmptyHolder.this.binding.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        }

                        // On KitKat and later, the status bar height is added to the measured
                        // height; a measured 600 plus a status bar of 72 gives 672. A height of 0
                        // or less keeps the flag set for the next bind.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            int height = EmptyHolder.this.binding.rootLayout.getMeasuredHeight();
                            EmptyHolder.this.needsHeightFix = height <= 0;
                            EmptyHolder.this.binding.rootLayout.getLayoutParams().height = height
                                    + StatusBarHelper.getStatusBarHeight((BaseActivity) context2);
                        }
                        // Returning false cancels this draw pass, so the next one is drawn with
                        // the changed height.
                        return false;
                    }
                });
            }
            if (this.binding.hasPendingBindings()) {
                this.binding.executePendingBindings();
            }
        }
    }

    /**
     * A tap reports the holder's last bound item; the empty placeholder sets no tap listener and
     * never calls this.
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param item 被点击的条目
         */
        void onItemClick(ItemMain item);

    }
}
