/*
 * Shows a paged account history. A diamond transaction tab is always present. An order tab appears
 * when goods are enabled, and medal-transaction and withdrawal tabs appear when cash is enabled,
 * with both flags read from preferences. Each tab is an AccountDetailsFragment given a Parser,
 * which pulls the list and the total count out of a JSON response, and the one shared
 * RequestHandler. The handler routes refresh and loadMore back to requestData, which chooses the
 * API call from the ReqUrlType stored in the tab's arguments. The parsers and the handler are
 * Parcelable but write and read nothing, so createFragments sets them again on every fragment,
 * reused ones included.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.RankingBinding;
import com.drasavel.fantasy.fragment.AccountDetailsFragment;
import com.drasavel.fantasy.model.api2.FantasyApi;
import com.drasavel.fantasy.model.entity.ConfExchange;
import com.drasavel.fantasy.model.entity.Order;
import com.drasavel.fantasy.model.entity.OrderWithdraw;
import com.drasavel.fantasy.model.entity.Transaction;
import com.drasavel.fantasy.util.PreferenceStore;
import com.drasavel.fantasy.util.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账户明细页面
 */
public class AccountDetailsActivity extends BaseActivityWithTitle {

    /**
     * Created only on the first initContent call; later calls reuse it with the title and fragment
     * lists it was built with.
     */
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Reads the list from data.transactions and the total from data.count; the diamond and medal
     * tabs both use it.
     */
    public static class TransactionParser implements Parcelable, AccountDetailsFragment.Parser<Transaction> {

        public static final Creator<TransactionParser> CREATOR = new Creator<TransactionParser>() {
            @Override
            public TransactionParser createFromParcel(Parcel in) {
                return new TransactionParser(in);
            }

            @Override
            public TransactionParser[] newArray(int size) {
                return new TransactionParser[size];
            }
        };

        public TransactionParser() {
        }

        TransactionParser(Parcel in) {
        }

