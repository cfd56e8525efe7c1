/*
 * Hosts one fragment, BonusDistributionFragment, in R.id.fragment_content and passes it the intent
 * extras as its arguments. showFragment hides every fragment whose tag appears in
 * fragmentClassNames. It then shows the requested fragment if one already exists under its tag, or
 * otherwise creates it by reflection and adds it, with its class name as the tag.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.ActivityFragmentBinding;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.fragment.BonusDistributionFragment;

public class BonusDistributionActivity extends BaseActivityWithTitle {
    /**
     * Holds class names that serve both as fragment tags and as the names used for reflective
     * creation. It has one entry.
     */
    private final String[] fragmentClassNames = new String[]{
            BonusDistributionFragment.class.getName()
    };

    private void showFragment(String fragmentClassName, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking the fragment up by tag finds one that the fragment manager already holds, so a
        // second copy is not added.
        Fragment mFragment = fragmentManager.findFragmentByTag(fragmentClassName);
        for (String name : fragmentClassNames) {
            Fragment f = fragmentManager.findFragmentByTag(name);
            if (f != null) {
                transaction.hide(f);
            }
        }
        if (mFragment == null) {
            try {
                // The fragment class needs a public no-argument constructor. Any exception is
                // printed, and the null check below then returns without committing.
                mFragment = ((Fragment) Class.forName(fragmentClassName).newInstance());
                mFragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mFragment == null) {
                return;
            }
            transaction.add(R.id.fragment_content, mFragment, mFragment.getClass().getName());
        } else {
            transaction.show(mFragment);
        }
        transaction.commit();
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment);
        binding.setModel(this);
        binding.titleInclude.titleText.setText(this.getString(R.string.bonus_distribution));
        // The whole extras bundle becomes the fragment's arguments.
        showFragment(fragmentClassNames[0], this.getIntent().getExtras());

        setStatusBar(binding.statusBar);
    }
}
