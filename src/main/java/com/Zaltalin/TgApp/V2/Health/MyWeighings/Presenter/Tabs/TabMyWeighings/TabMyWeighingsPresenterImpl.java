/*
 * Runs the weighing tab, which reads a Bluetooth scale and then shows, saves or discards the
 * measurement. The presenter sits between three parts: the view, a model that builds the list
 * items and sends weighings through onFinishedListener, and a WeighingMachineHandler that reports
 * scale events through IWeighingMachineCallback. onCreate either shows a given record or builds an
 * empty list. The empty list's button reflects whether the scale is active and the user form is
 * recorded. onCreate then checks location permission, GPS and Bluetooth in turn. The button flags
 * are kept in fields so later list refreshes reuse them. onDestroy disconnects the scale, cancels
 * sending and nulls the view and model.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabMyWeighings;

import android.app.Activity;
import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.ITabMyWeighingsModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings.TabMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IWeighingMachine;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IdView;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.WeighingMachineHandler;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings.ITabMyWeighings;
import com.peldadex.scaleblesdk.model.MeasureResult;

import java.util.ArrayList;

public class TabMyWeighingsPresenterImpl implements ITabMyWeighingsPresenter, ITabMyWeighingsModel.onFinishedListener, IWeighingMachine.IWeighingMachineCallback {

    /**
     * Button state chosen in onCreate and reused by resetList and onGetMyWeighingsSuccess, so each
     * refresh keeps the same buttons.
     */
    private boolean showButtons = false;
    private boolean showNewWeighingButton = false;
    private boolean showConfigurationButton = false;

    /**
     * Title for the header button; it stays empty unless the no-record branch of onCreate sets it,
     * and both list builders pass it to addHeaderButton.
     */
    private String titleButton = "";

    private ITabMyWeighings view;
    private ITabMyWeighingsModel model;

    private WeighingMachineHandler weighingMachineHandler;

    public TabMyWeighingsPresenterImpl(ITabMyWeighings view, Activity baseActivity) {

        this.view = view;
        this.model = new TabMyWeighingsModelImpl(this);

        // The handler receives the activity and reports connection, sleep and measurement events
        // back to this presenter.
        this.weighingMachineHandler = new WeighingMachineHandler(baseActivity, this);
    }

    @Override
    public void onCreate(View rootView, Weighings myWeighings, String callFrom) {

        if (view != null && model != null) {

            view.initComponents(rootView);
            view.setListener();
            // With a record, the list is built from it with every button hidden and true as the
            // last setDataView argument; without one, resetList fills it from a blank Weighings.
            if (myWeighings != null) {
                // callFrom is dereferenced here, so it must be non-null whenever a record is
                // passed; only "HISTORIAL_ACCESS" hides the button container.
                if (callFrom.equals("HISTORIAL_ACCESS")) {
                    view.hideButtonContainer();
                }
                showButtons = false;
                showNewWeighingButton = false;
                showConfigurationButton = false;
                model.clearWeighingsArray();
                // The record's header uses the kilogram unit from getUnits and the record's scale
                // date, while resetList uses getWeightUnit and an empty date.
                model.addHeaderGraphic(0.0, model.getUnits().getUnitKg(), myWeighings.getDateScale());
                model.addHeaderButton(titleButton, myWeighings.getDateScale());
                model.addCategoriesWeighingsDevice(myWeighings);
                view.setDataView(model.getItemsProcessedWeighings(), showButtons, showNewWeighingButton, showConfigurationButton, true);
            } else {
                // Buttons appear only with an active Bluetooth scale: a recorded user form offers
                // a new weighing, otherwise configuration.
                if (model.isActiveBtScale()) {

                    showButtons = true;
                    if (model.isUserFormRecorded()) {
                        showNewWeighingButton = true;
                        showConfigurationButton = false;
                        titleButton = ClassApplication.getContext().getString(R.string.txt_new_weighings);
                    } else {
                        showConfigurationButton = true;
                        showNewWeighingButton = false;
                        titleButton = ClassApplication.getContext().getString(R.string.txt_configuration);
                    }
                } else {
                    showButtons = false;
                    showNewWeighingButton = false;
                    showConfigurationButton = false;
                }
                resetList();
            }
            // Runs in both branches: it checks location permission, then GPS, then Bluetooth, and
            // requests the first missing one with an IdView tag that onActivityResult matches.
            if (model.isActiveBtScale()) {
                if (view.checkLocationPermission()) {
                    if (view.isActiveGPS()) {
                        if (!view.checkBluetoothPermission()) {
                            view.bluetoothEnable(IdView.TAG_BLUETOOTH_ACTIVITY);
                        }
                    } else {
                        view.gpsEnable(IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY);
                    }
                } else {
                    view.showLocationPermission();
                }
            }
        }
    }

    /**
     * Rebuilds the list as an empty placeholder: a header graphic at 0.0 in the model's weight
     * unit with no date, the header button with the current title, and categories from a blank
     * Weighings, shown with the stored button flags.
     */
    private void resetList() {

        if (view != null && model != null) {

            model.clearWeighingsArray();
            model.addHeaderGraphic(0.0, model.getWeightUnit(), "");
            model.addHeaderButton(titleButton, "");
            model.addCategoriesWeighingsDevice(new Weighings());
            view.setDataView(model.getItemsProcessedWeighings(), showButtons, showNewWeighingButton, showConfigurationButton, false);
        }
    }

    @Override
    public void onDestroy() {

        if (view != null) {

            view = null;
        }
        if (model != null) {

            // Disconnect runs only while the model is still set, so it happens on the first
            // onDestroy; the send is cancelled before the model is dropped.
            weighingMachineHandler.disconnect();
            model.cancelSendWeighing();
            model = null;
        }
    }

    @Override
    public void onClickListener(int buttonId) {

        if (view != null && model != null) {

            // The measure button follows the same permission chain as onCreate, but once every
            // check passes it validates the profile before connecting, and its Bluetooth request
            // uses the button tag.
            if (buttonId == R.id.btn_my_weighings) {
                view.hideButtonContainer();
                if (view.checkLocationPermission()) {
                    if (view.isActiveGPS()) {
                        if (view.checkBluetoothPermission()) {
                            // Connects only when the age is at least 5 and the height is between
                            // 100 and 290; otherwise only once the age error dialog was recorded.
                            // A non-numeric age or height throws NumberFormatException; the
                            // height may have decimals.
                            if (Integer.parseInt(model.getAge()) >= 5 && Double.parseDouble(model.getHeight()) >= 100 && Double.parseDouble(model.getHeight()) <= 290) {
                                connectWeighingMachine();
                            } else {
                                if (model.isModalDisplayErrorAgeRecorded()) {
                                    connectWeighingMachine();
                                } else {
                                    view.navigateToUserForm();
                                }
                            }
                        } else {
                            view.bluetoothEnable(IdView.TAG_BLUETOOTH_BUTTON);
                        }
                    } else {
                        view.gpsEnable(IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY);
                    }
                } else {
                    view.showLocationPermission();
                }
            } else if (buttonId == R.id.btn_configurations) {
                view.navigateToUserForm();
            } else if (buttonId == R.id.btn_accept) {
                // Accept sends the prepared weighing with the model's scale result; the model
                // answers through onSendWeighingSuccess or onError.
                model.sendWeighing(model.getWeighingObject(), model.getScaleResult());
                view.hideButtonContainer();
            } else if (buttonId == R.id.btn_cancel) {
                // Cancel resets the list values and hides the container without sending anything.
                model.resetListValues();
                view.hideButtonContainer();
            }
        }
    }

    @Override
    public void connectWeighingMachine() {

        if (view != null && model != null) {

            // Limpiar los datos
            model.resetListValues();

            // The progress dialog stays open until the handler reports an error, sleep or a
            // measurement, and each of these hides it.
            view.showProgressDialog();
            weighingMachineHandler.connect(model.getScaleUser());
        }
    }

    @Override
    public void showError() {

        if (view != null) {

            view.showError(ClassApplication.getContext().getString(R.string.msg_weighing_machine_permission));
        }
    }

    /**
     * Routes the return from screens opened with IdView tags; the Bluetooth activity tag needs no
     * action.
     */
    @Override
    public void onActivityResult(int requestCode) {

        // SINCRONIZAR EQUIPO DE PESAJE
        if (requestCode == IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY) {
            // After syncing the scale, the list is refreshed only if the user form is recorded by
            // then.
            if (model.isUserFormRecorded()) {

                if (view != null) {

                    view.updateRecyclerView();
                }
            }
        }
        // CERRAR ACTIVAR UBICACION
        else if (requestCode == IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY) {
            // Returning from location settings continues the chain: with permission and GPS
            // present but Bluetooth missing, it asks for Bluetooth; otherwise nothing happens.
            if (view != null) {
                if (view.checkLocationPermission()) {
                    if (view.isActiveGPS()) {
                        if (!view.checkBluetoothPermission()) {
                            view.bluetoothEnable(IdView.TAG_BLUETOOTH_ACTIVITY);
                        }
                    }
                }
            }

        }
        // CERRAR ACTIVAR BLUETOOTH: nada que hacer
        else if (requestCode == IdView.TAG_BLUETOOTH_ACTIVITY) {
        }
        // ACTIVAR UBICACION BOTON
        else if (requestCode == IdView.TAG_LOCATION_SOURCE_SETTING_BUTTON) {
            // This branch connects directly when Bluetooth permission is present and otherwise
            // asks for Bluetooth with the activity tag.
            if (view.checkBluetoothPermission()) {
                connectWeighingMachine();
            } else {
                view.bluetoothEnable(IdView.TAG_BLUETOOTH_ACTIVITY);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult() {

        // Any permission result leads to the GPS prompt; the method receives no result data to
        // inspect.
        if (view != null) {

            view.gpsEnable(IdView.TAG_LOCATION_SOURCE_SETTING_ACTIVITY);
        }
    }

    @Override
    public void onGetMyWeighingsSuccess(ArrayList<Object> itemsProcessedWeighings) {

        if (view != null) {

            // A recorded user form forces the new-weighing button on and configuration off,
            // overriding the stored flags; otherwise the stored flags apply.
            if (model.isUserFormRecorded()) {

                view.setDataView(itemsProcessedWeighings, showButtons, true, false, false);
            } else {

                view.setDataView(itemsProcessedWeighings, showButtons, showNewWeighingButton, showConfigurationButton, false);
            }
        }
    }

    @Override
    public void onError(String message) {

        if (view != null) {

            // The list is rebuilt empty and the accept/cancel container hidden before the message
            // is shown.
            this.resetList();
            this.view.hideButtonContainer();
            this.view.showError(message);
        }
    }

    @Override
    public void onSendWeighingSuccess() {

        if (view != null) {

            // A sent weighing moves the user to the history screen.
            view.navigetaToHistory();
        }
    }

    /**
     * Connection success changes nothing; the dialog waits for a measurement, error or sleep
     * callback.
     */
    @Override
    public void onWeighingMachineConnectSuccess(String equipo) {


    }

    @Override
    public void onWeighingMachineConnectError() {

        if (view != null) {

            view.hideProgressDialog();
            view.showError(ClassApplication.getContext().getString(R.string.msg_weighing_machine_error));
        }
        if (weighingMachineHandler != null) {

            // The handler is disconnected after a connection error whether or not the view is
            // still present.
            weighingMachineHandler.disconnect();
        }
    }

    @Override
    public void onWeighingMachineScaleSleep() {

        // Scale sleep ends the session with no message: disconnect, then close the dialog.
        if (weighingMachineHandler != null) {

            weighingMachineHandler.disconnect();
        }
        if (view != null) {

            view.hideProgressDialog();
        }
    }

    @Override
    public void onReceiveMeasureResult(MeasureResult measureResult) {


        // One measurement per connection: the handler disconnects as soon as a result arrives,
        // then the view shows the accept/cancel buttons and the model receives the result.
        if (weighingMachineHandler != null) {

            weighingMachineHandler.disconnect();
        }

        if (view != null && model != null) {

            view.hideProgressDialog();
            view.showButtonContainer();
            model.receiveMeasureResult(measureResult);
        }
    }
}
