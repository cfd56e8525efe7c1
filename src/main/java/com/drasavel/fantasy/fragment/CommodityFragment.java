/*
 * Hosts the mall screen: a ViewPager of commodity pages with a tab indicator, plus the user's
 * wealth bound into the layout. With the stored goods switch on, the pages are a diamond list, a
 * prize list and a props page; otherwise they are CommodityFragmentChild pages built in a loop.
 * Wealth is loaded from WealthService when the view is made, and again when onEvent receives a
 * wealth, login or payment event; payment results also pop a one-button dialog. Selecting a page
 * asks it to refresh if it has not loaded yet, and onResume turns a stored BUNDLE_KEY_CHROME_PAY
 * flag into an UPDATE_MY_WEALTH event.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.CommodityFragmentBinding;
import com.drasavel.fantasy.model.api2.ResponseHandler;
import com.drasavel.fantasy.model.entity.ConfExchange;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.service.WealthService;
import com.drasavel.fantasy.util.PreferenceStore;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;
import com.jp.promptdialog.fragment.PromptDialogWithBtn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityFragment extends BaseFragment {
    /**
     * Replaced on each onCreateView; event handlers and loadWealth's callback rebind through it
     * after the view exists.
     */
    private CommodityFragmentBinding binding;
    /**
     * Created once per fragment instance and reused when the view is recreated, so the page
     * fragments and titles built by later onCreateView calls are not used.
     */
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Fetches the user's wealth asynchronously; only a successful response rebinds it, other
     * outcomes go to ResponseHandler's own handling.
     */
    private void loadWealth() {
        WealthService wealthService = new WealthService();
        ResponseHandler<String, UserWealth> responseHandler = new ResponseHandler<String, UserWealth>() {
            @Override
            public void onSuccess(UserWealth data) {
                super.onSuccess(data);
                binding.setUserWealth(data);
            }
        };
        wealthService.loadUserWealth(getActivity(), responseHandler);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 设置视图
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity, null, false);

        List<Fragment> fragmentList = new ArrayList<>();

        ConfExchange confExchange = new ConfExchange();
        // Only the goods switch decides the pages here. When nothing is stored, cash defaults to
        // off and diamond and goods default to on.
        confExchange.setCash(PreferenceStore.getInstance().getBoolean2(getContext().getApplicationContext(), "BUNDLE_KEY_CONF_CASH", false));
        confExchange.setDiamond(PreferenceStore.getInstance().getBoolean2(getContext().getApplicationContext(), "BUNDLE_KEY_CONF_DIAMOND", true));
        confExchange.setGoods(PreferenceStore.getInstance().getBoolean2(getContext().getApplicationContext(), "BUNDLE_KEY_CONF_GOODS", true));
        List<String> titleList = new ArrayList<>();
        // With goods on there are three tabs: diamond (UrlType index 0), prize (index 2) and props. Here
        // values()[n].ordinal() is always n.
        if (confExchange.isGoods()) {
            Bundle bundleDiamond = new Bundle();
            bundleDiamond.putInt("BUNDLE_KEY_COMMODITY_TYPE", CommodityFragmentChild.UrlType.values()[0].ordinal());
            Fragment fragmentDiamond = new CommodityFragmentChild();
            fragmentDiamond.setArguments(bundleDiamond);

            Bundle bundlePrize = new Bundle();
            bundlePrize.putInt("BUNDLE_KEY_COMMODITY_TYPE", CommodityFragmentChild.UrlType.values()[2].ordinal());
            Fragment fragmentPrize = new CommodityFragmentChild();
            fragmentPrize.setArguments(bundlePrize);

            fragmentList.add(fragmentDiamond);
            fragmentList.add(fragmentPrize);
            fragmentList.add(new CommodityFragmentProp());
            titleList.add(getString(R.string.diamond));
            titleList.add(getString(R.string.prize));
            titleList.add(getString(R.string.prop));
        } else {
            // Without goods, the loop adds a CommodityFragmentChild for UrlType indexes 0 and 1,
            // diamond and withdraw.
            for (int i = 0; i < 2; i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_KEY_COMMODITY_TYPE", CommodityFragmentChild.UrlType.values()[i].ordinal());
                Fragment fragment = new CommodityFragmentChild();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                titleList.add(getString(R.string.diamond));
                titleList.add(getString(R.string.withdraw));
            }
        }

        // 设置标题栏分页
        binding.viewPager.setId(R.id.container_commodity_view_pager);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // With at most three pages, a limit of 2 keeps every page alive once it is created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0); // 默认第一页
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 刷新
                BaseFragment fragment = (BaseFragment) ((FragmentListPagerAdapter) pagerAdapter).getFragment(position);
                if (fragment != null) {
                    if (fragment instanceof CommodityFragmentChild){
                        ((CommodityFragmentChild) fragment).refresh(false);
                    } else if (fragment instanceof CommodityFragmentProp){
                        ((CommodityFragmentProp) fragment).refresh(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.indicator.setViewPager(binding.viewPager);
        // 加载钱包
        binding.setFragment(this);
        loadWealth();
        // 恢复当前页
        restorePageIndex(binding);
        // 设置状态条
        ((BaseActivity) getActivity()).setStatusBar(binding.statusBar);
        return binding.getRoot();
    }

    // 恢复当前页
    private void restorePageIndex(CommodityFragmentBinding commodityFragmentBinding) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("BUNDLE_KEY_FRAGMENT_PAGE_INDEX")) {
            int page = bundle.getInt("BUNDLE_KEY_FRAGMENT_PAGE_INDEX");
            commodityFragmentBinding.viewPager.setCurrentItem(page);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onEvent(MessageEvent event) {
        // Event codes are ordinals of Event; a code outside its range throws.
        switch (Event.values()[event.getCode()]) {
            case MOBILE_LOGIN_SUCCESS:
            case WE_CHAT_LOGIN_SUCCESS:
            case update_my_fragment:
            case EXCHANGE_MEDAL2DIAMOND:
            case WITHDRAW_SUCCESS:
            case UPDATE_MY_WEALTH:
            case UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST:
            case pay_success:
                loadWealth();

                // 弹框
                if (Event.values()[event.getCode()] == Event.pay_success) {
                    final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                    dialog.setPositiveResId(R.string.yes, new View.OnClickListener() {// 是
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                            .setTitleResId(R.string.prompt_title_1)
                            .setMessageResId(R.string.pay_success);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Showing a dialog after the activity has saved its state would commit a
                    // fragment transaction too late, so the prompt is skipped instead.
                    if (!dialog.isAdded() && !dialog.isVisible() && !fragmentManager.isStateSaved()) {

                        dialog.show(fragmentManager, null);
                    }
                }

                break;
            case pay_cancel:
                final PromptDialogWithBtn dialog1 = new PromptDialogWithBtn();
                dialog1.setPositiveResId(R.string.yes, new View.OnClickListener() {// 是
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                })
                        .setTitleResId(R.string.prompt_title_1)
                        .setMessageResId(R.string.pay_cancelled);

                if (!dialog1.isAdded() && !dialog1.isVisible() && !getActivity().getSupportFragmentManager().isStateSaved()) {

                    dialog1.show(getActivity().getSupportFragmentManager(), null);
                }

                break;
            case pay_error:
                // 弹框
                final PromptDialogWithBtn dialog = new PromptDialogWithBtn();
                dialog.setPositiveResId(R.string.yes, new View.OnClickListener() {// 是
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                        .setTitleResId(R.string.prompt_title_1)
                        .setMessageResId(R.string.pay_error);

                if (!dialog.isAdded() && !dialog.isVisible() && !getActivity().getSupportFragmentManager().isStateSaved()) {

                    dialog.show(getActivity().getSupportFragmentManager(), null);
                }

                break;
            case login_out:
                // On logout, a freshly constructed UserWealth replaces the bound wealth.
                UserWealth userWealth = new UserWealth();
                binding.setUserWealth(userWealth);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the event is posted, so each set flag leads to one reload;
        // the posted UPDATE_MY_WEALTH event reaches onEvent, which reloads the wealth.
        if (PreferenceStore.getInstance().getBoolean2(getActivity().getApplicationContext(), "BUNDLE_KEY_CHROME_PAY", false)) {
            PreferenceStore.getInstance().saveBoolean(getActivity().getApplicationContext(), "BUNDLE_KEY_CHROME_PAY", false);

            MessageEvent<String> userEvent = new MessageEvent<>(Event.UPDATE_MY_WEALTH.ordinal(), "");
            EventBus.getDefault().post(userEvent);
        }
    }
}
