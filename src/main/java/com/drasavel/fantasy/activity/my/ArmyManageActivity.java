/*
 * Hosts a single army fragment for captains. initContent copies the launching extras, adds tab
 * index 3 under BUNDLE_KEY_URL and hands the bundle to showFragment, which adds the fragment on
 * the first call and shows the existing one on later calls.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityContestListBinding;
import com.drasavel.fantasy.fragment.ArmyFragment;

public class ArmyManageActivity extends BaseActivityWithTitle {

    /**
     * Looks the fragment up using its class name as the tag. If none is found, it creates one by
     * reflection and adds it under that same name, so a later call finds and shows it instead of
     * adding another. If creation fails, the method returns without committing.
     */
    private void showFragment(String fragmentClassName, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(fragmentClassName);
        if (fragment == null) {
            try {
                fragment = (Fragment) Class.forName(fragmentClassName).newInstance();
                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment == null) return;
            transaction.add(R.id.fragment_layout, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityContestListBinding listBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_contest_list
        );
        listBinding.setViewModel(this);
        listBinding.titleBinding.titleText.setText(
                getString(R.string.title_activity_army_manage)
        );
        // Copies the extras so that adding the index leaves the intent's own bundle unchanged.
        Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putInt("BUNDLE_KEY_URL", 3);
        showFragment(ArmyFragment.class.getName(), bundle);
        setStatusBar(listBinding.statusBar);
    }

}
