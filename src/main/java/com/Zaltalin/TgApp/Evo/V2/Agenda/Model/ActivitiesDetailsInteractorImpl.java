/*
 * Supplies the model side of an activity details screen. It hands the presenter back the activity
 * it was given, turns the activity's status into whether the action button is enabled, and sends
 * join-queue or leave requests through ApiAgenda. The login token is read once from the
 * DatosLoginEvo preferences when the object is built, and it is used to rebuild the URL whose
 * cached response gets dropped. This object registers itself, not the passed listener, as the
 * ApiAgenda callback, and it forwards each reply to the listener stored by getActividadeData, so
 * that call has to come first.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.Model.ApiAgenda;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.View.IApiAgenda;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ActivitiesDetailsInteractorImpl implements
        IActivitiesDetailsInteractor, IApiAgenda.onFinishedListener {

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Snapshot of the stored token taken at construction; later changes to the preferences are not
     * seen by this instance.
     */
    private String tokenEvo;

    /**
     * Set only by getActividadeData and read by every ApiAgenda reply callback below.
     */
    private IActivitiesDetailsInteractor.onFinishedListener listener;
    private Actividade actividade;

    public ActivitiesDetailsInteractorImpl() {
        prefsDatosLoginEvo = ClassApplication.getContext()
                .getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    }

    @Override
    public void getActividadeData(IActivitiesDetailsInteractor.onFinishedListener listener,
                                  Actividade actividade) {
        this.listener = listener;
        this.actividade = actividade;
        // Answers synchronously: the presenter gets the same activity back within the same call.
        this.listener.onSuccessGetActividadeData(this.actividade);
    }

    @Override
    public void processActividadeStatus(IActivitiesDetailsInteractor.onFinishedListener listener,
                                        Actividade actividade) {
        // Statuses 1, 2 and 5 allow an action on the activity
        switch (actividade.getStatus()) {
            // A status outside 0 to 5 matches no case, so the listener is not called at all.
            case 0:
                listener.onSuccessProcessActividadeStatus(false, actividade.getStatus(), actividade.getTitulo());
                break;
            case 1:
                listener.onSuccessProcessActividadeStatus(true, actividade.getStatus(), actividade.getTitulo());
                break;
            case 2:
                listener.onSuccessProcessActividadeStatus(true, actividade.getStatus(), actividade.getTitulo());
                break;
            case 3:
                listener.onSuccessProcessActividadeStatus(false, actividade.getStatus(), actividade.getTitulo());
                break;
            case 4:
                listener.onSuccessProcessActividadeStatus(false, actividade.getStatus(), actividade.getTitulo());
                break;
            case 5:
                listener.onSuccessProcessActividadeStatus(true, actividade.getStatus(), actividade.getTitulo());
                break;
        }
    }

    @Override
    public Actividade returnActividade() {
        // Null until getActividadeData has stored an activity.
        return actividade;
    }

    @Override
    public void onOkButtonClickDialog(IActivitiesDetailsInteractor.onFinishedListener listener,
                                      int idAtividadeSessao, int status, Actividade actividade) {
        // Status 2: join the queue, status 5: leave the booked activity
        if (status == 2) {
            try {
                // The activity date is converted by formatDateEvo and then
                // getDateStringFromDateEvoV2 into the string the request carries; if either
                // throws, no request is made and the listener gets no callback.
                postEntrarFila(listener, idAtividadeSessao,
                        Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData())));
            } catch (Exception ex) {
            }
        } else if (status == 5) {
            try {
                postSair(listener, idAtividadeSessao,
                        Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData())));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void deleteCacheMinhasAtividades() {
        try {
            // Volley keys its cache by request URL, so this string must match the one
            // MinhasActividadesInteractorImpl requests character for character, including take=0
            // and skip=0.
            String urlMinhasActividades =
                    ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) +
                            ClassApplication.getContext().getResources().getString(R.string.url_get_minhas_actividades)
                            + "?token=" + tokenEvo
                            + "&take=0"
                            + "&skip=0";

            // Removing the entry makes the next own-activities load go to the network, so a leave
            // or queue change shows up there.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlMinhasActividades);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void postSair(IActivitiesDetailsInteractor.onFinishedListener listener,
                         int idAtividadeSessao, String data) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();

            // This object receives the reply, which arrives through onSuccessSair or onError below
            // and is then forwarded to the stored listener.
            apiAgenda.postSair(this, idAtividadeSessao, data);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void postEntrarFila(IActivitiesDetailsInteractor.onFinishedListener listener,
                               int idAtividadeSessao, String data) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();

            // The reply comes back through onSuccessEntrarFila or onError below.
            apiAgenda.postEntrarFila(this, idAtividadeSessao, data);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onSuccessParticipar() {

    }

    @Override
    public void onSuccessSair() {
        listener.onSuccessSair();
    }

    @Override
    public void onSuccessEntrarFila() {
        listener.onSuccessEntrarFila();
    }

    @Override
    public void onError(String message, String code) {
        // The error code is dropped; only the message goes to the presenter.
        listener.onError(message);
    }
}
