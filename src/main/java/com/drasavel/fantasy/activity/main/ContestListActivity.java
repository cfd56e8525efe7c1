/*
 * Shows a list of contests by hosting MyGameFragmentChild in R.id.fragment_layout. The title is
 * chosen from the screen named in the extras and from the sport index. showFragment copies the
 * intent extras, adds fixed display flags to the copy and attaches it to a new fragment created by
 * reflection. A fragment already present under its class-name tag is shown instead.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityContestListBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.fragment.MainFragmentChild;
import com.drasavel.fantasy.fragment.MyGameFragmentChild;
import com.drasavel.fantasy.model.myenum.LobbyType;

public class ContestListActivity extends BaseActivityWithTitle {
    private void showFragment(String fragmentClassName, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment mFragment = fragmentManager.findFragmentByTag(fragmentClassName);
        if (mFragment == null) {
            try {
                // Copying keeps the intent's own extras unchanged while the flags are added. Any
                // exception here or during creation is printed, and the method then returns
                // without committing.
                Bundle tmp = new Bundle(bundle);
                // Stores the ordinal of PUBLIC, so the receiving side must read it back as an int.
                tmp.putInt("BUNDLE_KEY_POSSESSIVE", MyGameFragmentChild.Possessive.PUBLIC.ordinal());
                tmp.putInt("BUNDLE_KEY_LEFT_TOP_ICON_TYPE", 3);
                tmp.putBoolean("BUNDLE_KEY_HAS_SELECTOR_BAR", true);
                mFragment = ((Fragment) Class.forName(fragmentClassName).newInstance());
                mFragment.setArguments(tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mFragment == null) {
                return;
            }
            transaction.add(R.id.fragment_layout, mFragment, mFragment.getClass().getName());
        } else {
            transaction.show(mFragment);
        }
        transaction.commit();
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityContestListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contest_list);
        binding.setViewModel(this);

        Bundle bundle = this.getIntent().getExtras();
        // Football is the default, and it is replaced only when the sport index is below the
        // number of LobbyType constants.
        LobbyType lobbyType = LobbyType.football;
        int sportId = bundle.getInt("BUNDLE_KEY_SPORT_ID");
        if (sportId < LobbyType.values().length) {
            lobbyType = LobbyType.values()[sportId];
        }
        final String fromWhere = bundle.getString("BUNDLE_KEY_FROM_WHERE");
        // With MainFragmentChild as the source, the title depends on the sport. With
        // CategoryListActivity it is the generic contest title, and with any other or absent
        // source it is empty.
        if (fromWhere != null && fromWhere.equals(MainFragmentChild.class.getName())) {
            // Sport types without a case here leave the title text as the layout set it.
            switch (lobbyType) {
                case football:
                    binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_contest_list_1));
                    break;
                case basketball:
                    binding.titleBinding.titleText.setText(this.getString(R.string.title_activity_contest_list_2));
                    break;
            }
        } else if (fromWhere != null && fromWhere.equals(CategoryListActivity.class.getName())) {
            binding.titleBinding.titleText.setText(this.getString(R.string.title_contest));
        } else {
            binding.titleBinding.titleText.setText("");
        }

        // Passes the full extras on to the copy made in showFragment.
        showFragment(MyGameFragmentChild.class.getName(), bundle);

        setStatusBar(binding.statusBar);
    }
}
