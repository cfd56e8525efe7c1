/*
 * Shows the user's saved collections for one contest in a swipeable list, and lets the user delete
 * one or pick one to return to the caller. loadCollections fills the shared collections list from
 * the server and places a numbered marker entry before each real entry. deleteCollection removes a
 * marker and its entry together. Both then notify the adapter built over that list. The swipe
 * creator gives view type 1 rows a delete button, and the click listener routes that button to
 * deleteCollection. returnCollection copies the chosen collection's positions into the entry
 * detail from the launching intent and finishes with result code 1.
 */
package com.drasavel.fantasy.activity.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.CollectionAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityCollectionBinding;
import com.drasavel.fantasy.model.entity.BaseResp;
import com.drasavel.fantasy.model.entity.Collection;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.api2.ApiMarker;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.api2.RetrofitCallback;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionActivity extends BaseActivityWithTitle {

    /**
     * Alternates marker and data entries, marker first: after a load with server entries A and B
     * it reads [Collection(1), A, Collection(2), B]. A deletion removes a marker together with its
     * entry, so the alternation is kept.
     */
    private final List<Collection> collections = new ArrayList<>();
    private CollectionAdapter adapter;
    private final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(@NonNull SwipeMenu swipeLeftMenu, @NonNull SwipeMenu swipeRightMenu, int viewType) {
            // Every delete button is R.dimen.item_width pixels wide and fills the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.item_width);
            switch (viewType) {
                // Only rows whose view type is 1 get a delete button, and it goes in the
                // right-side menu; other view types get no swipe items.
                case 1:
                    SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionActivity.this)
                            .setBackground(R.drawable.selector_red)
                            .setText(getString(R.string.delete))
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem);
                default:
                    break;
            }
        }
    };
    private final SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            int menuPosition = swipeMenuBridge.getPosition();
            int direction = swipeMenuBridge.getDirection();
            // The menu is closed on every click, whatever the direction or item.
            swipeMenuBridge.closeMenu();
            // Deletion happens only for direction -1 and menu position 0, the single item the
            // creator adds; any other combination is ignored.
            if (direction == -1) {
                switch (menuPosition) {
                    case 0:
                        // The adapter position is used directly as the index into collections, so
                        // it points at the data entry and its marker sits one slot earlier.
                        deleteCollection(collections.get(adapterPosition), adapterPosition);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Asks the server to remove one collection, and on a true answer drops it and its marker from
     * the list and the adapter.
     */
    private void deleteCollection(Collection collection, final int adapterPosition) {
        RetrofitCallback callback = new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response, ApiMarker load) {
                try {
                    String body = response.body();
                    JSONObject obj = new JSONObject(body);
                    // A null data field and a false data field both count as failure: they only
                    // show a toast and leave the list as it is.
                    if (obj.isNull("data")) {
                        ToastUtil.showToast(CollectionActivity.this, getString(R.string.delete_failed));
                    } else {
                        // data must be a JSON boolean here, because of the cast.
                        Boolean delete = (Boolean) obj.get("data");
                        if (delete) {
                            ToastUtil.showToast(CollectionActivity.this, getString(R.string.delete_success));
                            // Removing index adapterPosition - 1 twice takes the marker and then
                            // its entry, which has shifted into that slot. For adapterPosition 3
                            // in [M1, A, M2, B], the first call removes M2 and the second removes
                            // B, leaving [M1, A].
                            collections.remove(adapterPosition - 1);
                            adapter.notifyItemRemoved(adapterPosition - 1);
                            collections.remove(adapterPosition - 1);
                            adapter.notifyItemRemoved(adapterPosition - 1);
                        } else {
                            ToastUtil.showToast(CollectionActivity.this, getString(R.string.delete_failed));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        List<String> ids = new ArrayList<>();
        // The body carries a one-element array holding the id as a string.
        ids.add(String.valueOf(collection.getCollectionId()));
        JSONObject object = new JSONObject();
        try {
            object.put("collectionIds", new JSONArray(ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = object.toString();
        // The token is read from preferences under X-FANTASY-TOKEN; when none is stored, the
        // header is just "Bearer ".
        String authorization = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        getApiService().removeFromCollection(request, authorization).enqueue(callback);
    }

    /**
     * Fetches the contest's collections by competition id and match ids, then rebuilds the list
     * from the reply.
     */
    private void loadCollections(Contest contest) {
        RetrofitCallback callback = new RetrofitCallback<>(this, new ResponseHandler<String, String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response, ApiMarker load) {
                String body = response.body();
                Gson gson = new Gson();
                BaseResp<ArrayList<Collection>> baseResp = gson.fromJson(body, new TypeToken<BaseResp<ArrayList<Collection>>>() {
                }.getType());
                // A reply that parses to nothing, or has null data, leaves the current list and
                // adapter untouched.
                if (baseResp != null && baseResp.getData() != null) {
                    collections.clear();
                    for (int i = 0; i < baseResp.getData().size(); i++) {
                        // Each server entry is preceded by a marker numbered from 1, so entry k
                        // (counting from 0) lands at index 2k + 1.
                        collections.add(new Collection(i + 1));
                        Collection collection = baseResp.getData().get(i);
                        collections.add(collection);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, null);
        String matchIds = contest.getMatchIds();
        String authorization = "Bearer " + PreferenceStore.getInstance().getString(this, "X-FANTASY-TOKEN", "");
        getApiService().getEntryCollection(contest.getCompetitionId(), matchIds, authorization).enqueue(callback);
    }

    @Override
    protected void initContent(Bundle state) {
        ActivityCollectionBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
        contentBinding.setViewModel(this);
        contentBinding.titleBinding.titleText.setText(getString(R.string.favorites));
        // The adapter is given the same collections list that the load and delete callbacks change
        // before they notify it.
        adapter = new CollectionAdapter<>(this, collections);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置菜单创建器。
        contentBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        contentBinding.recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        contentBinding.recyclerView.setAdapter(adapter);
        // The launching intent must carry a Contest under BUNDLE_KEY_CONTEST; loadCollections
        // reads its ids straight away.
        Contest contest = (Contest) getIntent().getExtras().getSerializable("BUNDLE_KEY_CONTEST");
        loadCollections(contest);
        setStatusBar(contentBinding.statusBar);
    }

    /**
     * Hands the chosen collection back to the caller. The result bundle starts from a copy of all
     * launch extras, and then the collection and the entry detail are put in under their keys.
     */
    public void returnCollection(Collection collection) {
        Bundle bundle = new Bundle(getIntent().getExtras());
        EntryDetail detail = (EntryDetail) getIntent().getExtras().getSerializable("BUNDLE_KEY_ENTRY_DETAIL");
        // With no entry detail in the extras, the detail key is written as null and only the
        // collection is added.
        if (detail != null) {
            detail.setLineups(collection.getPositions());
        }

        bundle.putSerializable("BUNDLE_KEY_COLLECTION", collection);
        bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Finishes with result code 1, with the bundle as the result intent's extras.
        setResult(1, intent);
        finish();
    }


}
