/*
 * Asks the user to confirm, then uploads an entry's lineup and reports how the server answered.
 * confirmSynchronize shows a yes/no dialog whose yes button calls uploadLineup. That method builds
 * a JSON body from the filled lineup positions and enqueues syncLineups with the stored bearer
 * token. The response goes either to the EntryListener as the raw body or to showErrorDialog. The
 * FragmentActivity must also be a BaseActivity, because it is cast both for the callback host and
 * for the API service.
 */
package com.drasavel.fantasy.model.api;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.service.EntryFacade;
import com.drasavel.fantasy.util.PreferenceStore;
import com.google.gson.Gson;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LineupSynchronizer {
    /**
     * Shows a one-button dialog with the server's text, or with the generic failure text when that
     * text is null or empty.
     */
    private void showErrorDialog(final FragmentActivity activity, String errMsg) {
        if (errMsg == null || errMsg.isEmpty()) {
            errMsg = activity.getString(R.string.synchronized_failed_content);
        }

        PromptDialogWithBtn promptDialog = new PromptDialogWithBtn();
        promptDialog.setTitleResId(R.string.prompt_title_1)
                .setMessageText(errMsg)
                .setPositiveResId(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });

        if (promptDialog.isVisible() || promptDialog.isAdded())
            return;
        promptDialog.show(activity.getSupportFragmentManager(), null);
    }

    private void uploadLineup(final FragmentActivity activity, final EntryDetail entryDetail, final String lineupTypeId, final EntryFacade.EntryListener listener) {

        // The callback ties delivery to the activity's lifetime, and no tag is passed, so every
        // hook receives null as its ApiMarker.
        RetrofitCallback<String> callback = new RetrofitCallback<>((BaseActivity)activity, new ResponseHandler<String, String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t, ApiMarker tag) {
                showErrorDialog(activity, null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker tag) {
                JSONObject responseJson = null;

                try {
                    responseJson = new JSONObject(response.body());
                    // a top-level "message" means the server rejected the request
                    if (responseJson.has("message")) {
                        showErrorDialog(activity, null);
                    } else if ((boolean) ((JSONObject) responseJson.get("data")).get("ok")) {
                        if (listener != null)
                            listener.onResult(response.body());
                    } else {
                        String errMsg = (String) ((JSONObject) responseJson.get("data")).get("msg");
                        showErrorDialog(activity, errMsg);
                    }

                } catch (JSONException e) {
                    // A missing data object or field, or a body that can't be parsed, lands here
                    // and shows the generic text.
                    showErrorDialog(activity, null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker tag) {
                // HTTP error statuses show the generic text, because this override replaces the
                // base handler's toast of the error body's message.
                showErrorDialog(activity, null);
            }
        }, null);

        FantasyApi apiService = ((BaseActivity)activity).getApiService();
        JSONObject jsonBody = new JSONObject();

        try {
            JSONArray lineUpArray = new JSONArray();

            // Empty slots and slots without a player are skipped, so only filled positions are
            // sent; with 11 slots of which 2 are empty, the array holds 9 objects.
            for (LineupPosition position : entryDetail.getLineups()) {
                if (position == null || position.getPlayer() == null)
                    continue;
                // Each filled position is copied with the LineupPosition copy constructor,
                // serialized by Gson and parsed again, so it can go into the org.json array.
                LineupPosition newPosition = new LineupPosition(position);
                String json = new Gson().toJson(newPosition);
                JSONObject jo = new JSONObject(json);
                lineUpArray.put(jo);
            }

            jsonBody.put("lineupForCheck", lineUpArray);
            jsonBody.put("lineupTypeIdForCheck", lineupTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userToken = PreferenceStore.getInstance().getString(activity, "X-FANTASY-TOKEN", "");
        String authToken = "Bearer " + userToken;
        Call<String> apiCall = apiService.syncLineups(String.valueOf(entryDetail.getId()), jsonBody.toString(), authToken);
        apiCall.enqueue(callback);
    }

    /**
     * Shows the confirmation first. Nothing is uploaded until the positive button is tapped, and
     * the negative button only closes the dialog.
     */
    public void confirmSynchronize(final FragmentActivity activity, final EntryDetail entryDetail, final String lineupTypeId, final EntryFacade.EntryListener listener) {
        final PromptDialogWithBtn promptDialog = new PromptDialogWithBtn();
        String msgContent = activity.getString(R.string.synchronized_prompt_content);

        promptDialog.setTitleResId(R.string.synchronized_prompt_title)
                .setMessageText(msgContent)
                .setPositiveResId(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The upload starts before the dialog is dismissed, and its result arrives
                        // later on the callback, independent of this dialog.
                        uploadLineup(activity, entryDetail, lineupTypeId, listener);
                        promptDialog.dismiss();
                    }
                })
                .setNegativeResId(
                        R.string.prompt_no,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });

        if (promptDialog.isVisible() || promptDialog.isAdded())
            return;
        promptDialog.show(activity.getSupportFragmentManager(), null);
    }
}
