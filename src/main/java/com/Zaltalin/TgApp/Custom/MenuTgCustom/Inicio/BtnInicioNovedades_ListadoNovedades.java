/*
 * Shows a list of entries read from a JSON array saved in the ArrayList_ItemsNoticias_Novedades
 * preferences and opens a detail screen for the entry that is tapped. onCreate sets the toolbar
 * and header from a TextosCentro title, turns each array element into an InfoListadoGenerico row
 * and hands the rows to a ListadoGenericoAdapter. On a tap, navegateToNoticias takes the row from
 * the adapter, puts it alone into listaItemsNovedades, sends that list to FichaNovedades and then
 * empties it again. The menu image and the toolbar up arrow both finish the activity.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity Donde se alojara todo la informacion de las novedades
 *
 */
public class BtnInicioNovedades_ListadoNovedades extends TgBaseActivity {
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_cabecera_listado_novedades;
    private ImageView menuViewButton;
    private ListView list_novedades;
    private String representacionItemNovedades;
    private List<InfoListadoGenerico> rows;
    /**
     * Holds only the tapped row while navegateToNoticias builds its Intent; it is empty between
     * taps.
     */
    private ArrayList listaItemsNovedades;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before ButterKnife binds the toolbar and before the findViewById lookups, which need
        // this layout.
        setContentView(R.layout.activity_fragment_btn_inicio_novedades_listadonovedades);

        context = getApplicationContext();
        // Bind view
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // The same text is used for the toolbar, upper-cased there, and for the header.
        String tituloNovedades = prefsTextos.getString("TituloNovedades2", "");


       /************** Toolbar *************/
        setToolbar(tituloNovedades);

        txt_cabecera_listado_novedades = (TextView) findViewById(R.id.txt_cabecera_listado_novedades);
        txt_cabecera_listado_novedades.setText(tituloNovedades);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_novedades);

        /** Button Menu */
        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });
        list_novedades= (ListView)findViewById(R.id.list_novedades);
        rows = new ArrayList<InfoListadoGenerico>();

        // One try covers both the read and the whole loop. If any element lacks a key or holds a
        // value of the wrong type, the exception ends the loop and rows keeps only the elements
        // before it, for example two rows when the third of five lacks uriVideo.
        try {

            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
            representacionItemNovedades= prefs.getString("listaItemsNoticias_Novedades","");

            JSONArray jsonArrayNovedades = new JSONArray(representacionItemNovedades);

            Resources res = getResources();

            for (int i = 0;i < jsonArrayNovedades.length();i++) {
                JSONObject jsonObj = jsonArrayNovedades.getJSONObject(i);
                int id= jsonObj.getInt("id");
                String titulo1= jsonObj.getString("titulo1");
                String titulo2= jsonObj.getString("titulo2");
                String urlList= jsonObj.getString("urlList");
                String descripcion1= jsonObj.getString("descripcion1");
                String urlFicha= jsonObj.getString("urlFicha");
                String uriVideo=jsonObj.getString("uriVideo");
                int typeMedia=jsonObj.getInt("typeMedia");

                rows.add(new InfoListadoGenerico(titulo1,titulo2,urlList,descripcion1,urlFicha,uriVideo,typeMedia));

            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        // Built even when parsing failed, so the list then shows whichever rows were parsed,
        // possibly none.
        ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(this,rows);
        list_novedades.setAdapter(adapter);

        // Created once here and reused for every tap.
        listaItemsNovedades = new ArrayList();

        list_novedades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row's index in the adapter, which matches its index in rows.
                navegateToNoticias(position);
            }
        });
    }

    /**
     * Define el toolbar para la vista
     */
    private void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        // The title is shown upper-cased, and its size is applied in PX units because getDimension
        // already returns pixels.
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The up arrow enabled here is handled in onOptionsItemSelected as android.R.id.home.
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }


    private void navegateToNoticias(int position){

        try {

            // The row is taken back from the adapter at the tapped position, so the adapter has to
            // return InfoListadoGenerico objects for this cast to succeed.
            InfoListadoGenerico infoList = (InfoListadoGenerico) list_novedades.getAdapter().getItem(position);
            listaItemsNovedades.add(infoList);

            Intent intent = new Intent(BtnInicioNovedades_ListadoNovedades.this, FichaNovedades.class);
            // The detail screen receives a list holding just the tapped row under the
            // ListaItemsNovedades key.
            intent.putParcelableArrayListExtra("ListaItemsNovedades",listaItemsNovedades);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Emptied after the launch so that the next tap again sends a single row instead of
            // piling up earlier ones.
            listaItemsNovedades.clear();
        }catch (Exception e){
            // Any failure while building or starting the Intent is printed, and the tap then does
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu is created empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, doing the same as the menu image.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
