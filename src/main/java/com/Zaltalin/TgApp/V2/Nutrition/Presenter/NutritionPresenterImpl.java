/*
 * Drives the nutrition screen: it picks the calendar's first weekday, reloads progress for a
 * chosen date and opens diet details. The constructor hands this presenter to the interactor as
 * its finished-listener, so loading runs as a chain of callbacks. A progress request ends in
 * onSuccessGetProgressNutrition, which either shows the data at once or asks for the last
 * intervention. That result then asks for the complete diet, whose success fills the view. Each
 * request shows the progress dialog, and the final step hides it; onDestroy cancels the three
 * pending tasks and drops both references.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Model.INutritionInteractor;
import com.Zaltalin.TgApp.V2.Nutrition.Model.NutritionInteractorImpl;
import com.Zaltalin.TgApp.V2.Nutrition.View.INutrition;

import java.util.Date;

public class NutritionPresenterImpl implements INutritionPressenter, INutritionInteractor.onFinishedListener {

    // region Parameters
    private INutrition iNutrition;
    private INutritionInteractor iNutritionInteractor;
    // endregion


    // region Implements methods
    public NutritionPresenterImpl(INutrition iNutrition) {
        this.iNutrition = iNutrition;
        this.iNutritionInteractor = new NutritionInteractorImpl(this);
    }

    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        // The interactor supplies the first day and the view applies it, so after onDestroy
        // nothing happens here.
        if (iNutrition != null && iNutritionInteractor != null) {
            // A first day value of 7 means the week starts on Sunday
            if (iNutritionInteractor.getFirstDayCalendar() == 7) {
                iNutrition.setFirstDaySunday();
            } else {
                // Any value other than 7 falls back to a Monday start.
                iNutrition.setFirstDayMonday();
            }
            iNutrition.setupWeekDaysSelector(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (iNutrition != null) {
            iNutrition = null;
        }
        if (iNutritionInteractor != null) {
            // The pending tasks are cancelled while the interactor reference still exists; once it
            // is null they can no longer be reached.
            iNutritionInteractor.cancelTaskGetProgressNutrition();
            iNutritionInteractor.cancelTaskGetLastIntervention();
            iNutritionInteractor.cancelTaskGetDietComplete();
            iNutritionInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.btn_ver_detalles) {
            // Analytics event
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Nutricion_Ver", null);
            if (iNutrition != null && iNutritionInteractor != null) {
                // Passes the interactor's cached info plus the normal, sports and progress intake
                // lists as they stand at click time.
                iNutrition.navigateToDietDetails(iNutritionInteractor.getInfoNutrition(), iNutritionInteractor.getItemsNormalDietIntake(),
                        iNutritionInteractor.getItemsSportsDietIntake(), iNutritionInteractor.getItemsIngestionsProgressDiet());
            }
        }
    }

    @Override
    public void onChangeDate(Date selectedDate) {
        if (iNutrition != null) {
            // The selector and the week widget move to the new date before loading starts; if the
            // view is gone, no request is made either.
            iNutrition.setDayInSelector(selectedDate);
            iNutrition.setDayInWeekCalendarWidget(selectedDate);

            // Mostrar dialog
            iNutrition.showProgessDialog();

            // Obtener nuevos datos para la fecha seleccionada
            if (iNutritionInteractor != null) {
                // The result arrives through the callbacks below, which are the ones that hide the
                // dialog.
                iNutritionInteractor.getProgressNutrition(selectedDate);
            }
        }
    }

    @Override
    public void getProgressNutrition(Date selectedDate) {
        // Unlike onChangeDate, this leaves the calendar as it is and still requests data when the
        // view is already detached.
        if (iNutrition != null) {
            iNutrition.showProgessDialog();
        }
        if (iNutritionInteractor != null) {
            iNutritionInteractor.getProgressNutrition(selectedDate);
        }
    }

    @Override
    public void onError(String message, String code) {
        if (iNutrition != null) {
            // Errors are only forwarded to the view; the progress dialog is not hidden here.
            iNutrition.onError(message, code);
        }
    }

    @Override
    public void onShowMsgWithoutDiet(String codeResult) {
        if (iNutrition != null) {
            // A date with no diet ends loading by hiding the dialog and switching to the empty
            // container, with the result code passed on to the message.
            iNutrition.hideProgressDialog();
            iNutrition.showContainerWithoutData();
            iNutrition.showMsgWithoutDiet(codeResult);
        }
    }

    @Override
    public void onSuccessGetProgressNutrition(boolean firtsServiceLastVersion) {
        // True starts the longer chain of last intervention, then complete diet, then
        // onSuccessGetDietComplete. False renders now from the recovered object.
        if (firtsServiceLastVersion) {
            if (iNutritionInteractor != null) {
                iNutritionInteractor.getLastIntervention();
            }
        } else {
            iNutrition.hideProgressDialog();
            iNutrition.showContainerMain();
            // The stored info is restored before it is read three times: for the view, for the
            // kcal ingested and for the graph value.
            iNutritionInteractor.recoveredObjectInfoNutrition();
            iNutrition.loadDataView(iNutritionInteractor.getInfoNutrition(),
                    iNutritionInteractor.calculateKcalIngested(iNutritionInteractor.getInfoNutrition()),
                    iNutritionInteractor.calculateDataGraphKcal(iNutritionInteractor.getInfoNutrition()));
        }
    }

    @Override
    public void onSuccessGetLastIntervention(InfoNutrition infoNutrition) {
        if (iNutritionInteractor != null) {
            // The diet type comes from the interactor's stored info, while the id comes from the
            // intervention just received; for example, a sports diet uses getIdSportDieta.
            if (iNutritionInteractor.getInfoNutrition().isDeportiva()) {
                iNutritionInteractor.getDietComplete(infoNutrition.getIdSportDieta(), iNutritionInteractor.getInfoNutrition().isDeportiva());
            } else {
                iNutritionInteractor.getDietComplete(infoNutrition.getIdNormalDiet(), iNutritionInteractor.getInfoNutrition().isDeportiva());
            }
        }
    }

    @Override
    public void onSuccessGetDietComplete() {
        if (iNutritionInteractor != null && iNutrition != null) {
            iNutrition.hideProgressDialog();
            iNutrition.showContainerMain();
            // This is the same rendering as the direct path of onSuccessGetProgressNutrition.
            iNutrition.loadDataView(iNutritionInteractor.getInfoNutrition(),
                    iNutritionInteractor.calculateKcalIngested(iNutritionInteractor.getInfoNutrition()),
                    iNutritionInteractor.calculateDataGraphKcal(iNutritionInteractor.getInfoNutrition()));
        }
    }

    @Override
    public void onProcessTypeIntakesSelect(boolean isDietaDeportivaActiva) {
        // Toggles the diet type. An active sports diet requests the normal diet with false;
        // otherwise the sports diet is requested with true. Both ids come from the stored info.
        if (iNutritionInteractor != null) {
            if (isDietaDeportivaActiva) {
                iNutritionInteractor.getDietComplete(iNutritionInteractor.getInfoNutrition().getIdNormalDiet(), false);
            } else {
                iNutritionInteractor.getDietComplete(iNutritionInteractor.getInfoNutrition().getIdSportDieta(), true);
            }
        }
    }
    // endregion

}
