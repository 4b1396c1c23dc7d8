/*
 * Feeds a list view with rows built from Rewards items: each row shows a status icon, the title,
 * the status text and the points with a localized suffix. The constructor copies the given list
 * into its own ArrayList, which getView reads by position, while the parent ArrayAdapter keeps the
 * list it was given. getView inflates a row for each call and fills its views through a new
 * ViewHolder bound with ButterKnife.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends ArrayAdapter<Rewards> {

    /**
     * Holder of the row being built; replaced on every getView call, so it only refers to the most
     * recent row.
     */
    private ViewHolder holder;
    private LayoutInflater inflater;
    /**
     * Own copy of the items, taken in the constructor; getView indexes it by position.
     */
    private ArrayList<Rewards> itemsRewards;
    private Context context;

    public RewardsAdapter(Context context, List<Rewards> itemsRewards) {
        super(context, 0, itemsRewards);
        this.context = context;
        this.itemsRewards = new ArrayList<>();
        this.itemsRewards.addAll(itemsRewards);
        // Inflater fetched once from the context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds a new row for every position; the incoming convertView is overwritten rather than
        // reused.
        convertView = inflater.inflate(R.layout.row_item_rewards_loyalti, null);
        holder = new ViewHolder(convertView);

        if (holder.iv_selectorStatus != null){
            // Maps the status code to an icon: 0, 1 and 5 give the red icon, 2 and 3 the gray one,
            // 4 the padlock; any other value sets no image, leaving whatever drawable the row
            // layout declares.
            switch (itemsRewards.get(position).getStatus()){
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
            // With points 250 the text becomes "250", a space, then the R.string.points text.
            holder.tv_value_item_1.setText(String.valueOf(itemsRewards.get(position).getPoints()) + " " + context.getResources().getString(R.string.points));
            Funciones.setFont(context, holder.tv_value_item_1);
        }

        return convertView;
    }

    /**
     * Holds the four views of one row; ButterKnife fills the annotated fields in the constructor
     * through RewardsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {

        @BindView(R.id.iv_selectorStatus)
        ImageView iv_selectorStatus;
        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;
        @BindView(R.id.tv_subtitle_item_1)
        TextView tv_subtitle_item_1;
        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
