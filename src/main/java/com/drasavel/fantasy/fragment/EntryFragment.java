/*
 * Shows one entry page: an image from the arguments and four buttons that are shown or hidden
 * together. Its public click handlers either start GuideActivity with sport id 1, 2 or 3 or start
 * MainActivity, and each handler then finishes the host activity.
 */
package com.drasavel.fantasy.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.databinding.FragmentEntryBinding;
import com.drasavel.fantasy.activity.main.GuideActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.base.BaseActivity;
import com.drasavel.fantasy.base.BaseFragment;

public class EntryFragment extends BaseFragment {
    /**
     * Both values come from the arguments in onAttach, before onCreateView reads them. A missing
     * int key reads as 0 and a missing boolean key reads as false.
     */
    private int imageResId;
    private boolean showButtons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        imageResId = getArguments().getInt("BUNDLE_KEY_IMG_RES");
        showButtons = getArguments().getBoolean("BUNDLE_KEY_SHOW_BTN");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEntryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_entry, container, false);
        // Exposes this fragment to the layout, whose binding expressions can then call the public
        // click methods below.
        binding.setFragment(this);

        binding.image.setImageResource(imageResId);

        if (showButtons) {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.thirdButton.setVisibility(View.VISIBLE);
            binding.fourthButton.setVisibility(View.VISIBLE);
        }
        else {
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
            binding.thirdButton.setVisibility(View.GONE);
            binding.fourthButton.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Passes sport id 2 to the guide, then finishes the current activity so that Back does not
     * return to this page.
     */
    public void onSportTwoClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_SPORT_ID", 2);
        GuideActivity.start((BaseActivity) getActivity(), bundle);
        getActivity().finish();
    }

    public void onSportOneClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_SPORT_ID", 1);
        GuideActivity.start((BaseActivity) getActivity(), bundle);
        getActivity().finish();
    }

    public void onSportThreeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_SPORT_ID", 3);
        GuideActivity.start((BaseActivity) getActivity(), bundle);
        getActivity().finish();
    }

    /**
     * Opens MainActivity directly, with no sport id, then finishes the current activity.
     */
    public void onEnterMainClick(View view) {
        MainActivity.start((BaseActivity) getActivity());
        getActivity().finish();
    }
}
