/*
 * Fills a contact screen from the first entry of a JSON list cached in shared preferences, and
 * lets the user send a typed message to that contact's email through the system chooser.
 * onCreateView reads the cached list with Gson, keeps its first element in the contacto field and
 * wires the send button. enviarMensaje later depends on that field, so contact data cached after
 * the view is created is only shown once the view is built again.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Muestra los datos de contacto del centro guardados en preferencias y permite enviarle un mensaje
 * por email.
 */
public class Contacto_Fragment extends Fragment {

    private TextView txt_contacto_nombre, txt_contacto_direccion, txt_contacto_telefono,
            txt_contacto_email, txt_contacto_web, txt_contacto_horario;
    private EditText edit_contacto_mensaje;
    private Button btn_contacto_enviar;
    /**
     * Holds the contact on screen; it stays null when the cache is empty or unreadable, and
     * enviarMensaje treats that as no email available.
     */
    private Contacta_WebService contacto;

    public Contacto_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacto, container, false);

        txt_contacto_nombre = (TextView) rootView.findViewById(R.id.txt_contacto_nombre);
        txt_contacto_direccion = (TextView) rootView.findViewById(R.id.txt_contacto_direccion);
        txt_contacto_telefono = (TextView) rootView.findViewById(R.id.txt_contacto_telefono);
        txt_contacto_email = (TextView) rootView.findViewById(R.id.txt_contacto_email);
        txt_contacto_web = (TextView) rootView.findViewById(R.id.txt_contacto_web);
        txt_contacto_horario = (TextView) rootView.findViewById(R.id.txt_contacto_horario);
        edit_contacto_mensaje = (EditText) rootView.findViewById(R.id.edit_contacto_mensaje);
        btn_contacto_enviar = (Button) rootView.findViewById(R.id.btn_contacto_enviar);

        // Any failure while reading or parsing the cache is logged and leaves the text views at
        // their layout defaults, so the screen still opens.
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE);
            // When the key is absent, the empty default is parsed; the null and empty checks below
            // cover that case as well as an empty stored list.
            String representacionItemContacta = prefs.getString("listaItemContacta", "");
            // The anonymous TypeToken subclass carries the generic ArrayList<Contacta_WebService>
            // type, so Gson can build each element by filling its public fields.
            List<Contacta_WebService> listaContacta = new Gson().fromJson(representacionItemContacta,
                    new TypeToken<ArrayList<Contacta_WebService>>() {
                    }.getType());
            if (listaContacta != null && !listaContacta.isEmpty()) {
                // Only the first contact is used; any further entries in the cached list are
                // ignored.
                contacto = listaContacta.get(0);
                txt_contacto_nombre.setText(contacto.Nombre);
                txt_contacto_direccion.setText(contacto.Direccion);
                txt_contacto_telefono.setText(contacto.Telefono);
                txt_contacto_email.setText(contacto.Email);
                txt_contacto_web.setText(contacto.Web);
                txt_contacto_horario.setText(contacto.Horario);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Funciones.setFont_Fuente1(getActivity(), txt_contacto_nombre);
        Funciones.setFont_Fuente1(getActivity(), btn_contacto_enviar);

        btn_contacto_enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarMensaje();
            }
        });

        return rootView;
    }

    /**
     * The checks run in order: a missing contact or empty email shows one message, an empty
     * message field shows another, and only after both pass is the mail intent built.
     */
    private void enviarMensaje() {
        if (contacto == null || contacto.Email.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        } else if (edit_contacto_mensaje.getText().length() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.txt_contacto_mensaje_vacio), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email
                // addresses; the contact name becomes the subject and the typed text the body.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contacto.Email));
                intent.putExtra(Intent.EXTRA_SUBJECT, contacto.Nombre);
                intent.putExtra(Intent.EXTRA_TEXT, edit_contacto_mensaje.getText().toString());
                // The chooser lets the user pick the mail app, and the surrounding catch logs any
                // failure to start it.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.txt_contacto_enviar)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
