/*
 * Feeds a list widget with three kinds of rows, chosen per item: plain section rows for items
 * whose isSecction is true, one summary header for a SummaryWorkoutRoutine, and exercise rows for
 * each ExercisePhase. getView inflates a fresh layout on every call, binds it through a
 * ButterKnife holder, then fills text, fonts, Glide images and visibility from the item. The
 * origin value set at construction switches the interactive parts on only when it is 0: the
 * free-training header click and the per-exercise selection switch. Header clicks, QR clicks and
 * switch changes go to the optional customActionListener, and a switch change also writes the
 * selection back into its ExercisePhase item.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The adapter's count and items come from the list handed to super, while getView reads
 * itemsExercisesPhase, which is that same list reference.
 */
public class ExercisesRoutineAdapter extends ArrayAdapter<ISecctionListView> {
    private Context context;
    /**
     * Obtained once from the context's system service and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private ArrayList<ISecctionListView> itemsExercisesPhase;
    /**
     * 0 shows the interactive controls; any other value hides the free-training header and the
     * selection switches.
     */
    private int origin = 0;
    /**
     * Holds only the colour parsed for the row currently being bound; each exercise row overwrites
     * it before use.
     */
    private int hexColorFont;
    /**repeticion por defecto si el servicio no devuelve el valor esperado*/
    private String repetitionDefault ="10";

    /**
     * May stay null; every callback site checks it before calling.
     */
    customActionListener listener;