        @Override
        public List<Transaction> parseList(String jsonString) {
            // Stays null when the response fails to parse or lacks data or transactions, since
            // JSONObject.get throws JSONException for a missing key.
            List<Transaction> results = null;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                results = gson.fromJson(((JSONObject) json.get("data")).get("transactions").toString(),
                        new TypeToken<List<Transaction>>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return results;
        }

        @Override
        public int parseCount(String jsonString) {
            int count = 0;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                // The count is re-read through Gson from its string form, e.g.
                // {"data":{"count":42}} gives "42" and then 42; on JSONException it stays 0.
                count = gson.fromJson(((JSONObject) json.get("data")).get("count").toString(),
                        new TypeToken<Integer>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, which matches the Parcel constructor that reads nothing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Reads goods orders from data.orders and the total from data.count.
     */
    public static class OrderParser implements Parcelable, AccountDetailsFragment.Parser<Order> {
        public static final Creator<OrderParser> CREATOR = new Creator<OrderParser>() {
            @Override
            public OrderParser createFromParcel(Parcel in) {
                return new OrderParser(in);
            }

            @Override
            public OrderParser[] newArray(int size) {
                return new OrderParser[size];
            }
        };

        @SuppressWarnings("UnusedParameters")
        OrderParser(Parcel in) {
        }

        public OrderParser() {
        }

        @Override
        public List<Order> parseList(String jsonString) {
            List<Order> results = null;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                results = gson.fromJson(((JSONObject) json.get("data")).get("orders").toString(),
                        new TypeToken<List<Order>>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return results;
        }

        @Override
        public int parseCount(String jsonString) {
            int count = 0;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                count = gson.fromJson(((JSONObject) json.get("data")).get("count").toString(),
                        new TypeToken<Integer>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Also reads data.orders, but maps the entries to OrderWithdraw for the withdrawal tab.
     */
    public static class WithdrawParser implements Parcelable, AccountDetailsFragment.Parser<OrderWithdraw> {
        public static final Creator<WithdrawParser> CREATOR = new Creator<WithdrawParser>() {
            @Override
            public WithdrawParser createFromParcel(Parcel in) {
                return new WithdrawParser(in);
            }

            @Override
            public WithdrawParser[] newArray(int size) {
                return new WithdrawParser[size];
            }
        };

        @SuppressWarnings("UnusedParameters")
        protected WithdrawParser(Parcel in) {
        }

        public WithdrawParser() {
        }

        @Override
        public List<OrderWithdraw> parseList(String jsonString) {
            List<OrderWithdraw> results = null;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                results = gson.fromJson(((JSONObject) json.get("data")).get("orders").toString(),
                        new TypeToken<ArrayList<OrderWithdraw>>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return results;
        }

        @Override
        public int parseCount(String jsonString) {
            int count = 0;
            try {
                JSONObject json = new JSONObject(jsonString);
                Gson gson = new Gson();
                count = gson.fromJson(((JSONObject) json.get("data")).get("count").toString(),
                        new TypeToken<Integer>() {
                        }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Forwards the fragment's requests to the activity it was built with; one instance is shared
     * by all tabs.
     */
    private static class RequestHandler implements Parcelable, AccountDetailsFragment.Requester {

        public static final Creator<RequestHandler> CREATOR = new Creator<RequestHandler>() {
            @Override
            public RequestHandler createFromParcel(Parcel in) {
                return new RequestHandler(in);
            }

            @Override
            public RequestHandler[] newArray(int size) {
                return new RequestHandler[size];
            }
        };

        private AccountDetailsActivity activity;

        public RequestHandler(AccountDetailsActivity activity) {
            this.activity = activity;
        }

        RequestHandler(Parcel in) {
        }

        public RequestHandler() {
        }

        @Override
        public void refresh(ReqUrlType type, Bundle arguments, Callback callback, Observer subscriber) {
            // Writes offset 0 into the caller's own bundle, so requestData then fetches the first
            // page and the tab's arguments keep the reset.
            arguments.putInt("BUNDLE_KEY_DATA_OFFSET", 0);
            activity.requestData(type, arguments, callback, subscriber);
        }

        @Override
        public void loadMore(ReqUrlType type, Bundle arguments, Callback callback, Observer subscriber) {
            // Uses whatever offset the fragment has already stored in its arguments.
            activity.requestData(type, arguments, callback, subscriber);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Chooses the API branch in requestData; _1 serves two tabs, which differ only by currency
     * type.
     */
    public enum ReqUrlType {
        _1,  // 获取交易记录
        _2,  // 获取商品订单
        _3   // 获取提现记录
    }

    private List<Fragment> createFragments(RankingBinding binding, ConfExchange confExchange) {

        // The handler keeps a reference to this activity so that its requests reach requestData.
        RequestHandler requester = new RequestHandler(this);

        AccountDetailsFragment fragment;
        List<Fragment> fragments = new ArrayList<>();

        // 我的钻石
        TransactionParser diamondParser = new TransactionParser();

        {
            // Currency type "1" tells this tab apart from the medal tab's "2"; both are read in
            // the _1 branch of requestData.
            Bundle diamond = new Bundle();
            diamond.putString("BUNDLE_KEY_CURRENCY_TYPE", "1");
            diamond.putInt("BUNDLE_KEY_DATA_OFFSET", 0);
            diamond.putSerializable("BUNDLE_KEY_REQUEST_TYPE", ReqUrlType._1);

            // Reuses a fragment the manager already holds under the tag built from the pager id
            // and position 0. Only new fragments get arguments, so a reused one keeps its earlier
            // ones, while network and parser are set in both cases.
            fragment = (AccountDetailsFragment) getSupportFragmentManager()
                    .findFragmentByTag(buildSwitcherTag(binding.viewPager.getId(), 0));
            if (fragment == null) {
                fragment = new AccountDetailsFragment();
                fragment.setArguments(diamond);
            }
            fragment.setNetwork(requester);
            fragment.setParser(diamondParser);
            fragments.add(fragment);
        }

        // 我的奖品
        if (confExchange.isGoods()) {

            Bundle prize = new Bundle();
            prize.putInt("BUNDLE_KEY_DATA_OFFSET", 0);
            prize.putSerializable("BUNDLE_KEY_REQUEST_TYPE", ReqUrlType._2);

            fragment = (AccountDetailsFragment) getSupportFragmentManager()
                    .findFragmentByTag(buildSwitcherTag(binding.viewPager.getId(), fragments.size()));
            if (fragment == null) {
                fragment = new AccountDetailsFragment();
                fragment.setArguments(prize);
            }
            fragment.setNetwork(requester);
            fragment.setParser(new OrderParser());
            fragments.add(fragment);
        }

        // 我的勋章
        if (confExchange.isCash()) {
            Bundle medals = new Bundle();
            medals.putString("BUNDLE_KEY_CURRENCY_TYPE", "2");
            medals.putInt("BUNDLE_KEY_DATA_OFFSET", 0);
            medals.putSerializable("BUNDLE_KEY_REQUEST_TYPE", ReqUrlType._1);

            fragment = (AccountDetailsFragment) getSupportFragmentManager()
                    .findFragmentByTag(buildSwitcherTag(binding.viewPager.getId(), fragments.size()));
            if (fragment == null) {
                fragment = new AccountDetailsFragment();
                fragment.setArguments(medals);
            }
            fragment.setNetwork(requester);
            // Shares diamondParser because both tabs read the same transaction response shape, and
            // the parser holds no state.
            fragment.setParser(diamondParser);
            fragments.add(fragment);
        }

        // 我的提现
        if (confExchange.isCash()) {
            WithdrawParser drawParser = new WithdrawParser();
            Bundle draw = new Bundle();
            draw.putInt("BUNDLE_KEY_DATA_OFFSET", 0);
            draw.putSerializable("BUNDLE_KEY_REQUEST_TYPE", ReqUrlType._3);

            fragment = (AccountDetailsFragment) getSupportFragmentManager()
                    .findFragmentByTag(buildSwitcherTag(binding.viewPager.getId(), fragments.size()));
            if (fragment == null) {
                fragment = new AccountDetailsFragment();
                fragment.setArguments(draw);
            }
            fragment.setNetwork(requester);
            fragment.setParser(drawParser);
            fragments.add(fragment);
        }

        return fragments;
    }

    private void requestData(ReqUrlType type, Bundle arguments, Callback callback, Observer subscriber) {
        String auth = UserSession.getAuthHeader(getApplicationContext());

        // Refresh sets this to 0; if the key is missing, getInt returns 0.
        int offset = arguments.getInt("BUNDLE_KEY_DATA_OFFSET");

        FantasyApi api = getApiService();

        switch (type) {
            case _1:
                String ctype = arguments.getString("BUNDLE_KEY_CURRENCY_TYPE");
                // Pages hold 100 items; _1 and _2 use Retrofit's enqueue with the given callback,
                // and the subscriber is ignored.
                api.getUserTransactions(ctype, auth, offset, 100).enqueue(callback);
                break;

            case _2:
                api.getMallOrders(offset, 100, auth).enqueue(callback);
                break;

            case _3:
                // _3 is an Rx observable that runs on the IO scheduler and is delivered on the
                // main thread to the subscriber; the callback is ignored here.
                api.getCashExchanges(auth, offset, 100)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
        }


    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        RankingBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_ranking);
        binding.titleBinding.setViewModel(this);

        binding.titleBinding.titleText.setText(getString(R.string.account_details));

        final ConfExchange conf = new ConfExchange();
        // Defaults are cash off, diamond on and goods on; the diamond tab is added whatever its
        // flag says.
        conf.setCash(PreferenceStore.getInstance().getBoolean2(getApplicationContext(), "BUNDLE_KEY_CONF_CASH", false));
        conf.setDiamond(PreferenceStore.getInstance().getBoolean2(getApplicationContext(), "BUNDLE_KEY_CONF_DIAMOND", true));
        conf.setGoods(PreferenceStore.getInstance().getBoolean2(getApplicationContext(), "BUNDLE_KEY_CONF_GOODS", true));

        // 创建Fragments
        List<Fragment> fragments = createFragments(binding, conf);

        // The titles must match the fragment order from createFragments: diamond, prize if goods,
        // then medal and withdraw if cash.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.diamond));

        if (conf.isGoods()) {
            titles.add(getString(R.string.prize)); // 中奖记录
        }
        if (conf.isCash()) {
            titles.add(getString(R.string.medal));    // 我的勋章
            titles.add(getString(R.string.withdraw)); // 我的提现
        }

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), titles, fragments);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        // The indicator is bound after the adapter is set, so it reads the final page titles.
        binding.indicator.setViewPager(binding.viewPager);

        setStatusBar(binding.statusBar);
        // Applied after setStatusBar, so this is the last colour set on the status bar.
        binding.statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_bar));
    }
}
