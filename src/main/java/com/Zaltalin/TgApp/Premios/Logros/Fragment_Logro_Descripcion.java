/*
 * Shows the description text of one achievement. It reads the static field
 * Activity_Logro_Progreso.descripcion once, when the view is created, and puts it in a styled
 * TextView. That field must be set before the view is built. Any exception is printed, and the
 * inflated layout is still returned.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class Fragment_Logro_Descripcion extends Fragment
{
    private TextView txt_descripcion_logro;
    private String   descripcion;

    public Fragment_Logro_Descripcion()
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
        View rootView = inflater
                .inflate(R.layout.fragment_tab_logro_descripcion, container, false);

        try
        {
            // Taken from the hosting activity's static field, not from arguments, so it reflects
            // whatever value was stored there last.
            descripcion=Activity_Logro_Progreso.descripcion;

            txt_descripcion_logro = (TextView)rootView.findViewById(R.id.txt_descripcion_logro);
            // The font is applied before the text is set; both work on the same TextView looked up
            // just above.
            Funciones.setFont(getActivity(),txt_descripcion_logro);
            txt_descripcion_logro.setText(descripcion);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
