/*
 * Supplies a list-based view with one row per PendingFeedback entry. The constructor copies the
 * given entries into its own list, so adding or removing entries in the caller's list later does
 * not change the rows; getCount, getItem and getItemId all read that copy. getView reuses a
 * recycled row when one is passed in, binds a ViewHolder to it, and fills the title and points
 * texts in upper case with the app font applied.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PendingFeedbackAdapter extends BaseAdapter {

    private List<PendingFeedback> itemsPendingFeedback;
    private LayoutInflater inflater;
    private Context context;

    public PendingFeedbackAdapter(Context context, List<PendingFeedback> itemsPendingFeedback) {
        this.context = context;
        this.itemsPendingFeedback = new ArrayList<>();
        // addAll throws on a null list, so callers must pass an empty list, not null.
        this.itemsPendingFeedback.addAll(itemsPendingFeedback);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsPendingFeedback.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsPendingFeedback.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, not its position, so ids are only as distinct as
        // PendingFeedback's hash values.
        return itemsPendingFeedback.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.row_item_pending_feedback_loyalti, null);
        // A holder is bound on every call, recycled rows included, so the view lookups repeat for
        // each row shown.
        ViewHolder holder = new ViewHolder(view);

        if (holder.iv_item_1 != null) {
        }
        if (holder.tv_title_item_1 != null) {
            // getTitle and getPoints must not return null, because toUpperCase is called on the
            // result; for example, a title "review" is shown as "REVIEW".
            holder.tv_title_item_1.setText(itemsPendingFeedback.get(position).getTitle().toUpperCase());
            Funciones.setFont(context, holder.tv_title_item_1);
        }

        if (holder.tv_value_item_1 != null) {
            holder.tv_value_item_1.setText(itemsPendingFeedback.get(position).getPoints().toUpperCase());
            Funciones.setFont(context, holder.tv_value_item_1);
        }

        return view;
    }

    /**
     * Holds the three row views. Its constructor fills them through the matching binding class,
     * which throws if any id is missing from the row.
     */
    static class ViewHolder {

        @BindView(R.id.iv_item_1)
        CircleImageView iv_item_1;

        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;

        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
