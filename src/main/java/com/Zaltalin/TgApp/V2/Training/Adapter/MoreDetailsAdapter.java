/*
 * Fills a list with two kinds of rows, section headers and title-value pairs, told apart through
 * isSecction. getView casts each item to MoreDetailsHeader or MoreDetails by that flag. It then
 * inflates the matching layout, binds its text views through a ButterKnife holder and applies the
 * app font.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;

import java.util.ArrayList;
import java.util.List;

public class MoreDetailsAdapter extends ArrayAdapter<ISecctionListView> {

    /**
     * Own copy of the items, filled in the constructor; getView reads its rows from here.
     */
    private List<ISecctionListView> itemsMoreDetails = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public MoreDetailsAdapter(Context context, List<ISecctionListView> itemsMoreDetails) {
        super(context, 0, itemsMoreDetails);
        this.context = context;
        // Copies the caller's items so that later changes to that list do not reach getView.
        this.itemsMoreDetails.addAll(itemsMoreDetails);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ISecctionListView item = itemsMoreDetails.get(position);
        View v;
        // An item whose isSecction is true must be a MoreDetailsHeader, or the cast below throws
        // ClassCastException.
        if (item.isSecction()) {
            MoreDetailsHeader moreDetailsHeader = (MoreDetailsHeader) item;
            v = inflater.inflate(R.layout.item_header_more_details_v2, parent, false);
            // Clears the click and long-click handlers so header rows do not react to taps.
            v.setOnClickListener(null);
            v.setOnLongClickListener(null);
            v.setLongClickable(false);
            ViewHolderHeader holder = new ViewHolderHeader(v);
            holder.tv_titleHeader.setText(moreDetailsHeader.getTitleHeader());
            Funciones.setFont(context, holder.tv_titleHeader);
        } else {
            // Any other item must be a MoreDetails.
            MoreDetails moreDetails = (MoreDetails) item;
            v = inflater.inflate(R.layout.item_more_details_v2, parent, false);
            ViewHolderGroup holder = new ViewHolderGroup(v);
            holder.tv_title.setText(moreDetails.getTitle());
            holder.tv_value.setText(moreDetails.getValue());
            Funciones.setFont(context, holder.tv_title);
            Funciones.setFont(context, holder.tv_value);
        }
        return v;
    }

    /**
     * Holder binding the header title view of item_header_more_details_v2.
     */
    static class ViewHolderHeader {
        @BindView(R.id.tv_titleHeader)
        TextView tv_titleHeader;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder binding the title and value views of item_more_details_v2.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
