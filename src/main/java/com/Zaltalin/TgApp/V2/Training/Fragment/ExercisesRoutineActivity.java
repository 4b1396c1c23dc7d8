/*
 * Shows the exercises of a training session in a draggable, swipeable list and acts as the view
 * side of a presenter pair. Clicks, list taps and menu expansion go to the presenter, which calls
 * back into the methods here to load rows, enable buttons, open dialogs and start other screens.
 * onCreateView binds the layout, creates the presenter and wires the listeners. onResume then asks
 * the presenter for data: it uses intent extras when ORIGIN_CUSTOM is nonzero and the current
 * session otherwise. The edit flag from showFloatingButtonEditRoutine decides whether rows can be
 * dragged or swiped. A swipe's positions wait in a field until the confirm dialog's OK handler
 * deletes the row.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.SwipeListViewTouchListener;
import com.Zaltalin.TgApp.V2.Common.Component.TouchListView;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType1;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestuionWithoutButton;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.DetailsViewExerciseActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.FilterExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.FinishRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.QRActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ReplaceExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesRoutineAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.ExercisesRoutinePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IExercisesRoutinePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IExercisesRoutine;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance serves as the presenter's view, the adapter's action listener, the click listener
 * for every button, the floating menu listener, the list's item click listener and the delete
 * dialog's callback, so all of these events end up in this object.
 */
public class ExercisesRoutineActivity extends Fragment implements IExercisesRoutine, ExercisesRoutineAdapter.customActionListener, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, AdapterView.OnItemClickListener, DialogFragmentQuestionType1.onDialogFragmentQuestionType1 {
    //visual components
    @BindView(R.id.actionButton_deleteExercises)
    FloatingActionButton actionButton_deleteExercises;
    @BindView(R.id.actionButton_addExercises)
    FloatingActionButton actionButton_addExercises;
    @BindView(R.id.actionButton_markAll)
    FloatingActionButton actionButton_markAll;
    @BindView(R.id.actionButton_replaceExercises)
    FloatingActionButton actionButton_replaceExercises;
    @BindView(R.id.actionButton_finishRoutine)
    FloatingActionButton actionButton_finishRoutine;
    /**
     * Floating menu that holds the five action buttons; hideFloatingButtonEditRoutine makes it
     * invisible when the view is created.
     */
    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;
    /**
     * Overlay whose background alpha gives the shading behind the floating menu: 0 when collapsed,
     * 240 when expanded.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    /**
     * Custom list that supports drag-and-drop through the drop and remove listeners set in
     * permissionMoveExercises.
     */
    @BindView(R.id.lv_generic)
    TouchListView lv_generic;
    @BindView(R.id.btn_routine)
    Button btn_routine;
    @BindView(R.id.container_view)
    RelativeLayout container_view;
    @BindView(R.id.container_view_assing_routine)
    RelativeLayout container_view_assing_routine;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    //global variable
    //ints
    private int FREE_TRAINING_POSITION = 15;
    /**
     * Positions from the last swipe, kept because the user answers the delete dialog later and the
     * answer arrives in onOkButtonClickDialogQuestionType1.
     */
    private int[] reverseSortedPositionsCopy;
    /**
     * Set from the ORIGIN_CUSTOM intent extra in onResume; 0 selects the current-session mode and
     * any other value selects the custom-session mode. Each new adapter receives it, and
     * onItemClick branches on it.
     */
    private int origin =0;
    /**
     * Delay in milliseconds before the auto-closing dialog in createDialogExercise is dismissed:
     * 2000 ms, so 2 seconds.
     */
    private int timerModal = 2000;

    //booleans
    private boolean permissionEditRoutine = false;

    //objects
    private FragmentManager fragmentManager;
    /**
     * Kept as a field so the TimerTask in createDialogExercise can reach the dialog and dismiss
     * it.
     */
    private DialogFragmentQuestuionWithoutButton dialogFragmentQuestuionWithoutButton;
    /**
     * Rebuilt on every call to permissionToSlideListviewItemToDelete.
     */
    private SwipeListViewTouchListener touchListener;
    /**
     * This field and the next three hold scratch values for the drop listener's last drag.
     */
    private ISecctionListView iSecctionListViewFrom;
    private ISecctionListView iSecctionListViewTo;
    private ExercisePhase itemExercisePhaseFrom;
    private ExercisePhase itemExercisePhaseTo;

