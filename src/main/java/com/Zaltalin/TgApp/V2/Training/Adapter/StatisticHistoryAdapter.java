/*
 * Lists a workout's recorded series, one row each with date, series number and two values whose
 * meaning depends on the workout type passed in. Rows recycle convertView and keep a ButterKnife
 * holder in its tag, so views are looked up once per inflated row. For types 5 and 7 the two
 * values are repetitions and load. For other types they are distance and the duration as formatted
 * by Funciones.calculateDuration.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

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
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;

import java.util.ArrayList;
import java.util.List;

public class StatisticHistoryAdapter extends BaseAdapter {
    private List<StadisticsSeries> itemsSeries;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Workout type id fixed at construction; it decides which pair of values every row shows.
     */
    private int idTypeWorkout;

    public StatisticHistoryAdapter(Context context, List<StadisticsSeries> itemsSeries, int idTypeWorkout) {
        this.context = context;
        this.itemsSeries = new ArrayList<>();
        // Copies the series so that changes to the caller's list do not alter getCount or the
        // rows.
        this.itemsSeries.addAll(itemsSeries);
        this.idTypeWorkout = idTypeWorkout;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsSeries.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsSeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated, and its holder stored in the tag, only when no view is recycled;
        // a recycled view already carries its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_statistic_history_v2, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All four texts are set on every call, since a recycled row still shows the previous
        // item's values.
        StadisticsSeries stadisticsSeries = itemsSeries.get(position);
        viewHolder.tv_date.setText(stadisticsSeries.getDateCompleted());
        viewHolder.tv_series.setText(String.valueOf(stadisticsSeries.getNumberSeries()));
        //fuerza y flexibilidad
        if (idTypeWorkout == 5 || idTypeWorkout == 7) {
            viewHolder.tv_valueLeft.setText(stadisticsSeries.getNumberRepetition());
            viewHolder.tv_valueRight.setText(String.valueOf(stadisticsSeries.getLoad()));
        } else {
            viewHolder.tv_valueLeft.setText(String.valueOf(stadisticsSeries.getDistance()));
            viewHolder.tv_valueRight.setText(Funciones.calculateDuration(stadisticsSeries.getDuration()));
        }
        // The font is applied on each bind, recycled rows included.
        Funciones.setFont(context, viewHolder.tv_date);
        Funciones.setFont(context, viewHolder.tv_series);
        Funciones.setFont(context, viewHolder.tv_valueLeft);
        Funciones.setFont(context, viewHolder.tv_valueRight);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_series)
        TextView tv_series;
        @BindView(R.id.tv_valueLeft)
        TextView tv_valueLeft;
        @BindView(R.id.tv_valueRight)
        TextView tv_valueRight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
