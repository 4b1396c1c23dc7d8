/*
 * Shows the EVO menu screen under a toolbar whose back arrow closes it. onCreate styles and sets
 * the toolbar title and installs the toolbar as the action bar. It then wires the
 * btn_sugerencias_reclamaciones button to open VistaSugerenciasReclamaciones with a slide
 * animation.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * The EVO options menu: each option opens its screen.
 */
public class MenuEvo_Inicio extends TgBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_evo_inicio);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_btn_menu_evo_inicio).toUpperCase());
        // Clearing the default title leaves toolbar_title as the only visible heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.btn_sugerencias_reclamaciones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuEvo_Inicio.this, VistaSugerenciasReclamaciones.class));
                // Called right after startActivity, so left_in and left_out replace the default
                // transition for this launch.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes this activity, which returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
