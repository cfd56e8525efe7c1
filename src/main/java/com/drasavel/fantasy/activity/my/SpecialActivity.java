/*
 * Shows a vertical list of three special entries, each built from an image, a title and a content
 * string taken from resources. setupRecycler creates the adapter over the specials list and must
 * run before initRetrofit. initRetrofit refills that list and then calls notifyDataSetChanged on
 * the adapter.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.adapter.SpecialAdapter;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.SpecialActivityBinding;
import com.drasavel.fantasy.model.entity.Special;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivityWithTitle {

    /**
     * The field is final, so each refill changes the list's contents and never the reference given
     * to the adapter.
     */
    private final List<Special> specials = new ArrayList<>();
    private SpecialAdapter adapter;

    private void setupRecycler(SpecialActivityBinding binding) {
        adapter = new SpecialAdapter<>(this, specials);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRetrofit() {
        String[] title = new String[]{getString(R.string.rule_special_title_1), getString(R.string.rule_special_title_2), getString(R.string.rule_special_title_3)};
        String[] content = new String[]{getString(R.string.rule_special_content_1), getString(R.string.rule_special_content_2), getString(R.string.rule_special_content_3)};
        // Images pair with titles and contents by index.
        int[] img = new int[]{R.mipmap.contest_type_army, R.mipmap.contest_type_knock_out, R.mipmap.contest_type_challenger};
        // Clearing first keeps the list at exactly three entries if this method runs again.
        specials.clear();
        for (int i = 0; i < title.length; i++) {
            Special special = new Special(img[i], title[i], content[i]);
            specials.add(special);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        SpecialActivityBinding sb = DataBindingUtil.setContentView(this, R.layout.activity_special);
        sb.setPresenter(this);
        isActivityAlive();
        // Must come before initRetrofit, which calls adapter.notifyDataSetChanged and would fail
        // on a null adapter.
        setupRecycler(sb);
        initRetrofit();

        setStatusBar(sb.statusBar);
    }

}
