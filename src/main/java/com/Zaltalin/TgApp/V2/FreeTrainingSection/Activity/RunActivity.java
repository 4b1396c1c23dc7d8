/*
 * Screen where the user enters a run: a distance typed into a text field, plus a start time and a
 * duration, each picked from a time dialog, then submitted with the add button. The activity is
 * the view half of a presenter pair. Clicks on the hour row, the duration row and the button go as
 * view ids to RunPresenterImpl. The presenter calls back through the IRun methods to open pickers,
 * update labels, toggle the button, show progress or errors, and close the screen. Picker results
 * come back through onOkButtonClickDialogHours and go to the presenter as well. When asked, the
 * activity reads the three shown values and turns them into a ParametersAddActivityAndSport.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectHour;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.RunPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IRun;

public class RunActivity extends TgBaseActivity implements IRun, View.OnClickListener,DialogFragmentSelectHour.OnDialogFragmentSelectHour {

    /**
     * Shared by both picker dialogs, which are shown with the same tag.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Created at the end of onCreate. onClick, the picker callback, onResume and onDestroy all
     * call it without a null check, so they rely on onCreate having run.
     */
    private RunPresenterImpl presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.iv_activity)
    ImageView iv_activity;
    /**
     * Free text that becomes the run distance; createParametersAddActivityAndSport parses it as a
     * whole number.
     */
    @BindView(R.id.et_distance)
    EditText et_distance;
    @BindView(R.id.tv_subtitle_activity)
    TextView tv_subtitle_activity;
    @BindView(R.id.iv_hour)
    ImageView iv_hour;
    /**
     * The text of this label is the only place the chosen start time is kept, so whatever it shows
     * is what gets submitted.
     */
    @BindView(R.id.tv_title_hour)
    TextView tv_title_hour;
    @BindView(R.id.tv_subtitle_hour)
    TextView tv_subtitle_hour;
    @BindView(R.id.iv_duraction)
    ImageView iv_duraction;
    /**
     * Like the hour label, its shown text is the only record of the chosen duration.
     */
    @BindView(R.id.tv_title_duration)
    TextView tv_title_duration;
    @BindView(R.id.tv_subtitle_duration)
    TextView tv_subtitle_duration;
    @BindView(R.id.btn_add_exercise)
    Button btn_add_exercise;
    @BindView(R.id.container_activity)
    LinearLayout container_activity;
    @BindView(R.id.container_hour)
    LinearLayout container_hour;
    @BindView(R.id.container_duration)
    LinearLayout container_duration;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    /**
     * Evento para crear View
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding searches the window's views for
        // each annotated id.
        setContentView(R.layout.activity_run_v2);
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Libre_Carrera", null);
        // Binding fills the annotated fields that setToolbar, setFont and listener use, so it has
        // to come before them.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        presenter = new RunPresenterImpl(this);
    }

    /**
     * Metodo para la toolbar
     */
    @Override
    public void setToolbar() {
        /*=========    Ponemos el toolbar   =========*/
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // ponerle fuente
        if (this.getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
            Funciones.setFontRalewayBold(this, titleToolbar);
        else
            Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_run));
        // getDimension returns pixels, so the size is set in pixel units to avoid scaling it a
        // second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Blanked so the toolbar's built-in title does not appear beside the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The up arrow raises android.R.id.home, which onOptionsItemSelected handles by
            // finishing the activity.
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Agregar Listener para los botones
     */
    @Override
    public void listener() {
        // Only these three views report clicks, so onClick receives one of their three ids.
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    /**
     * Agregar fontos
     */
    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_header);
        Funciones.setFont(this, et_distance);
        Funciones.setFont(this, tv_subtitle_activity);
        Funciones.setFont(this, tv_title_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_title_duration);
        Funciones.setFont(this, tv_subtitle_duration);
        Funciones.setFont(this, btn_add_exercise);
        Funciones.setFont(this, tv_unit);
    }

    /**
     * Set Data View
     */
    @Override
    public void setDataRunView(String unit) {
        // Puts the screen into its starting state; the unit argument is shown next to the distance
        // field.
        iv_header.setImageResource(R.drawable.img_bg_usertab_v2);

        tv_title.setText(getResources().getString(R.string.txt_configuration));
        tv_subtitle.setText(getResources().getString(R.string.txt_run));
        iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_run));
        et_distance.setHint("0");
        tv_unit.setText(unit);
        tv_subtitle_activity.setText(getResources().getString(R.string.txt_distance).toUpperCase());

        iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
        // Hour and duration start at zero. If the user never opens a picker, these strings are
        // what loadParametersAddActivityAndSport submits.
        tv_title_hour.setText("00:00:00");
        tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour).toUpperCase());

        iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
        tv_title_duration.setText("00:00:00");
        tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration).toUpperCase());
    }

    /**
     * Mostrar DialogFragmnet para la hora
     */
    @Override
    public void createDialogFragmentHours(int id) {
        // Skipped once the activity is finishing, so no dialog opens over a closing screen.
        if (!this.isFinishing()) {
            Bundle args = new Bundle();
            // The hour and duration pickers use the same dialog class and tag; only this id in the
            // arguments differs between them.
            args.putInt("ID_PICKER_SELECT", id);
            DialogFragmentSelectHour fragment = new DialogFragmentSelectHour();
            fragment.setArguments(args);
            fragment.show(fragmentManager, "ChatDialog Fragment Timer");
        }
    }

    /**
     * Mostrar DialogFragmnet para la duración
     */
    @Override
    public void createDialogFragmentDuration(int id) {
        if (!this.isFinishing()) {
            Bundle args = new Bundle();
            // Identical to the hour picker apart from the id the caller passes.
            args.putInt("ID_PICKER_SELECT", id);
            DialogFragmentSelectHour fragment = new DialogFragmentSelectHour();
            fragment.setArguments(args);
            fragment.show(fragmentManager, "ChatDialog Fragment Timer");
        }
    }

    /**
     * Coloca los nuevos valores de la hora
     */
    @Override
    public void setHour(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds) {
        // Funciones.formatTimer builds the label from the three picker positions; this text is
        // later read back as the start time.
        tv_title_hour.setText(Funciones.formatTimer(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds));
    }

    /**
     * Coloca los nuevos valores de la duración
     */
    @Override
    public void setDuration(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds) {
        // This text is read back later and converted to seconds by Funciones.calculateSeconds.
        tv_title_duration.setText(Funciones.formatTimer(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds));
    }

    /**
     * Método para crear los parámetros de la actividad
     */
    @Override
    public ParametersAddActivityAndSport createParametersAddActivityAndSport(String time, String duration, String distance) {
        // An empty field means no distance was typed. Mapping it to "0" lets parseInt succeed, so
        // an untouched field submits distance 0 instead of failing.
        if (distance.equals("")) {
            distance = "0";
        }
        ParametersAddActivityAndSport parametersAddActivityAndSport = new ParametersAddActivityAndSport();
        // If any setter throws, for example when parseInt fails on "12.5" or on a number beyond
        // int range, the error is logged and null is returned, so the presenter sends nothing and
        // tells the user.
        try {
            // Id and workout type are set to 0 here; only the duration, time and distance come
            // from the screen.
            parametersAddActivityAndSport.setId(0);
            // Duration is stored as seconds computed from the duration label's text (initially
            // "00:00:00"), while the start time is stored as the raw label string.
            parametersAddActivityAndSport.setDuration(Funciones.calculateSeconds(duration));
            parametersAddActivityAndSport.setDateCompleted(time);
            parametersAddActivityAndSport.setIdTypeWorkout(0);
            // Example: "12" sets 12, while "abc" makes parseInt throw, so the catch below returns
            // null.
            parametersAddActivityAndSport.setDistance(Integer.parseInt(distance));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parametersAddActivityAndSport;
    }

    /**
     * Método para cargar los parametros de la actividad desde la vista
     */
    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport() {
        // Reads the current label and field texts, so the result reflects whatever the pickers
        // last set. It may be null, as the method above shows.
        return createParametersAddActivityAndSport(tv_title_hour.getText().toString(), tv_title_duration.getText().toString(), et_distance.getText().toString());
    }

    /**
     * Mostrar el progress dialog
     */
    @Override
    public void showProgressDialog() {
        // The progress dialog lives in a static field of DialogFunctions rather than in this
        // activity. hideProgressDialog and onDestroy reach it there.
        DialogFunctions.showProgressDialogBasic(this);
    }

    /**
     * Ocultar el progress dialog
     */
    @Override
    public void hideProgressDialog() {
        try {
            // Any exception from dismiss, including a null dialog when none was shown, is logged
            // and ignored.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mensaje de error
     *
     * @param message
     */
    @Override
    public void onError(String message) {
        try {
            // An empty message shows nothing; a null message throws inside the try and is only
            // logged.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Método para cerrar el activity
     */
    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Método para habilitar o deshabilitar el button
     *
     * @param state
     */
    @Override
    public void setButtonEnableAddExercise(boolean state) {
        // Called by the presenter through IRun; the activity itself never changes the button's
        // enabled state.
        btn_add_exercise.setEnabled(state);
    }

    /**
     * Método con el listener para los botones
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The presenter decides what each click does from the view id alone.
        presenter.onClickListener(v.getId());
    }

    /**
     * Método listener para el onOkClick para los datos de la hora y duración
     *  @param positionSelectPickerHours
     * @param positionSelectPickerMinutes
     * @param positionSelectPickerSeconds
     * @param idPickerSelect
     */
    @Override
    public void onOkButtonClickDialogHours(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds, final int idPickerSelect ) {
        // The picked hours, minutes, seconds and picker id go to the presenter unchanged. The
        // labels change only if the presenter calls setHour or setDuration back.
        presenter.setDataDialogPicker(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds, idPickerSelect);
    }

    /**
     * Método listener para el onCancelClick
     */
    @Override
    public void onCancelButtonClickDialogHours() {}

    /**
     * Método que maneja el evento cuando se aprieta un item del toolbar
     * @param item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the up arrow set in setToolbar; it closes the screen without involving the
        // presenter.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The presenter is told before the superclass runs its own resume steps.
        presenter.onResume();
        super.onResume();
    }

    /**
     * Al cerrar el activity
     */
    @Override
    public void onDestroy() {
        try {
            // Checks the shared dialog first, so hideProgressDialog runs only when a dialog is
            // actually showing as the screen closes.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter is released before the superclass tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
