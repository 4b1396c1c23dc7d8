/*
 * Presenter for the diet details screen. It takes user actions from the IDietDetails view, turns
 * them into interactor requests and, as the interactor's listener, pushes results back to the
 * view. Loading starts in onResume with getInfoDiet; onSuccessGetInfoDiet sets the date, water and
 * title and asks processDateSelect for the list, and onSuccessProcessFood loads the items into the
 * view. Date changes and the training/rest toggle go through getProgressNutrition, while glass
 * clicks and marking food go through saveProgressDiet. The interactor holds the shared state
 * (selected date, InfoNutrition, diet lists) that the callbacks read back, and onDestroy drops
 * both references, after which the view and interactor calls are skipped.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Model.DietDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Nutrition.Model.IDietDetailsInteractor;
import com.Zaltalin.TgApp.V2.Nutrition.View.IDietDetails;

import java.util.ArrayList;
import java.util.Date;

//Clase encargada de comunicar entre la vista y los demas elementos encargados de realizar las operaciones.
public class DietDetailsPresenterImpl implements IDietDetailsPresenter, IDietDetailsInteractor.onFinishedListener {

    /**
     * The view this presenter drives. It is set once in the constructor and cleared in onDestroy,
     * which is why each use of it sits behind a null check.
     */
    private IDietDetails iDietDetails;
    /**
     * Created in the constructor and cleared in onDestroy. Besides running requests, it holds the
     * selected date, InfoNutrition and the diet lists that the callbacks read back through its
     * getters.
     */
    private IDietDetailsInteractor iDietDetailsInteractor;

    //Constructor.
    public DietDetailsPresenterImpl(IDietDetails iDietDetails) {
        this.iDietDetails = iDietDetails;
        // Passing this makes the presenter the interactor's listener, so the interactor's results
        // arrive in onError and the onSuccess methods of this class.
        iDietDetailsInteractor = new DietDetailsInteractorImpl(this);
    }

    //Metodo encargado de iniciar el proceso de cargar información de los vasos de agua y plan.
    @Override
    public void onResume(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake,
                         ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect,
                         ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet){
        // Nothing is shown on the view here; the view updates happen in the callbacks, such as
        // onSuccessGetInfoDiet.
        if (iDietDetailsInteractor != null)
            iDietDetailsInteractor.getInfoDiet(infoNutrition, itemsNormalDietIntake, itemsSportsDietIntake, dateSelect, itemsIngestionsProgressDiet);
    }

    //Metodo encargado de liberar referencias y cancelar las tareas al destruir la vista.
    @Override
    public void onDestroy() {
        // Clearing the view first means any callback that still arrives finds it null and leaves
        // the destroyed screen alone.
        if (iDietDetails != null) iDietDetails = null;
        // The interactor is checked separately from the view, so its tasks are cancelled even if
        // the view was already null.
        if (iDietDetailsInteractor != null) {
            // Both tasks are cancelled before the reference is dropped, because once the field is
            // null the presenter can no longer reach them.
            iDietDetailsInteractor.cancelTaskSaveProgressDiet();
            iDietDetailsInteractor.cancelTaskGetProgressNutrition();
            iDietDetailsInteractor = null;
        }
    }

    //Metodo que escucha los clicks de los vasos de agua de la interfaz de usuario.
    @Override
    public void onClickListener (int id, boolean glassOfWater1, boolean glassOfWater2,
                                 boolean glassOfWater3, boolean glassOfWater4, boolean glassOfWater5,
                                 boolean glassOfWater6, boolean glassOfWater7, boolean glassOfWater8,
                                 boolean checkChangeDiet, Date dateSelect) {
        // Every branch below follows the same order: set the checkboxes on the view, show
        // waterAomunt(n) as the water value, then save that same amount through saveProgressDiet.
        if (iDietDetails != null) {
            // The glasses work as a level. Checking glass N checks glasses 1 to N, and unchecking
            // it clears glasses N+1 to 8. For example, unchecking glass 3 clears 4 to 8, and the
            // shown amount drops to waterAomunt(2).
            if (id == R.id.check_glassOfWater1) {
                // A click changes anything only when Funciones.comparisonCurrentDate(current date,
                // dateSelect) returns true; otherwise this method touches neither the boxes nor
                // the saved progress. The same test guards every glass.
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    // The flag is the box's state after the click, so true means glass 1 was
                    // checked and the level rises to 1.
                    if (glassOfWater1) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(1));
                        // Water saves reuse the food save with the intake id, kcals and calories
                        // slots filled with 0, "0" and 0. The day and date string come from the
                        // interactor's selected date, not from the dateSelect argument tested
                        // above.
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater1,
                                    iDietDetailsInteractor.waterAomunt(1));
                    } else {
                        // Unlike the other unchecking branches, this one also sets glass 1 itself
                        // to false, so all eight boxes are cleared and the value drops to
                        // waterAomunt(0).
                        iDietDetails.setCheckGlassOfWater1(false);
                        iDietDetails.setCheckGlassOfWater2(false);
                        iDietDetails.setCheckGlassOfWater3(false);
                        iDietDetails.setCheckGlassOfWater4(false);
                        iDietDetails.setCheckGlassOfWater5(false);
                        iDietDetails.setCheckGlassOfWater6(false);
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(0));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater1,
                                    iDietDetailsInteractor.waterAomunt(0));
                    }
                }
            } else if (id == R.id.check_glassOfWater2) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater2) {
                        // Checking glass N sets glasses 1 to N and leaves those above N as they
                        // are. While the level holds, those higher glasses are already unchecked,
                        // because a checked box above N would mean N was checked too.
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(2));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater2,
                                    iDietDetailsInteractor.waterAomunt(2));
                    } else {
                        // Glass 2 itself is not set here and glass 1 is left as it is; only the
                        // glasses above glass 2 are cleared.
                        iDietDetails.setCheckGlassOfWater3(false);
                        iDietDetails.setCheckGlassOfWater4(false);
                        iDietDetails.setCheckGlassOfWater5(false);
                        iDietDetails.setCheckGlassOfWater6(false);
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        // The amount shown after unchecking glass 2 is waterAomunt(1), one below
                        // the unchecked glass. The same holds for glasses 3 to 8.
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(1));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater2, iDietDetailsInteractor.waterAomunt(1));
                    }
                }
            } else if (id == R.id.check_glassOfWater3) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater3) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        // Worked case: checking glass 3 with glasses 1 and 2 already on leaves
                        // three boxes checked, and both the view and the save get waterAomunt(3).
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(3));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater3,
                                    iDietDetailsInteractor.waterAomunt(3));
                    } else {
                        iDietDetails.setCheckGlassOfWater4(false);
                        iDietDetails.setCheckGlassOfWater5(false);
                        iDietDetails.setCheckGlassOfWater6(false);
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(2));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater3,
                                    iDietDetailsInteractor.waterAomunt(2));
                    }
                }
            } else if (id == R.id.check_glassOfWater4) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    // Checking glass 4 sets the four lowest boxes in a row, so a click on a higher
                    // glass fills any gaps below it. For example, with only glass 1 on, checking
                    // glass 4 also turns on glasses 2 and 3.
                    if (glassOfWater4) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        iDietDetails.setCheckGlassOfWater4(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(4));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater4,
                                    iDietDetailsInteractor.waterAomunt(4));
                    } else {
                        iDietDetails.setCheckGlassOfWater5(false);
                        iDietDetails.setCheckGlassOfWater6(false);
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(3));
                        // Unchecking glass 4 saves the checked flag as false together with
                        // waterAomunt(3). The stored flag and amount therefore differ from the
                        // all-empty case, which saves waterAomunt(0).
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()),
                                    0, glassOfWater4,
                                    iDietDetailsInteractor.waterAomunt(3));
                    }
                }
            } else if (id == R.id.check_glassOfWater5) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater5) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        iDietDetails.setCheckGlassOfWater4(true);
                        iDietDetails.setCheckGlassOfWater5(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(5));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater5,
                                    iDietDetailsInteractor.waterAomunt(5));
                    } else {
                        // Unchecking glass 5 clears only glasses 6 to 8; glasses 1 to 4 keep their
                        // state.
                        iDietDetails.setCheckGlassOfWater6(false);
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(4));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater5,
                                    iDietDetailsInteractor.waterAomunt(4));
                    }
                }
            } else if (id == R.id.check_glassOfWater6) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater6) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        iDietDetails.setCheckGlassOfWater4(true);
                        iDietDetails.setCheckGlassOfWater5(true);
                        iDietDetails.setCheckGlassOfWater6(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(6));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater6,
                                    iDietDetailsInteractor.waterAomunt(6));
                    } else {
                        iDietDetails.setCheckGlassOfWater7(false);
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(5));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater6,
                                    iDietDetailsInteractor.waterAomunt(5));
                    }
                }
            } else if (id == R.id.check_glassOfWater7) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater7) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        iDietDetails.setCheckGlassOfWater4(true);
                        iDietDetails.setCheckGlassOfWater5(true);
                        iDietDetails.setCheckGlassOfWater6(true);
                        iDietDetails.setCheckGlassOfWater7(true);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(7));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater7,
                                    iDietDetailsInteractor.waterAomunt(7));
                    } else {
                        // Only glass 8 lies above glass 7, so it is the only box cleared.
                        iDietDetails.setCheckGlassOfWater8(false);
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(6));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater7,
                                    iDietDetailsInteractor.waterAomunt(6));
                    }
                }
            } else if (id == R.id.check_glassOfWater8) {
                if (Funciones.comparisonCurrentDate(Funciones.getCurrentDate(), dateSelect)) {
                    if (glassOfWater8) {
                        iDietDetails.setCheckGlassOfWater1(true);
                        iDietDetails.setCheckGlassOfWater2(true);
                        iDietDetails.setCheckGlassOfWater3(true);
                        iDietDetails.setCheckGlassOfWater4(true);
                        iDietDetails.setCheckGlassOfWater5(true);
                        iDietDetails.setCheckGlassOfWater6(true);
                        iDietDetails.setCheckGlassOfWater7(true);
                        iDietDetails.setCheckGlassOfWater8(true);
                        // Glass 8 is the top of the level, so waterAomunt(8) is the largest amount
                        // any branch shows or saves.
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(8));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater8,
                                    iDietDetailsInteractor.waterAomunt(8));
                    } else {
                        // Glass 8 has no glasses above it, so unchecking it clears nothing and
                        // only saves waterAomunt(7) with the unchecked flag.
                        iDietDetails.setWaterValue(iDietDetailsInteractor.waterAomunt(7));
                        if (iDietDetailsInteractor != null)
                            iDietDetailsInteractor.saveProgressDiet(iDietDetailsInteractor.convertDarWeek(iDietDetailsInteractor.getDateSelect()),
                                    0, "0", Funciones.getDateStringFromDate(iDietDetailsInteractor.getDateSelect()), 0, glassOfWater8,
                                    iDietDetailsInteractor.waterAomunt(7));
                    }
                }
            }
        }
    }

    //Metodo encargado de direccionar al detalle del item de la lista.
    @Override
    public void onItemClickListener(Menu itemMenu) {
        // The tapped menu item is passed unchanged to navigateToIntakesDetails; nothing is saved
        // or reloaded here.
        if (iDietDetails != null) {
            iDietDetails.navigateToIntakesDetails(itemMenu);
        }
    }

    //Metodo encargado de recibir la fecha del calendario del Widget.
    @Override
    public void onChangeDate(Date date) {
        // Both date controls are set to the new day before progress for that day is requested. The
        // request passes false here, where onCheckedChanged passes true.
        if (iDietDetails != null){
            iDietDetails.setDayInSelector(date);
            iDietDetails.setDayInWeekCalendarWidget(date);
            if (iDietDetailsInteractor != null) iDietDetailsInteractor.getProgressNutrition(date, false);
        }
    }

    //Metodo encargado de activar o marcar como ingerido.
    @Override
    public void onClickActivateFood(Menu itemMenu, boolean isChecked, String waterValue) {
        // Both references must be present, because the progress dialog opened here is closed only
        // in onSuccessSaveProgressDiet or onError.
        if (iDietDetails != null && iDietDetailsInteractor != null) {
            iDietDetails.showProgessDialog();
            // All intake fields come from the tapped menu item, while waterValue is forwarded as
            // given, so the same save also carries the water amount the view passed in.
            iDietDetailsInteractor.saveProgressDiet(itemMenu.getDiaSelect(), itemMenu.getIdIngesta(), itemMenu.getKcals(),
                    itemMenu.getFecha(), itemMenu.getCalorias(), isChecked, waterValue);
        }
    }

    //Metodo encargado de activar el intercambio de alimentos.
    @Override
    public void onClickExchangeFood(Menu itemMenu) {
        if (iDietDetails != null && iDietDetailsInteractor != null) {
            // Disabling the button keeps a second exchange from being started from it until
            // onSuccessUpdateListDiet or onError, the only methods here that enable it again.
            iDietDetails.setButtonEnableExchangeFood(false);
            iDietDetails.showProgessDialog();
            iDietDetailsInteractor.changeFood(itemMenu);
        }
    }

    //Metodo que escucha el cambio entre dia de entrenamiento y dia de descanso.
    @Override
    public void onCheckedChanged(int id, boolean isChecked) {
        // Only the check_changeDiet box is handled; any other id does nothing.
        if (id == R.id.check_changeDiet) {
            // The analytics event is logged before the interactor check and regardless of it, so
            // it is sent even when no reload follows.
            if (isChecked)
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Nutricion_VerDiaEntrenamiento", null);
            else
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Nutricion_Ver_DiaDescando", null);

            if (iDietDetailsInteractor != null) {
                // The training-day flag is written into the shared InfoNutrition first, because
                // onSuccessGetInfoDiet and onSuccessGetProgressNutrition pass isDeportiva() from
                // it to processDateSelect.
                iDietDetailsInteractor.getInfoNutrition().setDeportiva(isChecked);
                // Progress is reloaded for the interactor's current date, so the day shown stays
                // the same and only the training/rest mode changes.
                iDietDetailsInteractor.getProgressNutrition(iDietDetailsInteractor.getDateSelect(), true);
            }
        }
    }

    //Metodo encargado de escuchar el error cuando se presenta en el proceso.
    @Override
    public void onError(String message, String code) {
        // Errors from any request come through this one method, so the exchange button is
        // re-enabled and the dialog hidden whether or not the failed request had changed them.
        if (iDietDetails != null) {
            iDietDetails.setButtonEnableExchangeFood(true);
            iDietDetails.hideProgressDialog();
            iDietDetails.onError(message, code);
        }
    }

    //Metodo encargado de capturar el proceso de carga de datos.
    @Override
    public void onSuccessGetInfoDiet() {
        // Both references are needed, because this method reads the date and InfoNutrition from
        // the interactor and then asks it for more work.
        if (iDietDetails != null && iDietDetailsInteractor != null) {
            iDietDetails.setDayInSelector(iDietDetailsInteractor.getDateSelect());
            iDietDetails.setDayInWeekCalendarWidget(iDietDetailsInteractor.getDateSelect());
            iDietDetails.setWater(iDietDetailsInteractor.getInfoNutrition());
            iDietDetails.setTitleDietButton(iDietDetailsInteractor.getInfoNutrition());

            // processDateSelect receives the training flag, both the normal and sports intake
            // lists and the saved progress, so it can build the list for the mode stored in
            // InfoNutrition.
            iDietDetailsInteractor.processDateSelect(iDietDetailsInteractor.getInfoNutrition().isDeportiva(),
                    iDietDetailsInteractor.getItemsNormalDietIntake(), iDietDetailsInteractor.getItemsSportsDietIntake(),
                    iDietDetailsInteractor.getItemsIngestionsProgressDiet(), iDietDetailsInteractor.getDateSelect(),
                    iDietDetailsInteractor.getInfoNutrition());
        }
    }

    //Metodo encargado de recibir la lista de intakes y cargarla al adaptador.
    @Override
    public void onSuccessProcessFood(ArrayList<ISecctionListView> items) {
        // loadListView is used here, while food exchanges reach the list through updateListView in
        // onSuccessUpdateListDiet.
        if (iDietDetails != null) {
            iDietDetails.setWater(iDietDetailsInteractor.getInfoNutrition());
            iDietDetails.setTitleDietButton(iDietDetailsInteractor.getInfoNutrition());
            iDietDetails.loadListView(items);
        }
    }

    //Metodo encargado de capturar el proceso de carga del progreso.
    @Override
    public void onSuccessGetProgressNutrition(){
        // Unlike onSuccessGetInfoDiet, only the water is refreshed here. onChangeDate sets the
        // date controls before it sends the request, and onSuccessProcessFood sets the title
        // again.
        if (iDietDetails != null) iDietDetails.setWater(iDietDetailsInteractor.getInfoNutrition());
        // The list is rebuilt with the same processDateSelect call as on first load, reading the
        // training flag that onCheckedChanged may have changed.
        if (iDietDetailsInteractor != null)
            iDietDetailsInteractor.processDateSelect(iDietDetailsInteractor.getInfoNutrition().isDeportiva(),
                    iDietDetailsInteractor.getItemsNormalDietIntake(), iDietDetailsInteractor.getItemsSportsDietIntake(),
                    iDietDetailsInteractor.getItemsIngestionsProgressDiet(), iDietDetailsInteractor.getDateSelect(),
                    iDietDetailsInteractor.getInfoNutrition());
    }

    //Metodo encargado de capturar el fin del guardado del progreso.
    @Override
    public void onSuccessSaveProgressDiet(){
        if (iDietDetails != null) {
            // Closes the dialog opened in onClickActivateFood and shows the water value now held
            // in InfoNutrition.
            iDietDetails.hideProgressDialog();
            iDietDetails.setWater(iDietDetailsInteractor.getInfoNutrition());
        }
    }

    //Metodo encargado de actualizar el adaptador.
    @Override
    public void onSuccessUpdateListDiet(ArrayList<ISecctionListView> items) {
        if (iDietDetails != null) {
            // Restores what onClickExchangeFood changed, re-enabling the button and hiding the
            // dialog, before the new items are passed to updateListView.
            iDietDetails.setButtonEnableExchangeFood(true);
            iDietDetails.hideProgressDialog();
            iDietDetails.updateListView(items);
        }
    }
}
