/*
 * Decides what tapping a contest row does, shared by the list holders. A holder calls bindClick
 * once to install the listener, then calls setContest and setPosition on every bind, and the
 * listener reads those fields at click time. A cancelled contest gets a notice dialog. A contest
 * not yet processing, when no join is required, goes through a state reload, a knockout
 * eligibility check, an entry load and then the sport's lineup preview. Every other click opens
 * the contest detail screen.
 */
package com.drasavel.fantasy.model.contestholder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.lineup.BasketballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.FootballLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.KOGLineupPreviewActivity;
import com.drasavel.fantasy.activity.lineup.LOLLineupPreviewActivity;
import com.drasavel.fantasy.adapter.MyGameAdapter;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.drasavel.fantasy.service.ContestFacade;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds one holder's click state. The contest must be set before the first click, because the
 * listener dereferences it without a null check.
 */
class ContestClickHandler {
    /**
     * Replaced on every bind, so a recycled row's listener follows its new contest.
     */
    private Contest contest;
    /**
     * Answers, by adapter position, whether a knockout row may go ahead. It may be null, and then
     * the knockout gating is skipped.
     */
    private final MyGameAdapter.CanJoinChecker adapter;
    /**
     * The adapter position from the latest bind; used only as the argument to canJoin.
     */
    private int position;
    public ContestClickHandler(MyGameAdapter.CanJoinChecker adapter) {
        this.adapter = adapter;
    }

