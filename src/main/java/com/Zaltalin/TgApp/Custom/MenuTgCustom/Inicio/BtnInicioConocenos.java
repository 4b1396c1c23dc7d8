/*
 * Builds an information screen. It reads every label from the TextosCentro preferences and fills
 * the toolbar, the header and four button captions with them. It also turns a JSON array stored in
 * another preferences file into an image carousel. onCreate parses that array into the static
 * listaImagenes before it creates the pager adapter, which reads the same list for its page count
 * and for the URL handed to each gallery fragment. Each of the four image buttons opens its own
 * activity with a sliding transition, the menu image and the toolbar up arrow both close the
 * screen, and one analytics event is logged once creation finishes.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Club.ElClub;
import com.Zaltalin.TgApp.Custom.Conocenos.GaleriaImagenes;
import com.Zaltalin.TgApp.Custom.Equipo.NuestroEquipo;
import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Custom.Ventajas.ListadoVentajas;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity Donde se alojara todo la informacion para conocer el cetro
 *
 */
public class BtnInicioConocenos extends TgBaseActivity {

    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_cabecera_conocenos;
    private String representacionItem_Instalaciones;

    /**
     * Static and rebuilt from scratch on every onCreate. Viewpageradapter reads it directly for
     * both the page count and each page's image URL, so it must be filled before the adapter is
     * attached to the pager.
     */
    public static ArrayList listaImagenes;
    private ImageView menuViewButton;
    private ImageButton btn_club,btn_equipo,btn_servicios,btn_ventajas;
    private TextView txt_btn_club,txt_btn_equipo,txt_btn_servicios,txt_btn_ventajas;
    /**
     * Icon resource handed out by getIconResId through the IconPagerAdapter interface; it holds a
     * single drawable.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.perm_group_promociones};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds the toolbar and before any
        // findViewById call, otherwise none of these views can be found.
        setContentView(R.layout.activity_fragment_btn_inicio_conocenos);
        context = getApplicationContext();
        // Bind view
        ButterKnife.bind(this, this);

        // Every caption on this screen comes from the TextosCentro preferences; a missing key
        // yields the empty default instead of an error.
        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloConocenos = prefsTextos.getString("TituloConocenos", "");
        String tituloClub = prefsTextos.getString("TituloClub", "");
        String tituloEquipo = prefsTextos.getString("TituloEquipo", "");
        String tituloVentajas = prefsTextos.getString("TituloVentajas", "");
        String tituloServicios = prefsTextos.getString("TituloServicios", "");


       /************** Toolbar **************/
        setToolbar(tituloConocenos);

        txt_cabecera_conocenos = (TextView) findViewById(R.id.txt_cabecera_conocenos);
        txt_cabecera_conocenos.setText(tituloConocenos);

        Funciones.setFont_Fuente1(context, txt_cabecera_conocenos);

        /** Button Menu */
       menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });

        // The carousel source is a JSON array saved as text under
        // listaItemsNoticias_Instalaciones; each element is wrapped in an
        // ItemsNoticias_WebService.
        SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
        representacionItem_Instalaciones= prefs.getString("listaItemsNoticias_Instalaciones","");

        /** Obtenemos las urls de las imagenes **/
        listaImagenes = new ArrayList();
        JSONArray jsonArrayInstalaciones;
        // If the text is not a valid JSON array, or an element is not a JSON object, the exception
        // is only printed. Items added before the failure stay in the list, so with five elements
        // and a bad third one the carousel shows two pages.
        try {
            jsonArrayInstalaciones = new JSONArray(representacionItem_Instalaciones);

            for (int i = 0; i < jsonArrayInstalaciones.length(); i++) {

                JSONObject jsonObj = jsonArrayInstalaciones.getJSONObject(i);
                ItemsNoticias_WebService item = new ItemsNoticias_WebService(jsonObj);
                listaImagenes.add(item);

            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        /** Carusel de imagenes */
        Viewpageradapter adapter= new Viewpageradapter(getSupportFragmentManager());
        ViewPager pager=(ViewPager)findViewById(R.id.viewPager);
        // The adapter is attached only after listaImagenes has been filled, because getCount reads
        // its size; three parsed elements give three pages.
        pager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        // Tied to the pager so that it follows the carousel's pages as the user swipes.
        indicator.setViewPager(pager);

        /************* Boones ****************/
        txt_btn_club=(TextView) findViewById(R.id.txt_btn_club);
        txt_btn_club.setText(tituloClub);
        Funciones.setFont_Fuente1(this, txt_btn_club);
        txt_btn_equipo=(TextView) findViewById(R.id.txt_btn_equipo);
        txt_btn_equipo.setText(tituloEquipo);
        Funciones.setFont_Fuente1(this, txt_btn_equipo);
        txt_btn_servicios=(TextView) findViewById(R.id.txt_btn_servicios);
        txt_btn_servicios.setText(tituloServicios);
        Funciones.setFont_Fuente1(this, txt_btn_servicios);
        txt_btn_ventajas=(TextView) findViewById(R.id.txt_btn_ventajas);
        txt_btn_ventajas.setText(tituloVentajas);
        Funciones.setFont_Fuente1(this, txt_btn_ventajas);

        btn_club=(ImageButton)findViewById(R.id.btn_club);
        // Each of the four buttons starts its own screen and then applies the left_in/left_out
        // animation, which has to come right after startActivity to apply to that transition.
        btn_club.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(BtnInicioConocenos.this, ElClub.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
        btn_equipo=(ImageButton)findViewById(R.id.btn_equipo);
        btn_equipo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(BtnInicioConocenos.this, NuestroEquipo.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
        btn_servicios=(ImageButton)findViewById(R.id.btn_servicios);
        btn_servicios.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(BtnInicioConocenos.this, ListadoServicios.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        btn_ventajas=(ImageButton)findViewById(R.id.btn_ventajas);
        btn_ventajas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(BtnInicioConocenos.this, ListadoVentajas.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        // Logged at the end of onCreate, so it fires again whenever the activity is created anew.
        ClassApplication.getInstance().logAnalyticsEvent("conocenos", null);
    }

    /**
     * Define el toolbar para la vista
     */
    private void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        // The title is shown upper-cased in the custom toolbar_title view, not in the toolbar's
        // own title.
        titleToolbar.setText(title.toUpperCase());
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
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

    /**
     * ViewPagerAdapter
     * Clase para poder gestionar el Viewpager
     */
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private ArrayList<ItemsNoticias_WebService> items;
        public Viewpageradapter(FragmentManager fm) {
            super(fm);
            initPages();
        }
        private void initPages() {
            items = new ArrayList<ItemsNoticias_WebService>();

        }

        @Override
        public Fragment getItem(int position) {
            // The page position is used directly as an index into listaImagenes, and each page is
            // a GaleriaImagenes fragment built from that item's getUrlFicha value.
            // FragmentPagerAdapter keeps the fragments it has created, so this runs only for pages
            // not built yet.
            return GaleriaImagenes.newInstance(((ItemsNoticias_WebService) listaImagenes.get(position)).getUrlFicha());
        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            // The page count follows listaImagenes, so an unparsable stored string leaves the
            // carousel with no pages.
            return listaImagenes.size();
        }
    }
}