    //collections
    private ArrayList<ISecctionListView> itemsExercisesRoutine = new ArrayList<>();

    //components
    private IExercisesRoutinePresenter presenter;
    /**
     * Replaced with a new instance each time the presenter loads rows.
     */
    private ExercisesRoutineAdapter adapter;
    private View rootView;

    /**
     * Logs the View_Training analytics event once each time the fragment is created, not on every
     * resume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //log analytics event
        ClassApplication.getInstance().logAnalyticsEvent("View_Training", null);
    }

    /**
     * Views must be bound before setFont, the alpha change and listener() touch them. The
     * presenter is created before the method returns, so clicks always find it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_exercise_routine_v2, container, false);
        //Implement ButterKnife
        ButterKnife.bind(this, rootView);
        setFont();
        // The shading overlay starts fully transparent; onMenuExpanded makes it visible.
        frame_layout.getBackground().setAlpha(0);
        fragmentManager = getFragmentManager();
        //instance of class ExercisesRoutinePresenterImpl
        presenter = new ExercisesRoutinePresenterImpl(this);
        listener();
        hideFloatingButtonEditRoutine();
        return rootView;
    }

    //font in the screen
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), btn_routine);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    /**
     * Empty messages show no toast. A null message makes isEmpty throw, and the catch only prints
     * the stack trace.
     */
    @Override
    public void onError(String message) {
        try {
            if (!message.isEmpty())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All five floating buttons and btn_routine share onClick, which passes the view id to
     * presenter.onClickListener to decide the action.
     */
    @Override
    public void listener() {
        //click listeners of the buttons and the listview
        actionButton_deleteExercises.setOnClickListener(this);
        actionButton_addExercises.setOnClickListener(this);
        actionButton_markAll.setOnClickListener(this);
        actionButton_replaceExercises.setOnClickListener(this);
        actionButton_finishRoutine.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);
        lv_generic.setOnItemClickListener(this);
        btn_routine.setOnClickListener(this);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * The field keeps the same list object handed to the adapter. drop() later passes this list to
     * presenter.orderRoutine after reordering rows through the adapter.
     */
    @Override
    public void loadListViewExercisesRoutine(ArrayList<ISecctionListView> itemsExercisesRoutine) {
        try {
            //update itemsRoutines
            this.itemsExercisesRoutine = itemsExercisesRoutine;
            //as there are more than one type of rows in the listview we need custom adapter
            adapter = new ExercisesRoutineAdapter(getActivity(), this.itemsExercisesRoutine, origin);
            lv_generic.setAdapter(adapter);
            // The listener is attached after setAdapter, so adapter callbacks such as the QR and
            // free-training header clicks reach this fragment.
            adapter.setCustomActionListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The flag must be stored first because permissionToSlideListviewItemToDelete reads
     * permissionEditRoutine to decide whether to attach the swipe listener. The finish button is
     * enabled whatever the flag is, and drag-and-drop is switched on or off to match it.
     */
    @Override
    public void showFloatingButtonEditRoutine(boolean isEditRoutine) {
        permissionEditRoutine = isEditRoutine;
        if (isEditRoutine) {
            //show action buttons
            showButtonDeleteExercises();
            showButtonAddExercises();
            showButtonMarkAll();
            showButtonReplaceExercises();
        } else {
            //hide action buttons
            hideButtonDeleteExercises();
            hideButtonAddExercises();
            hideButtonMarkAll();
            hideButtonReplaceExercises();
        }
        showButtonFinishRoutine();

        //ask for permission to move the exercise to its respective position
        if (isEditRoutine) {
            permissionMoveExercises();
            permissionToSlideListviewItemToDelete();
        } else {
            blockActionMoveExercises();
            permissionToSlideListviewItemToDelete();
        }
    }

    /**
     * The show/hide pairs only toggle enabled state, not visibility. Each pair reapplies the
     * pressed colour, and the hide variants also set the disabled colour.
     */
    @Override
    public void showButtonDeleteExercises() {
        actionButton_deleteExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_deleteExercises);
    }

    @Override
    public void hideButtonDeleteExercises() {
        // setColorDisabledResId comes after setEnabled(false), so the grey colour is applied to a
        // button already disabled.
        actionButton_deleteExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_deleteExercises);
        actionButton_deleteExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonAddExercises() {
        actionButton_addExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_addExercises);
    }

    @Override
    public void hideButtonAddExercises() {
        actionButton_addExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_addExercises);
        actionButton_addExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonMarkAll() {
        actionButton_markAll.setEnabled(true);
        setBackgroundStateActionButton(actionButton_markAll);
    }

    @Override
    public void hideButtonMarkAll() {
        actionButton_markAll.setEnabled(false);
        setBackgroundStateActionButton(actionButton_markAll);
        actionButton_markAll.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonReplaceExercises() {
        actionButton_replaceExercises.setEnabled(true);
        setBackgroundStateActionButton(actionButton_replaceExercises);
    }

    @Override
    public void hideButtonReplaceExercises() {
        actionButton_replaceExercises.setEnabled(false);
        setBackgroundStateActionButton(actionButton_replaceExercises);
        actionButton_replaceExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showButtonFinishRoutine() {
        actionButton_finishRoutine.setEnabled(true);
        setBackgroundStateActionButton(actionButton_finishRoutine);
    }

    @Override
    public void hideButtonFinishRoutine() {
        actionButton_finishRoutine.setEnabled(false);
        setBackgroundStateActionButton(actionButton_finishRoutine);
        actionButton_finishRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    /**
     * This no-argument overload toggles the whole floating menu. The boolean overload above only
     * enables or disables the buttons inside it.
     */
    @Override
    public void showFloatingButtonEditRoutine() {
        menu_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButtonEditRoutine() {
        // INVISIBLE rather than GONE keeps the menu's layout space reserved while hidden.
        menu_fab.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBackgroundStateActionButton(FloatingActionButton view) {
        //set background pressed
        view.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    /**
     * Each navigation method that collapses the menu removes the shading first and then closes the
     * menu immediately, so neither is still open when the user returns.
     */
    @Override
    public void navigateToFilterExercises(Session itemSession) {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent = new Intent(getActivity(), FilterExercisesActivity.class);
            intent.putExtra("ITEM_ROUTINE_SESSION", itemSession);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToReplaceExercisesActivity(ExercisePhase itemExercisePhase, Session itemSession) {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            Intent intent = new Intent(getActivity(), ReplaceExercisesActivity.class);
            intent.putExtra("ITEM_EXERCISE_PHASE", itemExercisePhase);
            intent.putExtra("ITEM_ROUTINES_SESSION", itemSession);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void closeFloatingButton() {
        menu_fab.collapseImmediately();
    }


    /**
     * A new swipe listener is created on every call; left and right swipes behave the same. With
     * edit permission it is attached as both touch and scroll listener. Without permission both
     * listeners are set to null, which also removes one attached earlier.
     */
    @Override
    public void permissionToSlideListviewItemToDelete() {
        //slide listview item to delete exercise
        touchListener =
                new SwipeListViewTouchListener(
                        lv_generic,
                        new SwipeListViewTouchListener.OnSwipeCallback() {
                            @Override
                            public void onSwipeLeft(ListView listView, int[] reverseSortedPositions) {
                                // A result of 0 is treated as nothing to delete, so an empty array
                                // and a swipe on the first row both open no dialog.
                                int exercisePosition = calculateExercisePositionToDelete(reverseSortedPositions);
                                if (exercisePosition != 0) {
                                    //keep the swiped positions
                                    reverseSortedPositionsCopy = new int[reverseSortedPositions.length];
                                    reverseSortedPositionsCopy = reverseSortedPositions;
                                    //show modal to user for is sure to delete exercise
                                    createToDialogFragmentQuestionType1();
                                }
                            }

                            @Override
                            public void onSwipeRight(ListView listView, int[] reverseSortedPositions) {
                                int exercisePosition = calculateExercisePositionToDelete(reverseSortedPositions);
                                if (exercisePosition != 0) {
                                    //keep the swiped positions
                                    reverseSortedPositionsCopy = new int[reverseSortedPositions.length];
                                    reverseSortedPositionsCopy = reverseSortedPositions;
                                    //show modal to user for is sure to delete exercise
                                    createToDialogFragmentQuestionType1();
                                }
                            }
                        },
                        true,
                        false);

        if (permissionEditRoutine) {
            lv_generic.setOnTouchListener(touchListener);
            lv_generic.setOnScrollListener(touchListener.makeScrollListener());
        } else {
            lv_generic.setOnTouchListener(null);
            lv_generic.setOnScrollListener(null);
        }
    }

    /**
     * Loops through the array and returns its last element, or 0 when the array is empty. Example:
     * {7, 4, 2} returns 2, the smallest entry when the array is sorted in descending order as its
     * name says.
     */
    @Override
    public int calculateExercisePositionToDelete(int[] reverseSortedPositions) {
        int listPositionSelect = 0;
        //check the list position select
        for (int i = 0; i < reverseSortedPositions.length; i++) {
            listPositionSelect = reverseSortedPositions[i];
        }
        return listPositionSelect;
    }


    /**
     * Replaces the exercise list with the assign-routine panel; navigateToTheAssignTrainingView
     * reaches the layout through here.
     */
    @Override
    public void changeLayout() {
        try {
            hideContainerExercises();
            showContainerAssignRoutine();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void showContainerExercises() {
        // Pairs with hideContainerExercises, which uses GONE so the hidden panel also frees its
        // layout space.
        container_view.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideContainerExercises() {
        container_view.setVisibility(View.GONE);
    }

    @Override
    public void showContainerAssignRoutine() {
        container_view_assing_routine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerAssignRoutine() {
        container_view_assing_routine.setVisibility(View.GONE);
    }

    /**
     * Opens the same screen with the same extra as setIntent, but leaves the floating menu and
     * shading untouched.
     */
    @Override
    public void navigateToRoutineList() {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            // FREE_TRAINING_POSITION is sent as the OPTION_MENU extra of ViewContainerActivity.
            intent.putExtra("OPTION_MENU", FREE_TRAINING_POSITION);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideShadingFloatingButton() {
        frame_layout.getBackground().setAlpha(0);
    }

    /**
     * Resolves the row with the same last-element rule as the swipe handlers. Section rows are
     * ignored. For an exercise row the select flag is set and then presenter.deleteExercise() is
     * called with no arguments, so the flag set here is all this method hands over. Any cast or
     * lookup exception is caught and printed.
     */
    @Override
    public void processPositionDeleteItem(int[] reverseSortedPositions) {
        try {
            //obtains the object select
            ISecctionListView item = (ISecctionListView) lv_generic.getAdapter().getItem(calculateExercisePositionToDelete(reverseSortedPositions));
            if (!item.isSecction()) {
                ExercisePhase itemExercisePhase = (ExercisePhase) item;
                itemExercisePhase.setSelect(true);
                presenter.deleteExercise();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drag-and-drop is turned on by attaching both listeners; blockActionMoveExercises detaches
     * them by setting them to null.
     */
    @Override
    public void permissionMoveExercises() {
        lv_generic.setDropListener(onDrop);
        lv_generic.setRemoveListener(onRemove);
    }

    @Override
    public void blockActionMoveExercises() {
        lv_generic.setDropListener(null);
        lv_generic.setRemoveListener(null);
    }

    /**
     * The exercise list reaches the video screen as a String extra together with the chosen
     * position, session, summary and origin.
     */
    @Override
    public void navigateToExerciseVideoActivity(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, int position, Session itemSession, SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine, int origin) {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            //navigate to other activity
            Intent intent = new Intent(getActivity(), ExerciseVideoActivity.class);
            intent.putExtra("POSITION_SELECT_EXERCISE", position);
            intent.putExtra("ITEM_SESSION", itemSession);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            intent.putExtra("ORIGIN_CUSTOM", origin);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //region listener drag & drop lisvitem
    TouchListView.DropListener onDrop =
            new TouchListView.DropListener() {
                // Both rows are cast to ExercisePhase, so dropping onto or from a section row
                // throws ClassCastException, which is caught and changes nothing. Within the same
                // part, a row with a different detail id is moved from `from` to `to` and the new
                // order is sent to the presenter. Across parts, the row is removed and put back at
                // `from`, so it returns to its place and the presenter is not called. Example:
                // dragging row 3 of part A onto row 5 of part B leaves it at row 3.
                @Override
                public void drop(int from, int to) {
                    try {
                        iSecctionListViewFrom = adapter.getItem(from);
                        itemExercisePhaseFrom = (ExercisePhase) iSecctionListViewFrom;

                        iSecctionListViewTo = adapter.getItem(to);
                        itemExercisePhaseTo = (ExercisePhase) iSecctionListViewTo;

                        //check if the objects belong to the same part workout
                        if (itemExercisePhaseFrom.getIdPartWorkout() == itemExercisePhaseTo.getIdPartWorkout()) {
                            // Dropping a row onto itself, or onto a row with the same detail id,
                            // is ignored.
                            if (itemExercisePhaseFrom.getIdExerciseDetail() != itemExercisePhaseTo.getIdExerciseDetail()) {
                                adapter.remove(iSecctionListViewFrom);
                                adapter.insert(iSecctionListViewFrom, to);
                                //update order of exercises
                                presenter.orderRoutine(itemsExercisesRoutine);
                            }
                        } else {
                            adapter.remove(iSecctionListViewFrom);
                            adapter.insert(iSecctionListViewFrom, from);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

    /**
     * Removes the row at `which` from the adapter only; this listener calls no presenter method.
     */
    TouchListView.RemoveListener onRemove =
            new TouchListView.RemoveListener() {
                @Override
                public void remove(int which) {
                    try {
                        adapter.remove(adapter.getItem(which));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
    //endregion

    //region listener
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Section rows are ignored in both branches. With a nonzero origin, any exercise row opens
        // its detail view through the presenter. With origin 0, only rows with a nonzero workout
        // type are passed on, with their part id and position - 1. Example: tapping list position
        // 4 sends 3.
        try {
            if (origin != 0) {
                ISecctionListView item = (ISecctionListView) lv_generic.getAdapter().getItem(position);
                if (!item.isSecction()) {
                    ExercisePhase itemExercisePhase = (ExercisePhase) item;
                    presenter.navegateToDetailsViewExercise(itemExercisePhase);
                }
            } else {
                //obtains the object select
                ISecctionListView item = (ISecctionListView) lv_generic.getAdapter().getItem(position);
                if (!item.isSecction()) {
                    ExercisePhase itemExercisePhase = (ExercisePhase) item;
                    if (itemExercisePhase.getIdTypeWorkout() != 0) {
                        presenter.onItemClickListener(itemExercisePhase.getIdPartWorkout(), position - 1);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toggle clicks from the adapter are ignored here.
     */
    @Override
    public void onToggleButtonClickListener(int positionBtn, boolean isChecked, ExercisePhase item) {
    }

    //apply intent to free traning
    @Override
    public void onClickContainerHeaderFreeTraining(int idView) {
        // Header and QR clicks from the adapter are forwarded unchanged with their view id; the
        // presenter decides what happens.
        presenter.onClickHeaderFreeTraining(idView);
    }

    @Override
    public void onCLickQRButton(int idView) {
        presenter.onCLickQRButton(idView);
    }

    //region implement action button
    @Override
    public void onMenuExpanded() {
        // 240 of 255 makes the overlay nearly opaque behind the open menu. The presenter is then
        // asked which menu options to enable.
        frame_layout.getBackground().setAlpha(240);
        presenter.checkOptionFloatingButton();
    }

    @Override
    public void onMenuCollapsed() {
        frame_layout.getBackground().setAlpha(0);
    }
    //endregion

    @Override
    public void onClick(View v) {
        //call to the method of the class presenter
        presenter.onClickListener(v.getId());
    }

    @Override
    public void navigateToQRActivity() {
        try {
            Intent intent = new Intent(getActivity(), QRActivity.class);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same target and extra as navigateToRoutineList, but removes the shading and closes the menu
     * first.
     */
    @Override
    public void setIntent() {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            //navigate to other activity
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra("OPTION_MENU", FREE_TRAINING_POSITION);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Header data from the presenter is accepted and not shown.
     */
    @Override
    public void loadHeaderTrainingData(SummaryWorkoutRoutine itemSummaryWorkoutRoutineTemp) {
    }
    //endregion

    @Override
    public void navigateToTheAssignTrainingView() {
        changeLayout();
    }

    /**
     * The routine summary and the exercise list, as a String, go to the finish screen.
     */
    @Override
    public void navigateToFinishRoutineWorkout(SummaryWorkoutRoutine summaryWorkoutRoutine, String itemsExercisesRoutine) {
        try {
            onMenuCollapsed();
            closeFloatingButton();
            //navigate to other activity
            Intent intent = new Intent(getActivity(), FinishRoutineWorkoutActivity.class);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            startActivity(intent);
            //animation navigate to other activity
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //region modal dialog

    @Override
    public void createToDialogFragmentQuestionType1() {
        // No dialog is shown while the host activity is finishing. getContext() is cast to
        // Activity, so a non-Activity context throws and is caught. The dialog gets this fragment
        // as its callback, which is how OK reaches onOkButtonClickDialogQuestionType1.
        try {
            if (!((Activity) getContext()).isFinishing()) {
                //show modal to user for is sure to delete exercise
                Bundle args = new Bundle();
                args.putString("TITLE", getResources().getString(R.string.txt_routine));
                args.putString("QUESTION_TYPE_1", getResources().getString(R.string.txt_question_delete_routine).toUpperCase());

                DialogFragmentQuestionType1 dialogFragmentQuestionType1 = new DialogFragmentQuestionType1(this);
                dialogFragmentQuestionType1.setArguments(args);
                dialogFragmentQuestionType1.show(fragmentManager, "ChatDialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //methos interface
    @Override
    public void navegateToDetailsViewExercise(ExercisePhase itemExercisePhase, Session itemSession) {
        //navigate to other activity
        DetailsViewExerciseActivity.start(getActivity(), itemExercisePhase, itemSession);
        //animation navigate to other activity
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Shows a dialog with a title and no buttons, then closes it after timerModal milliseconds.
     * The same check for a finishing activity guards it.
     */
    @Override
    public void createDialogExercise(String titleDialog) {
        try {
            if (!((Activity) getContext()).isFinishing()) {
                Bundle args = new Bundle();
                args.putString("TITLE", titleDialog);

                //create dialog without buttons
                dialogFragmentQuestuionWithoutButton = new DialogFragmentQuestuionWithoutButton();
                dialogFragmentQuestuionWithoutButton.setArguments(args);
                dialogFragmentQuestuionWithoutButton.show(fragmentManager, "ChatDialog Fragment With Titles");

                //Close the dialog in 2 seconds
                final Timer timer = new Timer();
                // java.util.Timer runs the task once, on the timer's own background thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // dismissAllowingStateLoss does not throw when the fragment manager has
                        // already saved its state.
                        dialogFragmentQuestuionWithoutButton.dismissAllowingStateLoss();
                        //destrooy timer
                        timer.cancel();
                    }
                }, timerModal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOkButtonClickDialogQuestionType1() {
        // Deletes using the positions saved by the last swipe.
        processPositionDeleteItem(reverseSortedPositionsCopy);
    }

    /**
     * Cancel does nothing; the saved positions stay until the next swipe replaces them.
     */
    @Override
    public void onCancelButtonClickDialogQuestionType1() {
    }

    //endregion
    @Override
    public void onResume() {
        // Data is reloaded on every resume, so returning from another screen refreshes the list.
        // origin is read before the presenter is called. Example: an intent without ORIGIN_CUSTOM
        // gives 0, and getCurrentSession is used.
        try {
            origin = getActivity().getIntent().getIntExtra("ORIGIN_CUSTOM", 0);
            if (origin != 0) {
                Session session = getActivity().getIntent().getParcelableExtra("SESSIONS_TRAINING");
                InfoGeneralSession infoGeneralSession = getActivity().getIntent().getParcelableExtra("INFO_GENERAL_SESSION");
                presenter.sessionsTraining(session, infoGeneralSession, origin);
            } else {
                presenter.getCurrentSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            //reset the child fragment manager of the detached fragment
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
