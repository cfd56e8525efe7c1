/*
 * Builds the prize-distribution table for one contest. It reads the Contest passed under
 * BUNDLE_KEY_CONTEST and parses its bonus-distribution JSON into parallel lists of amounts and
 * winner counts. It then inflates one row per pair into the layout's LinearLayout. The rank shown
 * in each row is accumulated in nextRank, so rows follow the order of the JSON arrays. Without a
 * contest or a distribution string, the view comes back empty.
 */
package com.drasavel.fantasy.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseFragment;
import com.drasavel.fantasy.databinding.BonusDistributionBinding;
import com.drasavel.fantasy.databinding.InflateActivityBonusDistributionBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖金分配
 */
public class BonusDistributionFragment extends BaseFragment {
    /**
     * Next unplaced rank while rows are built; onCreateView resets it to 1 so a recreated view
     * counts from first place again.
     */
    private int nextRank = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 屏幕比例
        ScreenMetrics screenMetrics = ScreenMetrics.getInstance(getActivity());
        // Scales the fixed 40-unit row height used below to the screen.
        float sideRatio = screenMetrics.getMaxSideRatio();

        // 设置视图
        BonusDistributionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonus_distribution, container, false);

        // 取得奖金分配信息
        Contest contest = (Contest) getArguments().getSerializable("BUNDLE_KEY_CONTEST");
        String bonusDistribution = null;
        if (contest != null) {
            bonusDistribution = contest.getBonusDistribution();
        }
        // A missing contest leaves bonusDistribution null, so inside this block contest is
        // non-null where getBonusType is read.
        if (bonusDistribution != null) {
            List<Integer> bonusList = new ArrayList<>();
            List<Integer> countList = new ArrayList<>();
            try {
                // Expects an object with parallel "bonus" and "count" arrays; a JSONException
                // stops parsing, and entries already added are still shown.
                JSONObject jsonObject = new JSONObject(bonusDistribution);
                JSONArray bonusArray = (JSONArray) jsonObject.get("bonus");
                for (int i = 0; i < bonusArray.length(); i++) {
                    bonusList.add((Integer) bonusArray.get(i));
                }
                JSONArray countArray = (JSONArray) jsonObject.get("count");
                for (int i = 0; i < countArray.length(); i++) {
                    countList.add((Integer) countArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            nextRank = 1;
            // Pairs stop at the shorter list, so extra amounts or counts are ignored.
            for (int i = 0; i < bonusList.size() && i < countList.size(); i++) {
                InflateActivityBonusDistributionBinding inflateBinding = DataBindingUtil.inflate(inflater, R.layout.inflate_activity_bonus_distribution, null, false);
                inflateBinding.titleText.setText(String.valueOf(bonusList.get(i)));

                // Counts above 1 show a rank range, otherwise a single rank; e.g. counts [1, 2, 3]
                // give rank 1, ranks 2 to 3, then ranks 4 to 6, as nextRank moves 1, 2, 4, 7.
                if (countList.get(i) > 1) {
                    inflateBinding.amountText.setText(String.format(getString(R.string.bonus_distribution_name_2), nextRank, (nextRank + countList.get(i) - 1)));
                } else {
                    inflateBinding.amountText.setText(String.format(getString(R.string.bonus_distribution_name_1), nextRank));
                }
                nextRank += countList.get(i);

                inflateBinding.setBonustypeinfobonustype(contest.getBonusType());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Math.round(40 * sideRatio));
                binding.linearLayout.addView(inflateBinding.getRoot(), layoutParams);
            }

        }

        return binding.getRoot();
    }
}
