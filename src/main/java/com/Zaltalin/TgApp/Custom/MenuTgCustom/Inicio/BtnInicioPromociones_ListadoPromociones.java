/*
 * Lists the offers stored as a JSON array in the ArrayList_ItemsNoticias_Promociones preferences
 * and opens a detail screen for the one that is tapped. onCreate sets the toolbar and header from
 * a TextosCentro title, turns each array element into an InfoPromociones row and gives the rows to
 * a ListadoPromocionesAdapter. On a tap, navegateToPromociones reads the row back from the
 * adapter, wraps it alone in listaItemsPromociones, passes that list to FichaPromociones and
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

import com.Zaltalin.TgApp.Custom.Adapter.ListadoPromocionesAdapter;
import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.Promociones.FichaPromociones;
import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity Donde se alojara todo la informacion de las promociones
 *
 */
public class BtnInicioPromociones_ListadoPromociones extends TgBaseActivity {
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_cabecera_listado_promociones;
    private ImageView menuViewButton;
    private ListView list_promociones;
    private List<InfoPromociones> rows;
    private String representacionItemPromociones;
    /**
     * Holds only the tapped row while navegateToPromociones builds its Intent; it is empty between
     * taps.
     */
    private ArrayList listaItemsPromociones;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before ButterKnife binds the toolbar and before the findViewById lookups, which need
        // this layout.
        setContentView(R.layout.activity_fragment_btn_inicio_promociones_listadopromociones);

        context = getApplicationContext();
        // Bind view
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // The same text feeds the toolbar, upper-cased there, and the header.
        String tituloPromociones = prefsTextos.getString("TituloPromociones2", "");

       /************** Toolbar *************/
        setToolbar(tituloPromociones);



       txt_cabecera_listado_promociones = (TextView) findViewById(R.id.txt_cabecera_listado_promociones);
       txt_cabecera_listado_promociones.setText(tituloPromociones);
       Funciones.setFont_Fuente1(context, txt_cabecera_listado_promociones);

        /** Button Menu */
        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });



        list_promociones= (ListView)findViewById(R.id.list_promociones);
        rows = new ArrayList<InfoPromociones>();

        // One try covers the read and the whole loop. A missing key or a wrongly typed value in
        // any element throws and stops parsing, so only earlier elements become rows; with four
        // elements and a bad second one, a single row is shown.
        try {

            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE);
            representacionItemPromociones= prefs.getString("listaItemsNoticias_Promociones","");

            JSONArray jsonArrayPromociones = new JSONArray(representacionItemPromociones);

            Resources res = getResources();

            for (int i = 0;i < jsonArrayPromociones.length();i++) {
                JSONObject jsonObj = jsonArrayPromociones.getJSONObject(i);
                int id= jsonObj.getInt("id");
                String titulo1= jsonObj.getString("titulo1");
                String titulo2= jsonObj.getString("titulo2");
                String descripcion1= jsonObj.getString("descripcion1");
                String urlList= jsonObj.getString("urlList");
                String urlFicha= jsonObj.getString("urlFicha");
                String tP= jsonObj.getString("tP");
                String uriVideo=jsonObj.getString("uriVideo");
                int typeMedia=jsonObj.getInt("typeMedia");

                // Unlike the listing built from InfoListadoGenerico, each row here also carries
                // the element's id and its tP value.
                rows.add(new InfoPromociones(id,titulo1,titulo2,descripcion1,urlList,urlFicha,tP,uriVideo,typeMedia));

            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        // Built even when parsing failed, so the list then shows whichever rows were parsed,
        // possibly none.
        ListadoPromocionesAdapter adapter = new ListadoPromocionesAdapter(this,rows);
        list_promociones.setAdapter(adapter);

        // Created once here and reused for every tap.
        listaItemsPromociones = new ArrayList();

        list_promociones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navegateToPromociones(position);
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

    private void navegateToPromociones(int position){

        try {

            // The adapter has to return InfoPromociones objects at each position for this cast to
            // succeed.
            InfoPromociones infoList = (InfoPromociones) list_promociones.getAdapter().getItem(position);
            listaItemsPromociones.add(infoList);

            Intent intent = new Intent(BtnInicioPromociones_ListadoPromociones.this, FichaPromociones.class);
            // The detail screen receives a one-row list under the ListaItemsPromociones key.
            intent.putParcelableArrayListExtra("ListaItemsPromociones",listaItemsPromociones);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Emptied after the launch so that each later tap sends only its own row.
            listaItemsPromociones.clear();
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
