/*
 * Displays a web page in an in-app WebView under a fixed service title. A progress bar stays
 * visible until a page finishes loading. Callers launch it through start, which puts the address
 * in the URL extra; onCreate reads that extra back and loads it.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Shows a web page (plans and credits) inside the app.
 */
public class WebviewActivity extends TgBaseActivity {

    /**
     * Intent key shared by start and onCreate; the URL arrives only if both sides use it.
     */
    private static final String EXTRA_URL = "URL";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.pg_sync) ProgressBar pg_sync;

    /**
     * The given activity is used only to build and fire the intent, and it stays on the back stack
     * beneath the page.
     */
    public static void start(Activity activity, String url) {
        Intent starter = new Intent(activity, WebviewActivity.class);
        starter.putExtra(EXTRA_URL, url);
        activity.startActivity(starter);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this, this);

        setToolbar();

        // Shown before loading starts. The WebViewClient below hides it when a page finishes, and
        // nothing in this class shows it again for later pages.
        pg_sync.setVisibility(View.VISIBLE);
        // JavaScript and DOM storage are turned on for the loaded pages, which is why the
        // SetJavaScriptEnabled lint warning is suppressed on onCreate.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView rather than
        // being handed to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pg_sync.setVisibility(View.GONE);
            }
        });
        // getStringExtra returns null when the activity was started without start and so has no
        // URL extra.
        webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        titleToolbar.setText(getResources().getString(R.string.txt_service_option).toUpperCase());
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
