/*
 * ArrayAdapter listing WorkoutTemplates rows: each shows its template description upper-cased, and
 * every row shows the same subtitle, the getEscalaBorg value of the one ObjetivesWorkout passed to
 * the constructor.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public class WorkoutDetailTemplatesAdapter extends ArrayAdapter<WorkoutTemplates> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Fixed at construction and used for every row's subtitle.
     */
    private ObjetivesWorkout itemObjetivesWorkout;

    public WorkoutDetailTemplatesAdapter(Context context, ArrayList<WorkoutTemplates> itemsWorkoutTemplates, ObjetivesWorkout itemObjetivesWorkout) {
        // Resource 0 is unused since getView inflates row_item_workout_detail_templates_v2 itself.
        super(context, 0, itemsWorkoutTemplates);
        this.context = context;
        this.itemObjetivesWorkout = itemObjetivesWorkout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when none can be recycled; the holder travels in the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_workout_detail_templates_v2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkoutTemplates workoutTemplates = getItem(position);
        // getDescripcion must not be null; upper-casing uses the default locale.
        holder.tv_title.setText(workoutTemplates.getDescripcion().toUpperCase());
        holder.tv_subtitle.setText(itemObjetivesWorkout.getEscalaBorg());
        // Fonts are applied again on each bind, including recycled rows.
        Funciones.setFont(context, holder.tv_title);
        Funciones.setFont(context, holder.tv_subtitle);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        public ViewHolder(View view) {
            // Binds the annotated fields to the views found by id in the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
