/*
 * Displays one exercise phase of a training routine: a colored title, a three-column footer, a
 * chronometer area, an editable list of series and a list of further details. newInstance packs
 * the exercise, routine list, origin and session into arguments, and onCreate unpacks them.
 * onCreateView binds the views, wires click handlers, then creates a presenter with this fragment
 * as its view and hands it the exercise; the IDetailExercise methods below are the view operations
 * that presenter is given. Three CountDownTimers run the rest, series-per-duration and
 * whole-duration countdowns. They share timeRest, which their pause and resume methods restart
 * from, and each reports its end to the host ExerciseVideoActivity. Clicks, series edits, dialog
 * results and confirmed long-click deletions are all forwarded to the presenter, with the show
 * flags telling it which chronometer is active.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType1;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType2;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectDuration;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectNumber;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.EditExerciseAdapter;
import com.Zaltalin.TgApp.V2.Training.Adapter.MoreDetailsAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.DetailExercisePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IDetailExercisePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IDetailExercise;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailExercise extends Fragment implements IDetailExercise, View.OnClickListener, View.OnTouchListener, EditExerciseAdapter.customActionListener, DialogFragmentSelectNumber.onDialogFragmentSelectNumber, DialogFragmentSelectDuration.onDialogFragmentSelectDuration, AdapterView.OnItemLongClickListener, DialogFragmentQuestionType1.onDialogFragmentQuestionType1, DialogFragmentQuestionType2.onDialogFragmentQuestionType2 {
    // Constantes
    private final static String ARG_SECTION_NUMBER = "section_number";
    /**
     * Millisecond sizes of a second, minute and hour that processChronoTime uses to split a
     * remaining time; hours_in_millies is 1000 × 60 × 60 = 3,600,000.
     */
    final static long seconds_in_millies = 1000;
    final static long minutes_in_millies = seconds_in_millies * 60;
    final static long hours_in_millies = minutes_in_millies * 60;
    /**
     * Tick length and seconds-to-milliseconds factor for all three timers; durations arrive in
     * seconds and are multiplied by it before a countdown starts.
     */
    private static int MILLIS_PER_SECOND = 1000;
    // Variables
    private ExercisePhase itemExercisePhase;
    private Session itemSession;
    private int position;
    private ArrayList<ExercisePhase> itemsExercisesRoutineByParts;
    private View view;
    private int origin = 0;
    /**
     * timeRest holds the remaining milliseconds written by whichever timer ticked last, so
     * starting one countdown overwrites the value another would resume from; hours, minutes and
     * seconds are scratch values for processChronoTime.
     */
    private long hours, minutes, seconds, timeRest;
    /**
     * Static, so every instance sees the same value; it is set true when an execution countdown
     * ends and cleared whenever any page is hidden in setUserVisibleHint.
     */
    public static boolean finalExecutionTimer = false;
    /**
     * Passed to the presenter with every click so it can tell which chronometer is active;
     * showChronoRest is cleared when the rest countdown finishes.
     */
    private boolean showChronoRest = false, showChronoExecutionSeriesPerDuration = false, showChronoDuration = false;
    /**
     * deductTimeRest is timeRest truncated to whole seconds at resume time;
     * counterTimerEndingAnExecution counts finished series-per-duration countdowns and is handed
     * to the activity on each one, until resetCounterTimerEndingAnExecution sets it back to 0.
     */
    private int deductTimeRest, counterTimerEndingAnExecution;
    /**
     * timer runs the rest countdown and executionDurationTimer the whole-exercise duration; null
     * means not running, which the start and resume methods check before creating a new one.
     */
    private CountDownTimer timer, executionDurationTimer;
    /**
     * Static, so at most one series-per-duration countdown exists across all instances. Starting
     * one on another page cancels the old one and replaces this reference.
     */
    public static CountDownTimer executionTimer;
    /**
     * Both use HH:mm:ss in the default time zone: format parses the unpadded "h:m:s" string built
     * in processChronoTime and dateFormat renders it zero-padded, so the round trip keeps the
     * value.
     */
    private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private String time = "";
    private Date dateTime;
    /**
     * Captured in onCreateView; every dialog this fragment shows is attached through it.
     */
    private FragmentManager fragmentManager;
    private IDetailExercisePresenter presenter;
    private EditExerciseAdapter adapterSeries;
    /**
     * Series picked by a long press, held until the user confirms deletion in the question dialog.
     */
    private EditSeries itemSerieSelect;
    // Vistas
    @BindView(R.id.container_details)
    LinearLayout container_details;
    @BindView(R.id.container_type1)
    public RelativeLayout container_type1;
    @BindView(R.id.container_type2)
    public RelativeLayout container_type2;
    @BindView(R.id.container_controlVideo)
    public RelativeLayout container_controlVideo;
    @BindView(R.id.container_footer)
    RelativeLayout container_footer;
    @BindView(R.id.container_legendListview)
    LinearLayout container_legendListview;
    @BindView(R.id.container_btnObservations)
    public RelativeLayout container_btnObservations;
    @BindView(R.id.ic_add)
    ImageView ic_add;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_titleExercise)
    TextView tv_titleExercise;
    @BindView(R.id.tv_chronoDuration)
    public TextView tv_chronoDuration;
    @BindView(R.id.tv_separadorXChrono)
    public TextView tv_separadorXChrono;
    @BindView(R.id.tv_valueChrono1)
    public TextView tv_valueChrono1;
    @BindView(R.id.tv_valueChrono2)
    public TextView tv_valueChrono2;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_value1)
    TextView tv_value1;
    @BindView(R.id.tv_value2)
    TextView tv_value2;
    @BindView(R.id.tv_value3)
    TextView tv_value3;
    @BindView(R.id.tv_titleLongClick)
    TextView tv_titleLongClick;
    @BindView(R.id.lv_moreDetails)
    ListView lv_moreDetails;
    @BindView(R.id.iv_imgBackgroundListViewSeries)
    ImageView iv_imgBackgroundListViewSeries;
    @BindView(R.id.lv_editExercise)
    ListView lv_editExercise;
    @BindView(R.id.ic_play)
    public ImageView ic_play;
    @BindView(R.id.ic_pause)
    public ImageView ic_pause;
    @BindView(R.id.iv_bgChrono)
    public ImageView iv_bgChrono;
    @BindView(R.id.iv_bgChronoDark)
    public ImageView iv_bgChronoDark;
    @BindView(R.id.iv_bgCircleDark)
    public ImageView iv_bgCircleDark;

    /**
     * Empty public constructor the framework needs to recreate the fragment; build instances
     * through newInstance so the arguments exist.
     */
    public DetailExercise() {
    }

    /**
     * The bundle keys here must match the ones onCreate reads back. setRetainInstance(true) keeps
     * this instance, with its fields and timers, across configuration changes.
     */
    public static DetailExercise newInstance(ExercisePhase itemsExercises, int sectionNumber, ArrayList<ExercisePhase> itemsExercisesRoutineByParts, int origin, Session itemSession) {
        DetailExercise fragment = new DetailExercise();
        try {
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putParcelable("EXERCISE_ROUTINE", itemsExercises);
            args.putParcelableArrayList("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutineByParts);
            args.putInt("ORIGIN_CUSTOM", origin);
            args.putParcelable("ITEM_SESSION", itemSession);
            fragment.setArguments(args);
            fragment.setRetainInstance(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Without arguments this throws a NullPointerException that is caught, so every field
            // keeps its default of null or 0.
            Bundle args = getArguments();
            itemExercisePhase = args.getParcelable("EXERCISE_ROUTINE");
            position = args.getInt(ARG_SECTION_NUMBER);
            itemsExercisesRoutineByParts = args.getParcelableArrayList("ITEMS_EXERCISES_ROUTINE");
            origin = args.getInt("ORIGIN_CUSTOM");
            itemSession = args.getParcelable("ITEM_SESSION");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. Binding must come before setFont and listener because both
        // touch the bound views, and the presenter is created last so whatever it calls back on
        // this view finds fonts, handlers and fragmentManager in place.
        view = inflater.inflate(R.layout.activity_detail_exercise_v2, container, false);
        try {
            ButterKnife.bind(this, view);
            setFont();
            listener();
            fragmentManager = getFragmentManager();
            presenter = new DetailExercisePresenterImpl(this);
            // Hands the unpacked exercise, origin and session to the presenter; an exception
            // anywhere in this block is only printed, and the inflated view is still returned.
            presenter.onResume(itemExercisePhase, origin, itemSession);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_titleExercise);
        Funciones.setFont(getActivity(), tv_title1);
        Funciones.setFont(getActivity(), tv_title2);
        Funciones.setFont(getActivity(), tv_title3);
        Funciones.setFont(getActivity(), tv_value1);
        Funciones.setFont(getActivity(), tv_value2);
        Funciones.setFont(getActivity(), tv_value3);
        Funciones.setFont(getActivity(), tv_titleLongClick);
        Funciones.setFont(getActivity(), tv_add);
    }

    @Override
    public void listener() {
        // Only these five views get click handling here, and all of them land in onClick; a long
        // press on a series row goes to onItemLongClick.
        ic_play.setOnClickListener(this);
        ic_pause.setOnClickListener(this);
        ic_add.setOnClickListener(this);
        lv_editExercise.setOnItemLongClickListener(this);
        container_btnObservations.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touch events go straight to the presenter; returning true consumes every event on a view
        // this listener is attached to.
        presenter.onTouchListener(event);
        return true;
    }

    /*
     * *******************************************************
     * CargarData
     * *******************************************************
     */

    @Override
    public void loadDataExercise(ExercisePhase itemExercise) {
        // The title is set only when views are bound, but the footer and chrono loads below run
        // regardless.
        if (tv_titleExercise != null) {
            if (itemExercise.isCircuit()) {
                // A circuit with a non-zero lap count shows the generic circuit label in upper
                // case; a circuit with 0 laps and any non-circuit show the exercise's execution
                // text. All three branches apply the execution color.
                if (itemExercise.getCircuitLaps() != 0) {
                    tv_titleExercise.setText("-- " + getResources().getString(R.string.txt_circuit).toUpperCase() + " --");
                    setTextColorCircuitLaps(itemExercise.getColorExecution());
                } else {
                    tv_titleExercise.setText(itemExercise.getExecution().toUpperCase());
                    setTextColorCircuitLaps(itemExercise.getColorExecution());
                }
            } else {
                tv_titleExercise.setText(itemExercise.getExecution().toUpperCase());
                setTextColorCircuitLaps(itemExercise.getColorExecution());
            }
        }
        // After the title, the presenter fills the footer and the chronometer for this exercise.
        presenter.loadFooterRoutine(itemExercise);
        presenter.loadDataChrono(itemExercise);
    }

    @Override
    public void customColorChronoRest() {
        // The gray tint marks the rest phase, and customColorChrono restores the execution tint;
        // each image is null-checked separately.
        if (iv_bgChrono != null) {
            iv_bgChrono.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray));
        }
        if (iv_bgChronoDark != null) {
            iv_bgChronoDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray_dark));
        }
        if (iv_bgCircleDark != null) {
            iv_bgCircleDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray_dark));
        }
    }

    @Override
    public void customColorChrono() {
        if (iv_bgChrono != null) {
            iv_bgChrono.setColorFilter(ContextCompat.getColor(getActivity(), R.color.f_Cabecera_tg));
        }
        if (iv_bgChronoDark != null) {
            iv_bgChronoDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_custom_chrono));
        }
        if (iv_bgCircleDark != null) {
            iv_bgCircleDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_custom_chrono));
        }
    }

    @Override
    public void showVideo(boolean show) {
        // true shows the play icon and hides pause, and false does the reverse, so once views are
        // bound exactly one of the two is visible.
        if(show) {
            showButtonPlay(true);
            showButtonPause(false);
        } else {
            showButtonPlay(false);
            showButtonPause(true);
        }
    }

    @Override
    public void showButtonPlay(boolean visible) {
        // INVISIBLE keeps the icon's layout space, so play and pause swap without shifting
        // neighboring views.
        if (ic_play != null) {
            if (visible) {
                ic_play.setVisibility(View.VISIBLE);
            } else {
                ic_play.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showButtonPause(boolean visible) {
        if (ic_pause != null) {
            if (visible) {
                ic_pause.setVisibility(View.VISIBLE);
            } else {
                ic_pause.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void loadVideo() {
        try {
            // Nothing happens for an empty URL. A null URL, or a host that is not
            // ExerciseVideoActivity, throws an exception that is caught and printed. The activity
            // loads and plays the video before the image is hidden and the video shown.
            if (!itemExercisePhase.getUrlExerciseVideo().isEmpty()) {
                ((ExerciseVideoActivity) getActivity()).loadUrlVideo(itemExercisePhase.getUrlExerciseVideo());
                ((ExerciseVideoActivity) getActivity()).playVideo();
                ((ExerciseVideoActivity) getActivity()).showImgExercise(false);
                ((ExerciseVideoActivity) getActivity()).showVideoExercise(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadImgExercise() {
        try {
            // Mirrors loadVideo: the video is hidden and stopped, then the image is shown and
            // loaded together with the workout type id; nothing happens for an empty image URL.
            if (!itemExercisePhase.getUrlExercise().isEmpty()) {
                ((ExerciseVideoActivity) getActivity()).showVideoExercise(false);
                ((ExerciseVideoActivity) getActivity()).showImgExercise(true);
                ((ExerciseVideoActivity) getActivity()).stopVideo();
                ((ExerciseVideoActivity) getActivity()).loadImgExercise(itemExercisePhase.getUrlExercise(), itemExercisePhase.getIdTypeWorkout());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFooterRoutine(ExercisePhase exercisePhase) {
        try {
            // Workout type ids 5 and 7 get series, repetitions and load columns; every other type
            // gets series, time and heart rate. Circuits put the lap count in the first column,
            // non-circuits the series count.
            if (exercisePhase.isCircuit()) {
                if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 7) {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_repeticiones_editar_ejer));
                    tv_title3.setText(getResources().getString(R.string.txt_carga_edicion_ejercicio));
                    tv_value1.setText(String.valueOf(exercisePhase.getCircuitLaps()));
                    tv_value2.setText(exercisePhase.getNumberRepetition());
                    tv_value3.setText(String.valueOf(exercisePhase.getWeightTestStrength()));
                } else {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_tiempo));
                    tv_title3.setText(getResources().getString(R.string.txt_fc_primer_fragment_entreno_diario));
                    tv_value1.setText(String.valueOf(exercisePhase.getCircuitLaps()));
                    tv_value2.setText(exercisePhase.getTimeDurationFormat());
                    tv_value3.setText(String.valueOf(exercisePhase.getHeartRate()));
                }
            } else {
                if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 7) {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_repeticiones_editar_ejer));
                    tv_title3.setText(getResources().getString(R.string.txt_carga_edicion_ejercicio));
                    tv_value1.setText(String.valueOf(exercisePhase.getNumberSerie()));
                    tv_value2.setText(exercisePhase.getNumberRepetition());
                    tv_value3.setText(String.valueOf(exercisePhase.getWeightTestStrength()));
                } else {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_tiempo));
                    tv_title3.setText(getResources().getString(R.string.txt_fc_primer_fragment_entreno_diario));
                    tv_value1.setText(String.valueOf(exercisePhase.getNumberSerie()));
                    tv_value2.setText(exercisePhase.getTimeDurationFormat());
                    tv_value3.setText(String.valueOf(exercisePhase.getHeartRate()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadChronoDuration(String value) {
        // String.valueOf on a String returns the same text, or "null" for a null value.
        if (tv_chronoDuration != null) {
            tv_chronoDuration.setText(String.valueOf(value));
        }
    }

    @Override
    public void loadChronoSeriesPerRepetitions(int value, String timeFormat) {
        // The first chrono field gets the series number and the second the preformatted time;
        // loadChronoSeriesPerDuration below writes the same two fields the same way.
        if (tv_valueChrono1 != null) {
            tv_valueChrono1.setText(String.valueOf(value));
        }
        if (tv_valueChrono2 != null) {
            tv_valueChrono2.setText(timeFormat);
        }
    }

    @Override
    public void loadChronoSeriesPerDuration(int value, String timeFormat) {
        if (tv_valueChrono1 != null) {
            tv_valueChrono1.setText(String.valueOf(value));
        }
        if (tv_valueChrono2 != null) {
            tv_valueChrono2.setText(timeFormat);
        }
    }

    @Override
    public void showContainerType1(boolean visible) {
        // INVISIBLE rather than GONE keeps the space of both chrono layouts reserved while one is
        // hidden.
        if (container_type1 != null) {
            if (visible) {
                container_type1.setVisibility(View.VISIBLE);
            } else {
                container_type1.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showContainerType2(boolean visible) {
        if (container_type2 != null) {
            if (visible) {
                container_type2.setVisibility(View.VISIBLE);
            } else {
                container_type2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void updateView(String tvValueChrono1, String tvValueChrono2) {
        try {
            // Both chrono fields take presenter-supplied text as is, each behind its own null
            // check.
            if (tv_valueChrono2 != null) {
                tv_valueChrono2.setText(tvValueChrono2);
            }
            if (tv_valueChrono1 != null) {
                tv_valueChrono1.setText(tvValueChrono1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChronoRest(int numberSerie, int numberRepetitions) {
        // A countdown starts only when none exists, so repeated calls during a rest do not stack
        // timers. For example, 45 rest seconds become 45,000 ms. If reading the rest time throws,
        // a zero-length countdown starts instead; it finishes immediately and ends the rest at
        // once.
        if (timer == null) {
            showChronoRest = true;
            try {
                loadRestTime(itemExercisePhase.getTimeRestSeconds() * MILLIS_PER_SECOND, numberSerie, numberRepetitions);
            } catch (Exception e) {
                e.printStackTrace();
                int timeRest = 0;
                loadRestTime(timeRest * MILLIS_PER_SECOND, numberSerie, numberRepetitions);
            }
        }
    }

    @Override
    public void loadRestTime(int durationTimeRest, int numberSerie, int numberRepetitions) {
        // This assigns a new countdown to timer, which is why showChronoRest and resumeChronoRest
        // call it only while timer is null.
        timer = new CountDownTimer(durationTimeRest, MILLIS_PER_SECOND) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Each tick first writes whole seconds, then processChronoTime overwrites them
                    // with HH:mm:ss, so 65,000 ms left shows 00:01:05; timeRest keeps the
                    // remaining value for resumeChronoRest.
                    tv_chronoDuration.setText("" + millisUntilFinished / MILLIS_PER_SECOND);
                    timeRest = millisUntilFinished;
                    processChronoTime(tv_chronoDuration, timeRest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                try {
                    // When the rest ends, the rest state and timer reference are cleared before
                    // the activity is asked to recalculate the training with the workout type and
                    // part ids.
                    timeRest = 0;
                    showChronoRest = false;
                    resetChronoRest();
                    ((ExerciseVideoActivity) getActivity()).setCalculeTraining(itemExercisePhase.getIdTypeWorkout(), itemExercisePhase.getIdPartWorkout());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void resetChronoRest() {
        // Clears timeRest as well as the timer, so a later resume starts from 0 rather than the
        // old remainder; pauseChronoRest differs only in keeping timeRest.
        timeRest = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void pauseChronoRest() {
        // timeRest is left untouched here, and resumeChronoRest restarts from it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void resumeChronoRest() {
        if (timer == null) {
            try {
                // The cast applies to timeRest before the division, and integer division drops the
                // partial second, so 7,450 ms left resumes as a 7,000 ms countdown.
                deductTimeRest = (int) timeRest / MILLIS_PER_SECOND;
                loadRestTime(deductTimeRest * MILLIS_PER_SECOND, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * *******************************************************
     * Chronos Series Per Duration
     * *******************************************************
     */

    @Override
    public void loadChronoExecution(int durationExecution, int numberSerie) {
        try {
            // Marks the series-per-duration chrono active and shows the series number before the
            // static executionTimer is replaced.
            showChronoExecutionSeriesPerDuration = true;
            tv_valueChrono1.setText(String.valueOf(numberSerie));
            int time = durationExecution * MILLIS_PER_SECOND;
            if (executionTimer != null) {
                executionTimer.cancel();
            }
            executionTimer = new CountDownTimer(time, MILLIS_PER_SECOND) {
                public void onTick(long millis) {
                    try {
                        tv_valueChrono2.setText("" + millis / MILLIS_PER_SECOND);
                        // Shares timeRest with the other two timers;
                        // resumeChronoExecutionSeriesPerDuration reads it back.
                        timeRest = millis;
                        processChronoTime(tv_valueChrono2, timeRest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    try {
                        // Each finish increments the counter and sets the static
                        // finalExecutionTimer. The timer reference is cleared before the activity
                        // receives both values to check whether the exercise's executions are
                        // complete.
                        counterTimerEndingAnExecution++;
                        timeRest = 0;
                        finalExecutionTimer = true;
                        showChronoExecutionSeriesPerDuration = true;
                        resetChronoExecution();
                        ((ExerciseVideoActivity) getActivity()).checkFinalExerciseExecution(finalExecutionTimer, counterTimerEndingAnExecution);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void udateDataChronoSeriesPerDuration(int durationExecution, int numberSerie) {
        try {
            // Refreshes the display for a new series without starting a timer: 90 seconds becomes
            // 90,000 ms in timeRest and shows 00:01:30, so a following resume starts from that
            // duration.
            tv_valueChrono1.setText(String.valueOf(numberSerie));
            int time = durationExecution * MILLIS_PER_SECOND;
            timeRest = time;
            processChronoTime(tv_valueChrono2, timeRest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetChronoExecution() {
        // Both reset and pause set the static reference to null, after which
        // resumeChronoExecutionSeriesPerDuration may start a new countdown.
        timeRest = 0;
        if (executionTimer != null) {
            executionTimer.cancel();
            executionTimer = null;
        }
    }

    @Override
    public void resetCounterTimerEndingAnExecution() {
        counterTimerEndingAnExecution = 0;
    }

    @Override
    public void pauseChronoExecutionSeriesPerDuration() {
        if (executionTimer != null) {
            executionTimer.cancel();
            executionTimer = null;
        }
    }

    @Override
    public void resumeChronoExecutionSeriesPerDuration() {
        // The series number to resume with is read back from the first chrono field's text.
        // Non-numeric text throws a NumberFormatException that is caught, and the countdown stays
        // stopped. The remaining time is truncated to whole seconds, as in resumeChronoRest.
        if (executionTimer == null) {
            try {
                deductTimeRest = (int) timeRest / MILLIS_PER_SECOND;
                loadChronoExecution(deductTimeRest, Integer.parseInt(tv_valueChrono1.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * *******************************************************
     * Chronos Duration
     * *******************************************************
     */

    @Override
    public void loadChronoExecution(int durationExecution) {
        try {
            // Overload for the whole-exercise duration. executionDurationTimer is simply
            // overwritten here, which is why resumeChronoExecution calls this only while the field
            // is null.
            showChronoDuration = true;
            int time = durationExecution * MILLIS_PER_SECOND;
            executionDurationTimer = new CountDownTimer(time, MILLIS_PER_SECOND) {
                public void onTick(long millis) {
                    try {
                        tv_chronoDuration.setText("" + millis / MILLIS_PER_SECOND);
                        timeRest = millis;
                        processChronoTime(tv_chronoDuration, timeRest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    try {
                        // When the duration ends, the timer reference is cleared before the
                        // activity is told to move on through onChangeExercise.
                        timeRest = 0;
                        finalExecutionTimer = true;
                        showChronoDuration = true;
                        resetChronoDuration();
                        ((ExerciseVideoActivity) getActivity()).onChangeExercise();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetChronoDuration() {
        timeRest = 0;
        if (executionDurationTimer != null) {
            executionDurationTimer.cancel();
            executionDurationTimer = null;
        }
    }

    @Override
    public void pauseChronoExecution() {
        if (executionDurationTimer != null) {
            executionDurationTimer.cancel();
            executionDurationTimer = null;
        }
    }

    @Override
    public void resumeChronoExecution() {
        if (executionDurationTimer == null) {
            try {
                // Same whole-second truncation as the other resumes: 30,999 ms left resumes as 30
                // seconds.
                deductTimeRest = (int) timeRest / MILLIS_PER_SECOND;
                loadChronoExecution(deductTimeRest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void processChronoTime(TextView tv, long time) {
        try {
            // Splits milliseconds into hours, minutes and seconds. For 3,725,000 ms: hours is 1,
            // the remaining 125,000 gives minutes 2, and the remaining 5,000 gives seconds 5.
            // "1:2:5" is then parsed and shown as 01:02:05. At 24 hours or more, the lenient parse
            // rolls into the next day and only the hour of day appears.
            hours = time / hours_in_millies;
            long remaining_minutes = time % hours_in_millies;
            minutes = remaining_minutes / minutes_in_millies;
            long remaining_seconds = remaining_minutes % minutes_in_millies;
            seconds = remaining_seconds / seconds_in_millies;
            this.time = hours + ":" + minutes + ":" + seconds;
            dateTime = format.parse(this.time);
            tv.setText(dateFormat.format(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloatingButton() {
        // Casts to the host activity; with any other host the ClassCastException is caught and the
        // button is not shown.
        try {
            ((ExerciseVideoActivity) getActivity()).showFloatingButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideFloatingButton() {
        try {
            ((ExerciseVideoActivity) getActivity()).hideFloatingButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCircuitLaps(int numberCircuitLaps) {
        // Runs only while the title view is bound, and writes the lap count into the first chrono
        // field.
        if (tv_titleExercise != null) {
            tv_valueChrono1.setText(String.valueOf(numberCircuitLaps));
        }
    }

    @Override
    public void setTextColorCircuitLaps(String hexLongColorExecution) {
        try {
            // Subtracting 0x1000000 from an RRGGBB value yields the same color with full alpha
            int colorint = Integer.parseInt(hexLongColorExecution, 16) - 16777216;
            // Example: "FF0000" parses to 16,711,680; minus 16,777,216 that gives −65,536, which
            // is 0xFFFF0000. Null or non-hex text throws, and the current color stays.
            tv_titleExercise.setTextColor(colorint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChronoExecutionSeriesPerDuration(boolean visible) {
        // Only records the flag that onClick passes to the presenter; nothing is shown or hidden
        // here, and the same holds for showChronoDuration.
        showChronoExecutionSeriesPerDuration = visible;
    }

    @Override
    public void showChronoDuration(boolean visible) {
        showChronoDuration = visible;
    }

    /*
     * *******************************************************
     * ListView Edit Exercise
     *********************************************************
     */
    @Override
    public void loadListViewSeries(ArrayList<ISecctionListView> itemsSeries, boolean resourceControlPanelStrengthAndFlexibility) {
        // A new adapter is built on each call and this fragment is registered as its edit/save
        // listener. The height helper runs after setAdapter so it works on the new rows.
        // updateListViewSeries and the two setButtonEnable methods act on this adapter.
        adapterSeries = new EditExerciseAdapter(getActivity(), itemsSeries, resourceControlPanelStrengthAndFlexibility);
        lv_editExercise.setAdapter(adapterSeries);
        adapterSeries.setCustomActionListener(this);
        setJustifyListViewHeight(lv_editExercise);
    }

    @Override
    public void updateListViewSeries() {
        // Requires loadListViewSeries to have run first, since adapterSeries is null until then.
        adapterSeries.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        try {
            // Empty messages are skipped; a null message throws, and the exception is caught.
            if (!message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * *******************************************************
     * LifeCycle
     * *******************************************************
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // view is null until onCreateView has run. When the page is hidden, or before a view
        // exists, all chrono flags are cleared and the rest countdown is cancelled. This includes
        // the static finalExecutionTimer shared by every instance. The two execution timers keep
        // running.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (!isVisibleToUser || view == null) {
                showChronoRest = false;
                finalExecutionTimer = false;
                showChronoExecutionSeriesPerDuration = false;
                showChronoDuration = false;
                resetChronoRest();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * *******************************************************
     * Interfaz
     * *******************************************************
     */

    @Override
    public void onClick(View v) {
        // The presenter decides what a click does from the view id, the three chrono flags and the
        // workout type; itemExercisePhase must be set, or this throws.
        presenter.onClickListener(v.getId(), showChronoRest, showChronoExecutionSeriesPerDuration, showChronoDuration, itemExercisePhase.getIdTypeWorkout());
    }

    @Override
    public void onClickEditSerie(EditSeries item) {
        // Edit and save taps on a series row arrive through the adapter's listener and go straight
        // to the presenter.
        presenter.onClickEditSerie(item);
    }

    @Override
    public void onClickSaveSerie(EditSeries item) {
        presenter.onClickSaveSerie(item);
    }

    @Override
    public void createDialogFragmentNumberSelector(int idPickerSelect, EditSeries item, int positionSelect, int limitPicker, String typePickerSelect) {
        try {
            // The dialog is shown only while the host activity is not finishing. This fragment is
            // passed in as its onDialogFragmentSelectNumber callback, whose handler is
            // onOkButtonClickDialogNumber below.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle args = new Bundle();
                args.putInt("ID_PICKER_SELECT", idPickerSelect);
                args.putParcelable("ITEM_EDIT_SERIES", item);
                args.putInt("LIMIT_PICKER", limitPicker);
                args.putString("TAG", typePickerSelect);
                DialogFragmentSelectNumber dialogFragmentSelectNumber = new DialogFragmentSelectNumber(this);
                dialogFragmentSelectNumber.setArguments(args);
                dialogFragmentSelectNumber.show(fragmentManager, "Dialog Fragment Select Number");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogTimePicker(int idPickerSelect, EditSeries item, int positionSelect, String typePickerSelect) {
        try {
            // Same pattern for durations; this dialog's result handler is
            // onOkButtonClickDialogDuration below.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle args = new Bundle();
                args.putInt("ID_PICKER_SELECT", idPickerSelect);
                args.putParcelable("ITEM_EDIT_SERIES", item);
                args.putString("TAG", typePickerSelect);
                DialogFragmentSelectDuration dialogFragmentSelectDuration = new DialogFragmentSelectDuration(this);
                dialogFragmentSelectDuration.setArguments(args);
                dialogFragmentSelectDuration.show(fragmentManager, "Dialog Fragment Select Duration");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onOkButtonClickDialogDuration(int hour, int minutes, int seconds, int idPickerSelect, EditSeries item, String typePickerSelect) {
        // The chosen hours, minutes and seconds go to the presenter's duration overload of
        // updateSerie; the picker id is not passed on.
        presenter.updateSerie(hour, minutes, seconds, item, typePickerSelect);
    }

    @Override
    public void onOkButtonClickDialogNumber(int numberSelect, int idPickerSelect, EditSeries item, String typePickerSelect) {
        // Number overload of updateSerie; the tag given when the dialog was created comes back
        // here and is passed on with the item.
        presenter.updateSerie(numberSelect, item, typePickerSelect);
    }

    /*
     * *******************************************************
     * ON ITEM LONG CLICK
     *********************************************************
     */

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Each long press first logs an analytics event, then stores the row's item in
            // itemSerieSelect; deletion waits for the confirmation dialog. Returning true consumes
            // the long press, so no normal item click follows.
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoDetalleScreen_Delete", null);
            itemSerieSelect = (EditSeries) lv_editExercise.getAdapter().getItem(position);
            createToDialogFragmentQuestionType1();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    @Override
    public void createToDialogFragmentQuestionType1() {
        try {
            // Builds the confirmation dialog from the routine title and the delete-series question
            // in upper case; this fragment receives its OK and Cancel results through the two
            // QuestionType1 methods below.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", getResources().getString(R.string.txt_routine));
                bundle.putString("QUESTION_TYPE_1", getResources().getString(R.string.txt_deletes_series).toUpperCase());
                DialogFragmentQuestionType1 dialogFragmentQuestionType1 = new DialogFragmentQuestionType1(this);
                dialogFragmentQuestionType1.setArguments(bundle);
                dialogFragmentQuestionType1.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onOkButtonClickDialogQuestionType1() {
        // Deletion runs only after confirmation and only when a row was stored; itemSerieSelect is
        // not cleared afterwards and holds the last selected series until the next long press.
        if (itemSerieSelect != null) {
            presenter.onItemLongListener(itemSerieSelect);
        }
    }

    /**
     * Cancelling leaves itemSerieSelect as it was, and there is nothing else to undo.
     */
    @Override
    public void onCancelButtonClickDialogQuestionType1() {
    }

    @Override
    public void onCancelButtonClickDialogQuestionType2() {
    }

    @Override
    public void showProgressBar() {
        // The progress bar belongs to the host activity; as with the other activity calls, a host
        // of another type is caught and ignored.
        try {
            ((ExerciseVideoActivity) getActivity()).showProgressBar();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideProgressBar() {
        try {
            ((ExerciseVideoActivity) getActivity()).hideProgressBar();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showListViewEdition() {
        // GONE removes the footer from the layout entirely, unlike the INVISIBLE used for the
        // chrono containers.
        container_footer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListViewEdition() {
        container_footer.setVisibility(View.GONE);
    }

    /*
     * *******************************************************
     * Apariencia
     * *******************************************************
     */

    @Override
    public void showImgBackgroundSeries() {
        iv_imgBackgroundListViewSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgBackgroundSeries() {
        iv_imgBackgroundListViewSeries.setVisibility(View.GONE);
    }

    @Override
    public void showLegendListViewEdition() {
        container_legendListview.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLegendListViewEdition() {
        container_legendListview.setVisibility(View.GONE);
    }

    @Override
    public void navigateToObservationsModal(String observations) {
        try {
            // Observations appear in a title-less modal shown only while the activity is not
            // finishing; this fragment is passed in as its QuestionType2 callback.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putString("QUESTION_TYPE_2", observations);
                DialogFragmentQuestionType2 dialogFragmentModalWithOutTitles = new DialogFragmentQuestionType2(this);
                dialogFragmentModalWithOutTitles.setArguments(bundle);
                dialogFragmentModalWithOutTitles.show(fragmentManager, "Dialog Fragment Without Titles");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showButtonObservations() {
        container_btnObservations.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButtonObservations() {
        container_btnObservations.setVisibility(View.GONE);
    }

    @Override
    public void loadListViewMoreDetails(List<ISecctionListView> itemsSectionsByMoreDetailsExercise) {
        MoreDetailsAdapter adapterMoreDetails;
        // A new adapter is made on each call and not kept in a field; the list is resized after
        // the adapter is set, as with the series list.
        adapterMoreDetails = new MoreDetailsAdapter(getActivity(), itemsSectionsByMoreDetailsExercise);
        lv_moreDetails.setAdapter(adapterMoreDetails);
        setJustifyListViewHeight(lv_moreDetails);
    }

    @Override
    public void showListViewMoreDetails() {
        lv_moreDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListViewMoreDetails() {
        // INVISIBLE keeps the list's space, unlike the GONE used by the other hide methods here.
        lv_moreDetails.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setButtonEnableIconSave(boolean validation) {
        // Guarded because adapterSeries is null until loadListViewSeries runs; before then, the
        // call is ignored.
        if (adapterSeries != null) {
            adapterSeries.setButtonEnableIconSave(validation);
        }
    }

    @Override
    public void setButtonEnableIconEdit(boolean validation) {
        if (adapterSeries != null) {
            adapterSeries.setButtonEnableIconEdit(validation);
        }
    }

    /**
     * Delegates list sizing to Funciones, and is called for both lists right after their adapters
     * are set.
     */
    public void setJustifyListViewHeight(ListView listView) {
        Funciones.justifyListViewHeightBasedOnChildren(listView);
    }
}
