package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ListaNotificaciones;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ObjetoNotificacionesWS;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.presenter.INotificationFragmentPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.presenter.NotificationFragmentPresenterImpl;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.adapter.NotificacionesAdapter_v2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements INotificationFragment {

    @BindView(R.id.progressBar_CargaDatos_Notificaciones)
    ProgressBar progressBar_CargaDatos_Notificaciones;
    @BindView(R.id.list_Notificaciones)
    ListView list_Notificaciones;
    @BindView(R.id.img_bandera_msg_sin_datos)
    ImageView img_bandera_msg_sin_datos;
    @BindView(R.id.txt_msg_sin_datos_titulo)
    TextView txt_msg_sin_datos_titulo;
    @BindView(R.id.txt_msg_sin_datos_subtitulo)
    TextView txt_msg_sin_datos_subtitulo;
    INotificationFragmentPresenter presenter;
    private List<ListaNotificaciones> rows;

    // Preferencias
    private SharedPreferences prefes;

    // Variables para captura de datos de sesion
    private String accessToken;
    private int idCentro;

    // Variables para caragr datos de las notificaciones
    private String tituloNotificaciones;

    // Maneja las peticiones
    private String tareaCargarNotificaciones = "tareaCargarNotificaciones";

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -------------------------------- Analytics --------------------------------------
        ClassApplication.getInstance().logAnalyticsEvent("View_Notificaciones_Lista", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notificaciones_v2, container,
                false);

        ButterKnife.bind(this, rootView);
        // Presenter is created here, after binding, so view callbacks can reach the bound widgets.
        presenter = new NotificationFragmentPresenterImpl(this, getContext());

        // inicializar arreglo
        rows = new ArrayList<>();

        setFont();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Al dar clic al tab de este fragmnet, se actualiza la informacion.
        if (isVisibleToUser && presenter != null) {
            //El fragmento se vuelve visible, si entras tambien se vuelve visible
            onResume();
        }
    }

    // ====================================== INTERFAZ ===============================================
    // Recibir el set de la font
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), txt_msg_sin_datos_titulo);
        Funciones.setFont(getActivity(), txt_msg_sin_datos_subtitulo);
    }

    @Override
    public void setDataNotificationFragment() {
        // Sets the title used for every row; procesarDatosPeticion relies on this having run
        // first, or rows get a null title.
        rows = new ArrayList<>();
        tituloNotificaciones = getResources().getString(R.string.txt_titulo_notificaciones);
    }

    @Override
    public void showProgressBar() {
        // Mostrar barra de progreso para la carga de datos de las notificaciones de usuario.
        progressBar_CargaDatos_Notificaciones.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // Ocualtar barra de progreso para la carga de datos de las notificaciones de usuario.
        progressBar_CargaDatos_Notificaciones.setVisibility(View.INVISIBLE);
    }

    @Override
    public void procesarDatosPeticion(ArrayList<ObjetoNotificacionesWS> listNotificaciones) {

        // Se limpia el arreglo principal
        rows.clear();

        //-----------------------------Procesar Datos del Web Service------------------------------
        if (listNotificaciones.size() != 0) { // contiene datos
            // Each row takes the same shared title plus this item's send date and message.
            for (ObjetoNotificacionesWS onws : listNotificaciones) {
                // Se agregan los datos al arreglo que muestra la infromacion en el adaptador
                rows.add(new ListaNotificaciones(tituloNotificaciones, onws.getFechaEnviado(), onws.getMensaje()));
            }
            // A new adapter is built on each result, and it holds the rows list itself, so
            // clearing rows alters what it shows.
            NotificacionesAdapter_v2 adapter = new NotificacionesAdapter_v2(getActivity(), rows);
            list_Notificaciones.setAdapter(adapter);
        } else {
            // Only sets the empty-state image and texts; the previous adapter stays on the list,
            // now showing the cleared rows.
            emptyList();
        }
    }

    private void emptyList() {
        // Cargar mensaje de que las notificaciones se encuentran sin datos.
        img_bandera_msg_sin_datos.setImageDrawable(getResources().getDrawable(R.drawable.img_ic_bandera_msg_sin_datos));

        String titulo = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_titulo);
        String subtitulo = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_subtitulo);
        txt_msg_sin_datos_titulo.setText(titulo);
        txt_msg_sin_datos_subtitulo.setText(subtitulo);
    }
    // ====================================== INTERFAZ ===============================================

    /**
     * Realiza la llamada al metodo cargar datos.
     */
    private void llamadaCargarDatos() {
        // capturar informacion del usuario sesionado
        prefes = getActivity().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE);
        // declaracion de variables para capturar el tokenAcess del usuario sesionado
        accessToken = prefes.getString("accessToken", "valor_por_defecto");
        // 0 is used when no centre was stored, and "valor_por_defecto" when no token was stored;
        // the request is sent with them anyway.
        idCentro = prefes.getInt("idCentro", 0);

        // Se solicita al presentador la carga de las notificaciones
        presenter.chargeData(accessToken, idCentro, tareaCargarNotificaciones);
    }

    @Override
    public void onResume() {
        presenter.onResume();
        // Data is reloaded on every resume, so each return to this screen issues a new request
        // under the same task tag.
        llamadaCargarDatos();
        super.onResume();
    }

    @Override
    public void onStop() {
        // The same task tag used for chargeData lets the presenter stop that request when the
        // screen stops.
        presenter.onStop(tareaCargarNotificaciones);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy(tareaCargarNotificaciones);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Se limpia por reflexion el FragmentManager hijo del fragmento
        try {
            // Clears the private child FragmentManager by reflection after detach; if the support
            // library renames the field, the RuntimeException crashes the app on every detach.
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
