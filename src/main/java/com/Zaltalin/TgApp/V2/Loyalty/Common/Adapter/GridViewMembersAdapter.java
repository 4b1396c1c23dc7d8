/*
 * Fills a grid with referred friends. Each cell shows the friend's upper-cased name and points,
 * and both texts are restyled through Funciones.setFont. The constructor copies the items into a
 * private list, so later changes to the caller's list do not reach the grid.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Adapter;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.ArrayList;
import java.util.List;

public class GridViewMembersAdapter extends BaseAdapter {

    private List<ReferredData> items;
    private LayoutInflater inflater;
    private Context context;

    public GridViewMembersAdapter(Context context, List<ReferredData> items) {
        this.context = context;
        // Copies the list at construction; a null list throws here.
        this.items = new ArrayList<>(items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused; a new cell is inflated only when view is null.
        if (view == null)
            view = inflater.inflate(R.layout.row_item_grid_members_loyalti, parent, false);
        // A new holder and ButterKnife bind run on every call, recycled views included, because
        // the holder is never stored on the view.
        ViewHolder holder = new ViewHolder(view);
        ReferredData item = items.get(position);

        holder.tv_title_item_1.setText(item.getName().toUpperCase());
        Funciones.setFont(context, holder.tv_title_item_1);
        // getPoints returns a String, so setText shows it as text and does not treat it as a
        // resource id.
        holder.tv_value_item_1.setText(item.getPoints());
        Funciones.setFont(context, holder.tv_value_item_1);
        return view;
    }

    static class ViewHolder {

        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;

        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
