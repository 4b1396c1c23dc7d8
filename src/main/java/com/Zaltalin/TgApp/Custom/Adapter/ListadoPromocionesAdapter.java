/*
 * Binds InfoPromociones items to rows of list_titulo_listado_promociones: a title in Fuente1, a
 * second title in Fuente2 and an image that SmartImageView loads from the item's URL. Each call
 * inflates a new row and ignores convertView, and unlike the generic adapter it has no try block,
 * so binding errors reach the caller.
 */
package com.Zaltalin.TgApp.Custom.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class ListadoPromocionesAdapter extends ArrayAdapter<InfoPromociones> {

    private LayoutInflater vi;
    private Context context;

    public ListadoPromocionesAdapter(Context context, List<InfoPromociones> objects) {
        super(context, 0, objects);
        this.context = context;
        vi = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {

        // Inflated without a parent on every call, so the row root's layout_ attributes are not
        // applied and recycled views are discarded.
        convertView = vi.inflate(R.layout.list_titulo_listado_promociones,null);

        // Get the data item for this position
        InfoPromociones row = getItem(position);
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.titulo1 = (TextView) convertView.findViewById(R.id.txt_titulo1);
        Funciones.setFont_Fuente1(context, viewHolder.titulo1);

        viewHolder.titulo2 = (TextView) convertView.findViewById(R.id.txt_titulo2);
        // Only the second title uses Fuente2, which sets it apart from the first.
        Funciones.setFont_Fuente2(context, viewHolder.titulo2);

        viewHolder.foto = (SmartImageView) convertView.findViewById(R.id.img_promocion);

        if (viewHolder.titulo1 != null) {
            viewHolder.titulo1.setText(row.getTitulo1());
        }

        if (viewHolder.titulo2 != null) {
            viewHolder.titulo2.setText(row.getTitulo2());
        }

        // The image id here is img_promocion, not the generic list's id, so the promotions layout
        // must define that id for the photo to load.
        if (viewHolder.foto != null) {
            viewHolder.foto.setImageUrl(row.getFoto());
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView titulo1;
        public TextView titulo2;
        public SmartImageView foto;
    }
}
