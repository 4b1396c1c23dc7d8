/*
 * Shows the details of one contest prize. The activity takes a parcelable list from its launching
 * Intent and reads only its first element as a Model_ArrayConcurso_WS. It copies that element's
 * title, photo URL, achievement text, number of awarded members and code into the views found in
 * initWidgetPrincipales. onCreate runs in a fixed order: layout, font, ButterKnife binding,
 * toolbar, widget lookup, then data. The promotional code line is filled only when the code parses
 * to a non-zero int or is non-numeric text, and the toolbar's up button closes the screen with a
 * slide animation.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class Activity_Concurso_Ver_Premios extends TgBaseActivity
{
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until then, and setToolbar must run
     * after binding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /** Declaramos widget **/
    private Context context;
    /**
     * Loaded once from the assets in onCreate and applied in italic only to the list heading; the
     * other text views get their font through Funciones.setFont.
     */
    private Typeface tradeGothicFont;
    private ArrayList listItemSelect;
    private TextView txt_titulo_list_concurso_ver_premios, txt_titulo_concurso;
    private SmartImageView img_foto_premio;
    private TextView txt_titulo_premio_conseguido, txt_titulo_numero_premiados;
    private TextView txt_titulo_codigo_promocional;

    /** declaramos variables **/
    private String rutaFoto;
    private String codigo;
    private String titulo;
    private String logroConseguido;
    private String nSocioPremiados;
    /**
     * Numeric form of codigo that decides whether the promotional code is shown; when the list has
     * no element it keeps its default 0, so the code line stays hidden.
     */
    private int convertCodigo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding and findViewById, because both look views up in
        // it.
        setContentView(R.layout.fragment_activity_concurso_ver_premios);

        context = getApplicationContext();
        // Created before initWidgetPrincipales, which applies it; this call sits outside the try,
        // so a missing font asset ends onCreate with an exception.
        tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try
        {
            /** Inicializamos los componentes de ButterKnife**/
            ButterKnife.bind(this, this);

            setToolbar();

            initWidgetPrincipales();
          
            // Read as a list of Parcelables; only index 0 is used afterwards.
            listItemSelect = getIntent().getParcelableArrayListExtra("ListaItemSelect");

            procesarDatosListItemSelect(listItemSelect);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    private void cabecera()
    {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);

        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true); //Change to Back from [ButtonImage]
    }

    private void setToolbar()
    {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Empties the Toolbar's own title so the visible title is the text set in the custom
        // toolbar_title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back icon and up display are set only when
        // an action bar exists.
        if (ab != null)
        {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales()
    {
        txt_titulo_list_concurso_ver_premios = (TextView) findViewById(R.id.txt_titulo_list_concurso_ver_premios);
        txt_titulo_list_concurso_ver_premios.setTypeface(tradeGothicFont, Typeface.ITALIC);

        txt_titulo_concurso = (TextView) findViewById(R.id.txt_titulo_concurso);
        Funciones.setFont(context, txt_titulo_concurso);

        img_foto_premio = (SmartImageView) findViewById(R.id.img_foto_premio);

        txt_titulo_premio_conseguido = (TextView) findViewById(R.id.txt_titulo_premio_conseguido);
        Funciones.setFont(context, txt_titulo_premio_conseguido);

        txt_titulo_numero_premiados = (TextView) findViewById(R.id.txt_titulo_numero_premiados);
        Funciones.setFont(context, txt_titulo_numero_premiados);

        txt_titulo_codigo_promocional = (TextView) findViewById(R.id.txt_titulo_codigo_promocional);
        Funciones.setFont(context, txt_titulo_codigo_promocional);
    }

    private void procesarDatosListItemSelect(ArrayList listDatos)
    {
        try
        {
            // With i fixed at 0 this is a single non-empty check: only the first element is read,
            // and any later elements are ignored.
            int i = 0;

            if(i < listDatos.size())
            {
                // If the element is of another type the cast throws ClassCastException, the outer
                // catch prints it, and no view below is filled.
                Model_ArrayConcurso_WS modItemSelect = (Model_ArrayConcurso_WS) listDatos.get(i);

                rutaFoto = modItemSelect.getRutaFoto();
                titulo = modItemSelect.getTitulo();
                logroConseguido = modItemSelect.getLogroConseguido();
                nSocioPremiados = modItemSelect.getnSociosPremiados();

                // Traced through the parse below: "0", "" or null give 0 and hide the code line,
                // "42" gives 42, and "AB1" gives 1; both of the last two show the raw code text.
                codigo = modItemSelect.getCodigo();
                // A code that is not a decimal int counts as non-zero when it has any text, so it
                // is still shown.
                try { convertCodigo = Integer.parseInt(codigo); }
                catch (NumberFormatException nfe) { convertCodigo = (codigo == null || codigo.isEmpty()) ? 0 : 1; }
            }

            // With an empty list titulo is still null here, so this call throws and the catch
            // skips every view update that follows, leaving the layout's own text.
            txt_titulo_concurso.setText(titulo.toUpperCase());

            // SmartImageView loads the picture from the URL held in rutaFoto.
            img_foto_premio.setImageUrl(rutaFoto);

            txt_titulo_premio_conseguido.setText(logroConseguido);

            // The count is appended as plain text after the label and one space, with no number
            // formatting.
            txt_titulo_numero_premiados.setText(getResources().getString(R.string.txt_posiciones_premio) + " " + nSocioPremiados);

            // Only a non-zero convertCodigo writes the code line; otherwise the view keeps
            // whatever text the layout gives it.
            if(convertCodigo != 0)
            {
                txt_titulo_codigo_promocional.setText(getResources().getString(R.string.txt_codigo_promocional) + " " + codigo);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // finish is called first and overridePendingTransition right after it, so the
                // slide animations apply to this screen's exit.
                Activity_Concurso_Ver_Premios.this.finish();
                Activity_Concurso_Ver_Premios.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;
            }
            default:
                // Any other menu item is passed to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
