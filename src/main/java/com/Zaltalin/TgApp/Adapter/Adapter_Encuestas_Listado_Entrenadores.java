/*
 * Fills list rows, each with a name in upper case and a photo loaded over the network. The
 * constructor copies the given items into _items, and getView reads that copy while ArrayAdapter
 * counts rows from the list passed to super, so the two agree only while neither list changes.
 * Each getView call inflates a new row, fills it and returns it even if filling fails.
 */
package com.Zaltalin.TgApp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Encuestas.Model_ArrayEntrenadores;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class Adapter_Encuestas_Listado_Entrenadores extends ArrayAdapter<Model_ArrayEntrenadores> {

    private ArrayList<Model_ArrayEntrenadores> _items;
    private LayoutInflater vi;
    private Context context;

    public Adapter_Encuestas_Listado_Entrenadores(Context context, ArrayList<Model_ArrayEntrenadores> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList<>();
        _items.addAll(items);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // convertView is not read, so each call builds its row from scratch and nothing from an
        // earlier position can carry over.
        View v = vi.inflate(R.layout.row_list_entrenadores_encuestas, null);
        try {
            holder = new ViewHolder();
            final Model_ArrayEntrenadores row = _items.get(position);

            holder.txt_nombre = (TextView) v.findViewById(R.id.txt_nombre);
            Funciones.setFont(context, holder.txt_nombre);

            holder.img_fotoUsuario = (ImageView) v.findViewById(R.id.img_fotoUsuario);

            if(holder.img_fotoUsuario != null){

                ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
                // The photo arrives asynchronously through the application-wide ImageLoader; the
                // listener writes into this row's ImageView whenever the request completes, and a
                // failed request leaves the view as inflated.
                imageLoader.get(row.getFotoURL(), new ImageLoader.ImageListener() {
                    public void onErrorResponse(VolleyError arg0) {
                    }
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        // Volley's ImageLoader can call onResponse first with no bitmap while the
                        // image is still loading, and this check skips that call.
                        if (response.getBitmap() != null) {
                            holder.img_fotoUsuario.setImageBitmap(response.getBitmap());
                        }
                    }
                });
            }

            if(holder.txt_nombre != null){
                // A null name throws here; the catch below prints it and the row is still returned
                // without text.
                holder.txt_nombre.setText(row.getNombre().toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static class ViewHolder {

        TextView txt_nombre;
        ImageView img_fotoUsuario;

    }
}
