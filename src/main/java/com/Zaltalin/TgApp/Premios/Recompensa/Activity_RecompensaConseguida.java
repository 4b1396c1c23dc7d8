/*
 * Shows the screen for a reward the user has obtained. onCreate inflates the layout, binds the
 * toolbar with ButterKnife, sets up the toolbar title and back arrow, and looks up the widgets
 * while applying the app font to them. Each onResume reads the list stored in the launching Intent
 * under "ObjetoRecompensa" and fills the widgets from its first element, which may be either of
 * two model types. Up and back both close the screen, but only up sets a slide transition. Each
 * step catches and prints its own exceptions, so a failure leaves later widgets unfilled instead
 * of closing the app.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class Activity_RecompensaConseguida extends TgBaseActivity {
    /**
     * Injected by ButterKnife.bind in onCreate and null before that call, so setToolbar must run
     * after binding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These widgets are found by id in initWidgetPrincipales, not by ButterKnife.
     */
    private TextView txt_titulo_enhorabuena,txt_codigo_promocional,txt_descripcion_recompensa_conseguida, txt_RecompensaCanjeada;
    private SmartImageView img_foto_recompensa;

    /**
     * Raw list of reward models, replaced on every onResume by the Intent extra; the empty list
     * created in onCreate only lasts until then.
     */
    private ArrayList listObjetoRecompensa;
    private Context context;
    /**
     * cargarDatos makes this visible only when the reward counts as redeemed; otherwise it keeps
     * the visibility set in the layout.
     */
    private RelativeLayout contenedor_titulo_recompensa_conseguida;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, or they find no views.
        setContentView(R.layout.ficha_detalle_recompensa_conseguida);
        try {
            //Context
            context = getApplicationContext();
            //Butter
            ButterKnife.bind(this, this);

            setToolbar();
            initWidgetPrincipales();
            listObjetoRecompensa = new ArrayList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the framework action bar, not the support toolbar that setToolbar installs, by
     * looking up the platform's "action_bar_title" view by name and then setting title, icon,
     * colour and up navigation through getActionBar.
     */
    private void cabecera(){

        //Obtenemos el id de la action bar
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        //le pasamos el valor a un txt
        TextView title = (TextView) findViewById(titleId);
        //Asignamos el estilo al txt
        title.setTextColor(getResources().getColor(R.color.t_Cabecera));
        //Asignamos la fuente
        Funciones.setFont(context, title);
        String tituloView= getResources().getString(R.string.txt_cabecera_activity_recompensa);
        //Cambiamos el texto
        getActionBar().setTitle(tituloView);
        //Quitamos el icono por defecto.
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        //Done - Hecho button
        getActionBar().setHomeButtonEnabled(true);
        // Setting home button enabled
        getActionBar().setDisplayShowHomeEnabled(true);
        //Asignamos el color a la action
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));


        //Icono sack up
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Puts the upper-cased header text into the custom toolbar_title view inside the toolbar, then
     * installs the toolbar as the support action bar with a back icon.
     */
    public void setToolbar(){
        //Toolbar
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this,titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clearing the toolbar's own title stops it from showing next to the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab!=null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Caches the widget references and gives each text view the app font; the image view gets no
     * font. If one lookup throws, every field after it stays null.
     */
    private void initWidgetPrincipales(){
        try{
            img_foto_recompensa = (SmartImageView) findViewById(R.id.img_foto_recompensa);

            txt_titulo_enhorabuena = (TextView) findViewById(R.id.txt_titulo_enhorabuena);
            Funciones.setFont(context,txt_titulo_enhorabuena);

            txt_codigo_promocional = (TextView) findViewById(R.id.txt_codigo_promocional);
            Funciones.setFont(context,txt_codigo_promocional);

            txt_descripcion_recompensa_conseguida = (TextView) findViewById(R.id.txt_descripcion_recompensa_conseguida);
            Funciones.setFont(context,txt_descripcion_recompensa_conseguida);

            contenedor_titulo_recompensa_conseguida = (RelativeLayout) findViewById(R.id.contenedor_titulo_recompensa_conseguida);

            txt_RecompensaCanjeada =  (TextView) findViewById(R.id.txt_RecompensaCanjeada);
            Funciones.setFont(context,txt_RecompensaCanjeada);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads only element 0, so an empty or null list throws, the exception is printed and nothing
     * is filled. The two model types encode "redeemed" differently: the reward model counts any
     * value other than "0" as redeemed, while the history model needs exactly "true". For example,
     * "1" shows the container for the first type but not for the second.
     */
    private void cargarDatos(ArrayList listDatos){
        try{
            Object obtenerModelo;
            obtenerModelo = listDatos.get(0);

            if(obtenerModelo instanceof Model_ArrayRecompensa_WS ) {
                img_foto_recompensa.setImageUrl(((Model_ArrayRecompensa_WS) obtenerModelo).getRutaFoto());
                ((Model_ArrayRecompensa_WS) obtenerModelo).getCodigo();
                // A code of "" or "0" means there is none to show, and the text view then keeps
                // its layout text.
                if(!((Model_ArrayRecompensa_WS) obtenerModelo).getCodigo().isEmpty() &&
                        !((Model_ArrayRecompensa_WS) obtenerModelo).getCodigo().equals("0") ){
                    txt_codigo_promocional.setText(((Model_ArrayRecompensa_WS) obtenerModelo).getCodigo());
                }
                txt_descripcion_recompensa_conseguida.setText(((Model_ArrayRecompensa_WS) obtenerModelo).getLogroConseguido());

                if(!((Model_ArrayRecompensa_WS) obtenerModelo).getCanjeado().equals("0")){
                    contenedor_titulo_recompensa_conseguida.setVisibility(View.VISIBLE);
                }
            }else if(obtenerModelo instanceof Model_ArrayHistorialCicloVida_WS){
                img_foto_recompensa.setImageUrl(((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getRutaFoto());
                ((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getCodigo();
                if(!((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getCodigo().isEmpty() &&
                        !((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getCodigo().equals("0") ){
                    txt_codigo_promocional.setText(((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getCodigo());
                }
                txt_descripcion_recompensa_conseguida.setText(((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getLogroConseguido());

                if(((Model_ArrayHistorialCicloVida_WS) obtenerModelo).getCanjeado().equals("true") ){
                    contenedor_titulo_recompensa_conseguida.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * android.R.id.home is the up arrow enabled in setToolbar; the transition is overridden right
     * after finish so that the closing uses the right-slide animations.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // esta línea corresponde al id del sack up de la action bar
        if (item.getItemId() == android.R.id.home) {
            finish();
            //Animacion para actividades
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back only finishes, so it uses the default transition rather than the slide used by up.
     */
    @Override
    public void onBackPressed() {
        try{
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        try{
            // The data is read again from the same Intent on every resume, so the screen is
            // refilled each time it comes back to the front.
            listObjetoRecompensa = getIntent().getStringArrayListExtra("ObjetoRecompensa");
            cargarDatos(listObjetoRecompensa);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
