/*
 * Shows a list of exercises, each row with a title, a picture and a switch, and keeps each
 * switch's state in the selected flag of its item. getView reuses a row's ViewHolder through the
 * row tag and fills in the title. It then starts an image load through the application's shared
 * ImageLoader and rebinds the switch. The switch listener writes back to the item at the position
 * stored in the switch's tag.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class ExercisesFilterAdapter extends BaseAdapter {

    private ArrayList<ModelAdapterFilterExercises> itemsExercisesFilter;
    private Context context;
    private LayoutInflater inflater;


    public ExercisesFilterAdapter(Context context, ArrayList<ModelAdapterFilterExercises> itemsExercisesFilter) {

        this.context = context;
        // The list is copied, so adding or removing items in the caller's list later does not
        // affect this adapter. The item objects themselves are shared, so selection changes made
        // here are also seen through the caller's references.
        this.itemsExercisesFilter = new ArrayList<>();
        this.itemsExercisesFilter.addAll(itemsExercisesFilter);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return itemsExercisesFilter.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsExercisesFilter.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so how distinct it is depends on how the
        // item class defines hashCode.
        return itemsExercisesFilter.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        final ViewHolder holder;


        if (view == null) {

            view = inflater.inflate(R.layout.row_item_filter_exercises_v2, null);

            holder = new ViewHolder(view);

            // The holder is kept in the row tag so that a recycled row takes the else branch and
            // skips the view lookup.
            view.setTag(holder);

        } else holder = (ViewHolder) view.getTag();


        if (holder.tv_titleExercise != null) {

            // toUpperCase uses the device's default locale.
            holder.tv_titleExercise.setText(itemsExercisesFilter.get(position).getTitle().toUpperCase());
            Funciones.setFont(context, holder.tv_titleExercise);

        }


        if (holder.iv_exercise != null) {

            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // The request is not cancelled when the row is recycled, so the row is tagged with the
            // URL it shows now and a late response for an earlier item is ignored.
            final String urlIMG = itemsExercisesFilter.get(position).getUrlIMG();
            // Cleared first so that a recycled row does not keep showing the previous item's
            // picture while the new one loads or after its load fails.
            holder.iv_exercise.setImageDrawable(null);
            holder.iv_exercise.setTag(urlIMG);
            imageLoader.get(urlIMG, new com.android.volley.toolbox.ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {

                    // Volley may call this first with no bitmap while the request is still
                    // pending; the null check skips that call.
                    if (response.getBitmap() != null && TextUtils.equals(urlIMG, (String) holder.iv_exercise.getTag())) {

                        holder.iv_exercise.setImageBitmap(response.getBitmap());

                    }

                }

                @Override
                public void onErrorResponse(VolleyError arg0) {
                }
            });
        }


        if (holder.checkBox_exercise != null) {

            // The listener is replaced on each bind. It reads the position from the switch tag
            // instead of capturing position, so the tag must be current before the switch's state
            // changes.
            holder.checkBox_exercise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int getPosition = (Integer) buttonView.getTag();

                    itemsExercisesFilter.get(getPosition).setSelected(buttonView.isChecked());

                }
            });

            // The tag is set before setChecked because setChecked fires the listener when the
            // state changes. With the new tag, the listener writes the item's own value back to
            // it. With the old tag, it would overwrite the previous item's flag with this row's
            // new state.
            holder.checkBox_exercise.setTag(position);
            holder.checkBox_exercise.setChecked(itemsExercisesFilter.get(position).isSelected());

        }
        return view;
    }

    /**
     * Holds the row's three views; the binding class fills them from the row when the constructor
     * binds it.
     */
    static class ViewHolder {
        @BindView(R.id.tv_titleExercise)
        TextView tv_titleExercise;
        @BindView(R.id.checkBox_exercise)
        SwitchCompat checkBox_exercise;
        @BindView(R.id.iv_exercise)
        ImageView iv_exercise;

        // Constructor de la clase ViewHolder al cual se le pasa la vista creada al inflar por parÃ¡metro.
        // De esta manera se obtiene el acceso a los widgets de la vista, sin necesidad de llamar al findViewById().
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
