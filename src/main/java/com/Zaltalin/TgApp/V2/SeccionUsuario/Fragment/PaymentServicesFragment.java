/*
 * Shows a payments page in a WebView, with a progress bar that stays visible until a page finishes
 * loading. The URL is built from the access token and centre id stored in the "PreferenciaLogin"
 * preferences, formatted into string resources. onCreateView binds the views, shows the bar and
 * starts the load. The inner WebViewClient loads links to one fixed host itself, and hides the bar
 * whenever a page finishes.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IPaymentServices;

import java.lang.reflect.Field;

public class PaymentServicesFragment extends Fragment implements IPaymentServices {

    @BindView(R.id.pg_sync)ProgressBar pg_sync;
    @BindView(R.id.webview) WebView webview;

    private Unbinder unbinder;

    public PaymentServicesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment_services, container, false);

        initComponents(rootView);
        showProgressBar();
        loadUrl(getUrlPaymentServices());
        return  rootView;
    }

    @Override
    public String getUrlPaymentServices() {

        StringBuilder builder = new StringBuilder();

        // Missing values fall back to an empty token and a centre id of -1, and these are still
        // formatted into the URL.
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        String accessToken = preferences.getString("accessToken", "");
        int idCenter = preferences.getInt("idCentro", -1);

        // url_base_payments is a format string filled with the token and then the centre id. The
        // redirect query string is appended after it.
        builder.append(ClassApplication.getContext().getString(R.string.url_base_payments, accessToken, idCenter));
        builder.append(ClassApplication.getContext().getString(R.string.url_base_payments_query_redirect_services));

        return builder.toString();
    }

    @Override
    public void initComponents(View view)
    {
        try{
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String UrlPaymentServices) {
        // The client is set before loadUrl, so the first page's finish already reaches
        // onPageFinished and hides the bar.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl(UrlPaymentServices);
    }

    private class MyWebViewClient extends WebViewClient {

        private static final String DOMAIN = "www.billing.example";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String webUrl){
            boolean canLoadUrl = false;

            // For the fixed host the client loads the URL itself and returns true. For any other
            // host, or a URL with no host, it returns false and the WebView carries on with the
            // load as normal.
            if(DOMAIN.equals(Uri.parse(webUrl).getHost())) {
                view.loadUrl(webUrl);
                canLoadUrl = true;
            }

            return canLoadUrl;
        }

        /**
         * Método que oculta el progressbar cuando termina de cargar la url
         */
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Nothing calls showProgressBar after the first load, so later navigations run without
            // the bar.
            hideProgressBar();
        }
    }

    @Override
    public void onDestroyView() {

        // Destruir la vista y desvincularlo
        unbinder.unbind();

        // Views are unbound before the superclass call, so pg_sync and webview are null
        // afterwards.
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Same reflective reset of the private child fragment manager as in HomeFragment. A
            // missing or inaccessible field is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
