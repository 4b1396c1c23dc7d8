/*
 * Renders the header row of a group in the expandable list. The constructor binds the title and
 * arrow views and swaps the title font. onBind writes the group title in upper case. expand and
 * collapse, which the GroupViewHolder base calls as the group opens or closes, turn the arrow half
 * a turn.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class HeaderViewHolder extends GroupViewHolder {

    private final FontChangeCrawler fontCrawler;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;


    /**
     * ButterKnife.bind must run before replaceFonts, because tv_title is null until the binding
     * fills it.
     */
    public HeaderViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
        FontChangeCrawler.replaceFonts(this.tv_title);
    }

    /**
     * Only a MultiCheckActivity group sets the title. Any other group leaves whatever text the
     * recycled view showed last. toUpperCase uses the default locale.
     */
    public void onBind(ExpandableGroup expandableGroup) {
        if (expandableGroup instanceof MultiCheckActivity) {
            tv_title.setText(expandableGroup.getTitle().toUpperCase());
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    /**
     * Spins the arrow from 360 to 180 degrees about its centre over 300 ms. setFillAfter keeps it
     * at 180 once done, so the arrow stays flipped while the group is open.
     */
    private void animateExpand() {
        RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv_arrow.setAnimation(rotate);
    }

    /**
     * Mirror of animateExpand: it goes from 180 back to 360, which looks the same as 0, so the
     * arrow returns to its resting pose.
     */
    private void animateCollapse() {
        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv_arrow.setAnimation(rotate);
    }
}
