/*
 * Shows staff names, each with a checkbox, and makes the list act as a single choice: tapping a
 * row checks that staff member and unchecks all others. The selection lives in the items' checked
 * flags, in the same list the caller passed in, so the caller can read the chosen entry after the
 * user taps.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends BaseAdapter {

    private ArrayList<StaffListSurveyDownloadPoints> items;
    private LayoutInflater inflater;
    private Context context;

    public StaffListAdapter(Context context, ArrayList<StaffListSurveyDownloadPoints> items) {
        this.context = context;
        // Not copied: the caller's list is the one whose checked flags the clicks change.
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.row_item_staff_list_survey_loyalti, parent, false);
        ViewHolder holder = new ViewHolder(view);
        StaffListSurveyDownloadPoints item = items.get(position);

        holder.tv_title_item_1.setText(item.getName());
        Funciones.setFont(context, holder.tv_title_item_1);
        // The checkbox only mirrors the model flag. The row listener below is what changes the
        // flag.
        holder.cb_item_1.setChecked(item.isChecked());
        final int checkedPosition = position;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three rows, a tap on row 1 sets the flags to false, true, false,
                // whatever was checked before. Tapping the already checked row keeps it checked.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(i == checkedPosition);
                }
                // Redraws every visible row so each checkbox picks up its new flag.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class ViewHolder {

        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;

        @BindView(R.id.cb_item_1)
        CheckBox cb_item_1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
