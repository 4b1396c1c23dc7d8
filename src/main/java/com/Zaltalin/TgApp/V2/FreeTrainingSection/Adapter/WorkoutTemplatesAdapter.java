/*
 * Binds each workout objective to a reusable row: the title is shown upper-cased, the description
 * becomes the subtitle, both use the app font, and the photo is fetched through the application's
 * shared Volley ImageLoader. Rows are recycled through a ViewHolder stored in the row's tag. The
 * image view's own tag records which URL the row currently wants, so a late image callback for a
 * recycled row is dropped instead of drawn over the new item.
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
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class WorkoutTemplatesAdapter extends ArrayAdapter<ObjetivesWorkout> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Resource id 0 is passed because getView inflates its own layout, so the base class never
     * inflates one.
     */
    public WorkoutTemplatesAdapter(Context context, List<ObjetivesWorkout> itemsObjetivesWorkout) {
        super(context, 0, itemsObjetivesWorkout);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its holder cached in the tag only the first time; recycled rows
        // reuse the holder and skip the view binding.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_workout_templates_v2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ObjetivesWorkout objetivesWorkout = getItem(position);
        holder.tv_title.setText(objetivesWorkout.getObjetivo().toUpperCase());
        holder.tv_subtitle.setText(objetivesWorkout.getDescripcion());
        Funciones.setFont(context, holder.tv_title);
        Funciones.setFont(context, holder.tv_subtitle);
        final String urlFoto = objetivesWorkout.getUrlFoto();
        // Clearing the old bitmap first keeps a recycled row from showing the previous item's
        // photo while the new one loads.
        holder.iv_imgWorkout.setImageDrawable(null);
        holder.iv_imgWorkout.setTag(urlFoto);
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(urlFoto, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // The tag is compared by reference, so only the String object set during this
                    // bind passes; if the row was rebound meanwhile, its tag is another object and
                    // the bitmap is ignored. A null bitmap arrives when the image is not cached
                    // yet.
                    if (response.getBitmap() != null && holder.iv_imgWorkout.getTag() == urlFoto)
                        holder.iv_imgWorkout.setImageBitmap(response.getBitmap());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_imgWorkout)
        ImageView iv_imgWorkout;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
