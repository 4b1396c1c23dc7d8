/*
 * Shows a list of ordered products and lets the user delete one from its row. getView fills each
 * row from a product: its name and status in upper case, its quantity, and a date taken from the
 * second parenthesised part of the pickup string. The delete button posts to a server URL built
 * from the saved login token and the product id. On a successful reply, the cached product-list
 * response is removed and the item is taken out of this adapter's own list, which redraws the
 * rows.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Encomendas.Model_ListProductosEncomendas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class Adapter_AppNativa_ListadoProductosEncomendas extends BaseAdapter {
    /**
     * Filled by copying the constructor's list, so deletions change only this adapter's copy and
     * never the caller's list.
     */
    private ArrayList<Model_ListProductosEncomendas> _items;
    /**
     * Static so the static ViewHolder class can pass it to Funciones.setFont; each new adapter
     * overwrites it for all holders.
     */
    private static Context context;
    private LayoutInflater inflater;

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Shared by every row, so each getView call overwrites them before they are read; if
     * tokenizing fails, the row shows whatever the previous row left here.
     */
    private String valFechaConvertFin="", valFecha1ConvertFin="";
    private StringTokenizer st;
    /**
     * The token is read once in the constructor and used both as the Id parameter of the delete
     * call and to rebuild the product-list cache key.
     */
    private String urlEliminarProducto = "", tareaEliminarProducto = "tareaEliminarProducto", tokenEvo="";



    public Adapter_AppNativa_ListadoProductosEncomendas(Context context, ArrayList<Model_ListProductosEncomendas> _items){
        this.context=context;

        this._items = new ArrayList<Model_ListProductosEncomendas>();
        this._items.addAll(_items);

        prefsDatosLoginEvo = context.getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        // Missing preference falls back to an empty token, which then goes into both URLs
        // unchanged.
        tokenEvo = prefsDatosLoginEvo.getString("Token", "");

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        return _items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an item is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        Model_ListProductosEncomendas row;
        final Model_ListProductosEncomendas finalRow;

        try{
            // A new row is inflated only when the list has no recycled view to hand back; the
            // ViewHolder constructor tags the view with itself.
            if(view==null) {
                view=View.inflate(context, R.layout.row_item_bloque_list_productos_encomendas,null);

                viewHolder = new ViewHolder(view);
            }
            // Reading the tag works for both new and recycled views, since every inflated row was
            // tagged by its ViewHolder.
            viewHolder = (ViewHolder) view.getTag();

            row = (Model_ListProductosEncomendas) getItem(position);
            finalRow=row;


            try{
                // The pickup date string holds dates wrapped in parentheses; the second one is shown
                st = new StringTokenizer(row.getDt_retirada(),"()");
                // For example "A(B)" gives the tokens "A" and "B"; a string with only one part
                // throws on the next line and the catch leaves the old value.
                valFechaConvertFin=st.nextToken();
                valFecha1ConvertFin=st.nextToken();
            }catch (Exception e){e.printStackTrace();}

            if (viewHolder.txt_titulo != null){
                viewHolder.txt_titulo.setText(row.getDs_item_estoque().toUpperCase());
            }
            if (viewHolder.txt_valEstado != null){
                viewHolder.txt_valEstado.setText(row.getStatus().toUpperCase());
            }
            if (viewHolder.txt_valCantidad != null){
                viewHolder.txt_valCantidad.setText(row.getQuantidade());
            }
            if (viewHolder.txt_valFecha != null){
                // Funciones.convertMiliFecha receives the second token as it stands.
                viewHolder.txt_valFecha.setText(Funciones.convertMiliFecha(valFecha1ConvertFin));
            }

            // The listener is set again on every bind, so after notifyDataSetChanged each row
            // captures its current position and product.
            viewHolder.contenedor_btn_eliminar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        urlEliminarProducto = context.getResources().getString(R.string.url_eliminar_producto_encomendas);

                        // The URL is looked up in resources on each click rather than stored at
                        // construction.
                        llamadaEliminarProducto(urlEliminarProducto, tokenEvo, finalRow.getId_produto_encomenda(), position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){e.printStackTrace();}

        return view;
    }


    /**
     * Looks up every text view and the delete container once per inflated row and applies the app
     * font to each text view.
     */
    static class ViewHolder {
        TextView txt_titulo;
        TextView txt_estado, txt_valEstado;
        TextView txt_cantidad, txt_valCantidad;
        TextView txt_fecha, txt_valFecha;

        RelativeLayout contenedor_btn_eliminar;

        public ViewHolder(View v){
            txt_titulo = (TextView) v.findViewById(R.id.txt_titulo);
            Funciones.setFont(context,txt_titulo);

            txt_estado = (TextView) v.findViewById(R.id.txt_estado);
            Funciones.setFont(context,txt_estado);

            txt_valEstado = (TextView) v.findViewById(R.id.txt_valEstado);
            Funciones.setFont(context,txt_valEstado);

            txt_cantidad = (TextView) v.findViewById(R.id.txt_cantidad);
            Funciones.setFont(context,txt_cantidad);

            txt_valCantidad = (TextView) v.findViewById(R.id.txt_valCantidad);
            Funciones.setFont(context,txt_valCantidad);

            txt_fecha = (TextView) v.findViewById(R.id.txt_fecha);
            Funciones.setFont(context,txt_fecha);

            txt_valFecha = (TextView) v.findViewById(R.id.txt_valFecha);
            Funciones.setFont(context,txt_valFecha);

            contenedor_btn_eliminar = (RelativeLayout) v.findViewById(R.id.contenedor_btn_eliminar);

            // Storing the holder as the tag is what lets getView fetch it back from recycled
            // views.
            v.setTag(this);
        }
    }


    //*************************************************************************//
    //***************************ELIMINAR PRODUCTO ***************************//
    private void llamadaEliminarProducto(String valUrl, String valToken, String valIdProductoEncomenda, final int valPositionListView) {
        String url="";
        try{
            // Query parameters are appended directly, so the resource URL has to end where "Id="
            // can follow; for example token T and product 5 give "...Id=T&IdProdutoEncomenda=5".
            url = valUrl+"Id="+valToken+"&IdProdutoEncomenda="+valIdProductoEncomenda;

            JSONObject jsonObject = new JSONObject();

            try {
                // Runs before the request is queued; any exception it throws is only printed and
                // the request still goes out.
                ModalCargandoGenerico.modalCargandoContextStop(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // POST with an empty JSON body; all data travels in the query string.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        try {
                            // The shared loading dialog is dismissed before the reply is handled,
                            // whether or not the delete succeeded.
                            if (ModalCargandoGenerico.pd != null) {
                                ModalCargandoGenerico.pd.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The position captured at click time selects which row to remove.
                        procesarDatosEliminarProducto(jsonObject, valPositionListView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        try {
                            if (ModalCargandoGenerico.pd != null) {
                                ModalCargandoGenerico.pd.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Any network or server error only shows a toast; the list is left
                        // unchanged.
                        Toast.makeText(context, context.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 60000 ms timeout per attempt with Volley's default retry count and backoff
            // multiplier; the request is queued under the tag "tareaEliminarProducto".
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaEliminarProducto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the deleted row only when the server reports success.
     */
    private void procesarDatosEliminarProducto(JSONObject valJson, int valPos) {
        String urlProductos="";
        try{
            // org.json's getString turns a boolean true into "true", so both a string and a
            // boolean flag pass; a missing key throws and nothing is removed.
            if (valJson.getString("sucesso").equals("true")){
                try {
                    // Drop the cached product list so it is reloaded without the deleted item
                    String valUrl = context.getResources().getString(R.string.url_get_productos_encomendas);
                    // The key has to match exactly the URL used to load the product list, "Id="
                    // token plus "&apenasMes=true", or the stale cached response would survive.
                    urlProductos = valUrl + "Id=" + tokenEvo + "&apenasMes=true";

                    com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getRequestQueue().getCache().remove(urlProductos);
                }catch (Exception e){e.printStackTrace();}

                // Runs even if clearing the cache failed; removing by index shifts every later row
                // down by one.
                _items.remove(valPos);
                notifyDataSetChanged();
            }
        }catch (Exception e){e.printStackTrace();}
    }

}
