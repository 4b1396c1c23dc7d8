/*
 * Holds one checkable child row under a header. It binds a CheckedTextView, applies the shared
 * font and exposes that view as the Checkable the check-aware base class toggles. The label text
 * comes in through setAcitivtyName.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

public class MultiCheckViewHolder extends CheckableChildViewHolder {

    private final FontChangeCrawler fontCrawler;
    @BindView(R.id.check_activity)
    CheckedTextView check_activity;

    public MultiCheckViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
        FontChangeCrawler.replaceFonts(check_activity);

    }

    /**
     * The CheckableChildViewHolder base drives the checked state through this object, so it must
     * be the same bound view the user sees.
     */
    @Override
    public Checkable getCheckable() {
        return check_activity;
    }

    /**
     * Sets only the label; the checked state is handled separately through getCheckable.
     */
    public void setAcitivtyName(String acitivtyName) {
        check_activity.setText(acitivtyName);
    }
}
