/*
 * Binds InfoListadoGenerico items to rows of list_titulo_listado_generico: two titles in Fuente1
 * and an image that SmartImageView loads from the item's photo URL. Each getView call inflates a
 * new row and ignores convertView. ElClub uses this adapter for its list, feeding it items parsed
 * from stored JSON.
 */
package com.Zaltalin.TgApp.Custom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class ListadoGenericoAdapter extends ArrayAdapter<InfoListadoGenerico> {

    private LayoutInflater vi;
    private Context context;

    public ListadoGenericoAdapter(Context context, List<InfoListadoGenerico> objects) {
        super(context, 0, objects);
        this.context = context;
        vi = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {

        // Passing a null root inflates the row without a parent, so the layout_ attributes on the
        // row's root are not applied from the list.
        convertView = vi.inflate(R.layout.list_titulo_listado_generico,null);

        // Any exception while binding, such as a null item, is printed, and the row is still
        // returned with whatever fields were set before the failure.
        try {
            // Get the data item for this position
            InfoListadoGenerico row = getItem(position);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.titulo1 = (TextView) convertView.findViewById(R.id.txt_titulo1);
            Funciones.setFont_Fuente1(context, viewHolder.titulo1);

            viewHolder.titulo2 = (TextView) convertView.findViewById(R.id.txt_titulo2);
            Funciones.setFont_Fuente1(context, viewHolder.titulo2);

            viewHolder.foto = (SmartImageView) convertView.findViewById(R.id.img_listado_generico);

            // Each view is checked for null so that a layout missing one of these ids still shows
            // the other fields.
            if (viewHolder.titulo1 != null) {
                viewHolder.titulo1.setText(row.getTitulo1());
            }

            if (viewHolder.titulo2 != null) {
                viewHolder.titulo2.setText(row.getTitulo2());
            }

            // setImageUrl fetches the picture from getFoto, which ElClub fills from the JSON
            // urlList key.
            if (viewHolder.foto != null) {
                viewHolder.foto.setImageUrl(row.getFoto());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView titulo1;
        public TextView titulo2;
        public SmartImageView foto;
    }
}
