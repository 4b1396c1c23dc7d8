package com.Zaltalin.TgApp.Custom.Ventajas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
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

public class ListadoVentajas extends TgBaseActivity {

    private ListView list_Ventajas;
    private String representacionItem_Ventajas;

    private List<InfoListadoGenerico> rows;
    private ArrayList listaItemsVentajas;

    private TextView txt_cabecera_listado_ventajas;
    private Context context;
    private ImageView menuViewButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_listado_ventajas);

        context = getApplicationContext();
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloVentajas = prefsTextos.getString("TituloVentajas", "");

        setToolbar(tituloVentajas);

        txt_cabecera_listado_ventajas = (TextView) findViewById(R.id.txt_cabecera_listado_ventajas);
        txt_cabecera_listado_ventajas.setText(tituloVentajas);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_ventajas);

        menuViewButton = findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list_Ventajas = (ListView) findViewById(R.id.list_Ventajas);
        rows = new ArrayList<>();

        try {
            SharedPreferences prefs = getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE);
            representacionItem_Ventajas = prefs.getString("listaItemsNoticias_Ventajas", "");
            JSONArray jsonArrayVentajas = new JSONArray(representacionItem_Ventajas);

            for (int i = 0; i < jsonArrayVentajas.length(); i++) {
                JSONObject jsonObj = jsonArrayVentajas.getJSONObject(i);

                int id = jsonObj.getInt("id");
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String urlList = jsonObj.getString("urlList");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlFicha = jsonObj.getString("urlFicha");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");


                rows.add(new InfoListadoGenerico(titulo1,
                        titulo2,
                        urlList,
                        descripcion1,
                        urlFicha,
                        uriVideo,
                        typeMedia));
            }

            ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(this, rows);
            list_Ventajas.setAdapter(adapter);
            listaItemsVentajas = new ArrayList();
            list_Ventajas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    navegateToVentajas(position);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ClassApplication.getInstance().logAnalyticsEvent("conocenos_ventajas", null);
    }

    private void setToolbar(String tituloNavBar) {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);

        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(tituloNavBar.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void navegateToVentajas(int positon) {
        try {
            //SE PREPARA EL ENVIO DE UNA NOTICIA A LA SEGUNDA CLASE PASANDOLE LOS VALORES DE PARAMETROS DE UNA OBJETO
            //InfoListadoGenerico
            InfoListadoGenerico infoList = (InfoListadoGenerico) list_Ventajas.getAdapter().getItem(positon);
            listaItemsVentajas.add(infoList);
            //PARTE DE LA LLAMADA
            Intent intent = new Intent(this, FichaVentajas.class);
            intent.putParcelableArrayListExtra("ListaItemsVentajas", listaItemsVentajas);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            listaItemsVentajas.clear();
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
