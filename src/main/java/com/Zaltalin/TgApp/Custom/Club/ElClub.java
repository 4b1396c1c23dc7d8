/*
 * Shows the club list: the heading comes from the TextosCentro preferences, and the items come
 * from a JSON array stored as a string under listaItemsNoticias_Club. Each JSON object becomes an
 * InfoListadoGenerico shown through ListadoGenericoAdapter. Tapping a row sends just that item,
 * wrapped in a one-element list, to FichaClub. The toolbar's up arrow and the menuViewButton both
 * close the screen.
 */
package com.Zaltalin.TgApp.Custom.Club;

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

public class ElClub extends TgBaseActivity {

    private TextView txt_cabecera_listado_club;
    private ListView list_ElClub;
    private Context context;

    private ImageView menuViewButton;
    /**
     * Scratch list that holds only the tapped item while the FichaClub Intent is built, and is
     * emptied after each launch.
     */
    private ArrayList listaItemsClub;
    /**
     * Raw JSON text read from preferences, parsed once in onCreate.
     */
    private String representacionItemElClub;
    private List<InfoListadoGenerico> rows;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_el_club);

        context = getApplicationContext();


        // Binding must happen before setToolbar, which reads the toolbar field filled here.
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // With no stored title the empty default leaves both the toolbar and the heading blank.
        String tituloClub = prefsTextos.getString("TituloClub", "");

        setToolbar(tituloClub);

        txt_cabecera_listado_club = (TextView) findViewById(R.id.txt_cabecera_listado_club);
        txt_cabecera_listado_club.setText(tituloClub);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_club);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });

        list_ElClub = (ListView) findViewById(R.id.list_ElClub);

        rows = new ArrayList<InfoListadoGenerico>();

        try {

            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE);
            // When nothing is stored, the default is not a JSON array, so the constructor below
            // throws and the catch leaves the list with no adapter and no click listener.
            representacionItemElClub = prefs.getString("listaItemsNoticias_Club", "");

            //Creando JsonArray de tipo string
            JSONArray jsonArrayClub = new JSONArray(representacionItemElClub);

            //Obtenemos objetos jsonArrayClub
            for (int i = 0; i < jsonArrayClub.length(); i++) {

                // Every key read below must exist with the right type; one bad object throws, and
                // because the adapter is set only after the loop, rows parsed before it are not
                // shown either.
                JSONObject jsonObj = jsonArrayClub.getJSONObject(i);
                jsonObj.getInt("id");

                String titulo1 = jsonObj.getString("titulo1");

                String titulo2 = jsonObj.getString("titulo2");

                // urlList supplies the list thumbnail, while urlFicha below is the image shown on
                // the detail screen.
                String foto = jsonObj.getString("urlList");

                String descripcion1 = jsonObj.getString("descripcion1");

                String urlFicha = jsonObj.getString("urlFicha");

                String uriVideo = jsonObj.getString("uriVideo");

                // typeMedia decides in FichaClub whether the detail shows the urlFicha image (0 or
                // any value other than 1) or plays uriVideo on YouTube (1).
                int typeMedia = jsonObj.getInt("typeMedia");

                rows.add(new InfoListadoGenerico(titulo1, titulo2, foto,descripcion1,urlFicha,uriVideo,typeMedia));
            }

            ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(this, rows);
            list_ElClub.setAdapter(adapter);

            // Created here so it exists before any click can call navegateToFichaClub.
            listaItemsClub = new ArrayList();

            list_ElClub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                    // Launching new Activity on selecting single List Item
                    navegateToFichaClub(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the analytics event is logged even when parsing failed.
        ClassApplication.getInstance().logAnalyticsEvent("conocenos_club", null);

    }

    private void setToolbar(String tituloClub) {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, title);
        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit instead of the default sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        title.setText(tituloClub.toUpperCase());
        // The default title is cleared so only the custom toolbar_title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Tapping position 2 takes the adapter's item 2, puts it alone in listaItemsClub, sends that
     * list as ListaItemsClub, then empties it so the next tap sends only its own item. Items must
     * be Parcelable for putParcelableArrayListExtra.
     */
    private void navegateToFichaClub(int position){

        try {
            InfoListadoGenerico infoList = (InfoListadoGenerico) list_ElClub.getAdapter().getItem(position);

            listaItemsClub.add(infoList);

            Intent intent = new Intent(ElClub.this, FichaClub.class);
            intent.putParcelableArrayListExtra("ListaItemsClub", listaItemsClub);
            startActivity(intent);
            // The slide animations are applied to the transition just started.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

            listaItemsClub.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty while the toolbar
        // still shows the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled in setToolbar, and it closes the screen like
        // menuViewButton.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
