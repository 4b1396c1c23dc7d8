/*
 * ArrayAdapter that renders each TrainingFree as a row with its icon, upper-cased title and
 * subtitle, reusing recycled rows through a ButterKnife-bound ViewHolder stored in the row's tag.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public class FreeTrainingOptionsAdapter extends ArrayAdapter<TrainingFree> {

    private LayoutInflater inflater;
    private Context context;

    public FreeTrainingOptionsAdapter(Context context, ArrayList<TrainingFree> itemsTrainingFree) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default view is never used.
        super(context, 0, itemsTrainingFree);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle; its holder is kept in the tag
        // so later binds skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_training_free_v2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TrainingFree trainingFree = getItem(position);
        // getImage holds a drawable resource id, not a URL.
        holder.iv_icon.setImageResource(trainingFree.getImage());
        // Title must not be null; upper-casing uses the device's default locale.
        holder.tv_title.setText(trainingFree.getTitle().toUpperCase());
        holder.tv_subtitle.setText(trainingFree.getSubtitle());
        // Funciones.setFont runs on every bind, recycled rows included.
        Funciones.setFont(context, holder.tv_title);
        Funciones.setFont(context, holder.tv_subtitle);
        return convertView;
    }

    static class ViewHolder {
        /**
         * Fields are package-private because ButterKnife cannot bind private fields.
         */
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