    /**
     * Gates knockout contests on the adapter's CanJoinSign, then loads the user's entry and
     * forwards the response to responseHandler. lastContestHasNotCompleted and tao_tai each show
     * their toast and return without a request. Non-knockout types, a null adapter or a null
     * contest skip the gate.
     */
    private void joinContest(Context context, Contest contest, ResponseHandler responseHandler) {
        ContestFacade contestFacade = new ContestFacade();
        if (adapter != null && contest != null &&
                (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()))) {
            // The sign is computed for the stored position, not from the contest passed in, so
            // position and contest must come from the same bind.
            MyGameAdapter.CanJoinSign canJoinSign = adapter.canJoin(position);
            if (canJoinSign == MyGameAdapter.CanJoinSign.lastContestHasNotCompleted) {
                ToastUtil.showToast(context, context.getString(R.string.please_finished_the_last_contest));
                return;
            } else if (canJoinSign == MyGameAdapter.CanJoinSign.tao_tai) {
                ToastUtil.showToast(context, context.getString(R.string.eliminate));
                return;
            } else {
                // hasNotJoinTheMasterContest formats the join-first message with a master contest
                // title and stops. Any other sign falls through to the entry load.
                if (canJoinSign == MyGameAdapter.CanJoinSign.hasNotJoinTheMasterContest) {
                    String masterContestName = "";
                    if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString()) || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER.getTypeString())) {
                        masterContestName = context.getString(R.string.rule_special_title_3);
                    } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()) || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString())) {
                        masterContestName = context.getString(R.string.rule_special_title_2);
                    }
                    ToastUtil.showToast(context, String.format(context.getString(R.string.please_join_into_first), masterContestName));
                    return;
                }
            }
        }
        // Wraps the caller's handler. Responses are forwarded with a null marker, transport
        // failures show a generic error toast, and HTTP errors take the base ResponseHandler
        // handling.
        ResponseHandler handler = new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                responseHandler.onResponse(call, response, null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker apiMarker) {
                ToastUtil.showToast(context, context.getString(R.string.error));
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                super.onHttpError(call, response, marker);
            }
        };
        // The entry id is read from the contest passed in. On the click path this is the contest
        // returned by the state reload, not the row's cached one.
        contestFacade.loadEntry(context, String.valueOf(contest.getEntryId()), handler);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Installs the row's click listener once; joinRequired is fixed per holder and chooses between
     * the entry-preview path and the detail-screen path. The context comes from the root view and
     * is cast to BaseActivity for dialogs and navigation, so rows must live inside a BaseActivity.
     */
    public void bindClick(ViewDataBinding binding, boolean joinRequired) {
        Context context = binding.getRoot().getContext();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickView) {
                // A cancelled status ends the click here whatever joinRequired is; as elsewhere,
                // the int status is compared by enum ordinal.
                if(contest.getStatus() == ContestStatusRearEnd.CANCELLED.ordinal()) {
                    final PromptDialogWithBtn btn = new PromptDialogWithBtn();
                    String tipMsg = context.getString(R.string.the_contest_has_been_cancelled);
                    btn.setTitleResId(R.string.prompt_title_1)
                            .setMessageText(tipMsg)
                            .setPositiveText(context.getString(R.string.yes), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btn.dismiss();
                                }
                            });
                    // A new dialog instance always passes this check; it stops a second show of
                    // the same instance.
                    if (!btn.isVisible() && !btn.isAdded()) {
                        btn.show(((BaseActivity) context).getSupportFragmentManager(), null);
                    }
                    return;
                }
                // Only when no join is required and the status ordinal comes before PROCESSING
                // does a click try the lineup preview. Every other case takes the detail-screen
                // branch.
                if (!joinRequired && contest.getStatus() < ContestStatusRearEnd.PROCESSING.ordinal()) {
                    // A challenger-type contest with entryId 0 stops with a join-first toast
                    // naming the challenger master title. The knockout pair below does the same
                    // with the knockout title. In both cases no request is sent.
                    if ((ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString().equals(contest.getType())
                            || ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER.getTypeString()
                            .equals(contest.getType())) && contest.getEntryId() == 0) {
                        ToastUtil.showToast(context, String.format(context.getString(R.string.please_join_into_first),
                                context.getString(R.string.rule_special_title_3)));
                    } else if ((ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString()
                            .equals(contest.getType())
                            || ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()
                            .equals(contest.getType())) && contest.getEntryId() == 0) {
                        ToastUtil.showToast(context, String.format(
                                context.getString(R.string.please_join_into_first),
                                context.getString(R.string.rule_special_title_2)));
                    } else {
                        // The contest state is reloaded first, and the contest delivered to
                        // onSuccess, not the cached row contest, drives the eligibility check and
                        // entry load.
                        ContestFacade contestFacade = new ContestFacade();
                        ResponseHandler responseHandler = new ResponseHandler<String, Contest>() {
                            @Override
                            public void onSuccess(Contest data) {
                                // Parses the entry response: the body's data object becomes an
                                // EntryDetail, which is bundled with the reloaded contest for the
                                // preview screen.
                                ResponseHandler responseHandler = new ResponseHandler<String, String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                                        try {
                                            // A body that isn't valid JSON, or has no data key,
                                            // throws JSONException. The exception is caught below,
                                            // so the click ends without opening anything.
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            EntryDetail entryDetail = new GsonBuilder().create().fromJson(jsonObject.get("data").toString(), new TypeToken<EntryDetail>() {
                                            }.getType());
                                            // setPosType runs before bundling, so the preview
                                            // screen receives the entry with it already applied.
                                            entryDetail.setPosType();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("BUNDLE_KEY_CONTEST", data);
                                            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", entryDetail);
                                            // Pick the lineup preview screen by sport id
                                            switch (Integer.valueOf(data.getSportId())) {
                                                case 1:
                                                    ((BaseActivity) context).startActivityAnimated(bundle, FootballLineupPreviewActivity.class, -1);
                                                    break;
                                                case 2:
                                                    ((BaseActivity) context).startActivityAnimated(bundle, BasketballLineupPreviewActivity.class, -1);
                                                    break;
                                                case 3:
                                                    ((BaseActivity) context).startActivityAnimated(bundle, KOGLineupPreviewActivity.class, -1);
                                                    break;
                                                // Sport ids 4 and 5 share the LOL preview; an id
                                                // outside 1 to 5 reaches default and no screen
                                                // opens.
                                                case 4:
                                                    ((BaseActivity) context).startActivityAnimated(bundle, LOLLineupPreviewActivity.class, -1);
                                                    break;
                                                case 5:
                                                    ((BaseActivity) context).startActivityAnimated(bundle, LOLLineupPreviewActivity.class, -1);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                // Applies the knockout eligibility gate to the reloaded contest.
                                // Only when the gate passes does the entry load call the parser
                                // above.
                                joinContest(context, data, responseHandler);
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t, ApiMarker apiMarker) {
                                // Failures of the state reload show a generic error toast and end
                                // the click.
                                ToastUtil.showToast(context, context.getString(R.string.error));
                            }

                            @Override
                            public void onHttpError(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                                ToastUtil.showToast(context, context.getString(R.string.error));
                            }
                        };
                        // Starts the chain: state reload, then joinContest's gate and entry load,
                        // then parsing and navigation.
                        contestFacade.loadContestState(context, contest, responseHandler);
                    }
                } else {
                    // Detail-screen clicks without joinRequired still gate knockout rows. The two
                    // blocking signs toast and stop. hasNotJoinTheMasterContest is not checked on
                    // this path, so such clicks go on to the detail screen.
                    if (!joinRequired && adapter != null &&
                            (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())
                                    || contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString()))) {
                        MyGameAdapter.CanJoinSign canJoinSign = adapter.canJoin(position);
                        if (canJoinSign == MyGameAdapter.CanJoinSign.lastContestHasNotCompleted) {
                            ToastUtil.showToast(context, context.getString(R.string.please_finished_the_last_contest));
                            return;
                        } else if (canJoinSign == MyGameAdapter.CanJoinSign.tao_tai) {
                            ToastUtil.showToast(context, context.getString(R.string.eliminate));
                            return;
                        }
                    }
                    if (!joinRequired) {
                        // Master contests are opened as their regular counterpart
                        if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())) {
                            // Rewrites the type on the bound Contest object itself. After this
                            // click the list item keeps the regular type, and the detail screen
                            // receives it.
                            contest.setType(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT.getTypeString());
                        } else if (contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())) {
                            contest.setType(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER.getTypeString());
                        }
                    }
                    // The detail screen gets the contest under BUNDLE_KEY_CONTEST, the same key
                    // ContestCancelHolder uses.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_CONTEST", contest);
                    ((BaseActivity) context).startActivityAnimated(bundle, CtsDtlAct.class, -1);
                }
            }
        });
    }

    /**
     * Called on every bind, before any click can read the field.
     */
    public void setContest(Contest contest) {
        this.contest = contest;
    }
}
