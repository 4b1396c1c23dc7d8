/*
 * Shows the workout templates of one objective family in a list and lets the user assign one of
 * them as a routine. onCreate binds the views and creates the presenter. onResume reads the
 * objective from the launching intent and asks the presenter for that family's templates, which
 * come back through setWorkoutTemplatesFilterIdFamily into the list adapter. A row tap goes to the
 * presenter, which may call createDialogFragmentAssignRoutine, and confirming that dialog sends
 * the template's routine id back to the presenter for validation. The presenter drives the
 * progress dialog, errors, list enabling and closing through the view callbacks.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.WorkoutDetailTemplatesAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentAssignRoutineWorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.WorkoutDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkoutDetail;

import java.util.ArrayList;

public class WorkoutDetailActivity extends TgBaseActivity implements IWorkoutDetail,
        AdapterView.OnItemClickListener,
        DialogFragmentAssignRoutineWorkoutTemplates.OnDialogFragmentAssignRoutineWorkoutTemplates {


    //region "Constants & Variables"

    private ObjetivesWorkout itemObjetivesWorkout;
    /**
     * Created in onCreate and then used by the click, dialog, resume and destroy callbacks, so
     * none of them may run before onCreate.
     */
    private WorkoutDetailPresenterImpl presenter;

    //endregion


    //region "Butter Knife"

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lv_workout_detail)
    ListView lv_workout_detail;

    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;

    //endregion


    //region "Override Methods"

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_workout_detail_v2);

        // Records an analytics event for opening this screen, with no extra parameters.
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Workout02",null);

        // Binding has to come before setToolbar and the listener setup, because both read fields
        // that this call fills.
        ButterKnife.bind(this,this);
        setToolbar();
        lv_workout_detail.setOnItemClickListener(this);
        // The presenter's first data request is made from onResume, which runs after onCreate, so
        // the presenter always exists by then.
        presenter = new WorkoutDetailPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);
        // The title font depends on whether this build's custom id string equals one
        // special-permits center id.
        if(getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){
            Funciones.setFontRalewayBold(this, titleToolbar);
        }else{
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_workout));
        // getDimension already returns pixels, so the size is applied as raw pixels and is not
        // scaled a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The default title is cleared so that only the custom title TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    //endregion


    //region "Interface IWorkoutDetail Methods"

    @Override
    public void setWorkoutTemplatesFilterIdFamily(ArrayList<WorkoutTemplates> itemsWorkoutTemplatesFilterIdFamily) {
        // A new adapter is built each time the presenter delivers a list. It also gets the
        // objective that onResume stored before asking the presenter.
        lv_workout_detail.setAdapter(new WorkoutDetailTemplatesAdapter(this, itemsWorkoutTemplatesFilterIdFamily, itemObjetivesWorkout));
    }

    @Override
    public void createDialogFragmentAssignRoutine(WorkoutTemplates itemWorkoutTemplates) {

        // No dialog is shown once the activity is finishing.
        if(!isFinishing()) {

            FragmentManager fragmentManager = getSupportFragmentManager();

            Bundle args = new Bundle();
            // The selected template reaches the dialog as a Parcelable argument under this key.
            args.putParcelable("ITEM_WORKOUT_TEMPLATE", itemWorkoutTemplates);

            DialogFragmentAssignRoutineWorkoutTemplates dialogFragmentAssignRoutineWorkoutTemplates = new DialogFragmentAssignRoutineWorkoutTemplates();
            dialogFragmentAssignRoutineWorkoutTemplates.setArguments(args);

            // The tag string identifies this dialog inside the fragment manager.
            dialogFragmentAssignRoutineWorkoutTemplates.show(fragmentManager, "ChatDialog Fragment Assing Workout Routine");
        }
    }

    //endregion


    //region "Implements AdapterView.OnItemClickListener"

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up through the adapter's getItem. A failed cast or any other exception
        // is printed, and the tap is ignored.
        try{

            // item del listView
            WorkoutTemplates item = (WorkoutTemplates) lv_workout_detail.getAdapter().getItem(position);

            // Invocamos al metodo onItemClickListView con el parametro correspondiente del item seleccionado.
            presenter.onItemClickListView(item);

        }catch (ClassCastException ce){
            ce.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //endregion


    //region "Implements DialogFragmentAssignRoutineWorkoutTemplates.OnDialogFragmentAssignRoutineWorkoutTemplates"

    @Override
    public void onOkButtonClickDialogAssingRoutineWorkoutTemplates(WorkoutTemplates itemWorkoutTemplates) {
        // Only the template's routine id is passed on for validation.
        presenter.validateWorkoutRoutine(itemWorkoutTemplates.getIdRutina());
    }

    /**
     * Cancelling the dialog triggers no action here.
     */
    @Override
    public void onCancelButtonClickDialogAssingRoutineWorkoutTemplates() {

    }

    //endregion


    //region "Interface TgBaseActivity methods"

    @Override
    public void finishedActivity() {
        // finish is wrapped so that any exception is only printed.
        try{
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        // An empty message shows no toast. A null message throws inside the try, which is caught
        // and printed.
        try{
            if(!message.isEmpty())
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is kept in the static DialogFunctions.pDialog field, and hideProgressDialog
        // and onDestroy read it from there.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog(){
        try{
            // If the shared dialog was never created or cannot be dismissed, the exception is
            // caught and printed.
            DialogFunctions.pDialog.dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setButtonEnableOk(boolean enable) {
        // Disabling the list stops row taps while the presenter is busy.
        lv_workout_detail.setEnabled(enable);
    }

    //endregion


    //region "Override Action bar methods"

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion


    //region "Override Ciclo de vida"

    @Override
    public void onResume() {

        try{

            // The objective is read again on every resume, not just on creation. The key must
            // match the one the launching code uses. If the extra is missing, getIdFamilia throws,
            // the exception is printed, and no templates are requested.
            itemObjetivesWorkout = getIntent().getParcelableExtra("INTEM_OBJETIVES_WORKOUT");
            presenter.onResume(itemObjetivesWorkout.getIdFamilia());

        }catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {

        try{
            // The shared progress dialog is closed only when it exists and is showing, before the
            // presenter is torn down.
            if(DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing())
                hideProgressDialog();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The presenter is released before the superclass destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    //endregion
}
