/*
 * Builds a static about screen in which three coloured section titles are each followed by a
 * paragraph of body text, all added in order to the binding's content layout. initContent(Bundle)
 * fixes the call order. initRetrofit fills the colour array first, because initContent() reads it
 * by index while building the Title list and the screen scale. bindTitles then turns each Title
 * into a view and places the matching paragraph under it.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ActivityAboutBinding;
import com.drasavel.fantasy.model.entity.Title;
import com.drasavel.fantasy.util.TitleViewBuilder;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivityWithTitle {

    /**
     * Parallel to contents and titleColors: entry i pairs the i-th title with the i-th colour and
     * paragraph.
     */
    private final List<Title> titles = new ArrayList<>();
    private @ColorInt
    int titleColors[];
    private TitleViewBuilder helper;
    private String contents[];
    private float scale;

    private void initContent() {
        // The min-side ratio is stored here and reused by setVerticalMargin and the title builder,
        // so it must be set before bindTitles runs.
        scale = ScreenMetrics.getInstance(this).getMinSideRatio();

        String titleNames[] = {getString(R.string.about_title_1), getString(R.string.about_title_2), getString(R.string.about_title_3)};
        contents = new String[] {getString(R.string.about_content_1), getString(R.string.about_content_2), getString(R.string.about_content_3)};
        titles.clear();

        for (int i = 0; i < titleNames.length; i++) {
            Title title = new Title();
            // Needs titleColors already filled by initRetrofit with at least as many entries as
            // titleNames; three names read colours 0 to 2.
            title.color = titleColors[i];
            title.titleName = titleNames[i];
            titles.add(title);
        }

        helper = new TitleViewBuilder();
    }

    private void initRetrofit() {
        titleColors = new int[]{
                ContextCompat.getColor(this, R.color.formula_3),
                ContextCompat.getColor(this, R.color.formula_1),
                ContextCompat.getColor(this, R.color.formula_2)
        };
    }

    private TextView createTextView(String s) {
        TextView view = new TextView(this);
        view.setText(s);
        view.setTextSize(13.0F);
        view.setTextColor(ContextCompat.getColor(this, R.color.btn_text));
        return view;
    }

    private void setVerticalMargin(final View view, int dp) {
        // Margins change only when the view already has margin-capable layout params; otherwise
        // the call does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The dp value is multiplied by the screen ratio and rounded, e.g. 20 with scale 1.5
            // gives 30 for both top and bottom.
            lp.topMargin = Math.round((float) dp * scale);
            lp.bottomMargin = Math.round((float) dp * scale);
        }
    }

    private void bindTitles(final ActivityAboutBinding binding) {
        for (int i = 0; i < titles.size(); i++) {

            Title title = titles.get(i);
            LinearLayout subTitle = helper.buildTitleView(this, title, scale);
            binding.contentLayout.addView(subTitle);
            // Called after addView so that it adjusts the params the title view holds once it is
            // inside the layout.
            setVerticalMargin(subTitle, 20);

            binding.contentLayout.addView(createTextView(contents[i]));
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setViewModel(this);

        isActivityAlive();
        // Order matters: colours, then titles and scale, then views; swapping the first two fails
        // on the null colour array.
        initRetrofit();
        initContent();
        bindTitles(binding);
        setStatusBar(binding.statusBar);
    }
}
