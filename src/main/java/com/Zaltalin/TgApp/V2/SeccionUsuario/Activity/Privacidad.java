/*
 * Shows the privacy terms as formatted HTML text under a toolbar with a back arrow. onCreate binds
 * the views and sets up the toolbar. It then reads the terms stored in preferences, falls back to
 * the app's bundled terms string when that text is empty, and renders the result as HTML.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Preferences.PreferencesGetInfo;

/**
 * Privacy policy: the centre's terms (LOPD) received with the member information, or the default terms.
 */
public class Privacidad extends TgBaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_privacy_text) TextView tv_privacy_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidad);
        ButterKnife.bind(this, this);

        setToolbar();

        // getTextLOPD must return a non-null string, because isEmpty is called on the result
        // directly.
        String textLopd = PreferencesGetInfo.getTextLOPD();
        if (textLopd.isEmpty()) {
            textLopd = getResources().getString(R.string.terminos_condiciones);
        }
        // From API 24 the flagged fromHtml overload is used. FROM_HTML_MODE_LEGACY keeps the same
        // parsing as the single-argument call used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_privacy_text.setText(Html.fromHtml(textLopd, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_privacy_text.setText(Html.fromHtml(textLopd));
        }
        Funciones.setFont(this, tv_privacy_text);
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        titleToolbar.setText(getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_3).toUpperCase());
        // The toolbar's own title is cleared so that only the custom TextView shows a title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen, which returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
