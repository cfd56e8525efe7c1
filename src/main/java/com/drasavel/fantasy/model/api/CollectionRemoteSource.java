/*
 * Sends the add, list and remove requests for saved lineups and turns their JSON replies into
 * changes to a caller-owned Collection list, plus callbacks and toasts. Each request reads the
 * bearer token from PreferenceStore and gets its API service from the context, so the context must
 * be a BaseActivity. The add and remove callbacks first update the shared list from a successful
 * reply. Only then, and only when itemState.selected is set, do they report the outcome to
 * CollectionListener. The list request reports only when the reply carries data.
 */
package com.drasavel.fantasy.model.api;

import android.content.Context;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.contest.service.ContestLineupApi;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.service.CollectionPresenter;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionRemoteSource implements ContestLineupApi {

    /**
     * Receives the loaded and finished events of all three requests; it is supplied once, at
     * construction.
     */
    private final CollectionListener listener;

    public CollectionRemoteSource(CollectionListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the current lineup as a new collection; onAddCollectionLoaded handles the reply
     * asynchronously and mutates collections from that callback.
     */
    @Override
    public void submitLineup(final Context context, final CollectState.CollectStateListener stateListener, final EntryDetail detail, final int lineupTypeId, final long contestId, final float dppgSum, final CollectionPresenter.ItemState itemState, final List<Collection> collections) {
        final Callback<String> onAddCollectionLoaded = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (context != null) {
                    // First pass: a reply such as {"data":{"ok":true,"collectionId":42}} adds a
                    // Collection to collections with id 42, the lineup's positions and
                    // lineupTypeId, whether or not the item is selected.
                    if (response.isSuccessful()) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A missing "data" or "ok" key throws JSONException, which is only
                            // printed here, so nothing is added.
                            boolean ok = (boolean) ((JSONObject) jsonObject.get("data")).get("ok");
                            if (ok) {
                                int collectionId = (int) ((JSONObject) jsonObject.get("data")).get("collectionId");
                                Collection collection = new Collection();
                                collection.setCollectionId(collectionId);
                                LineupUtils.logLineupPlayerNames(detail.getLineups());
                                collection.setPositions(detail.getLineups());
                                collection.setLineupTypeId(lineupTypeId);
                                collections.add(collection);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Second pass, run only for a selected item: the same body is parsed again to
                    // report the result, so one successful reply reaches both the list update
                    // above and the listener below.
                    if (itemState.selected) {
                        if (!response.isSuccessful()) {
                            listener.onCollectFinished(false);
                            ToastUtil.showToast(context, context.getString(R.string.collect_failed));
                        } else {
                            String data = response.body();

                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                boolean ok = (boolean) ((JSONObject) jsonObject.get("data")).get("ok");
                                if (ok) {
                                    // String.valueOf turns the id into text for the state
                                    // listener, e.g. "42" for the integer 42.
                                    String collectionId = String.valueOf(((JSONObject) jsonObject.get("data")).get("collectionId"));
                                    stateListener.onCollectionIdLoaded(collectionId);
                                    listener.onCollectFinished(true);
                                    ToastUtil.showToast(context, context.getString(R.string.collect_success));
                                } else {
                                    listener.onCollectFinished(false);
                                    ToastUtil.showToast(context, context.getString(R.string.collect_failed));
                                }
                            } catch (JSONException e) {
                                listener.onCollectFinished(false);
                                ToastUtil.showToast(context, context.getString(R.string.collect_failed));
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure changes no data and is reported only for a selected item.
                if (context != null) {
                    if (itemState.selected) {
                        listener.onCollectFinished(false);
                        ToastUtil.showToast(context, context.getString(R.string.collect_failed));
                    }
                }
            }
        };

        // The body has the form {"lineupTypeId":..,"contestId":..,"dppgSum":..,"positions":[..]}.
        // If a put throws, for example for a NaN dppgSum, the later keys are skipped and the
        // partial object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (LineupPosition position : detail.getLineups()) {
                // Null slots and positions without a player are left out, so a lineup with no
                // players sends an empty positions array.
                if (position != null && position.getPlayer() != null) {
                    // Each kept position is rebuilt with the LineupPosition copy constructor,
                    // serialized by Gson and re-read as a JSONObject so that it can sit inside the
                    // org.json array.
                    position = new LineupPosition(position);
                    jsonArray.put(new JSONObject(new Gson().toJson(position)));
                }
            }
            jsonObject.put("lineupTypeId", lineupTypeId);
            jsonObject.put("contestId", contestId);
            jsonObject.put("dppgSum", dppgSum);
            jsonObject.put("positions", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postBody = jsonObject.toString();

        // When no token is stored, the header is "Bearer " with nothing after it.
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity) context).getApiService();

        apiService.addToCollection(postBody, accessToken).enqueue(onAddCollectionLoaded);
    }

    /**
     * Fetches the saved collections for the contest's competition and match ids and passes them to
     * the listener together with the detail it was given.
     */
    @Override
    public void openEntry(final Context context, Contest contest, final EntryDetail detail) {
        RetrofitCallback callback = new RetrofitCallback<>((BaseActivity) context, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker apiMarker) {
                String json = response.body();
                BaseResp<ArrayList<Collection>> baseResp = new Gson().fromJson(json, new TypeToken<BaseResp<ArrayList<Collection>>>() {
                }.getType());
                // A null reply or null data skips the listener entirely, so the caller gets no
                // callback for a null or empty body; a non-null empty list is still delivered.
                if (baseResp != null && baseResp.getData() != null) {
                    // The parsed data is moved into a fresh ArrayList before it is handed over.
                    List<Collection> collections = new ArrayList<>();
                    collections.addAll(baseResp.getData());
                    listener.onCollectionsLoaded(detail, collections);
                }
            }
        }, null);
        String matchIds = contest.getMatchIds();
        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity) context).getApiService();
        apiService.getEntryCollection(contest.getCompetitionId(), matchIds, accessToken).enqueue(callback);
    }

    /**
     * Sends a removal request for one collection id and, when the server confirms it, drops the
     * matching entry from collections.
     */
    @Override
    public void loadCollections(final Context context, String collectionId, final CollectionPresenter.ItemState itemState, final List<Collection> collections) {
        // A null id is replaced so that neither the JSON array nor the equals check below sees
        // null.
        if (collectionId == null) {
            collectionId = "";
        }

        // The callback needs an effectively final copy of the id, which may have been reassigned
        // above.
        final String collectionIdFinal = collectionId;

        final Callback<String> onRemoveCollectionLoaded = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (context != null) {
                    if (response.isSuccessful()) {
                        try {
                            String data = response.body();
                            JSONObject jsonObject = new JSONObject(data);
                            // data must be a JSON boolean or null here.
                            boolean isSuccess = jsonObject.get("data") != JSONObject.NULL && (boolean) jsonObject.get("data");
                            if (isSuccess) {
                                // Ids are compared as strings, e.g. "7" matches a Collection whose
                                // id prints as 7. Only the first match is removed, because the
                                // loop breaks right after removing it.
                                for (int i = 0; i < collections.size(); i++) {
                                    String id = ((Collection) collections.get(i)).getCollectionId() + "";
                                    if (collectionIdFinal.equals(id)) {
                                        collections.remove(i);
                                        break;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reporting runs only for a selected item. Null data, false, a non-2xx status,
                    // a parse error or a network failure all lead to onDeleteFinished(false) and
                    // the delete_failed toast; only true leads to success.
                    if (itemState.selected) {
                        if (!response.isSuccessful()) {
                            listener.onDeleteFinished(false);
                            ToastUtil.showToast(context, context.getString(R.string.delete_failed));
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.get("data") == JSONObject.NULL) {
                                    listener.onDeleteFinished(false);
                                    ToastUtil.showToast(context, context.getString(R.string.delete_failed));
                                } else {
                                    boolean delete = (boolean) jsonObject.get("data");
                                    if (delete) {
                                        listener.onDeleteFinished(true);
                                        ToastUtil.showToast(context, context.getString(R.string.delete_success));
                                    } else {
                                        listener.onDeleteFinished(false);
                                        ToastUtil.showToast(context, context.getString(R.string.delete_failed));
                                    }
                                }
                            } catch (JSONException e) {
                                listener.onDeleteFinished(false);
                                ToastUtil.showToast(context, context.getString(R.string.delete_failed));
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (context != null) {
                    if (itemState.selected) {
                        listener.onDeleteFinished(false);
                        ToastUtil.showToast(context, context.getString(R.string.delete_failed));
                    }
                }
            }
        };

        // The body has the form {"collectionIds":["7"]} and always carries exactly one id.
        List<String> collectionIds = new ArrayList<String>();
        collectionIds.add(collectionId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collectionIds", new JSONArray(collectionIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postBody = jsonObject.toString();

        String accessToken = "Bearer " + PreferenceStore.getInstance().getString(context, "X-FANTASY-TOKEN", "");
        FantasyApi apiService = ((BaseActivity) context).getApiService();
        apiService.removeFromCollection(postBody, accessToken).enqueue(onRemoveCollectionLoaded);
    }

    /**
     * Callbacks through which the three requests report back; the two finished callbacks fire only
     * for selected items.
     */
    public interface CollectionListener {
        void onCollectionsLoaded(EntryDetail detail, List<Collection> collections);

        void onCollectFinished(boolean isSuccess);

        void onDeleteFinished(boolean isSuccess);
    }
}
