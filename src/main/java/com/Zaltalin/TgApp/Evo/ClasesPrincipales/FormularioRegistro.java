/*
 * Shows a fixed screen with a description text and a single back button, locked to portrait and
 * opened without a window title. onCreate prepares the window, inflates the layout, styles the two
 * widgets and then wires the button. Both the button and the toolbar home item simply finish the
 * activity.
 */
package com.Zaltalin.TgApp.Evo.ClasesPrincipales;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

public class FormularioRegistro extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_descripcion;
    private Button btn_Volver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Bloquear vista en Vertical.
        // Window features must be requested before setContentView adds content; after that point
        // Android throws instead of removing the title.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // si existe un Action Bar, quitar el Action Bar al iniciar este activity.
        setContentView(R.layout.fragment_activity_form_registro_login);

        initWidgetPrincipales(); //Widgets
        listenerBtn(); //Listener Botones
    }

    /**
     * Runs only after setContentView, because findViewById would otherwise return null and setFont
     * would be handed null views.
     */
    private void initWidgetPrincipales() {
        txt_descripcion = (TextView) findViewById(R.id.txt_descripcion);
        Funciones.setFont(getApplicationContext(), txt_descripcion);

        btn_Volver = (Button) findViewById(R.id.btn_Volver);
        Funciones.setFont(getApplicationContext(), btn_Volver);
    }

    /**
     * The catch covers a failed registration, such as btn_Volver being null when the layout has no
     * btn_Volver id; the screen then opens without a working button.
     */
    private void listenerBtn() {
        try {
            btn_Volver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled here: it closes the screen with the right_in/right_out
        // transition, while every other item goes to the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
