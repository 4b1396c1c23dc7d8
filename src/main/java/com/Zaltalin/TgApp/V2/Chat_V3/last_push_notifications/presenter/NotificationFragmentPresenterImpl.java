package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.presenter;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.INotificationFragmentInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.NotificationFragmentInteractorImpl;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model.ObjetoNotificacionesWS;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.INotificationFragment;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

/**
 * Presenter that forwards load requests to the interactor and pushes results to the fragment while
 * it still exists.
 */
public class NotificationFragmentPresenterImpl implements
        INotificationFragmentPresenter, INotificationFragmentInteractor.onFinishedListener{

    INotificationFragment iNotificationFragment;
    INotificationFragmentInteractor iNotificationFragmentInteractor;
    Context context;

    public NotificationFragmentPresenterImpl(INotificationFragment iNotificationFragment, Context context) {
        this.iNotificationFragment = iNotificationFragment;
        iNotificationFragmentInteractor = new NotificationFragmentInteractorImpl(this, context);
        this.context = context;
    }

    /**
     * Como el fragmento me interesa desde su carga inicial
     * llamare sus datos desde el onResume
     */
    @Override
    public void onResume() {
        // Nothing is loaded once onDestroy has cleared the view reference.
        if (iNotificationFragment != null) {
            iNotificationFragmentInteractor.getDataFragment(this);
        }
    }

    /**
     * Cuando la vista deje de estar visible, si hay alguna tarea
     * la cancelamos
     */
    @Override
    public void onStop(String tareaCargarNotificaciones) {
        try{
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCargarNotificaciones);
        }
        catch (Exception e){ ThrowableExtension.printStackTrace (e);  }
    }

    /**
     * Cuando la vista sea destruida, la asignamos a null y si queda alguna tarea
     * pendiente la cancelamos
     */
    @Override
    public void onDestroy(String tareaCargarNotificaciones) {
        // Clearing the view first makes the progress and finish callbacks ignore late results.
        iNotificationFragment = null;
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaCargarNotificaciones);
        }
        catch (Exception e){ ThrowableExtension.printStackTrace (e);  }
    }

    @Override
    public void chargeData(String accessToken, int idCentro, final String tareaCargarNotificaciones) {
        iNotificationFragmentInteractor.getData(accessToken, idCentro, tareaCargarNotificaciones);
    }

    /**
     * Muestra la barra de progreso
     */
    @Override
    public void showProgressBar() {
        if (iNotificationFragment != null)
            iNotificationFragment.showProgressBar();
    }

    /**
     * Oculta la barra de progreso
     */
    @Override
    public void hideProgressBar() {
        if (iNotificationFragment != null) {
            iNotificationFragment.hideProgressBar();
        }
    }

    @Override
    public void processedData(ArrayList<ObjetoNotificacionesWS> listNotificaciones) {
        // Unlike the other callbacks this has no null check, so a response arriving after
        // onDestroy reaches a null view and throws; the interactor catches and logs that.
        iNotificationFragment.procesarDatosPeticion(listNotificaciones);
    }

    /**
     * Este método llama al método del fragmento para poner los datos en la
     * vista con eso ya se termina la llamada de los datos al fragmento
     */
    @Override
    public void onFinishedProcessData() {
        // Guarded because this can run after the view has been destroyed.
        if(iNotificationFragment != null){
            iNotificationFragment.setDataNotificationFragment();
        }
    }
}
