/*
 * Shows a screen whose text says there is no training data, under a toolbar with an upper-cased
 * title and a back arrow. onCreate inflates the layout, binds the toolbar with ButterKnife, builds
 * the header and styles the message text. Setup errors are printed and swallowed, so a failure
 * leaves the screen open but only partly configured. Both the back arrow and the back key just
 * finish the activity.
 */
package com.Zaltalin.TgApp.Evo.Funciones;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

public class Vista_Sin_Datos_Entreno extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_sin_entreno;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_sin_datos_entreno);

        try {
            // Binding must follow setContentView and come before cabecera, which reads the toolbar
            // field that this binding fills.
            ButterKnife.bind(this, this);
            cabecera();

            txt_sin_entreno = (TextView) findViewById(R.id.txt_sin_entreno);
            com.Zaltalin.TgApp.Funciones.Funciones.setFont(this, txt_sin_entreno);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the title into the toolbar's own toolbar_title TextView instead of the standard action
     * bar title, then installs the toolbar as the support action bar with a custom back icon.
     */
    private void cabecera() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            com.Zaltalin.TgApp.Funciones.Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_btn_menu_evo_entrenos).toUpperCase());
            // getDimension returns pixels, so setTextSize is told the unit is pixels to avoid
            // scaling the value again on screens with density above 1.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // An empty, non-null title keeps the toolbar from drawing its own title next to the
            // custom TextView.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // getSupportActionBar can return null, so the back arrow is only configured when an
            // action bar exists.
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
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
