/*
 * Sets up an observations screen for a training session, with a toolbar, a text label, an editable
 * text field, a button and a progress bar. onCreate binds the toolbar and styles its title, then
 * looks up the widgets and applies the app font to the button, the label and the field. Both the
 * toolbar back arrow and the device back button close the activity. No code here reads the field
 * or sends a request.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

public class VistaObervacionesEntreno extends TgBaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    private TextView txt_observaciones;
    private EditText edit_texto_valor;
    private ProgressBar progressBar_CargaDatos;
    private Context context;

    private Button btn_terminar_entreno;
    private String urlFinalizarEntreno = "", tareaFinalizarEntreno = "tareaFinalizarEntreno";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_observaciones_entreno);

        try{
            //Construimos la clase
            context = getApplicationContext();

            // Binding must come before cabecera, which reads the bound toolbar; an exception skips
            // the remaining setup steps.
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
            listener();

        }
        catch (Exception e){
            e.printStackTrace();
        }


    }


    private void cabecera(){

        try{
            TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(VistaObervacionesEntreno.this, titleToolbar);
            // The title uses the same string resource as the training list screen, converted to
            // upper case.
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_entrenos_individuales).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // The back arrow is only configured when an action bar exists.
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }



    private void initWidgetPrincipales(){

        try{
            progressBar_CargaDatos = (ProgressBar) findViewById(R.id.progressBar_CargaDatos);

            btn_terminar_entreno = (Button) findViewById(R.id.btn_terminar_entreno);
            // Fonts are applied with the application context stored in onCreate.
            Funciones.setFont(context, btn_terminar_entreno);

            txt_observaciones = (TextView) findViewById(R.id.txt_observaciones);
            Funciones.setFont(context , txt_observaciones);

            edit_texto_valor = (EditText) findViewById(R.id.edit_texto_valor);
            Funciones.setFont(context , edit_texto_valor);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }




    private void listener() {
    }




    /**
     * Menu cabecera/toolbar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets the toolbar show its back arrow.
        return true;
    }


    /**
     * Permite realizar las acciones cuando se selecciona algun icono o item de menu/toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean eventoConsumido = false;

        // The toolbar back arrow finishes this screen; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            eventoConsumido = true;
        }
        else {
            eventoConsumido = super.onOptionsItemSelected(item);
        }

        return eventoConsumido;
    }



    /**
     * Se sobrescribe el evento btn atras del dispositivo
     */
    @Override
    public void onBackPressed() {
        try{
            // The device back button only finishes the activity, the same as the toolbar arrow.
            finish();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop(){
        super.onStop();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
