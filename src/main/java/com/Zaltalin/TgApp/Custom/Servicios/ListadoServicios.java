/*
 * Builds the services list screen from a JSON array stored in SharedPreferences and opens
 * FichaServicios for the tapped row. onCreate parses each JSON object into an InfoListadoGenerico,
 * binds the rows through ListadoGenericoAdapter and registers the click listener.
 * navegateToServicios wraps the tapped item in a one-element list and sends it as a parcelable
 * extra. The reused listaItemsServicios field is created in onCreate and emptied after each
 * launch.
 */
package com.Zaltalin.TgApp.Custom.Servicios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Adapter.ListadoGenericoAdapter;
import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListadoServicios extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    private TextView txt_cabecera_listado_servicios;
    private ImageView menuViewButton;
    private ListView list_Servicios;
    /**
     * Rows in JSON order, so a ListView position equals the index in the stored array.
     */
    private List<InfoListadoGenerico> rows;

    private String representacionItem_Servicios;
    private ArrayList listaItemsServicios;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_listado_servicios);
        context = getApplicationContext();
        ButterKnife.bind(this, this);

        // Textos Centro para Cabecera
        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // Same preference and key that FichaServicios reads, so both screens show the same title.
        String tituloServicios = prefsTextos.getString("TituloServicios", "");

        setToolbar(tituloServicios);

        txt_cabecera_listado_servicios = (TextView) findViewById(R.id.txt_cabecera_listado_servicios);
        txt_cabecera_listado_servicios.setText(tituloServicios);

        // Fuentes
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_servicios);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ListadoServicios.this.finish();

            }
        });

        list_Servicios = (ListView) findViewById(R.id.list_Servicios);
        rows = new ArrayList<>();

        try {
            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE);

            representacionItem_Servicios = prefs.getString("listaItemsNoticias_Servicios", "");

            // With the default empty string the JSONArray constructor throws JSONException, so no
            // adapter is set and the list stays empty, while the analytics event below is still
            // logged.
            JSONArray jsonArrayServicios = new JSONArray(representacionItem_Servicios);

            for (int i = 0; i < jsonArrayServicios.length(); i++) {
                JSONObject jsonObj = jsonArrayServicios.getJSONObject(i);

                jsonObj.getInt("id");
                // getString and getInt throw when a key is missing or cannot be converted, which
                // ends the whole try block; because the adapter is set only after the loop, one
                // bad object hides every row, e.g. a third object without uriVideo leaves the list
                // empty.
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String urlList = jsonObj.getString("urlList");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlFicha = jsonObj.getString("urlFicha");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");

                rows.add(new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMedia));
            }

            ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(this, rows);
            list_Servicios.setAdapter(adapter);

            // Created only after parsing succeeds; when parsing fails there are no rows, so no
            // click can reach navegateToServicios with this still null.
            listaItemsServicios = new ArrayList();

            list_Servicios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position goes straight to the adapter's getItem, which matches the order of
                    // rows.
                    navegateToServicios(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logged after the try block, whether or not the list loaded.
        ClassApplication.getInstance().logAnalyticsEvent("conocenos_servicios", null);
    }

    private void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sends the tapped item as a one-element list under the key FichaServicios reads, e.g. tapping
     * the third row sends a list holding only that row's item.
     */
    private void navegateToServicios(int position) {
        try {

            InfoListadoGenerico infoList = (InfoListadoGenerico) list_Servicios.getAdapter().getItem(position);

            listaItemsServicios.add(infoList);

            Intent intent = new Intent(this, FichaServicios.class);
            intent.putParcelableArrayListExtra("ListaItemsServicios", listaItemsServicios);
            startActivity(intent);
            // Replaces the default transition with the slide animations and is called right after
            // startActivity.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

            // Emptying the shared list means the next tap sends only its own item, not an
            // accumulated list.
            listaItemsServicios.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with nothing inflated, so this screen's only action is the home arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
