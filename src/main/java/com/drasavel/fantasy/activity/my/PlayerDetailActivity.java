/*
 * Shows a player's detail screen. It reads a Player from "BUNDLE_KEY_PLAYER", sets the title by
 * sport and requests the full record with the stored token. The response's "data" is parsed with a
 * Gson instance that uses PlayerHistoryDeserializer for PlayerHistory. The sport id then selects
 * which detail fragment receives the parsed player. A parse error or an HTTP error shows a toast
 * and closes the screen.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.PlayerDetailBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.util.PlayerHistoryDeserializer;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.drasavel.fantasy.fragment.BasketballPlayerDetailFragment;
import com.drasavel.fantasy.fragment.EGPlayerDetailFragment;
import com.drasavel.fantasy.fragment.FootballPlayerDetailFragment;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.entity.PlayerHistory;
import com.drasavel.fantasy.model.myenum.SportId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PlayerDetailActivity extends BaseActivityWithTitle {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        final PlayerDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_player_detail);
        Bundle b = getIntent().getExtras();
        Player player = (Player) b.getSerializable("BUNDLE_KEY_PLAYER");
        // The request starts before the title is set; its result arrives later on the callback.
        loadPlayerDetail(player);
        binding.setViewModel(this);
        if (player != null) {
            // Sport id 7 uses eg_player_title; every other id uses the default title.
            switch (player.getSportId()) {
                case 7:
                    binding.title.titleText.setText(getString(R.string.eg_player_title));
                    break;
                default:
                    binding.title.titleText.setText(getString(R.string.default_player_title));
                    break;
            }
        }
        setStatusBar(binding.statusBar);
    }

    private void loadPlayerDetail(final Player player) {
        ResponseHandler<String, String> callback = new ResponseHandler<String, String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response, ApiMarker marker) {
                try {
                    String entityStr = response.body();
                    JSONObject data = new JSONObject(entityStr);
                    String dataStr = data.get("data").toString();
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(PlayerHistory.class, new PlayerHistoryDeserializer());
                    Gson gson = builder.create();
                    // The parsed player, not the one from the intent, is what the fragment
                    // receives.
                    Player player = gson.fromJson(dataStr, Player.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_PLAYER", player);
                    // The sport id is used as a SportId ordinal. FOOTBALL and BASKETBALL get their
                    // own fragments, while KOG, BASEBALL and LOL share EGPlayerDetailFragment; any
                    // other constant adds no fragment.
                    switch (SportId.values()[player.getSportId()]) {
                        case FOOTBALL:
                            showFragment(FootballPlayerDetailFragment.class.getName(), bundle);
                            break;
                        case BASKETBALL:
                            showFragment(BasketballPlayerDetailFragment.class.getName(), bundle);
                            break;
                        case KOG:
                        case BASEBALL:
                        case LOL:
                            showFragment(EGPlayerDetailFragment.class.getName(), bundle);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(PlayerDetailActivity.this, getString(R.string.load_player_info_failed));
                    finish();
                }
            }

            @Override
            public void onHttpError(Call<String> call, Response<String> response, ApiMarker marker) {
                super.onHttpError(call, response, marker);
                ToastUtil.showToast(PlayerDetailActivity.this, getString(R.string.load_player_info_failed));
                finish();
            }
        };
        // The token is read from the "X-FANTASY-TOKEN" preference, with an empty default, and sent
        // as "Bearer <token>".
        String key = PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        String authToken = "Bearer " + key;
        retrofit2.Call<String> playerDetailCall = getApiService().getFantasyPlayer(player.getCompetitionId(), player.getPlayerId(), authToken);
        playerDetailCall.enqueue(new RetrofitCallback<>(PlayerDetailActivity.this, callback, null));
    }


    /**
     * Looks up the fragment by a tag equal to its class name. If it already exists it is shown and
     * keeps its old arguments, so the new bundle is dropped. Otherwise a new instance is added to
     * frame_layout under that class-name tag, so later calls find it.
     */
    private void showFragment(String target, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        Fragment targetFragment = fragmentManager.findFragmentByTag(target);
        if (targetFragment != null) {
            fragmentTransaction.show(targetFragment);
        } else {
            try {
                // Creating the fragment needs a public no-argument constructor. If any step fails,
                // targetFragment stays null and the method returns without committing.
                targetFragment = (Fragment) Class.forName(target).newInstance();
                targetFragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (targetFragment == null) {
                return;
            }
            fragmentTransaction.add(R.id.frame_layout, targetFragment, targetFragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }
}
