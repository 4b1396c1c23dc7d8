/*
 * Shows one achievement's completion percentage, both as text and on a custom cup-shaped progress
 * bar. The value comes from the static field Activity_Logro_Progreso.valProgreso, read once when
 * the view is created, so that field must be set before this fragment's view is built. Later
 * changes to the field do not update a view already on screen. If setup throws, the stack trace is
 * printed and the inflated layout is still returned, possibly with default texts.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.R;

public class Fragment_Logro_Copa_Progreso extends Fragment
{
    private View rootView;

    private PogressBarCopaPremios  pbCopaProgreso;
    private TextView               txt_titulo_progreso, txt_valor_progreso;

    private int                    valPorcentaje;

    public Fragment_Logro_Copa_Progreso()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater
                .inflate(R.layout.fragment_tab_logro_copa_progreso, container, false);

        try
        {
            // Read from a static field of the hosting screen rather than from fragment arguments,
            // so the fragment depends on that activity having filled it first.
            valPorcentaje=Activity_Logro_Progreso.valProgreso;

            initWidgetPrincipales(valPorcentaje);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Looks up the widgets in rootView, so it must run after inflation in onCreateView.
     */
    private void initWidgetPrincipales(int valProgresoCopa)
    {
        txt_titulo_progreso = (TextView)rootView.findViewById(R.id.txt_titulo_progreso);
        Funciones.setFont(getActivity(), txt_titulo_progreso);

        txt_valor_progreso = (TextView)rootView.findViewById(R.id.txt_valor_progreso);
        Funciones.setFont(getActivity(), txt_valor_progreso);
        // The integer is shown with a percent sign, e.g. 45 becomes "45%".
        txt_valor_progreso.setText(String.valueOf(valProgresoCopa)+"%");

        pbCopaProgreso = (PogressBarCopaPremios)rootView.findViewById(R.id.pb_copa_progreso);
        // The bar receives the same integer as the label, so text and bar always match.
        pbCopaProgreso.setProgress(valProgresoCopa);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
