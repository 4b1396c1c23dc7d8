/*
 * Lists team entries parsed from JSON text saved earlier in the "ArrayList_ItemsNoticias_Equipo"
 * preferences and opens FichaEquipo for the tapped row. onCreate turns each JSON object into an
 * InfoListadoGenerico row, hands the rows to ListadoGenericoAdapter and registers the click
 * listener. navegateToEquipo then wraps the tapped row in a one-item list and sends it as the
 * "ListaItemsEquipo" extra. An analytics event is logged every time the screen is created.
 */
package com.Zaltalin.TgApp.Custom.Equipo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class NuestroEquipo extends TgBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_cabecera_listado_nuestro_equipo;
    private ImageView menuViewButton;
    private String representacionItem_Equipo;
    /**
     * Reused carrier for the intent extra; navegateToEquipo adds one row, starts FichaEquipo and
     * empties it again.
     */
    private ArrayList listaItemsEquipo;
    private Context context;

    // Otras variables
    private List<InfoListadoGenerico> rows = null;
    private ListView list_NuestroEquipo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_nuestro_equipo);
        context=getApplicationContext();
        ButterKnife.bind(this, this);

        SharedPreferences sp = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloEquipo = sp.getString("TituloEquipo", "");

        setToolbar(tituloEquipo);
        txt_cabecera_listado_nuestro_equipo = (TextView) findViewById(R.id.txt_cabecera_listado_nuestro_equipo);
        txt_cabecera_listado_nuestro_equipo.setText(tituloEquipo);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_nuestro_equipo);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });

        // Otras variables
        list_NuestroEquipo = (ListView) findViewById(R.id.list_NuestroEquipo);
        rows = new ArrayList<>();

        try {
            // Obtenemos el JSON guardado anteriormente de la lista Nuestro equipo
            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE);
            // Without saved data this is the empty string, which the JSONArray constructor
            // rejects, so the catch leaves the list with no adapter and no click listener.
            representacionItem_Equipo  = prefs.getString("listaItemsNoticias_Equipo", "");

            // Convierte el texto a JSON y pasa el objeto a nuestra Array de Items
            JSONArray jsonArrayEquipo = new JSONArray(representacionItem_Equipo);

            // Every key read below must exist with the right type, or getString/getInt throw. One
            // bad entry aborts the whole loop, and because the adapter is set only afterwards, no
            // rows are shown at all.
            for (int i = 0; i < jsonArrayEquipo.length(); i++) {
                JSONObject jsonObj = jsonArrayEquipo.getJSONObject(i);
                jsonObj.getInt("id");
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String urlList = jsonObj.getString("urlList");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlFicha = jsonObj.getString("urlFicha");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");

                //Guardamos los datos del json en la Array
                rows.add(new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMedia));
            }

            // Recoge la lista de items y lo pasa al adaptador
            ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(this, rows);
            list_NuestroEquipo.setAdapter(adapter);

            // Creamos Array que pasara los datos a la otra clase
            listaItemsEquipo = new ArrayList();

            // Click en el listado
            list_NuestroEquipo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    navegateToEquipo(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the event is logged even when the saved list could not be parsed.
        ClassApplication.getInstance().logAnalyticsEvent("conocenos_equipo", null);
    }

    /**
     * Same toolbar setup as FichaEquipo: custom upper-cased title text, a cleared default title
     * and an ic_back up arrow.
     */
    private void setToolbar(String titleScreen) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(titleScreen.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void navegateToEquipo(int position) {
        try {
            // Obtenemos el elemento exacto donde hemos hecho click en el listado
            InfoListadoGenerico infoList = (InfoListadoGenerico) list_NuestroEquipo.getAdapter().getItem(position);
            listaItemsEquipo.add(infoList);

            // Nos Vamos a fichaEquipo pero con el los datos de la fila donde hemos de hecho click en el listado
            Intent intent = new Intent(NuestroEquipo.this, FichaEquipo.class);
            intent.putParcelableArrayListExtra("ListaItemsEquipo", listaItemsEquipo);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Emptied after the start so the next tap sends only its own row instead of adding to
            // earlier ones.
            listaItemsEquipo.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added, so only the up arrow acts in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