    public ExercisesRoutineAdapter(Context context, ArrayList<ISecctionListView> itemsExercisesPhase, int origin) {
        // The resource id is 0 because getView never asks the base class to inflate a row; it
        // picks one of its own layouts per item.
        super(context, 0, itemsExercisesPhase);

        this.context = context;
        this.itemsExercisesPhase = itemsExercisesPhase;
        this.origin = origin;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Can be set or replaced at any time; rows bound afterwards call the new listener, and
     * existing rows also see it because their click handlers read the field when clicked.
     */
    public void setCustomActionListener(ExercisesRoutineAdapter.customActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the rows. The first two receive only the id of the clicked view; the third
     * receives the row position captured when the row was bound, the new checked state and the
     * item whose selection changed.
     */
    public interface customActionListener {
        void onCLickQRButton(int idView);

        void onClickContainerHeaderFreeTraining(int idView);

        void onToggleButtonClickListener(int position, boolean isChecked,
                ExercisePhase exercisePhase);
    }

    /**
     * convertView is never reused for a known item type, since each branch inflates a new layout;
     * it is returned unchanged only when the item is null or matches no branch, so it may be null
     * then.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        ISecctionListView itemSecctionListView = itemsExercisesPhase
                .get(position);

        if (itemSecctionListView != null) {

            if (itemSecctionListView.isSecction()) {
                // Any item reporting isSecction true must be a GeneralSectionListView, or this
                // cast throws.
                GeneralSectionListView generalSeccion = (GeneralSectionListView) itemSecctionListView;

                // Inflating with a null parent means the layout's own root layout parameters are
                // not applied; the list widget supplies its defaults.
                view = inflater
                        .inflate(
                                R.layout.row_item_section_exercise_routine_v2,
                                null);

                // leerlo con butterKnife
                ViewHolderSection viewHolder = new ViewHolderSection(view);

                view.setOnClickListener(null);
                // On Android, setting a long-click listener, even null, marks the view
                // long-clickable, so the setLongClickable(false) call has to come after it.
                view.setOnLongClickListener(null);
                view.setLongClickable(false);

                if (viewHolder.tv_title != null) {
                    // Title and subtitle are shown uppercased; a null title or subtitle would
                    // throw here, since nothing guards this branch.
                    viewHolder.tv_title.setText(generalSeccion.getTitle()
                            .toUpperCase());
                    Funciones.setFont(context, viewHolder.tv_title);
                }
                if (viewHolder.tv_subtitle != null) {
                    viewHolder.tv_subtitle.setText(generalSeccion.getSubtitle()
                            .toUpperCase());
                    Funciones.setFont(context, viewHolder.tv_subtitle);
                }

            } else {

                // Everything in the header branch runs inside one try, so an exception after
                // inflation is only printed and the partly filled header view is still returned.
                if (itemSecctionListView instanceof SummaryWorkoutRoutine) {
                    SummaryWorkoutRoutine itemHeaderListView;

                    try {
                        itemHeaderListView = (SummaryWorkoutRoutine) itemSecctionListView;

                        view = inflater.inflate(
                                R.layout.header_listview_exercises_routine_v2,
                                null);
                        ViewHolderHeader viewHolder = new ViewHolderHeader(view);

                        view.setOnClickListener(null);
                        view.setOnLongClickListener(null);
                        view.setLongClickable(false);

                        if (viewHolder.container_headerFreeTraining != null) {
                            // The build's center id resource is compared with a fixed constant;
                            // the same test decides three things: the header container is hidden,
                            // a dedicated header image is used, and the staff texts are replaced
                            // further down.
                            if( context.getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING) ){
                                hideContainerHeaderFreeTraining(viewHolder.container_headerFreeTraining);
                            }else {
                                showContainerHeaderFreeTraining(viewHolder.container_headerFreeTraining);
                            }
                        }
                        if (viewHolder.iv_header != null) {
                            if( context.getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING) ){
                                setImageHeader(viewHolder.iv_header, R.drawable.img_bg_training_header_coolwellbeing);
                            }else{
                                setImageHeader(viewHolder.iv_header, R.drawable.img_bg_training_header);
                            }
                        }
                        if (viewHolder.tv_subtitleObjetive != null) {
                            viewHolder.tv_subtitleObjetive.setText(itemHeaderListView
                                    .getObjetive().toUpperCase());
                            Funciones.setFont(context,
                                    viewHolder.tv_subtitleObjetive);
                        }
                        if (viewHolder.tv_titleStaff != null) {
                            Funciones.setFont(context,
                                    viewHolder.tv_titleStaff);
                        }
                        if (viewHolder.tv_subtitleStaff != null) {
                            viewHolder.tv_subtitleStaff
                                    .setText(itemHeaderListView
                                            .getStaffAsigned().toUpperCase());
                            Funciones.setFont(context,
                                    viewHolder.tv_subtitleStaff);
                        }
                        // For that center the recommendation text replaces the staff title and the
                        // staff name is hidden, overriding what was set just above; unlike the
                        // other steps, this one does not check the views for null.
                        if( context.getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){
                            viewHolder.tv_titleStaff.setText(
                                    context.getResources().getString(
                                            R.string.txt_recomended_training_wellbeing));
                            viewHolder.tv_subtitleStaff.setVisibility(View.INVISIBLE); //para que ocupe el mismo espacio
                        }
                        // Shown as current over total, e.g. session 3 of 12 gives "3/12".
                        if (viewHolder.tv_sessionValue != null) {
                            viewHolder.tv_sessionValue
                                    .setText(String.valueOf(itemHeaderListView
                                            .getNumberSession())
                                            + "/"
                                            + String.valueOf(itemHeaderListView
                                            .getTotalSession()));
                            Funciones.setFont(context,
                                    viewHolder.tv_sessionValue);
                        }
                        if (viewHolder.tv_clockValue != null) {
                            viewHolder.tv_clockValue
                                    .setText(itemHeaderListView
                                            .getTotalTimeSession());
                            Funciones.setFont(context, viewHolder.tv_clockValue);
                        }
                        // Calories, a space, then the uppercased unit string, read through the
                        // application context rather than the adapter's context.
                        if (viewHolder.tv_kcalValue != null) {
                            viewHolder.tv_kcalValue.setText(String
                                    .valueOf(itemHeaderListView
                                            .getSessionCalories())
                                    + " "
                                    + ClassApplication
                                    .getContext()
                                    .getString(R.string.txt_unidad_kcal)
                                    .toUpperCase());
                            Funciones.setFont(context, viewHolder.tv_kcalValue);
                        }
                        if (viewHolder.tv_pulseValue != null) {
                            viewHolder.tv_pulseValue
                                    .setText(String.valueOf(itemHeaderListView
                                            .getAverageHeartRate()));
                            Funciones.setFont(context, viewHolder.tv_pulseValue);
                        }

                        if (viewHolder.tv_title_FreeTrainingHeader != null) {
                            Funciones.setFont(context,
                                    viewHolder.tv_title_FreeTrainingHeader);
                        }
                        if (viewHolder.tv_subtitle_FreeTrainingHeader != null) {
                            Funciones.setFont(context,
                                    viewHolder.tv_subtitle_FreeTrainingHeader);
                        }
                        if (viewHolder.tv_titleSession != null) {
                            Funciones.setFont(context, viewHolder.tv_titleSession);
                        }
                        if (viewHolder.tv_titleObjetive != null) {
                            Funciones.setFont(context, viewHolder.tv_titleObjetive);
                        }
                        if (viewHolder.tv_subtitleObjetive != null) {
                            Funciones.setFont(context,
                                    viewHolder.tv_subtitleObjetive);
                        }

                        // With origin 0 the container, shown or hidden above, gets a click handler
                        // that forwards its view id; otherwise it is set to GONE, which overrides
                        // the show step.
                        if (origin == 0) {
                            viewHolder.container_headerFreeTraining
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (listener != null) {
                                                listener.onClickContainerHeaderFreeTraining(v
                                                        .getId());
                                            }
                                        }
                                    });
                        } else {
                            viewHolder.container_headerFreeTraining.setVisibility(View.GONE);
                        }

                        // INVISIBLE rather than GONE, so the icon keeps its space in the header
                        // when QR is off.
                        if (showIconQR()) {
                            viewHolder.iv_iconQR.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.iv_iconQR.setVisibility(View.INVISIBLE);
                        }

                        // The handler is attached whether or not the icon is visible; it forwards
                        // the icon's view id.
                        viewHolder.iv_iconQR
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null) {
                                            listener.onCLickQRButton(v.getId());
                                        }
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // leer con ButterKnife

                    if (itemSecctionListView instanceof ExercisePhase) {

                        // Final because the switch listener below captures it and writes selection
                        // state into it.
                        final ExercisePhase itemExercisePhase = (ExercisePhase) itemSecctionListView;

                        view = inflater.inflate(
                                R.layout.row_item_group_exercise_routine_v2, null);

                        ViewHolderGroup viewHolder = new ViewHolderGroup(view);

                        // A row whose workout header id is 0 gets none of the exercise data; it
                        // only hides the move handle, the switch and the repetitions icon, leaving
                        // the other views at their layout defaults.
                        if (itemExercisePhase.getIdWorkoutHeader() != 0) {
                            if (viewHolder.iv_imgExercise != null) {

                                // Workout types 5, 6 and 7 are scaled to fit inside the image
                                // view; every other type is cropped to fill it.
                                if (itemExercisePhase.getIdTypeWorkout() == 5
                                        || itemExercisePhase.getIdTypeWorkout() == 7
                                        || itemExercisePhase.getIdTypeWorkout() == 6) {
                                    Glide.with(context)
                                            .load(itemExercisePhase.getUrlExercise())
                                            .apply(
                                                    new RequestOptions()
                                                            .fitCenter())
                                            .into(viewHolder.iv_imgExercise);
                                } else {

                                    Glide.with(context)
                                            .load(itemExercisePhase.getUrlExercise())
                                            .apply(
                                                    new RequestOptions()
                                                            .centerCrop())
                                            .into(viewHolder.iv_imgExercise);
                                }
                            }
                            if (viewHolder.tv_titleExercise != null) {
                                viewHolder.tv_titleExercise.setText(itemExercisePhase
                                        .getExercise().toUpperCase());
                                Funciones.setFont(context,
                                        viewHolder.tv_titleExercise);
                            }

                            if (viewHolder.tv_titleExecution != null) {

                                // Inside a circuit the text reads "/" plus the uppercased circuit
                                // label, " - " and the uppercased execution. Outside a circuit
                                // only types 5, 6 and 7 get "/" plus the execution; other types
                                // keep the layout's text, though the font is still applied.
                                if (itemExercisePhase.isCircuit()) {

                                    viewHolder.tv_titleExecution.setText("/"
                                            + context.getResources()
                                            .getString(R.string.txt_circuit)
                                            .toUpperCase()
                                            + " - "
                                            + itemExercisePhase.getExecution()
                                            .toUpperCase());
                                } else {
                                    // fuera de un circuito la ejecucion solo se muestra para los tipos 5, 6 y 7
                                    if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 6
                                            || itemExercisePhase.getIdTypeWorkout() == 7) {
                                        viewHolder.tv_titleExecution.setText("/"
                                                + itemExercisePhase.getExecution()
                                                .toUpperCase());
                                    }
                                }
                                Funciones.setFont(context,
                                        viewHolder.tv_titleExecution);

                            }

                            // Four formats: circuit rows use laps as the multiplier and
                            // non-circuit rows use series. Types 5 and 7 multiply repetitions,
                            // while the other types use the formatted duration; for example, a
                            // circuit of 3 laps with an empty or "0" repetition shows "3 x 10".
                            if (viewHolder.tv_repetitions != null) {
                                if (itemExercisePhase.isCircuit()) {
                                    if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 7) {
                                        // Both an empty string and "0" fall back to
                                        // repetitionDefault.
                                        if (itemExercisePhase.getNumberRepetition().isEmpty() || itemExercisePhase.getNumberRepetition().equals("0")){
                                            viewHolder.tv_repetitions.setText(String
                                                    .valueOf(itemExercisePhase.getCircuitLaps())
                                                    + " x " + repetitionDefault);
                                        }else{
                                            viewHolder.tv_repetitions.setText(String
                                                    .valueOf(itemExercisePhase.getCircuitLaps())
                                                    + " x " + itemExercisePhase.getNumberRepetition());
                                        }
                                    } else {
                                        // Circuit rows of other types always show laps, even a
                                        // single lap, e.g. 2 laps and duration D give "2 x D".
                                        viewHolder.tv_repetitions
                                                .setText(String
                                                        .valueOf(itemExercisePhase
                                                                .getCircuitLaps())
                                                        + " x "
                                                        + itemExercisePhase
                                                        .getTimeDurationFormat());
                                    }
                                } else {
                                    // para los tipos 5 y 7 mostrar la repeticion
                                    if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 7) {
                                        if (itemExercisePhase.getNumberRepetition().isEmpty() || itemExercisePhase.getNumberRepetition().equals("0")) {
                                            viewHolder.tv_repetitions
                                                    .setText(String
                                                            .valueOf(itemExercisePhase.getNumberSerie())
                                                            + " x "
                                                            + repetitionDefault);
                                        } else {
                                            viewHolder.tv_repetitions
                                                    .setText(String
                                                            .valueOf(itemExercisePhase.getNumberSerie())
                                                            + " x "
                                                            + itemExercisePhase.getNumberRepetition());
                                        }
                                    } else {
                                        // Without a circuit, one series or fewer shows the
                                        // duration alone, and 4 series show "4 x D".
                                        if (itemExercisePhase.getNumberSerie() <= 1) {
                                            viewHolder.tv_repetitions
                                                    .setText(itemExercisePhase
                                                            .getTimeDurationFormat());
                                        } else {
                                            viewHolder.tv_repetitions
                                                    .setText(String
                                                            .valueOf(itemExercisePhase
                                                                    .getNumberSerie())
                                                            + " x "
                                                            + itemExercisePhase
                                                            .getTimeDurationFormat());
                                        }
                                    }
                                }
                                Funciones.setFont(context,
                                        viewHolder.tv_repetitions);
                            }
                            // The weight text is set for every type, but its container is made
                            // visible only for types 5 and 7; for the rest it keeps the layout's
                            // visibility.
                            if (viewHolder.tv_dumbbell != null) {
                                viewHolder.tv_dumbbell.setText(String
                                        .valueOf(itemExercisePhase
                                                .getWeightTestStrength()));
                                Funciones.setFont(context,
                                        viewHolder.tv_dumbbell);
                            }

                            // el peso solo se muestra para los tipos 5 y 7
                            if (viewHolder.container_dumbbell != null) {
                                if (itemExercisePhase.getIdTypeWorkout() == 5 || itemExercisePhase.getIdTypeWorkout() == 7 ) {
                                    viewHolder.container_dumbbell
                                            .setVisibility(View.VISIBLE);
                                }
                            }

                            if (viewHolder.toggleBtn_selectExercise != null) {

                                // Outside origin 0 the switch is removed from the layout; no
                                // listener is attached.
                                if (origin != 0) {
                                    viewHolder.toggleBtn_selectExercise
                                            .setVisibility(View.GONE);
                                } else {
                                    // The checked state is restored before the listener is
                                    // attached, so restoring it does not fire a callback or call
                                    // setSelect again.
                                    viewHolder.toggleBtn_selectExercise
                                            .setChecked(itemExercisePhase
                                                    .isSelect()); // variable de
                                    // ejercicio de
                                    // fase deja
                                    // marcado o
                                    // no el
                                    // ejercicio

                                    viewHolder.toggleBtn_selectExercise
                                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                                @Override
                                                public void onCheckedChanged(
                                                        CompoundButton buttonView,
                                                        boolean isChecked) {
                                                    // Checking stores both the flag and the row position
                                                    // in the item; unchecking clears only the flag and
                                                    // leaves the last stored position.
                                                    if (isChecked) {
                                                        itemExercisePhase
                                                                .setSelect(true);
                                                        itemExercisePhase
                                                                .setPosition(position);
                                                    } else {
                                                        itemExercisePhase
                                                                .setSelect(false);
                                                    }
                                                    // position is the one captured when this row was
                                                    // bound, so it is stale if the list changes without
                                                    // the row being rebound.
                                                    if (listener != null) {
                                                        listener.onToggleButtonClickListener(
                                                                position, isChecked,
                                                                itemExercisePhase);
                                                    }
                                                }
                                            });

                                }
                            }

                            // The finished icon is only ever turned on here; rows not completed
                            // keep whatever visibility the layout declares.
                            if (viewHolder.iv_finish_exercise != null) {
                                if (itemExercisePhase.isCompleted()) {
                                    viewHolder.iv_finish_exercise
                                            .setVisibility(View.VISIBLE);
                                }
                            }

                            // The colour string has its whitespace removed, is parsed as
                            // hexadecimal and has 0x1000000 subtracted, which turns a six-digit
                            // RGB value into an opaque ARGB int. For example "FF8800" parses to
                            // 0xFF8800 = 16746496, and subtracting 16777216 gives -30720, which is
                            // 0xFFFF8800.
                            if (viewHolder.container_colorExecution != null) {
                                try {
                                    hexColorFont = Integer.parseInt(itemExercisePhase
                                            .getColorExecution().replaceAll("\\s+", ""),
                                            16) - (0x1000000);
                                    viewHolder.container_colorExecution.setBackgroundColor(hexColorFont);
                                } catch (Exception e) {
                                    // A null, malformed or out-of-range colour, such as one with a
                                    // leading '#', lands here; the row keeps the layout's
                                    // background.
                                    e.printStackTrace();
                                }
                            }
                        }else{
                            // These three views are used without the null checks applied elsewhere
                            // in this branch.
                            viewHolder.container_move_item
                                    .setVisibility(View.INVISIBLE);
                            viewHolder.toggleBtn_selectExercise
                                    .setVisibility(View.INVISIBLE);
                            viewHolder.iv_icRepetitions
                                    .setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
        // This is the freshly inflated row for every recognised item type.
        return view;
    }

    /**
     * Sets a drawable resource directly; the header image is a fixed resource, not loaded through
     * Glide.
     */
    private void setImageHeader(ImageView ivImageHeader, int idImageHeader) {
        ivImageHeader.setImageResource(idImageHeader);
    }
    private void showContainerHeaderFreeTraining(View containerFreeTraining) {
        containerFreeTraining.setVisibility(View.VISIBLE);
    }
    /**
     * GONE, so the hidden container also gives up its space in the header.
     */
    private void hideContainerHeaderFreeTraining(View containerFreeTraining) {
        containerFreeTraining.setVisibility(View.GONE);
    }

    static class ViewHolderHeader {

        // FreeTraining
        @BindView(R.id.container_headerFreeTraining)
        LinearLayout container_headerFreeTraining;
        @BindView(R.id.tv_title_FreeTrainingHeader)
        TextView tv_title_FreeTrainingHeader;
        @BindView(R.id.tv_subtitle_FreeTrainingHeader)
        TextView tv_subtitle_FreeTrainingHeader;
        // header
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.tv_titleSession)
        TextView tv_titleSession;
        @BindView(R.id.tv_sessionValue)
        TextView tv_sessionValue;
        @BindView(R.id.tv_titleObjetive)
        TextView tv_titleObjetive;
        @BindView(R.id.tv_subtitleObjetive)
        TextView tv_subtitleObjetive;
        @BindView(R.id.tv_clockValue)
        TextView tv_clockValue;
        @BindView(R.id.tv_kcalValue)
        TextView tv_kcalValue;
        @BindView(R.id.tv_pulseValue)
        TextView tv_pulseValue;
        @BindView(R.id.tv_titleStaff)
        TextView tv_titleStaff;
        @BindView(R.id.tv_subtitleStaff)
        TextView tv_subtitleStaff;
        @BindView(R.id.iv_iconQR)
        ImageView iv_iconQR;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one exercise row; it is filled and cleared by the ViewHolderGroup_ViewBinding
     * class.
     */
    static class ViewHolderGroup {

        @BindView(R.id.iv_imgExercise)
        ImageView iv_imgExercise;
        @BindView(R.id.tv_titleExercise)
        TextView tv_titleExercise;
        @BindView(R.id.iv_icRepetitions)
        ImageView iv_icRepetitions;
        @BindView(R.id.tv_repetitions)
        TextView tv_repetitions;
        @BindView(R.id.tv_dumbbell)
        TextView tv_dumbbell;
        @BindView(R.id.iv_icDumbbell)
        ImageView iv_icDumbbell;
        @BindView(R.id.toggleBtn_selectExercise)
        SwitchCompat toggleBtn_selectExercise;
        @BindView(R.id.container_dumbbell)
        RelativeLayout container_dumbbell;
        @BindView(R.id.container_move_item)
        RelativeLayout container_move_item;
        @BindView(R.id.iv_finish_exercise)
        ImageView iv_finish_exercise;

        @BindView(R.id.container_colorExecution)
        LinearLayout container_colorExecution;
        @BindView(R.id.tv_titleExecution)
        TextView tv_titleExecution;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for a section row with just a title and a subtitle, both required ids in the section
     * layout.
     */
    static class ViewHolderSection {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        public ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Mirrors InfoMenuPreferences.isQrActive() as it stands when the header is bound; the result
     * sets only the QR icon's visibility.
     */
    private boolean showIconQR() {

        boolean fIconQR = false;

        if (InfoMenuPreferences.isQrActive()) {
            fIconQR = true;
        } else {
            fIconQR = false;
        }

        return fIconQR;
    }
}
