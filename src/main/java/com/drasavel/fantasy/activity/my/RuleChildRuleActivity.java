/*
 * Shows a list of title and content text pairs, chosen by the SB value the caller put under
 * "BUNDLE_KEY_SB". initContent reads that value, picks one of four pairs of resource arrays plus a
 * matching title bar text, and then addRuleItems inflates one row per pair into contentLayout. The
 * getter methods only assemble string resources. Each title getter has a content getter of the
 * same length: 5, 7, 3 and 8 entries.
 */
package com.drasavel.fantasy.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.databinding.ItemRuleChildRuleActivityBinding;
import com.drasavel.fantasy.databinding.RuleChildRuleActivityBinding;

public class RuleChildRuleActivity extends BaseActivityWithTitle {

    /**
     * Selects the content set: _1 the rule arrays, _2 the noun arrays, _3 the competition arrays
     * and _4 the question arrays. The constant travels as a Serializable extra, which enums
     * support by default.
     */
    public enum SB {
        _1/*规则*/, _2/*术语*/, _3/*比赛*/, _4/*问答*/
    }

    /**
     * Pairs title[i] with content[i], so content must have at least as many entries as title; zero
     * titles add nothing. The title text goes into secondText and the content into firstText.
     */
    private void addRuleItems(RuleChildRuleActivityBinding ruleChildRuleActivityBinding, String[] title, String[] content) {
        for (int i = 0; i < title.length; i++) {
            String titleStr = title[i];
            String contentStr = content[i];

            // Inflated with no parent, so the row root receives contentLayout's default layout
            // params when it is added.
            ItemRuleChildRuleActivityBinding itemRuleChildRuleActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_rule_child_rule_activity, null, false);
            itemRuleChildRuleActivityBinding.secondText.setText(titleStr);
            itemRuleChildRuleActivityBinding.firstText.setText(contentStr);
            ruleChildRuleActivityBinding.contentLayout.addView(itemRuleChildRuleActivityBinding.getRoot());
        }
    }

    /**
     * Returns the five rule titles used for _1; the first of them also serves as the title bar
     * text.
     */
    private String[] initRetrofit() {
        String[] title = new String[]{getString(R.string.rule_rule_title_1), getString(R.string.rule_rule_title_2), getString(R.string.rule_rule_title_3), getString(R.string.rule_rule_title_4), getString(R.string.rule_rule_title_5)};
        return title;
    }

    private String[] getRuleContents() {
        String[] content = new String[]{getString(R.string.rule_rule_content_1), getString(R.string.rule_rule_content_2), getString(R.string.rule_rule_content_3), getString(R.string.rule_rule_content_4), getString(R.string.rule_rule_content_5)};
        return content;
    }

    /**
     * Seven noun titles, matched one-to-one with getNounContents.
     */
    private String[] getNounTitles() {
        String[] title = new String[]{getString(R.string.rule_noun_title_1), getString(R.string.rule_noun_title_2), getString(R.string.rule_noun_title_3), getString(R.string.rule_noun_title_4),
                getString(R.string.rule_noun_title_5), getString(R.string.rule_noun_title_6), getString(R.string.rule_noun_title_7)};
        return title;
    }

    private String[] getNounContents() {
        String[] content = new String[]{getString(R.string.rule_noun_content_1), getString(R.string.rule_noun_content_2), getString(R.string.rule_noun_content_3),
                getString(R.string.rule_noun_content_4), getString(R.string.rule_noun_content_5), getString(R.string.rule_noun_content_6), getString(R.string.rule_noun_content_7)};
        return content;
    }

    /**
     * Three entries, paired with getCompetitionContents for _3.
     */
    private String[] getCompetitionTitles() {
        String[] title = new String[]{getString(R.string.rule_competition_title_1), getString(R.string.rule_competition_title_2), getString(R.string.rule_competition_title_3)};
        return title;
    }

    private String[] getCompetitionContents() {
        String[] content = new String[]{getString(R.string.rule_competition_content_1), getString(R.string.rule_competition_content_2), getString(R.string.rule_competition_content_3)};
        return content;
    }

    /**
     * Used only for _4, which none of RuleActivity's rows sends.
     */
    private String[] getQuestionTitles() {
        String[] title = new String[]{getString(R.string.more_question_title_1), getString(R.string.more_question_title_2), getString(R.string.more_question_title_3), getString(R.string.more_question_title_4),
                getString(R.string.more_question_title_5), getString(R.string.more_question_title_6), getString(R.string.more_question_title_7), getString(R.string.more_question_title_8)};
        return title;
    }

    private String[] getQuestionContents() {
        String[] content = new String[]{getString(R.string.more_question_content_1), getString(R.string.more_question_content_2), getString(R.string.more_question_content_3),
                getString(R.string.more_question_content_4), getString(R.string.more_question_content_5), getString(R.string.more_question_content_6),
                getString(R.string.more_question_content_7), getString(R.string.more_question_content_8)};
        return content;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        RuleChildRuleActivityBinding ruleChildRuleActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_rule_child_rule);
        ruleChildRuleActivityBinding.setPresenter(this);

        // Reads the value RuleActivity stores under the same key.
        SB ruleType = (SB) getIntent().getExtras().getSerializable("BUNDLE_KEY_SB");

        String[] title = null;
        String[] content = null;

        // Each case sets both arrays and the title bar text together, so the list and its heading
        // always match.
        if (ruleType != null) {
            switch (ruleType) {
                case _1:
                    title = initRetrofit();
                    content = getRuleContents();
                    // The title bar reuses the first rule title, while the other types use
                    // dedicated strings.
                    ruleChildRuleActivityBinding.titleBar.titleText.setText(getString(R.string.rule_rule_title_1));
                    break;
                case _2:
                    title = getNounTitles();
                    content = getNounContents();
                    ruleChildRuleActivityBinding.titleBar.titleText.setText(getString(R.string.functional_nouns));
                    break;
                case _3:
                    title = getCompetitionTitles();
                    content = getCompetitionContents();
                    ruleChildRuleActivityBinding.titleBar.titleText.setText(getString(R.string.competitive));
                    break;
                case _4:
                    title = getQuestionTitles();
                    content = getQuestionContents();
                    ruleChildRuleActivityBinding.titleBar.titleText.setText(getString(R.string.q_a));
                    break;
                default:
                    break;
            }
        }

        // Called after the switch so that one loop serves every type.
        addRuleItems(ruleChildRuleActivityBinding, title, content);
        setStatusBar(ruleChildRuleActivityBinding.statusBar);
    }

}
