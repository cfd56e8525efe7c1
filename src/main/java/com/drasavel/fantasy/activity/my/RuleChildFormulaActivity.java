/*
 * Builds a read-only scoring sheet entirely from string and color resources: six titled groups,
 * each a colored heading followed by a vertical list of named items that each carry a numeric
 * score. initRetrofit sets density, creates the TitleViewBuilder and fills the ruleGroups map, so
 * initContent must call it before addRuleGroups. addRuleGroups walks the map in insertion order
 * and appends the views to contentLayout. Under the third heading, addPromptView inserts one extra
 * small line of text, and setVerticalMargin spaces headings and item rows by a density-scaled
 * amount.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ItemRuleChildFormulaBinding;
import com.drasavel.fantasy.databinding.RuleChildFormulaBinding;
import com.drasavel.fantasy.model.entity.ItemLayoutEntity;
import com.drasavel.fantasy.model.entity.Title;
import com.drasavel.fantasy.util.TitleViewBuilder;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RuleChildFormulaActivity extends BaseActivityWithTitle {

    /**
     * Multiplier from dp to pixels, used by setVerticalMargin and passed to the title builder; it
     * stays 0 until initRetrofit runs, and every margin would then be 0.
     */
    private float density;
    //<Title 标题, <ItemLayoutEntity 条目>>
    private LinkedHashMap<Title, List<ItemLayoutEntity>> ruleGroups;
    private TitleViewBuilder layoutBuilder;

    /**
     * Creates one vertical container per group and inflates an item row for each entry, binding
     * the entity through setItem. An empty list yields an empty container.
     */
    private LinearLayout createItemLayout(List<ItemLayoutEntity> items) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < items.size(); i++) {
            ItemRuleChildFormulaBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.item_rule_child_formula, linearLayout, false);
            itemBinding.setItem(items.get(i));
            linearLayout.addView(itemBinding.getRoot());
            // This runs after addView, so the params exist. Each row gets 10 dp above and below,
            // which puts adjacent rows 20 dp apart.
            setVerticalMargin(itemBinding.getRoot(), 10);
        }
        return linearLayout;
    }

    /**
     * Overwrites only the top and bottom margins and leaves left and right as they were. Views
     * whose params are null or not margin-capable are left untouched, so a view not yet added to a
     * parent gets no margin. Example: dp 10 with density 1.5 gives Math.round(15.0) = 15 px.
     */
    private void setVerticalMargin(View view, int dp) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layout.topMargin = Math.round(dp * density);
            layout.bottomMargin = Math.round(dp * density);
        }
    }

    //仅在第三个标题下添加提示
    private void addPromptView(RuleChildFormulaBinding binding, Title title) {
        // The target text is built with the same format pattern initRetrofit uses for titles, so
        // it equals the third group's titleName. Matching is by text, so any title that formats to
        // the same string also gets the prompt.
        String promptTitle = String.format(getString(R.string.rule_formula_title_prompt), getString(R.string.rule_formula_title_3));
        if (title.titleName.equals(promptTitle)) {
            TextView textView = new TextView(this);
            textView.setTextColor(ContextCompat.getColor(this, R.color.btn_text));
            textView.setTextSize(9);
            textView.setText(getString(R.string.lol_formula_prompt));
            // The prompt lands between the heading and the item list because addRuleGroups calls
            // this method between those two addView calls.
            binding.contentLayout.addView(textView);
        }
    }

    /**
     * Each map entry adds, in iteration order, a heading view, an optional prompt line and the
     * item container, so the on-screen order follows the order in which titles were put into the
     * map.
     */
    private void addRuleGroups(RuleChildFormulaBinding binding, Map<Title, List<ItemLayoutEntity>> ruleGroups) {
        //每一个组别，由标题+多个条目构成
        for (Map.Entry<Title, List<ItemLayoutEntity>> ruleEntry : ruleGroups.entrySet()) {
            Title title = ruleEntry.getKey();
            List<ItemLayoutEntity> items = ruleEntry.getValue();

            //添加标题
            LinearLayout secondLayout = layoutBuilder.buildTitleView(this, title, density);
            binding.contentLayout.addView(secondLayout);
            // Applied after addView because setVerticalMargin needs margin params, which addView
            // supplies when the builder set none.
            setVerticalMargin(secondLayout, 10);
            addPromptView(binding, title);

            //添加条目
            LinearLayout linearLayout = createItemLayout(items);
            binding.contentLayout.addView(linearLayout);
        }
    }

    private void initRetrofit() {
        // Read before anything is built, because the title builder and every margin depend on it.
        density = ScreenMetrics.getInstance(this).getMinSideRatio();
        layoutBuilder = new TitleViewBuilder();

        String[] content1 = new String[]{
                getString(R.string.rule_formula_content_name_1_1),
                getString(R.string.rule_formula_content_name_1_2),
                getString(R.string.rule_formula_content_name_1_3),
                getString(R.string.rule_formula_content_name_1_4),
                getString(R.string.rule_formula_content_name_1_5),
                getString(R.string.rule_formula_content_name_1_6),
                getString(R.string.rule_formula_content_name_1_7),
                getString(R.string.rule_formula_content_name_1_8),
                getString(R.string.rule_formula_content_name_1_9),
                getString(R.string.rule_formula_content_name_1_10)
        };
        String[] content2 = new String[]{
                getString(R.string.rule_formula_content_name_2_1),
                getString(R.string.rule_formula_content_name_2_2),
                getString(R.string.rule_formula_content_name_2_3),
                getString(R.string.rule_formula_content_name_2_4),
                getString(R.string.rule_formula_content_name_2_5),
                getString(R.string.rule_formula_content_name_2_6),
        };
        String[] content3 = new String[]{
                getString(R.string.rule_formula_content_name_3_1),
                getString(R.string.rule_formula_content_name_3_2),
                getString(R.string.rule_formula_content_name_3_3),
                getString(R.string.rule_formula_content_name_3_4)
        };
        String[] content4 = new String[]{
                getString(R.string.rule_formula_content_name_4_1),
                getString(R.string.rule_formula_content_name_4_2),
                getString(R.string.rule_formula_content_name_4_3)
        };
        String[] content5 = new String[]{
                getString(R.string.rule_formula_content_name_5_1),
                getString(R.string.rule_formula_content_name_5_2),
                getString(R.string.rule_formula_content_name_5_3),
                getString(R.string.rule_formula_content_name_5_4),
                getString(R.string.rule_formula_content_name_5_5),
                getString(R.string.rule_formula_content_name_5_6),
                getString(R.string.rule_formula_content_name_5_7),
                getString(R.string.rule_formula_content_name_5_8)
        };
        String[] content6 = new String[]{
                getString(R.string.rule_formula_content_name_6_1),
                getString(R.string.rule_formula_content_name_6_2),
                getString(R.string.rule_formula_content_name_6_3),
                getString(R.string.rule_formula_content_name_6_4)
        };
        String[] title = new String[]{
                getString(R.string.rule_formula_title_1),
                getString(R.string.rule_formula_title_2),
                getString(R.string.rule_formula_title_3),
                getString(R.string.rule_formula_title_4),
                getString(R.string.rule_formula_title_5),
                getString(R.string.rule_formula_title_6)
        };
        // Colors pair with titles by index; groups five and six reuse formula_2.
        int[] color = new int[]{
                ContextCompat.getColor(this, R.color.formula_1),
                ContextCompat.getColor(this, R.color.formula_2),
                ContextCompat.getColor(this, R.color.formula_3),
                ContextCompat.getColor(this, R.color.formula_4),
                ContextCompat.getColor(this, R.color.formula_2),
                ContextCompat.getColor(this, R.color.formula_2)
        };

        // content, contentTotal, title and color are parallel by index: group i uses title[i] and
        // color[i], and its item j uses content[i][j] with contentTotal[i][j]. Each score array is
        // sized from its name array. Adding a name without a score leaves that score at 0, while
        // assigning a score past the end of the names throws ArrayIndexOutOfBoundsException.
        String[][] content = new String[][]{content1, content2, content3, content4, content5, content6};

        float[] content1Total = new float[content1.length];
        float[] content2Total = new float[content2.length];
        float[] content3Total = new float[content3.length];
        float[] content4Total = new float[content4.length];
        float[] content5Total = new float[content5.length];
        float[] content6Total = new float[content6.length];

        content1Total[0] = 6;
        content1Total[1] = 4;
        content1Total[2] = 2;
        content1Total[3] = 0.1f;
        content1Total[4] = 0.5f;
        content1Total[5] = 1f;
        content1Total[6] = 0.5f;
        content1Total[7] = 0.5f;
        content1Total[8] = -1;
        content1Total[9] = -4;

        content2Total[0] = 1.0f;
        content2Total[1] = 1.2f;
        content2Total[2] = 1.5f;
        content2Total[3] = 2;
        content2Total[4] = 2;
        content2Total[5] = -1;

        content3Total[0] = 2;
        content3Total[1] = -1;
        content3Total[2] = 1.2f;
        content3Total[3] = 0.01f;

        content4Total[0] = 2;
        content4Total[1] = -1;
        content4Total[2] = 1.2f;

        content5Total[0] = 3;
        content5Total[1] = 6;
        content5Total[2] = 9;
        content5Total[3] = 12;
        content5Total[4] = 3.5f;
        content5Total[5] = 3.2f;
        content5Total[6] = 3;
        content5Total[7] = 6;

        content6Total[0] = 6;
        content6Total[1] = -3;
        content6Total[2] = 3;
        content6Total[3] = 3;

        float[][] contentTotal = new float[][]{content1Total, content2Total, content3Total, content4Total, content5Total, content6Total};

        // LinkedHashMap keeps groups in insertion order, which is the order addRuleGroups displays
        // them in.
        ruleGroups = new LinkedHashMap<>();
        //i是属于一级标题
        for (int i = 0; i < title.length; i++) {
            //获取标题
            Title titleEntity = new Title();
            titleEntity.color = color[i];
            // Example: for i = 2 this formats rule_formula_title_3, which produces exactly the
            // text addPromptView compares against.
            titleEntity.titleName = String.format(getString(R.string.rule_formula_title_prompt), title[i]);

            List<ItemLayoutEntity> items = new ArrayList<>();
            //j是属于二级标题，即条目标题
            for (int j = 0; j < content[i].length; j++) {
                ItemLayoutEntity item = new ItemLayoutEntity();
                item.setName(content[i][j]);
                // Example: group 1, item 4 (i = 0, j = 3) gets the score 0.1f.
                item.setScore(contentTotal[i][j]);
                items.add(item);
            }
            ruleGroups.put(titleEntity, items);
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        RuleChildFormulaBinding ruleChildFormulaBinding = DataBindingUtil.setContentView(this, R.layout.activity_rule_child_formula);
        ruleChildFormulaBinding.setViewModel(this);
        isActivityAlive();

        // Must come before addRuleGroups: it sets density and creates layoutBuilder and
        // ruleGroups, which are null until then.
        initRetrofit();
        addRuleGroups(ruleChildFormulaBinding, ruleGroups);
        setStatusBar(ruleChildFormulaBinding.statusBar);
    }

}
