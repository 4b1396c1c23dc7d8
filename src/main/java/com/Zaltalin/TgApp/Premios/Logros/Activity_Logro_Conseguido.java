/*
 * Displays one logro item handed over in the launching Intent under "ListaLogroSelect": its photo
 * loaded from a URL into a SmartImageView, its title and logroConseguido text in upper case, and a
 * promotional code line when the item reports a prize. onCreate reads the list, binds the toolbar
 * through ButterKnife and styles it, then finds and styles the views and fills them from the first
 * list item. The views must be found before they are filled. Any exception during setup is printed
 * and skips the remaining steps. The up button closes the screen with a slide animation.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class Activity_Logro_Conseguido extends TgBaseActivity {
    private Context context;
    private ArrayList listItemSelect;
    private TextView txt_titulo_logros_progreso,txt_descripcion_logro_conseguido,txt_titulo_enhorabuena,txt_titulo_logro,txt_codigo_promocional,separador_gris_oscuro;
    private SmartImageView img_foto_logro;
    /**
     * Numeric reading of the item's codigo, set in procesarArrayItemSelect. As an int field it
     * starts at 0 and stays 0 when the list is empty.
     */
    private int convertCodigo;
    /**
     * Injected by ButterKnife.bind, so setToolbar must come after that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_logro_conseguido);
        try{
            /*-  DECLARACIÓN DE VARIABLES -*/
            context = getApplicationContext();
            listItemSelect = getIntent().getParcelableArrayListExtra("ListaLogroSelect");
            ButterKnife.bind(this, this);
            setToolbar();
            /*- LLAMADA A FUNCIONES -*/
            initWidgetPrincipales();

            procesarArrayItemSelect(listItemSelect);
        }catch (Exception e){e.printStackTrace();}
    }
    private void cabecera() {
        int titleId = this.getResources().getIdentifier("action_bar_title", "id", "android");
        final TextView titleActionBar = (TextView) this.findViewById(titleId);
        titleActionBar.setTextColor(this.getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        final android.app.ActionBar actionBar = this.getActionBar();
        actionBar.setTitle(title);
        actionBar.setIcon(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(this.getResources().getDrawable(R.color.f_Cabecera_tg));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Puts the upper-cased title in the toolbar's own title view and clears the default title so
     * it is not shown twice. It then installs the toolbar as the support action bar and shows the
     * back arrow that onOptionsItemSelected handles.
     */
    public void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {
        // The lookups run in order inside their own try, so an exception stops the lookups after
        // it while onCreate still goes on.
        try{
            txt_titulo_logros_progreso =(TextView)findViewById(R.id.txt_titulo_logros_progreso);
            Funciones.setFont(context,txt_titulo_logros_progreso );
            txt_titulo_logro = (TextView)findViewById(R.id.txt_titulo_logro);
            Funciones.setFont(context, txt_titulo_logro);
            txt_titulo_enhorabuena = (TextView)findViewById(R.id.txt_titulo_enhorabuena);
            Funciones.setFont(context, txt_titulo_enhorabuena);
            txt_descripcion_logro_conseguido = (TextView)findViewById(R.id.txt_descripcion_logro_conseguido);
            Funciones.setFont(context, txt_descripcion_logro_conseguido);
            img_foto_logro = (SmartImageView) findViewById(R.id.img_foto_logro);
            txt_codigo_promocional = (TextView)findViewById(R.id.txt_codigo_promocional);
            Funciones.setFont(context,txt_codigo_promocional);
            separador_gris_oscuro = (TextView)findViewById(R.id.separador_gris_oscuro);
        }catch (Exception ex){ex.printStackTrace();}
    }

    private void procesarArrayItemSelect(ArrayList listDatos){
        try{
            // With an empty list these defaults apply: blank title and description, and no prize,
            // so the code line is hidden. Examples for an item whose conPremio is "true": codigo
            // "1234" parses to 1234, and the line shows the txt_codigo_promocional string, a space
            // and 1234. Codigo "0" parses to 0, and the view keeps its layout text. Codigo "ab7"
            // fails to parse, becomes 1, and is shown as AB7.
            String tituloLogro = ""; String urlIMGLogro = ""; String logroConseguido = ""; String codigo = ""; boolean conPremio = false;
            // Only the first selected item is shown
            if (listDatos.size() > 0){
                Model_ArrayLogros_WS item = (Model_ArrayLogros_WS)listDatos.get(0);
                tituloLogro = item.getTitulo(); urlIMGLogro = item.getRutaFoto(); logroConseguido = item.getLogroConseguido();
                // A code that is not an integer counts as non-zero when it has any text, so it is
                // still shown. Only the exact text "true", in any case, counts as
                // having a prize.
                codigo = item.getCodigo();
                try { convertCodigo = Integer.parseInt(codigo); } catch (NumberFormatException nfe) { convertCodigo = (codigo == null || codigo.isEmpty()) ? 0 : 1; }
                conPremio = Boolean.parseBoolean(item.getConPremio());
            }
            img_foto_logro.setImageUrl(urlIMGLogro);
            txt_titulo_logro.setText(tituloLogro.toUpperCase()); txt_descripcion_logro_conseguido.setText(logroConseguido.toUpperCase());
            if (conPremio){
                if (convertCodigo != 0){
                    txt_codigo_promocional.setText(getResources().getString(R.string.txt_codigo_promocional)+" "+codigo.toUpperCase());
                }
            }else {
                // INVISIBLE rather than GONE keeps the space of both views, so the layout does not
                // shift when there is no prize.
                txt_codigo_promocional.setVisibility(View.INVISIBLE); separador_gris_oscuro.setVisibility(View.INVISIBLE);
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow from setToolbar: finishes the screen and plays the right slide animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
