/*
 * Lists items decoded from a JSON array string kept in the ArrayList_ItemsNoticias_Instalaciones
 * preferences, and opens FichaInstalaciones for the tapped row. onCreate sets the toolbar and
 * header from TituloInstalaciones in TextosCentro, turns each array object into an
 * InfoListadoGenerico row for a ListadoGenericoAdapter, and wires the click handler.
 * navegateToInstalaciones reuses one ArrayList field: it adds the tapped item, sends the list as a
 * parcelable extra, then empties it so the next tap again sends one item. A parse failure is
 * printed and leaves the list with no adapter or click handler, while the analytics event is
 * logged either way.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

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

public class ListadoInstalaciones extends TgBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String representacionItem_Instalaciones;
    private Context context;

    private TextView txt_cabecera_listado_instalaciones;

    private ImageView menuViewButton;

    private ListView list_Instalaciones;
    private List<InfoListadoGenerico> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_listado_instalaciones);
        context = getApplicationContext();
        // Binds toolbar, which setToolbar below needs.
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        setToolbar(prefsTextos.getString("TituloInstalaciones", ""));

        txt_cabecera_listado_instalaciones = (TextView) findViewById(R.id.txt_cabecera_listado_instalaciones);
        String texto_CabeceraInstalaciones = prefsTextos.getString("TituloInstalaciones", "");
        txt_cabecera_listado_instalaciones.setText(texto_CabeceraInstalaciones);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_instalaciones);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        list_Instalaciones = (ListView) findViewById(R.id.list_Instalaciones);
        rows = new ArrayList<InfoListadoGenerico>();
        try {
            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
            // Defaults to an empty string when nothing was stored; new JSONArray("") then throws
            // into the catch and no rows are shown.
            representacionItem_Instalaciones = prefs.getString("listaItemsNoticias_Instalaciones", "");
            JSONArray jsonArrayInstalaciones = new JSONArray(representacionItem_Instalaciones);

            // Each object must supply every key read here, with typeMedia as an int; one bad
            // object throws and ends the loop before the adapter is set, so no rows appear at all.
            for (int i = 0; i < jsonArrayInstalaciones.length(); i++) {
                JSONObject jsonObj = jsonArrayInstalaciones.getJSONObject(i);

                jsonObj.getInt("id");
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String urlList = jsonObj.getString("urlList");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlFicha = jsonObj.getString("urlFicha");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");

                // Argument order must match the InfoListadoGenerico constructor, since
                // FichaInstalaciones reads titles, description, urlFicha, uriVideo and typeMedia
                // back through its getters.
                rows.add(new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMedia));
            }

            ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(ListadoInstalaciones.this, rows);

            list_Instalaciones.setAdapter(adapter);

            // Created only after parsing succeeds; the click handler that uses it is attached
            // next, so the handler never runs while this is still null.
            listaItemsInstalaciones = new ArrayList<>();

            list_Instalaciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    navegateToInstalaciones(position);
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Outside the try, so the event is logged on every creation, including after a failed
        // parse.
        ClassApplication.getInstance().logAnalyticsEvent("conocenos_instalacion", null);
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
     * Wraps the adapter item at the tapped position in a one-element list, because
     * FichaInstalaciones expects a list extra and shows its last element.
     */
    private void navegateToInstalaciones(int position) {
        try {
            InfoListadoGenerico infoList = (InfoListadoGenerico) list_Instalaciones.getAdapter().getItem(position);
            listaItemsInstalaciones.add(infoList);

            Intent intent = new Intent(ListadoInstalaciones.this, FichaInstalaciones.class);
            // The raw list type skips compile-time checks; each element must be Parcelable for the
            // extra to be written.
            intent.putParcelableArrayListExtra("ListaItemsInstalaciones", listaItemsInstalaciones);
            startActivity(intent);
            // Called right after startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

            // Emptying the list keeps the next tap from sending two items.
            listaItemsInstalaciones.clear();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // The home arrow closes the list, the same as menuViewButton; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else res = super.onOptionsItemSelected(item);
        return res;
    }

    /**
     * Shared between onCreate, which creates it, and navegateToInstalaciones, which fills and
     * clears it on each tap.
     */
    private ArrayList listaItemsInstalaciones;
}
