/*
 * Shows an empty-state message: an int extra, VistaSelect, picks which pair of title and subtitle
 * strings is written into two text views. onCreate sets the layout, binds the toolbar with
 * ButterKnife, configures it, looks up the widgets and then calls cargarDatos. Each step needs
 * fields set by the one before it, so that order matters. Values 1, 2, 3 and 10 share the prize
 * messages, 4 to 8 each have their own pair, and 9 sets only a title. Any other value, including
 * the default 0 when the extra is absent, leaves the layout's text untouched, and the up button
 * closes the screen with a slide animation.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

public class Vista_Msg_Sin_Datos extends TgBaseActivity
{
    /**
     * Application context, set in onCreate before initWidgetPrincipales, which passes it to
     * Funciones.setFont.
     */
    private Context context;
    /**
     * Copy of the VistaSelect extra; it is 0 when the Intent does not carry it.
     */
    private int valVistaSelect;
    private TextView txt_msg_sin_datos_titulo, txt_msg_sin_datos_subtitulo;
    private ImageView img_bandera_msg_sin_datos;
    /**
     * titulo and subtitulo hold only what cargarDatos last wrote; both stay null for values
     * outside 1 to 10, and subtitulo also stays null for 9.
     */
    private String titulo;
    private String subtitulo;
    /**
     * Injected by ButterKnife.bind; setToolbar dereferences it, so binding must come first.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Outside the try, so an error while inflating the layout is not caught here.
        setContentView(R.layout.fragment_activity_vista_msg_sin_datos);

        try
        {
            // Assigned before initWidgetPrincipales because the font calls there take this
            // context.
            context = getApplicationContext();

            ButterKnife.bind(this, this);

            setToolbar();

            // A missing extra yields 0, which matches no branch in cargarDatos, so the layout's
            // default texts remain.
            valVistaSelect = getIntent().getIntExtra("VistaSelect", 0);

            // Must run before cargarDatos, which writes into the views found here.
            initWidgetPrincipales();

            cargarDatos(valVistaSelect);
        }
        catch (Exception ex) { ex.printStackTrace(); }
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
        // getDimension returns pixels, so the size is passed to setTextSize in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clears the Toolbar's own title; the visible text is the one set in toolbar_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar may return null, so the back icon and up display are set only when
        // an action bar exists.
        if (ab != null)
        {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales()
    {
        // If a lookup fails, the exception is only printed and the fields not yet assigned stay
        // null; cargarDatos then catches what its setText calls throw.
        try
        {
            img_bandera_msg_sin_datos = (ImageView) findViewById(R.id.img_bandera_msg_sin_datos);

            txt_msg_sin_datos_titulo = (TextView) findViewById(R.id.txt_msg_sin_datos_titulo);
            Funciones.setFont(context, txt_msg_sin_datos_titulo);

            txt_msg_sin_datos_subtitulo = (TextView) findViewById(R.id.txt_msg_sin_datos_subtitulo);
            Funciones.setFont(context, txt_msg_sin_datos_subtitulo);
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }

    private void cargarDatos(int vistaSelect)
    {
        try
        {
            // Branches are exact int matches checked in order. Values 1, 2, 3 and 10 load the same
            // prize strings, so changing those messages means editing all four branches.
            if(vistaSelect == 1)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 2)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 3)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 4)
            {
                // Value 4 reads its own title and subtitle resources.
                titulo = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 5)
            {
                // Values 5 to 8 each read a separate title and subtitle pair, named after the
                // section they describe.
                titulo = getResources().getString(R.string.msg_no_tienes_datos_entreno_diario_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_entreno_diario_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 6)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_entreno_semanal_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_entreno_semanal_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 7)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_peso_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_peso_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 8)
            {
                titulo = getResources().getString(R.string.msg_no_tienes_datos_dieta_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_dieta_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }
            else if(vistaSelect == 9)
            {
                // Value 9 sets only the title; the subtitle view keeps the text it already has
                // from the layout.
                titulo = getResources().getString(R.string.msg_no_tienes_datos_horario_titulo);

                txt_msg_sin_datos_titulo.setText(titulo);
            }
            else if(vistaSelect == 10)
            {
                // Value 10 repeats the prize strings used by 1 to 3.
                titulo = getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                subtitulo = getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                txt_msg_sin_datos_titulo.setText(titulo);
                txt_msg_sin_datos_subtitulo.setText(subtitulo);
            }

        }
        catch(Exception ex){ ex.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // Finishing first and then calling overridePendingTransition makes the slide
                // animations apply to this screen's exit.
                Vista_Msg_Sin_Datos.this.finish();
                Vista_Msg_Sin_Datos.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;
            }
            default:
                // Unhandled menu items go to the base class.
                return super.onOptionsItemSelected(item);
        }
    }
}
