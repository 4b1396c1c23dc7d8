package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data;

/**
 * An exclusive reward of a level, shown on the reward detail.
 */
public class RewardsLevel {

    /**
     * Both fields start null. RewardsLevelAdapter upper-cases the title, so it must be set before
     * the row is shown.
     */
    private String title;
    private String text;

    public RewardsLevel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
