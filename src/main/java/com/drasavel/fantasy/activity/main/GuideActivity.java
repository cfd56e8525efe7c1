/*
 * Shows a guide for the sport given by BUNDLE_KEY_SPORT_ID. onCreate picks that sport's image
 * array and the matching table of position rows, then adds a GuideFragment for step 0.
 * showFragment gives the fragment the whole image array, the position row for its step and the
 * step index. It can be called again with other indexes, and it either adds a new fragment or
 * shows the one already tagged with the class name.
 */
package com.drasavel.fantasy.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.databinding.ActivityGuideBinding;
import com.drasavel.fantasy.fragment.GuideFragment;

public class GuideActivity extends BaseActivity {

    /**
     * Each image array has 14 entries, one per step, and lines up by index with the 14 rows of the
     * position tables; each row holds either four values or a lone 0.
     */
    private int[] sport1Images = {R.mipmap.t_f_1, R.mipmap.t_f_2, R.mipmap.t_f_3, R.mipmap.t_f_4, R.mipmap.t_f_5, R.mipmap.t_f_6, R.mipmap.t_f_7, R.mipmap.t_f_8, R.mipmap.t_f_9, R.mipmap.t_f_10, R.mipmap.t_f_11, R.mipmap.t_f_12, R.mipmap.t_f_13, R.mipmap.t_f_14};
    private int[] sport2Images = {R.mipmap.t_b_1, R.mipmap.t_b_2, R.mipmap.t_b_3, R.mipmap.t_b_4, R.mipmap.t_b_5, R.mipmap.t_b_6, R.mipmap.t_b_7, R.mipmap.t_b_8, R.mipmap.t_b_9, R.mipmap.t_b_10, R.mipmap.t_b_11, R.mipmap.t_b_12, R.mipmap.t_b_13, R.mipmap.t_b_14};
    private int[] sport3Images = {R.mipmap.t1, R.mipmap.t2, R.mipmap.t3, R.mipmap.t4, R.mipmap.t5, R.mipmap.t6, R.mipmap.t7, R.mipmap.t8, R.mipmap.t9, R.mipmap.t10, R.mipmap.t11, R.mipmap.t12, R.mipmap.t13, R.mipmap.t14};
    private int[][] sport1Positions = new int[][]{{0, 200, 375, 280}, {0, 230, 375, 310}, {0, 620, 200, 667}, {280, 440, 375, 560}, {0, 470, 375, 560}, {0, 250, 375, 320}, {0, 620, 375, 667}, {180, 620, 375, 667}, {0, 100, 375, 200}, {0}, {0}, {0}, {0, 100, 375, 200}, {150, 380, 230, 470}};
    private int[][] sport3Positions = new int[][]{{0, 200, 375, 280}, {0, 200, 375, 280}, {0, 620, 200, 667}, {0, 200, 375, 310}, {0, 550, 375, 630}, {0, 410, 375, 490}, {0, 620, 375, 667}, {180, 620, 375, 667}, {0, 100, 375, 200}, {0}, {0}, {0}, {0, 100, 375, 200}, {150, 380, 230, 470}};
    private int[][] sport2Positions = new int[][]{{0, 200, 375, 280}, {0, 240, 375, 310}, {0, 620, 200, 667}, {250, 250, 375, 370}, {0, 520, 375, 600}, {0, 380, 375, 460}, {0, 620, 375, 667}, {180, 620, 375, 667}, {0, 100, 375, 200}, {0}, {0}, {0}, {0, 100, 375, 200}, {150, 380, 230, 470}};

    private int[] currentImges;

    private int[][] currentPositions;

    public static void start(BaseActivity activity, Bundle bundle) {
        activity.startActivityAnimated(bundle, GuideActivity.class, -1);
    }

    @Override
    public boolean useFinishAnimation() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        Bundle bundle = getIntent().getExtras();
        int sportId = bundle.getInt("BUNDLE_KEY_SPORT_ID");
        // Any id other than 1, 2 or 3 leaves both arrays null. The read of currentPositions[index]
        // in showFragment then throws inside its try block, the exception is printed, and with no
        // existing fragment nothing is added.
        switch (sportId) {
            case 1:
                currentImges = sport1Images;
                currentPositions = sport1Positions;
                break;
            case 2:
                currentImges = sport2Images;
                currentPositions = sport2Positions;
                break;
            case 3:
                currentImges = sport3Images;
                currentPositions = sport3Positions;
                break;
        }

        // force is true, so a new fragment is always created for step 0.
        showFragment(GuideFragment.class.getName(), new Bundle(), 0, true, R.anim.activity_enter_anim, R.anim.activity_exit_anim);
    }

    /**
     * A new fragment is built by reflection when force is true or no fragment has the tag
     * className, so the class needs a public no-argument constructor. index must be within
     * currentPositions, which is 0 to 13 for each sport.
     */
    public void showFragment(String className, Bundle bundle, int index, boolean force, int enterAnim, int exitAnim) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        Fragment fragment = manager.findFragmentByTag(className);
        if (force || fragment == null) {
            try {
                // A null bundle is replaced so the three arguments can still be stored.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putSerializable("BUNDLE_KEY_IMG_RES_ARRAY", currentImges);
                bundle.putSerializable("BUNDLE_KEY_IMG_RES_POS_ARRAY", currentPositions[index]);
                bundle.putInt("BUNDLE_KEY_IMG_RES_INDEX", index);
                fragment = (Fragment) Class.forName(className).newInstance();
                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment != null) {
                // The tag is the class name, which lets a later call with force false find this
                // fragment and show it.
                transaction.add(R.id.fragment_layout, fragment, fragment.getClass().getName());
            } else {
                // Returning here drops the transaction without committing it.
                return;
            }
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }
}
