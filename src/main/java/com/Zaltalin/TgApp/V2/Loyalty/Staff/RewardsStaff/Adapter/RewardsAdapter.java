/*
 * Shows a list of Rewards as rows in a ListView, each with a status icon, a title, a status text
 * and a points label. The constructor keeps a private copy of the items and gets an inflater.
 * getView inflates a row, binds a ViewHolder to it and fills each view from the item at the given
 * position. ArrayAdapter itself answers getCount and getItem from the list passed to super.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is drawn from itemsRewards, while clicks in TabRewardsFragment resolve items through
 * getItem on the list given to super.
 */
public class RewardsAdapter extends ArrayAdapter<Rewards> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Rewards> itemsRewards;
    private ViewHolder holder;

    public RewardsAdapter(Context context, List<Rewards> itemsRewards) {
        // Resource 0 is never inflated, because getView is overridden and supplies its own row
        // layout.
        super(context, 0, itemsRewards);
        this.context = context;
        // The copy and the caller's list stay aligned by position only while the caller does not
        // change its list afterwards.
        this.itemsRewards = new ArrayList<>();
        this.itemsRewards.addAll(itemsRewards);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so a fresh holder is
        // built for each row shown.
        View view = inflater.inflate(R.layout.row_item_rewards_loyalti, null);
        holder = new ViewHolder(view);
        if (holder.iv_selectorStatus != null) {
            // Status picks the icon: 0, 1 and 5 give the red dot, 2 and 3 the gray dot, 4 the
            // padlock; any other value leaves the image set in the layout.
            switch (itemsRewards.get(position).getStatus()) {
                case 0:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 1:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 2:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 3:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 4:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_padlock));
                    break;
                case 5:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
            }
        }
        if (holder.tv_title_item_1 != null) {
            holder.tv_title_item_1.setText(itemsRewards.get(position).getTitle());
            Funciones.setFont(context, holder.tv_title_item_1);
        }
        if (holder.tv_subtitle_item_1 != null) {
            holder.tv_subtitle_item_1.setText(itemsRewards.get(position).getStatusText());
            Funciones.setFont(context, holder.tv_subtitle_item_1);
        }
        if (holder.tv_value_item_1 != null) {
            // The label joins the number, a space and the localized points string, so 150 points
            // shows as "150" followed by that word.
            holder.tv_value_item_1.setText(String.valueOf(itemsRewards.get(position).getPoints()) + " " + context.getResources().getString(R.string.points));
            Funciones.setFont(context, holder.tv_value_item_1);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_selectorStatus)
        ImageView iv_selectorStatus;
        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;
        @BindView(R.id.tv_subtitle_item_1)
        TextView tv_subtitle_item_1;
        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;

        /**
         * Fills the four annotated fields from the row view; each lookup fails if its id is
         * absent.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
