/*
 * Feeds a RecyclerView from one list, held by reference, that contains either contests or army
 * rows. For contests, getItemViewType packs a layout family and the contest status into one code,
 * and onCreateViewHolder maps that code to a holder. Every other row takes the view type given to
 * the constructor: 1 is a notice, 2 a member and 3 a transaction row. Holders draw themselves
 * through ItemBinder, and transaction rows call the API with callbacks that edit the same list and
 * refresh it. Member and transaction rows read the army, so setArmy must come before those rows
 * bind or are clicked.
 */
package com.drasavel.fantasy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ItemArmyMemberBinding;
import com.drasavel.fantasy.databinding.ItemArmyMemberManageBinding;
import com.drasavel.fantasy.databinding.ItemArmyNoticeBinding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial1Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial2Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial3Binding;
import com.drasavel.fantasy.databinding.ItemMyGameSpecial4Binding;
import com.drasavel.fantasy.databinding.MyGameSpecialBinding;
import com.drasavel.fantasy.activity.my.AchievementsActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.contestholder.ContestBonusTypeHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeIconHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeLeftHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeRightHolder;
import com.drasavel.fantasy.model.contestholder.ContestTypeSimpleHolder;
import com.drasavel.fantasy.model.contestholder.ItemBinder;
import com.drasavel.fantasy.model.entity.Army;
import com.drasavel.fantasy.model.entity.ArmyNotice;
import com.drasavel.fantasy.model.entity.ArmyTransaction;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArmyAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the token lookup in transaction rows and for toasts; the callbacks skip all work
     * when it is null.
     */
    private final Context context;
    /**
     * Stored by reference, not copied: the transaction callbacks remove or change entries in it,
     * so the caller sees those edits.
     */
    private final List<T> items;
    private final LayoutInflater inflater;
    /**
     * Returned by getItemViewType for every non-contest row, so one adapter instance shows only
     * one kind of army row.
     */
    private final int defaultViewType;
    /**
     * Read when member and transaction rows bind or are clicked; it stays null until setArmy is
     * called.
     */
    private Army army;


    public ArmyAdapter2(Context context, List<T> items, int defaultViewType) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.defaultViewType = defaultViewType;
    }

    /**
     * Only stores the army and does not refresh any row, so it must run before member or
     * transaction rows are bound.
     */
    public void setArmy(Army army) {
        this.army = army;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only Contest items get a computed code. The status is OR-ed into the low byte, so it
        // must stay below 0x100 to keep families apart; an official army contest with status 2
        // gives 0x300 | 2 = 0x302.
        if (items.get(position) instanceof Contest) {
            Contest contest = (Contest) items.get(position);
            int status = contest.getStatus();
            // The high bits pick the contest layout family, the low bits carry the status
            if ("playerPk".equals(contest.getContestType())) {
                return 0x00000400 | status;
            } else if (ContestType.CONTEST_TYPE_OFFICIAL_ARMY.getTypeString().equals(contest.getType()) ||
                    ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType()) ||
                    ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString().equals(contest.getType())) {
                return 0x00000300 | status;
            } else {
                // A null match list falls to the 0x100 family, as does any list of two or more
                // matches; zero or one match gives 0x200.
                if (contest.getMatches() != null && contest.getMatches().size() <= 1) {
                    return 0x00000200 | status;
                } else {
                    return 0x00000100 | status;
                }
            }
        }
        return defaultViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to ItemBinder is unchecked, so the item must be of the type the holder binds,
        // or bind throws ClassCastException.
        T item = items.get(position);

        if (holder instanceof ItemBinder) {
            ((ItemBinder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == Integer.MIN_VALUE) {
            return null;
        } else if (items.get(0) instanceof Contest) {
            ViewDataBinding binding;
            // Only the codes 0x300 to 0x304 have their own layouts; every other code, including
            // the 0x100, 0x200 and 0x400 families and official statuses above 4, gets the default
            // icon layout.
            switch (viewType) {
                case 0x00000300:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_0, null, false);
                    holder = new ContestTypeIconHolder((MyGameSpecialBinding) binding, 2, true, null, false);
                    break;
                case 0x00000301:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_1, null, false);
                    holder = new ContestTypeLeftHolder((ItemMyGameSpecial1Binding) binding, 2, true, null, false);
                    break;
                case 0x00000302:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_2, null, false);
                    holder = new ContestTypeRightHolder((ItemMyGameSpecial2Binding) binding, 2, true, null, false);
                    break;
                case 0x00000303:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_3, null, false);
                    holder = new ContestBonusTypeHolder((ItemMyGameSpecial3Binding) binding, 2, true, null, false);
                    break;
                case 0x00000304:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_4, null, false);
                    holder = new ContestTypeSimpleHolder((ItemMyGameSpecial4Binding) binding, 2, true, null, false);
                    break;
                default:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_my_game_special_0, null, false);
                    holder = new ContestTypeIconHolder((MyGameSpecialBinding) binding, 2, true, null, false);
                    break;
            }

        } else {
            ViewDataBinding binding;
            // Army rows switch on the default view type; a value other than 1, 2 or 3 leaves the
            // holder null.
            switch (viewType) {
                case 1:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_army_notice, parent, false);
                    holder = new ArmyNoticeHolder((ItemArmyNoticeBinding) binding);
                    break;
                case 2:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_army_member, parent, false);
                    holder = new ArmyMemberHolder((ItemArmyMemberBinding) binding);
                    break;
                case 3:
                    binding = DataBindingUtil.inflate(inflater, R.layout.item_army_member_manage, parent, false);
                    holder = new ArmyTransactionHolder((ItemArmyMemberManageBinding) binding);
                    break;
            }
        }
        return holder;
    }

    private class ArmyNoticeHolder extends RecyclerView.ViewHolder
            implements ItemBinder<ArmyNotice> {

        private final ItemArmyNoticeBinding binding;

        private ArmyNoticeHolder(ItemArmyNoticeBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new notice at once rather than on the next frame, so
         * a recycled row never shows the previous notice.
         */
        @Override
        public void bind(ArmyNotice item, int position) {
            binding.setNotice(item);

            binding.executePendingBindings();
        }
    }

    private class ArmyMemberHolder extends RecyclerView.ViewHolder
            implements ItemBinder<ArmyTransaction> {

        private final ItemArmyMemberBinding binding;
        private ArmyTransaction transaction;

        /**
         * The click listener is attached once per holder and reads the transaction field at click
         * time, so it opens achievements for the member last bound to the row.
         */
        private ArmyMemberHolder(final ItemArmyMemberBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The user id goes over as a string, and the hosting context must be a
                    // BaseActivity or the cast throws.
                    bundle.putString("BUNDLE_KEY_USER_ID", transaction.getUserId() + "");
                    ((BaseActivity) binding.getRoot().getContext()).startActivityAnimated(bundle, AchievementsActivity.class, -1);
                }
            };
            binding.getRoot().setOnClickListener(onClickListener);
        }

        @Override
        public void bind(ArmyTransaction item, int position) {
            this.transaction = item;
            binding.setTransaction(item);

            // Shows the icon only on the captain's row; a null army throws here.
            if (item.getUserId() == army.getCaptain()) {
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
            binding.executePendingBindings();
        }
    }

    private class ArmyTransactionHolder extends RecyclerView.ViewHolder
            implements ItemBinder<ArmyTransaction> {

        private ArmyTransactionCallback approveCallback;
        private ArmyTransactionCallback rejectCallback;
        private ArmyTransactionCallback withdrawCallback;
        private final ItemArmyMemberManageBinding binding;
        private ArmyTransaction transaction;

        /**
         * Listeners are attached once; each reads the transaction and callback fields at click
         * time, and bind replaces those, so a click acts on the row now shown.
         */
        private ArmyTransactionHolder(ItemArmyMemberManageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The token is read once, when the holder is made, and sent with the Bearer prefix on
            // all three requests.
            final String token = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
            final FantasyApi api = ((BaseActivity) binding.getRoot().getContext()).getApiService();
            binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon removes the member and reports through approveCallback, whose mode
                    // 0 drops the transaction from the list on success.
                    api.removeArmyMember(army.easyGetIntArmyId() + "", transaction.getUserId() + "", token, false).enqueue(approveCallback);
                }
            });
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action button updates the transaction and reports through
                    // rejectCallback, whose mode 1 sets hasIn to 1, so the next bind hides the
                    // info layout and shows the icon.
                    api.updateArmyTransaction(army.easyGetIntArmyId(), transaction.getTransactionId(), token).enqueue(rejectCallback);
                }
            });
            binding.secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second button deletes the transaction; withdrawCallback's mode 2 removes
                    // it from the list just as mode 0 does.
                    api.deleteArmyTransaction(army.easyGetIntArmyId(), transaction.getTransactionId(), token).enqueue(withdrawCallback);
                }
            });
        }

        @Override
        public void bind(ArmyTransaction item, int position) {
            this.transaction = item;
            binding.setTransaction(transaction);
            // Every bind makes the row's three callbacks anew, so a response still in flight acts
            // on the transaction it was sent for, not on the one this recycled row now shows. The
            // mode number decides what a successful response does to the list.
            approveCallback = new ArmyTransactionCallback(0);
            rejectCallback = new ArmyTransactionCallback(1);
            withdrawCallback = new ArmyTransactionCallback(2);
            approveCallback.setTransaction(transaction);
            rejectCallback.setTransaction(transaction);
            withdrawCallback.setTransaction(transaction);


            // hasIn 0 shows the info layout and hides the icon, 1 does the reverse; any other
            // value leaves whatever visibility the recycled row had before.
            switch (transaction.getHasIn()) {
                case 0:
                    binding.infoLayout.setVisibility(View.VISIBLE);
                    binding.icon.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.infoLayout.setVisibility(View.GONE);
                    binding.icon.setVisibility(View.VISIBLE);
                    break;
            }
            binding.executePendingBindings();
        }

    }

    /**
     * Handles one request for one transaction: mode chooses the list edit made on success, and
     * errors become toasts.
     */
    private class ArmyTransactionCallback implements Callback<String> {

        private ArmyTransaction transaction;
        private final int mode;

        private ArmyTransactionCallback(int mode) {
            this.mode = mode;
        }

        public void setTransaction(ArmyTransaction transaction) {
            this.transaction = transaction;
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // The throwable's text is shown as it is.
            if (context != null) {
                ToastUtil.showToast(context, t.toString());
            }
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (context != null) {
                try {
                    if (response.isSuccessful()) {
                        // Modes 0 and 2 remove the transaction from the shared list, matched by
                        // equals; mode 1 edits it in place; any other mode does nothing.
                        // notifyDataSetChanged redraws every row because later indexes may have
                        // shifted.
                        switch (mode) {
                            case 0:
                            case 2:
                                items.remove(transaction);
                                notifyDataSetChanged();
                                break;
                            case 1:
                                transaction.setHasIn(1);
                                notifyDataSetChanged();
                                break;
                        }
                    } else {
                        // A failed response must carry a JSON body with a message field; a body
                        // that is not JSON or lacks that field throws JSONException, a read error
                        // throws IOException, and both are only logged.
                        String error = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(error);
                        ToastUtil.showToast(context, jsonObj.get("message").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
