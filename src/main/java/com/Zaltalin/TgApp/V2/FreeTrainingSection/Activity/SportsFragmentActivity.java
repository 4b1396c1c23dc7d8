/*
 * Shows the screen for logging a free-training sport. The activity binds its views, builds a
 * SportsPresenterImpl with itself as the ISports view, and from then on only renders data and
 * forwards events. Exercise data arrives through setDataExercise, which fills the header, sport,
 * hour and duration rows from one exercise and then attaches the click listeners. Clicks go to the
 * presenter by view id, and the answers from the sport-list and hour-picker dialogs are passed
 * back to it unchanged. The hour and duration text views also hold state:
 * loadParametersAddActivityAndSport reads them back, together with idSport, to build the request
 * object.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentListSports;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.ISportsPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.SportsPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ISports;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ISports view, as the click listener for the three rows and the add button, and as
 * the result listener for both dialogs, so every user event ends up in presenter.
 */
public class SportsFragmentActivity extends TgBaseActivity implements ISports, View.OnClickListener,
        DialogFragmentListSports.OnDialogFragmentListSport, DialogFragmentSelectHour.OnDialogFragmentSelectHour {

    // Views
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
    @BindView(R.id.tv_title_activity)
    TextView tv_title_activity;
    @BindView(R.id.tv_subtitle_activity)
    TextView tv_subtitle_activity;
    @BindView(R.id.iv_hour)
    ImageView iv_hour;
    @BindView(R.id.tv_title_hour)
    TextView tv_title_hour;
    @BindView(R.id.tv_subtitle_hour)
    TextView tv_subtitle_hour;
    @BindView(R.id.iv_duraction)
    ImageView iv_duraction;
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
    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;

    // Attributes
    private ISportsPresenter presenter;
    /**
     * Id of the exercise currently shown. It is set only in setDataExercise and read by
     * loadParametersAddActivityAndSport, so it stays 0 until data has been rendered.
     */
    private int idSport;
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Index that setDataExercise uses to pick from the list. Nothing in this class changes it from
     * 0, so the first exercise is always the one shown.
     */
    private int positionItemExercise = 0;
    private String txtHours = "";


    /**
     * Order matters here. The layout must be set before ButterKnife binds the fields, and
     * setToolbar and setFont dereference those fields, so both run after the bind. The presenter
     * is built last, with this activity as its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_sports_v2);

        // GA Event
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Libre_Deportes", null);

        // ButterKnife
        ButterKnife.bind(this, this);

        // Toolbar
        setToolbar();

        // Configuramos la Fonts
        setFont();

        // Instanciamos el presenter
        presenter = new SportsPresenterImpl(this);
    }

    @Override
    public void setToolbar() {

        // This custom TextView replaces the toolbar's own title. The bold Raleway font is used
        // only when the idTgCustom string resource equals the constant in
        // CentersWithSpecialPermits.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(this, titleToolbar);
        } else {
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_action_bar_sports));
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // An empty built-in title keeps the ActionBar from drawing a second title beside
        // toolbar_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar may return null, hence the check. The back arrow set here is handled
        // in onOptionsItemSelected through android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_header);
        Funciones.setFont(this, tv_title_activity);
        Funciones.setFont(this, tv_subtitle_activity);
        Funciones.setFont(this, tv_title_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_title_duration);
        Funciones.setFont(this, tv_subtitle_duration);
        Funciones.setFont(this, btn_add_exercise);
    }

    /**
     * itemsExercises must be non-null. An empty list shows a toast and closes the screen through
     * showToastNoData. Otherwise the listeners are attached only now, so the rows cannot be tapped
     * before data exists.
     */
    @Override
    public void setDataExercise(List<Exercise> itemsExercises) {
        if (itemsExercises.isEmpty()) {
            showToastNoData();
        } else if (itemsExercises.size() != 0) {
            // Creamos nuestro listener para los controles
            listener();

            // Creamos un objecto exercise temporal que mentendra el item seleccionado, para obtener los valores del item seleccionado
            Exercise exercise = itemsExercises.get(positionItemExercise);

            // Kept so that loadParametersAddActivityAndSport sends this exercise's id when it is
            // added.
            idSport = exercise.getId();

            // Cargamos la url de la imagen del ejercicio
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Volley's ImageLoader may call onResponse first with a null bitmap while the image is
            // still loading, and again when it arrives. That is why a null bitmap falls back to
            // the placeholder instead of being ignored. Errors leave whatever image is already
            // set.
            imageLoader.get(exercise.getEjerIMGURL(), new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    if (response.getBitmap() != null) {
                        iv_header.setImageBitmap(response.getBitmap());
                    } else {
                        iv_header.setImageResource(R.drawable.nofotousuario);
                    }
                }
            });

            // Cargamos todos loc campos del fragment con los datos provinientes del exercise selecionado
            tv_title.setText(getResources().getString(R.string.txt_configuration));
            tv_subtitle.setText(getResources().getString(R.string.txt_sports));

            iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ball));
            // getNombre must not return null. The name is upper-cased with the default locale.
            tv_title_activity.setText(exercise.getNombre().toString().toUpperCase());
            tv_subtitle_activity.setText(getResources().getString(R.string.txt_type_activity));

            // Configuramos el viewHour
            iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
            // Both times start at 00:00:00. These strings are what
            // loadParametersAddActivityAndSport sends if the user never opens a picker.
            tv_title_hour.setText("00:00:00");
            tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour));

            // Configuramos el viewDuration
            iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
            tv_title_duration.setText("00:00:00");
            tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration));
        }
    }

    @Override
    public void listener() {
        // This is called on every setDataExercise. Setting the same listener again only replaces
        // it.
        container_activity.setOnClickListener(this);
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the view id crosses to the presenter, so the mapping from ids to actions lives
        // there.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void createToDialogListSport(List<Exercise> itemsExercises) {
        // Skips showing the dialog once the activity is closing, for example after showToastNoData
        // has called finish.
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // The cast needs the runtime list to be an ArrayList; any other List type throws
            // ClassCastException here. The dialog reads the list back under the key
            // ITEMS_EXERCISES_FILTER.
            args.putParcelableArrayList("ITEMS_EXERCISES_FILTER", (ArrayList) itemsExercises);
            DialogFragmentListSports dialogFragmentListSports = new DialogFragmentListSports();
            dialogFragmentListSports.setArguments(args);
            dialogFragmentListSports.show(fragmentManager, "ChatDialog Fragment List Sports");
        }
    }

    @Override
    public void createToDialogHours(int id) {
        if (!isFinishing()) {
            Bundle args = new Bundle();
            // Puts the caller's id into the dialog's arguments under ID_PICKER_SELECT.
            args.putInt("ID_PICKER_SELECT", id);
            DialogFragmentSelectHour dialogFragmentSelectHour = new DialogFragmentSelectHour();
            dialogFragmentSelectHour.setArguments(args);
            dialogFragmentSelectHour.show(fragmentManager, "ChatDialog Fragment Timer Sports");
        }
    }

    @Override
    public void recoverAllDataExercises() {
        presenter.recoverAllDataExercises();
    }

    @Override
    public void onOkButtonClickDialogListSports(int positionSelectPicker, ArrayList<Exercise> itemsExercises) {
        // The chosen position and the list are forwarded untouched. Picking the matching exercise
        // is left to the presenter.
        presenter.onOkButtonClickDialogListSports(positionSelectPicker, itemsExercises);
    }

    @Override
    public void onCancelButtonClickDialogListSports() {
        presenter.onCancellButtonClickDialogListSport();
    }

    @Override
    public void onOkButtonClickDialogHours(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds, int idPickerSelect) {
        // idPickerSelect is passed on unchanged, so the presenter, not the activity, decides which
        // row the picked time belongs to.
        presenter.setHour(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds, idPickerSelect);
    }

    /**
     * Cancelling the picker leaves the hour and duration text exactly as it was.
     */
    @Override
    public void onCancelButtonClickDialogHours() {
    }

    @Override
    public void setHour(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds) {
        // The formatted text becomes the time value that loadParametersAddActivityAndSport later
        // reads back.
        tv_title_hour.setText(Funciones.formatTimer(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds));
    }

    @Override
    public void setDuration(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds) {
        // Same as setHour, but writes to the duration row, whose text is later converted to
        // seconds.
        tv_title_duration.setText(Funciones.formatTimer(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds));
    }

    @Override
    public void showProgressBar() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the surrounding views
        // do not shift.
        pb_receiving_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public ParametersAddActivityAndSport createParametersAddActivityAndSport(int idSport, String time, String duration) {
        // Workout type and distance are fixed at 0. The duration text is converted by
        // Funciones.calculateSeconds, while the time text is stored as-is as the completion date.
        ParametersAddActivityAndSport parametersAddActivityAndSport = new ParametersAddActivityAndSport();
        parametersAddActivityAndSport.setId(idSport);
        parametersAddActivityAndSport.setDuration(Funciones.calculateSeconds(duration));
        parametersAddActivityAndSport.setDateCompleted(time);
        parametersAddActivityAndSport.setIdTypeWorkout(0);
        parametersAddActivityAndSport.setDistance(0);
        return parametersAddActivityAndSport;
    }

    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport() {
        // State is read straight from the displayed text, so whatever setHour and setDuration last
        // wrote is what gets sent.
        return createParametersAddActivityAndSport(idSport, tv_title_hour.getText().toString(), tv_title_duration.getText().toString());
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pDialog is a static in DialogFunctions shared across screens. If it was never
            // created, the resulting exception is caught and only printed.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        try {
            // A null message throws inside the try and is only printed. An empty one shows
            // nothing.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToastNoData() {
        try {
            Toast.makeText(this, getResources().getString(R.string.txt_no_exercises), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finishView runs even if the toast fails, so an empty exercise list always closes this
        // screen.
        finishView();
    }

    @Override
    public void setButtonEnableAddExercise(boolean state) {
        btn_add_exercise.setEnabled(state);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set in setToolbar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // The shared dialog is dismissed only while it is showing, so it does not remain
            // attached to this activity's window. The presenter is then released before
            // super.onDestroy.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroy();
    }
}
