/*
 * Turns a list of ListaNotificaciones into rows of a ListView. getView reuses a recycled row when
 * the list passes one in and keeps the row's looked-up views in a ViewHolder stored as the row's
 * tag. It then styles the row's text and fills in the date and description from the item at that
 * position. Row backgrounds alternate between two colors by position.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ListaNotificaciones;

import java.util.List;

public class NotificacionesAdapter_v2 extends ArrayAdapter<ListaNotificaciones> {

    private LayoutInflater inflater;
    private Context context;

    private Typeface futuraStdBold;
    private Typeface helveticaNeue;

    public NotificacionesAdapter_v2(Context context, List<ListaNotificaciones> objects) {
        // Layout resource 0 is passed because getView inflates its own row layout and never relies
        // on the base adapter's inflation.
        super(context, 0, objects);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Se verifica si es nulo
        if (convertView == null) {

            // Se Infla la vista en el xml
            convertView = inflater.inflate(R.layout.list_notificaciones_v2, null);

            // Se inicia el holder y se instancia en el ViewHoder
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled convertView skip the id lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            // Se recupera el holder guardado en la vista
            holder = (ViewHolder) convertView.getTag();
        }

        //-- Cargar datos --
        ListaNotificaciones row = getItem(position);

        // establecer tipo de letra
        futuraStdBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/futura_std_bold.ttf");
        // Both typefaces are loaded from assets on every getView call and overwrite the fields, so
        // the fields hold only the most recent load.
        helveticaNeue = Typeface.createFromAsset(context.getAssets(),
                "fonts/HelveticaNeue.ttf");

        holder.txt_titulo_notificaciones.setTypeface(futuraStdBold,Typeface.BOLD );
        holder.txt_fecha_notificacion.setTypeface(futuraStdBold,Typeface.BOLD );
        holder.txt_descripcion_notificaciones.setTypeface(helveticaNeue);


        // Both branches set a color because a recycled row keeps its previous background; for
        // example, position 0 is white, position 1 gray, position 2 white again.
        if(position % 2 ==0){
            holder.contenedor_notificaciones.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_white));
        }else{
            holder.contenedor_notificaciones.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_gray_type_9));
        }

        // Si existe el textView
        if (holder.txt_fecha_notificacion != null) {
            // Only the date and description come from the item; the title view is styled here but
            // gets no text in this method.
            holder.txt_fecha_notificacion.setText(row.getFecha());
        }

        if (holder.txt_descripcion_notificaciones != null) {
            holder.txt_descripcion_notificaciones.setText(row.getDescripcion());
        }

        // Returns the same view that was passed in when recycling, or the newly inflated one.
        return convertView;
    }

    /**
     * Holds one row's views so they are looked up once per inflated row and then reused with it.
     */
    static class ViewHolder {

        @BindView(R.id.img_ic_launcher_notificaciones) ImageView img_ic_launcher_notificaciones;

        @BindView(R.id.txt_titulo_notificaciones)
        TextView txt_titulo_notificaciones;

        @BindView(R.id.txt_fecha_notificacion)
        TextView txt_fecha_notificacion;

        @BindView(R.id.txt_descripcion_notificaciones)
        TextView txt_descripcion_notificaciones;

        @BindView(R.id.contenedor_notificaciones) ConstraintLayout contenedor_notificaciones;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
