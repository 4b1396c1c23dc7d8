/*
 * Fills a ListView of questionnaires, reusing recycled rows and looking up the name, description
 * and score views on every bind. The score appears only once a questionnaire has a completion
 * value.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * Rows of the answered or pending questionnaires: name, description and score.
 */
public class QuestionnariesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Questionnarie> itemsQuestionnaries;
    private LayoutInflater inflater;

    public QuestionnariesAdapter(Context context, ArrayList<Questionnarie> itemsQuestionnaries) {
        this.context = context;
        // Not copied, so changes to the caller's list show after notifyDataSetChanged.
        this.itemsQuestionnaries = itemsQuestionnaries;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsQuestionnaries.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsQuestionnaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. Views are found with findViewById on each
        // call because no holder is stored.
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.item_questionnarie, parent, false);
        }
        Questionnarie item = itemsQuestionnaries.get(position);

        TextView tv_name = (TextView) v.findViewById(R.id.tv_questionnarie_name);
        tv_name.setText(item.getName().toUpperCase());
        Funciones.setFont(context, tv_name);

        TextView tv_description = (TextView) v.findViewById(R.id.tv_questionnarie_description);
        tv_description.setText(item.getDescription());
        Funciones.setFont(context, tv_description);

        TextView tv_score = (TextView) v.findViewById(R.id.tv_questionnarie_score);
        // The literal text "null" counts as not completed, as do null and empty. Example:
        // completedOn "" or "null" hides the score, and any other value shows it.
        if (TextUtils.isEmpty(item.getCompletedOn()) || item.getCompletedOn().equals("null")) {
            tv_score.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may arrive hidden from a
            // previous item. Example: score 7 and max 10 show as "7 / 10".
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(item.getScore() + " / " + item.getMaxScore());
        }
        Funciones.setFont(context, tv_score);
        return v;
    }
}
