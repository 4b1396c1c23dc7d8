/*
 * Runs the playback of a training routine's exercises, one video at a time. It holds the flat list
 * of exercise phases, the selected exercise and the series, repetitions and circuit laps still
 * left for it. After each video ends it tells the onFinishedListener what to do next: repeat the
 * video, load a rest, go to the next exercise, or jump back to the start of a circuit phase.
 * getExcercisesRoutine must run first to set the list, the session and the lap counts, and
 * getInformationExercise must run before any playback check so the current exercise and its
 * counters exist. Two WSRequest calls, a GET for a series' statistics history and a PUT marking
 * the exercise completed, reply by task tag. The PUT's reply goes through TrainingSessionImpl back
 * into onSuccessGetCurrentSession.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.android.volley.Request;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.ITrainingSession;
import com.Zaltalin.TgApp.V2.Common.Model.TrainingSessionImpl;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseVideoInteractorImpl implements IExerciseVideoInteractor, ListenerRequest, ITrainingSession.onFinishedListener {

    /**
     * Receiver of every result. getStatistics and finishRoutine replace it with their own listener
     * argument, so the asynchronous replies reach the latest caller rather than the one given to
     * the constructor.
     */
    private onFinishedListener listener;

    private Gson gson;

    /**
     * TypeToken type and parsed result of the last statistics reply; both are set only in
     * processStatisticsHistory.
     */
    private Type listType;

    private Session itemSession;

    /**
     * Flat list of exercises across all phases, indexed by positionSelect. It starts empty, so the
     * size checks work before a routine is loaded. getExcercisesRoutine then stores the caller's
     * list object itself, so changes to its ExercisePhase items (repetitions, laps) and the
     * clear/addAll in onSuccessGetCurrentSession also change that caller's list.
     */
    private ArrayList<ExercisePhase> itemsExercisesRoutineByParts;

    private List<StadisticsSeries> itemsSeries;

    /**
     * Working lap counters, one per phase, which go down as laps finish. The three int fields
     * further below keep the starting counts that these are restored to and compared against.
     */
    private CircuitsLaps circuitsLaps;

    /**
     * Parser created anew for each finish reply; it is given this object as its listener.
     */
    private TrainingSessionImpl trainingSession;

    /**
     * The exercise now on screen. getInformationExercise sets it, and almost every playback, rest
     * and request method reads it, so that method has to be called before any of them.
     */
    private ExercisePhase exercisePhase;

    /**
     * positionSelect is the index of the current exercise in the list. repetitionsDefault replaces
     * repetition counts that are zero or can't be parsed. series and repetitions are what is left
     * of the current exercise; they count down as videos end and are reloaded from the exercise
     * when it is selected again.
     */
    private int positionSelect = 0, repetitionsDefault = 10, series = 0, repetitions = 0;

    /**
     * The URL is rebuilt on each statistics request. The task string tags the request so it can be
     * cancelled and so onResponseJSONArray can tell its reply apart.
     */
    private String urlGetStatisticsHistory = "", taskGetStatisticsHistory = "taskGetStatisticsHistory";

    /**
     * The same pair for the request that marks the current exercise completed;
     * onResponseJSONObject matches its reply by this tag.
     */
    private String urlFinishRoutine = "", taskFinishRoutine = "taskFinishRoutine";

    /**
     * Read once from the "PreferenciaLogin" preferences in the constructor and sent as request
     * headers. They are empty when the preference is absent.
     */
    private String accessToken, idSocio;

    /**
     * origin is only stored and handed back by checkOrigin. positionSelectedExercise is kept by
     * finishRoutine so that onSuccessGetCurrentSession can select the same index again after the
     * list is reloaded.
     */
    private int idCentro, origin = 0, positionSelectedExercise;

    /**
     * Starting lap counts taken from the session. They are used to restore circuitsLaps when a
     * phase's laps run out, and setCalculeTraining uses them to see whether any lap of a phase has
     * been counted yet.
     */
    private int circuitMainPhaseLaps = 0;

    private int circuitWarmUpPhaseLaps = 0;

    private int circuitCalmPhaseLaps = 0;

    /**
     * Drawables picked by processGroupMuscle. Its fixed id-to-index mapping, not the order of this
     * array alone, decides which image goes with which muscle-group id.
     */
    private int[] imgGroupMuscle = new int[]{
            R.drawable.img_lumbares_v2,
            R.drawable.img_trapecio_v2,
            R.drawable.img_hombros_v2,
            R.drawable.img_pecho_v2,
            R.drawable.img_abdominales_v2,
            R.drawable.img_oblicuos_v2,
            R.drawable.img_biceps_v2,
            R.drawable.img_triceps_v2,
            R.drawable.img_antebrazo_v2,
            R.drawable.img_espalda_v2,
            R.drawable.img_cuadriceps_v2,
            R.drawable.img_isquiosurales_v2,
            R.drawable.img_gemelosoleo_v2,
            R.drawable.img_cuello_v2,
            R.drawable.img_abductor_v2,
            R.drawable.img_gluteo_v2};

    /**
     * Resolved through the application context when the object is built, so ClassApplication's
     * context has to be available at that point.
     */
    private String[] groupMuscle = new String[]{
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_lumbares),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_trapecio),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_hombros),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_pecho),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_abdominales),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_oblicuos),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_biceps),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_triceps),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_antebrazo),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_espalda),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_cuadriceps),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_glueto),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_isquiosurales),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_abductor),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_gemelo),
            ClassApplication.getContext().getResources().getString(R.string.txt_spinner_grupo_cuello)};


    /**
     * Stores the listener, makes the empty list and the Gson instance, and loads the member's
     * credentials from private preferences. No request is sent here.
     */
    public ExerciseVideoInteractorImpl(onFinishedListener listener) {
        this.listener = listener;
        itemsExercisesRoutineByParts = new ArrayList<>();
        gson = new Gson();

        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    /**
     * Takes over the given list and session, seeds the lap counters, fixes the repetition counts,
     * and returns the list and session through onSuccessProcessExercisesRoutine. The listener
     * argument receives that callback but is not stored, so later callbacks still go to the field.
     */
    @Override
    public void getExcercisesRoutine(onFinishedListener listener, ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session itemSession, int origin) {

        this.origin = origin;

        this.itemSession = itemSession;

        this.itemsExercisesRoutineByParts = itemsExercisesRoutineByParts;

        // Guardamos los circuitos que tendrá cada fase que se encuentre dentro del entrenamiento.
        circuitMainPhaseLaps = itemSession.getLapCircuitGlobal();
        circuitWarmUpPhaseLaps = itemSession.getLapInCircuitWarmUp();
        circuitCalmPhaseLaps = itemSession.getLapInCircuitCalm();

        // circuitsLaps gets working copies of the three counts; the int fields keep the originals
        // for restores.
        circuitsLaps = new CircuitsLaps(circuitMainPhaseLaps, circuitWarmUpPhaseLaps, circuitCalmPhaseLaps);

        // Guardamos las repeticiones por defecto si dentro de la rutina son 0 o no son válidas.
        for (int i = 0; i < this.itemsExercisesRoutineByParts.size(); i++) {
            ExercisePhase exercisePhase = itemsExercisesRoutineByParts.get(i);
            // Text that is "0", null or not a number becomes the default. Example: "0" becomes
            // "10", "abc" becomes "10", "12" stays. A negative value such as "-3" parses and is
            // not zero, so it is kept.
            try {
                if (Integer.parseInt(exercisePhase.getNumberRepetition()) == 0) {
                    exercisePhase.setNumberRepetition(String.valueOf(repetitionsDefault));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                exercisePhase.setNumberRepetition(String.valueOf(repetitionsDefault));
            }
        }

        listener.onSuccessProcessExercisesRoutine(this.itemsExercisesRoutineByParts, this.itemSession);
    }

    /**
     * Scans from the start and returns the index of the first exercise whose part id matches. With
     * no match or an empty list it returns 0, the same value as a match at index 0. Example: part
     * ids [1,1,2,2,3] and id 2 give 2.
     */
    @Override
    public int getFirstPhasePosition(int idPartWorkout) {
        int position = 0;
        for (int i = 0; i < itemsExercisesRoutineByParts.size(); i++) {
            ExercisePhase exercisePhase = itemsExercisesRoutineByParts.get(i);
            if (exercisePhase.getIdPartWorkout() == idPartWorkout) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Makes the given exercise current and loads its series count, its phase's remaining laps and
     * its repetitions. Any exception is printed, and onSuccessUpdateInformationExercise is still
     * sent with whatever was set before the failing step.
     */
    @Override
    public void getInformationExercise(onFinishedListener listener, ExercisePhase exercise, int position) {

        try {

            this.positionSelect = position;

            this.exercisePhase = exercise;

            // Taking series from the exercise again restarts its series count whenever it is
            // selected.
            series = exercisePhase.getNumberSerie();

            // Guardamos el número de laps actual de su respectiva fase del entrenamiento.
            if (exercise.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                // Copies the phase's working lap count into the exercise so the views show the
                // laps left. A part id that matches none of the three constants leaves the
                // exercise's laps unchanged.
                exercisePhase.setCircuitLaps(circuitsLaps.getCircuitMainPhaseLaps());
            } else if (exercise.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                exercisePhase.setCircuitLaps(circuitsLaps.getCircuitWarmUpPhaseLaps());
            } else if (exercise.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                exercisePhase.setCircuitLaps(circuitsLaps.getCircuitCalmPhaseLaps());
            }

            // Guardamos las repeticiones que tendrá cada ejercicio.
            try {
                repetitions = Integer.parseInt(exercisePhase.getNumberRepetition());
                // Writing the parsed value back stores the number in plain form, so "08" becomes
                // "8". Text that fails to parse falls back to repetitionsDefault below.
                exercisePhase.setNumberRepetition(String.valueOf(repetitions));
            } catch (Exception ex) {
                ex.printStackTrace();
                repetitions = repetitionsDefault;
                exercisePhase.setNumberRepetition(String.valueOf(repetitions));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        listener.onSuccessUpdateInformationExercise(exercisePhase, false);
    }

    /**
     * Decide qué hacer al terminar una reproducción del vídeo del ejercicio.
     * <p>
     * Los ejercicios en circuito se procesan según su fase (principal, calentamiento o vuelta a la calma).
     * Los tipos de entrenamiento 5 y 7 se cuentan por repeticiones y series,
     * el resto por series y duración.
     */
    @Override
    public void checkPlayback(onFinishedListener listener, MediaPlayer mediaPlayer, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer) {
        // Circuit exercises go to processCircuit with the working lap count of their phase. A
        // circuit exercise whose part id matches none of the three constants gets no callback from
        // this method.
        if (exercisePhase.isCircuit()) {
            if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                // The three booleans tell processCircuit which phase counter to lower or restore;
                // exactly one is true in each call made here.
                processCircuit(listener, mediaPlayer, finalExecutionTimer, counterTimerEndingAnExecution, isExecutionTimer,
                        circuitsLaps.getCircuitMainPhaseLaps(),
                        true, false, false,
                        circuitsLaps);
            } else if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                processCircuit(listener, mediaPlayer, finalExecutionTimer, counterTimerEndingAnExecution, isExecutionTimer,
                        circuitsLaps.getCircuitWarmUpPhaseLaps(),
                        false, true, false,
                        circuitsLaps);
            } else if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                processCircuit(listener, mediaPlayer, finalExecutionTimer, counterTimerEndingAnExecution, isExecutionTimer,
                        circuitsLaps.getCircuitCalmPhaseLaps(),
                        false, false, true,
                        circuitsLaps);
            }
        } else {
            if (exercisePhase.getIdTypeWorkout() != 5 && exercisePhase.getIdTypeWorkout() != 7) {
                processRestOfExercises(listener, mediaPlayer, finalExecutionTimer, counterTimerEndingAnExecution, isExecutionTimer);
            } else {
                processIdExercise5And7(listener, mediaPlayer, isExecutionTimer);
            }
        }
    }

    /**
     * Handles the end of one playback of a circuit exercise. For timed types a playback counts
     * only when finalExecutionTimer and isExecutionTimer are both true; otherwise the video plays
     * again. Types 5 and 7 first count repetitions down, one per playback. When the next list
     * entry is a circuit of the same part, control simply moves to it. Otherwise a lap ends: with
     * laps left the counter drops by one and processRestTimeOfTheCircuit follows; on the last lap
     * the counters are restored and the exercise ends normally.
     */
    private void processCircuit(onFinishedListener listener, MediaPlayer mediaPlayer,
                                boolean finalExecutionTimer, int counterTimerEndingAnExecution,
                                boolean isExecutionTimer, int lapsCircuit,
                                boolean circuitMainPhase, boolean circuitWarmUpPhase, boolean circuitCalmPhase,
                                CircuitsLaps circuitsLaps) {
        // Zero or a negative count means no laps are left. The phase counter and every circuit
        // exercise's laps go back to the starting value, and then the exercise's rest or the next
        // exercise follows.
        if (lapsCircuit != 0 && lapsCircuit > 0) {
            if (exercisePhase.getIdTypeWorkout() != 5 && exercisePhase.getIdTypeWorkout() != 7) {
                // Only a playback whose execution timer has finished counts toward the lap; any
                // other playback restarts the video.
                if (finalExecutionTimer && isExecutionTimer) {
                    /**
                     * Si el siguiente ejercicio es del mismo circuito y de la misma fase pasamos a él,
                     * caso contrario se completa una vuelta del circuito.
                     */
                    if (checkInTheFollowingExerciseHasACircuit()) {
                        // The next entry is a circuit of the same part, so this lap goes on with
                        // that exercise and no counter changes.
                        if (checkTrainingPhase(exercisePhase)) {
                            listener.onChangeExercise();
                        } else {
                            // On the last lap the counters are restored before or after rest,
                            // depending on the branch, and the next step comes from
                            // processRestTime, so with no rest time the routine moves forward.
                            if (lapsCircuit == 1) {
                                processRestTime(listener);
                                restoreLapCircuitInRoutine(circuitMainPhase, circuitWarmUpPhase, circuitCalmPhase);
                            } else {
                                // Example: 3 laps left; the phase counter becomes 2, then the
                                // exercise's rest loads or control jumps back to the first
                                // exercise of this part.
                                int newLapsCircuit = (lapsCircuit - 1);
                                if (circuitMainPhase) {
                                    circuitsLaps.setCircuitMainPhaseLaps(newLapsCircuit);
                                } else if (circuitWarmUpPhase) {
                                    circuitsLaps.setCircuitWarmUpPhaseLaps(newLapsCircuit);
                                } else if (circuitCalmPhase) {
                                    circuitsLaps.setCircuitCalmPhaseLaps(newLapsCircuit);
                                }
                                processRestTimeOfTheCircuit(listener);
                            }
                        }
                    } else {
                        if (lapsCircuit == 1) {
                            restoreLapCircuitInRoutine(circuitMainPhase, circuitWarmUpPhase, circuitCalmPhase);
                            processRestTime(listener);
                        } else {
                            int newLapsCircuit = (lapsCircuit - 1);
                            if (circuitMainPhase) {
                                circuitsLaps.setCircuitMainPhaseLaps(newLapsCircuit);
                            } else if (circuitWarmUpPhase) {
                                circuitsLaps.setCircuitWarmUpPhaseLaps(newLapsCircuit);
                            } else if (circuitCalmPhase) {
                                circuitsLaps.setCircuitCalmPhaseLaps(newLapsCircuit);
                            }
                            processRestTimeOfTheCircuit(listener);
                        }
                    }
                } else {
                    listener.onRepeatVideoExercise(mediaPlayer);
                }
            } else {
                // Example: with repetitions at 3, two playbacks leave 2 and then 1, and the next
                // playback reaches the lap logic below. repetitions is refilled only when
                // getInformationExercise loads an exercise again.
                if (repetitions > 1) {
                    repetitions--;
                    // For circuit exercises the remaining lap count is shown in the series slot of
                    // the chrono.
                    listener.updateDataChrono(lapsCircuit, String.valueOf(repetitions));
                    listener.onRepeatVideoExercise(mediaPlayer);
                } else {
                    /**
                     * Si el siguiente ejercicio es del mismo circuito y de la misma fase pasamos a él,
                     * caso contrario se completa una vuelta del circuito.
                     */
                    if (checkInTheFollowingExerciseHasACircuit()) {
                        if (checkTrainingPhase(exercisePhase)) {
                            listener.onChangeExercise();
                        } else {
                            // Last lap of this phase while the next entry is a circuit of another
                            // part: the counters go back to the starting laps before the rest or
                            // the move on.
                            if (lapsCircuit == 1) {
                                restoreLapCircuitInRoutine(circuitMainPhase, circuitWarmUpPhase, circuitCalmPhase);
                                processRestTime(listener);
                            } else {
                                int newLapsCircuit = (lapsCircuit - 1);
                                if (circuitMainPhase) {
                                    circuitsLaps.setCircuitMainPhaseLaps(newLapsCircuit);
                                } else if (circuitWarmUpPhase) {
                                    circuitsLaps.setCircuitWarmUpPhaseLaps(newLapsCircuit);
                                } else if (circuitCalmPhase) {
                                    circuitsLaps.setCircuitCalmPhaseLaps(newLapsCircuit);
                                }
                                processRestTimeOfTheCircuit(listener);
                            }
                        }
                    } else {
                        // Like the timed branch, once this count reaches 0 the code moves on
                        // through normal rest; here it also refreshes the chrono with the stored
                        // series and repetitions.
                        int newLapsCircuit = (lapsCircuit - 1);
                        // Example: lapsCircuit 2 stores 1 and goes to processRestTimeOfTheCircuit;
                        // lapsCircuit 1 stores 0 and takes the restore path below.
                        if (circuitMainPhase) {
                            circuitsLaps.setCircuitMainPhaseLaps(newLapsCircuit);
                        } else if (circuitWarmUpPhase) {
                            circuitsLaps.setCircuitWarmUpPhaseLaps(newLapsCircuit);
                        } else if (circuitCalmPhase) {
                            circuitsLaps.setCircuitCalmPhaseLaps(newLapsCircuit);
                        }
                        if (newLapsCircuit == 0) {
                            processRestTime(listener);
                            restoreLapCircuitInRoutine(circuitMainPhase, circuitWarmUpPhase, circuitCalmPhase);
                            listener.updateDataChrono(series, exercisePhase.getNumberRepetition());
                        } else {
                            processRestTimeOfTheCircuit(listener);
                        }
                    }
                }
            }
        } else {
            restoreLapCircuitInRoutine(circuitMainPhase, circuitWarmUpPhase, circuitCalmPhase);
            processRestTime(listener);
        }
    }

    /**
     * For types 5 and 7 outside circuits. While repetitions are 1 or more, each playback goes to
     * processChronoRepetitions. With repetitions at 0 the series count decides, and with both at 0
     * the exercise ends through processRestTime.
     */
    @Override
    public void processIdExercise5And7(onFinishedListener listener, MediaPlayer mediaPlayer, boolean isExecutionTimer) {
        if (repetitions >= 1) {
            processChronoRepetitions(listener, mediaPlayer);
        } else {
            if (series >= 1) {
                processChronoSeries(listener, mediaPlayer, exercisePhase.getIdTypeWorkout(), false, 0, isExecutionTimer);
            } else {
                processRestTime(listener);
            }
        }
    }

    /**
     * For every type except 5 and 7, outside circuits. Only series matter here; with none left the
     * exercise ends.
     */
    @Override
    public void processRestOfExercises(onFinishedListener listener, MediaPlayer mediaPlayer, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer) {
        if (series >= 1) {
            processChronoSeries(listener, mediaPlayer, exercisePhase.getIdTypeWorkout(), finalExecutionTimer, counterTimerEndingAnExecution, isExecutionTimer);
        } else {
            processRestTime(listener);
        }
    }

    /**
     * Any rest time other than zero counts as a rest, negative values included.
     */
    @Override
    public boolean isRest(ExercisePhase exercisePhase) {
        return exercisePhase.getTimeRestSeconds() != 0 ? true : false;
    }

    /**
     * Counts one repetition per playback. Example: 3 repetitions and 2 series. Two playbacks leave
     * 2 and then 1. The next, at 1, reloads 3 from the exercise and lowers series to 1; a series
     * remains, so restTime runs. After the second series, series reaches 0 and processRestTime
     * ends the exercise.
     */
    @Override
    public void processChronoRepetitions(onFinishedListener listener, MediaPlayer mediaPlayer) {
        if (repetitions == 1) {
            // This parse has no fallback. It depends on getExcercisesRoutine or
            // getInformationExercise having already stored a numeric string.
            repetitions = Integer.parseInt(exercisePhase.getNumberRepetition());
            series--;
            if (series >= 1) {
                restTime(listener, true, mediaPlayer, exercisePhase.getIdTypeWorkout());
            } else {
                processRestTime(listener);
            }
        } else {
            repetitions--;
            listener.updateDataChrono(series, String.valueOf(repetitions));
            listener.onRepeatVideoExercise(mediaPlayer);
        }
    }

    /**
     * Counts one series per playback that qualifies. For timed types a playback qualifies only
     * when finalExecutionTimer and isExecutionTimer are both true, and any other playback restarts
     * the video. For types 5 and 7 every call counts, because processIdExercise5And7 sends them
     * here only after their repetitions have run out.
     */
    @Override
    public void processChronoSeries(onFinishedListener listener, MediaPlayer mediaPlayer, int idTypeWorkout, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer) {

        if (series == 1) {
            if (idTypeWorkout != 5 && idTypeWorkout != 7) {

                if (finalExecutionTimer && isExecutionTimer) {
                    series--;

                    if (series == 0) {
                        processRestTime(listener);
                    } else {
                        listener.onSuccessUpdateChronoSeriesPerDuration(exercisePhase.getTimeDuration(), series);
                        listener.onRepeatVideoExercise(mediaPlayer);
                    }
                } else {
                    listener.onRepeatVideoExercise(mediaPlayer);
                }

            } else {
                // Last series of a type 5 or 7 exercise: the chrono is shown with 0 series left
                // before the rest or the next exercise.
                series--;
                listener.updateDataChrono(series, String.valueOf(repetitions));
                processRestTime(listener);
            }
        } else {
            if (idTypeWorkout != 5 && idTypeWorkout != 7) {
                if (finalExecutionTimer && isExecutionTimer) {
                    series--;

                    // When the caller's count of finished executions equals the exercise's total
                    // series, the exercise ends at once rather than resting between series.
                    // Example: 4 series and a count of 4 end it; a count of 2 goes to restTime and
                    // the video repeats.
                    if (exercisePhase.getNumberSerie() == counterTimerEndingAnExecution) {
                        processRestTime(listener);
                    } else {
                        restTime(listener, true, mediaPlayer, idTypeWorkout);
                    }

                } else {
                    listener.onRepeatVideoExercise(mediaPlayer);
                }
            } else {
                series--;
                try {
                    // Ending a series refills the repetitions, falling back to repetitionsDefault
                    // when the text doesn't parse, so the next series starts full.
                    repetitions = Integer.parseInt(exercisePhase.getNumberRepetition());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    repetitions = repetitionsDefault;
                }
                if (series == 0) {
                    processRestTime(listener);
                } else {
                    listener.onRepeatVideoExercise(mediaPlayer);
                }
            }
        }
    }

    /**
     * Tells the view which chrono to set up for the current exercise. Type 6 gets series plus
     * duration, types 5 and 7 get series plus repetitions, and every other type gets duration
     * alone. For circuit exercises the remaining lap count takes the place of the series count. An
     * exception is printed and no callback is sent.
     */
    @Override
    public void processTypeChrono(onFinishedListener listener) {
        try {
            if (exercisePhase.isCircuit()) {
                if (exercisePhase.getIdTypeWorkout() != 5 && exercisePhase.getIdTypeWorkout() != 7) {
                    if (exercisePhase.getIdTypeWorkout() == 6) {
                        listener.onSuccessProcessChronoSeriesPerDuration(exercisePhase.getCircuitLaps(), exercisePhase.getTimeDurationFormat());
                    } else {
                        listener.onSuccessProcessChronoDuration(exercisePhase.getTimeDurationFormat());
                    }
                } else {
                    listener.onSuccessProcessChronoSeriesPerRepetitions(exercisePhase.getCircuitLaps(), exercisePhase.getNumberRepetition());
                }
            } else {
                if (exercisePhase.getIdTypeWorkout() != 5 && exercisePhase.getIdTypeWorkout() != 7) {
                    if (exercisePhase.getIdTypeWorkout() == 6) {
                        listener.onSuccessProcessChronoSeriesPerDuration(exercisePhase.getNumberSerie(), exercisePhase.getTimeDurationFormat());
                    } else {
                        listener.onSuccessProcessChronoDuration(exercisePhase.getTimeDurationFormat());
                    }
                } else {
                    listener.onSuccessProcessChronoSeriesPerRepetitions(exercisePhase.getNumberSerie(), exercisePhase.getNumberRepetition());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs between series. If the exercise has a rest, the chrono is refreshed and the rest loads
     * with the current counters. Without one, repeatExercise true sets the chrono up for the next
     * series and plays the video again, while false moves to the next exercise. Both calls in this
     * class pass true.
     */
    private void restTime(onFinishedListener listener, boolean repeatExercise, MediaPlayer mediaPlayer, int typeWorkout) {
        if (isRest(exercisePhase)) {
            listener.updateDataChrono(series, exercisePhase.getNumberRepetition());
            listener.onLoadRest(exercisePhase.getUrlExercise(), exercisePhase.getIdTypeWorkout(),
                    exercisePhase, circuitsLaps, series, repetitions);
        } else {
            if (repeatExercise) {
                if (typeWorkout != 5 && typeWorkout != 7) {
                    listener.onSuccessProcessChronoSeriesPerDuration(series, exercisePhase.getTimeDurationFormat());
                    listener.onSuccessUpdateChronoSeriesPerDuration(exercisePhase.getTimeDuration(), series);
                } else {
                    listener.updateDataChrono(series, String.valueOf(repetitions));
                }
                listener.onRepeatVideoExercise(mediaPlayer);
            } else {
                listener.onChangeExercise();
            }
        }
    }


    /**
     * Ends the exercise: it loads the rest when there is one, otherwise it moves straight to the
     * next exercise.
     */
    @Override
    public void processRestTime(onFinishedListener listener) {
        if (isRest(exercisePhase)) {
            listener.onLoadRest(exercisePhase.getUrlExercise(), exercisePhase.getIdTypeWorkout(),
                    exercisePhase, circuitsLaps, series, repetitions);
        } else {
            listener.onChangeExercise();
        }
    }

    /**
     * Ends a circuit lap that is not the phase's last. It loads the rest when there is one;
     * otherwise it jumps back to the first index of the current part so the next lap can begin.
     */
    @Override
    public void processRestTimeOfTheCircuit(onFinishedListener listener) {
        if (isRest(exercisePhase)) {
            listener.onLoadRest(exercisePhase.getUrlExercise(), exercisePhase.getIdTypeWorkout(),
                    exercisePhase, circuitsLaps, series, repetitions);
        } else {
            listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(exercisePhase.getIdPartWorkout()));
        }
    }

    @Override
    public ExercisePhase getExercisePhase() {
        return exercisePhase;
    }

    @Override
    public Session getSession() {
        return itemSession;
    }

    /**
     * Maps the current exercise's muscle-group id to an image index, reading the exercisePhase
     * field rather than the exercise argument. From id 12 the indices no longer follow the ids: 12
     * maps to 10, 13 to 15, 14 to 11, 15 to 14, 17 to 12 and 18 to 13. Ids 11 and 16, and any id
     * not listed, get the generic body image and empty texts.
     */
    @Override
    public void processGroupMuscle(onFinishedListener listener, ExercisePhase exercise) {
        if (exercisePhase.getIdGroupMuscle() == 1) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[0], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 2) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[1], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 3) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[2], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 4) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[3], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 5) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[4], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 6) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[5], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 7) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[6], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 8) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[7], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 9) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[8], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 10) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[9], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 12) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[10], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 13) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[15], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 14) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[11], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 15) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[14], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 17) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[12], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else if (exercisePhase.getIdGroupMuscle() == 18) {
            listener.onSuccessGroupMuscleInformation(imgGroupMuscle[13], exercisePhase.getGroupMuscleSet(), exercisePhase.getGroupMuscle());
        } else {
            listener.onSuccessGroupMuscleInformation(R.drawable.img_body_v2, "", "");
        }
    }

    /**
     * Historial de estadisticas
     *
     * @param listener
     */
    @Override
    public void getStatistics(onFinishedListener listener) {
        try {
            this.listener = listener;

            urlGetStatisticsHistory = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(itemSession.getIdWorkoutHeader()) + "/serie/"
                    + exercisePhase.getIdExercise() + "/history";

            // Has to run after the URL is built, because it removes the cache entry by the value
            // of that field.
            deleteCacheGetStatisticsHistory();

            JSONObject paramsHeader = new JSONObject();

            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            JSONArray jsArrayParams = new JSONArray();

            WSRequest wsGetStatisticsHistory = new WSRequest(this);
            wsGetStatisticsHistory.RequestGenericJsonArrayHeader(urlGetStatisticsHistory, taskGetStatisticsHistory, paramsHeader, jsArrayParams, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        }
    }

    /**
     * Historial de estadisticas
     *
     * @param response
     */
    @Override
    public void processStatisticsHistory(JSONArray response) {
        try {
            listType = new TypeToken<List<StadisticsSeries>>() {
            }.getType();
            itemsSeries = gson.fromJson(response.toString(), listType);

            listener.onSuccessGetStatisticsHistory(itemsSeries, exercisePhase.getIdTypeWorkout());

        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Validar el ejercicio actual y finalizar la rutina
     *
     * @param listener
     */
    @Override
    public void finishRoutine(onFinishedListener listener, boolean mustValidateCurrentSession, int positionSelectedExercise) {

        try {
            this.positionSelectedExercise = positionSelectedExercise;

            this.listener = listener;

            urlFinishRoutine = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session);

            deleteCacheFinishRoutine();

            JSONObject paramsHeader = new JSONObject();

            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            JSONArray jsArrayIdFinishExercise = jsArrayFinishRoutine(exercisePhase);

            JSONObject jsonObjParams = new JSONObject();
            jsonObjParams.put("mustValidateCurrentSession", mustValidateCurrentSession);
            jsonObjParams.put("exercisesToValidate", jsArrayIdFinishExercise);
            jsonObjParams.put("satisfaction", 2);

            WSRequest wsFinishRoutine = new WSRequest(this);
            wsFinishRoutine.RequestGenericJsonObjectHeader(urlFinishRoutine, taskFinishRoutine, paramsHeader, jsonObjParams, Request.Method.PUT, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            this.listener.onError("", "");
        }
    }

    @Override
    public JSONArray jsArrayFinishRoutine(ExercisePhase exercisePhase) {
        JSONArray jsArrayParams = new JSONArray();
        try {
            JSONObject params = new JSONObject();

            params.put("id", exercisePhase.getIdExerciseDetail());
            params.put("isCompleted", true);
            jsArrayParams.put(params);

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsArrayParams;
    }

    /**
     * Finalizar la rutina
     *
     * @param response
     */
    @Override
    public void processFinishRoutine(JSONObject response) {
        deleteCacheCurrentSession();
        updateRoutine(response);
        listener.onSuccessFinishExercise();
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        if (TAG.equals(taskFinishRoutine)) {
            processFinishRoutine(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        if (TAG.equals(taskGetStatisticsHistory)) {
            processStatisticsHistory(response);
        }
    }

    @Override
    public void onError(String response, String code) {
        listener.onError(response, code);
    }

    @Override
    public void deleteCacheGetStatisticsHistory() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetStatisticsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetStatisticsHistory() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetStatisticsHistory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteCacheCurrentSession() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev)
                    + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String calculateTitleNextExercise() {
        String titleExercise = "";
        try {
            if (positionSelect < (itemsExercisesRoutineByParts.size() - 1)) {
                titleExercise = itemsExercisesRoutineByParts.get((positionSelect + 1)).getExercise();
            } else {
                titleExercise = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return titleExercise;
    }

    @Override
    public String calculateTitleOfTheFirstExerciseOfTheCircuit(int position) {
        String title = "";
        try {
            ExercisePhase exercisePhase = itemsExercisesRoutineByParts.get(position);
            title = exercisePhase.getExercise();
        } catch (Exception ex) {
        }
        return title;
    }

    @Override
    public boolean checkInTheFollowingExerciseHasACircuit() {
        boolean isCircuit = false;
        try {
            if (positionSelect < (itemsExercisesRoutineByParts.size() - 1)) {
                isCircuit = itemsExercisesRoutineByParts.get((positionSelect + 1)).isCircuit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isCircuit;
    }

    /**
     * True only when there is a next entry and it has the same part id as the given exercise.
     * processCircuit and viewBackground use it together with the circuit check above: both true
     * means the lap goes on with the next exercise.
     */
    public boolean checkTrainingPhase(ExercisePhase exercisePhase) {
        boolean sameTrainingPhase = false;
        try {
            if (positionSelect < (itemsExercisesRoutineByParts.size() - 1)) {
                if (itemsExercisesRoutineByParts.get((positionSelect + 1)).getIdPartWorkout() == exercisePhase.getIdPartWorkout()) {
                    sameTrainingPhase = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sameTrainingPhase;
    }

    @Override
    public boolean checkLastExerciseRoutine() {
        return itemsExercisesRoutineByParts.size() == (positionSelect + 1) ? true : false;
    }

    @Override
    public boolean checkValidatedExercise() {
        return !exercisePhase.isCompleted() ? true : false;
    }

    @Override
    public boolean checkEditExercise() {
        return exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 6
                || exercisePhase.getIdTypeWorkout() == 7 ? true : false;
    }

    @Override
    public int checkOrigin() {
        return origin;
    }

    @Override
    public void deleteCacheFinishRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlFinishRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelTaskFinishRoutine() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskFinishRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Actualizar rutina
     *
     * @param response
     */
    @Override
    public void updateRoutine(JSONObject response) {
        try {
            trainingSession = new TrainingSessionImpl();
            trainingSession.responseTrainingSession(this, response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rutina actualizada
     *
     * @param itemsExercisesRoutine
     * @param itemSession
     * @param warmUp
     * @param main
     * @param calmDown
     */
    @Override
    public void onSuccessGetCurrentSession(ArrayList<ISecctionListView> itemsExercisesRoutine, Session itemSession, ArrayList<ExercisePhase> warmUp, ArrayList<ExercisePhase> main, ArrayList<ExercisePhase> calmDown, ArrayList<ExercisePhase> itemsExercisesRoutineWithoutSections, int origin) {
        itemsExercisesRoutineByParts.clear();
        itemsExercisesRoutineByParts.addAll(itemsExercisesRoutineWithoutSections);

        ExercisePhase exercisePhase = itemsExercisesRoutineWithoutSections.get(positionSelectedExercise);
        getInformationExercise(listener, exercisePhase, positionSelectedExercise);
        listener.onUpdateGraphProgressExercisesValidated(itemsExercisesRoutineWithoutSections, positionSelectedExercise);
    }

    @Override
    public void onError() {
        listener.onError("", "");
    }

    @Override
    public void onSuccessGetInfoGeneralSession(InfoGeneralSession infoGeneralSession) {

    }

    @Override
    public String convertArrayListExecisesRoutineToString(ArrayList<ExercisePhase> itemsExercisesRoutine) {
        String exercisesRoutine = "";
        try {
            Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
            exercisesRoutine = prettyGson.toJson(itemsExercisesRoutine);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return exercisesRoutine;
    }

    @Override
    public ArrayList itemsExercisesRoutineByParts() {
        return itemsExercisesRoutineByParts;
    }

    @Override
    public void setCalculeTraining(onFinishedListener listener, int idTypeWorkout, int idPartWorkout) {
        if (exercisePhase.isCircuit()) {
            if (idPartWorkout == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                if (circuitsLaps.getCircuitMainPhaseLaps() == circuitMainPhaseLaps) {
                    listener.onChangeExercise();
                } else {
                    listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(idPartWorkout));
                }
            } else if (idPartWorkout == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                if (circuitsLaps.getCircuitWarmUpPhaseLaps() == circuitWarmUpPhaseLaps) {
                    listener.onChangeExercise();
                } else {
                    listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(idPartWorkout));
                }
            } else if (idPartWorkout == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                if (circuitsLaps.getCircuitCalmPhaseLaps() == circuitCalmPhaseLaps) {
                    listener.onChangeExercise();
                } else {
                    listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(idPartWorkout));
                }
            }
        } else {
            listener.ontUpdateTitleExerciseHeader(exercisePhase.getExercise());
            if (idTypeWorkout != 5 && idTypeWorkout != 7) {
                if (idTypeWorkout == 6) {
                    if (series >= 1) {
                        listener.onResumeTrainingType6(); // 6
                    } else {
                        listener.onChangeExercise();
                    }
                } else {
                    listener.onChangeExercise();
                }
            } else {
                if (series >= 1) {
                    listener.onResumeTrainingType5And7(); // 5 - 7
                } else {
                    listener.onChangeExercise();
                }
            }
        }
    }

    @Override
    public int getSeries() {
        return series;
    }

    @Override
    public void restoreLapCircuitInRoutine(boolean circuitMainPhase, boolean circuitWarmUpPhase, boolean circuitCalmPhase) {
        if (circuitMainPhase) {
            circuitsLaps.setCircuitMainPhaseLaps(circuitMainPhaseLaps);
            restoreLapCircuit(circuitMainPhaseLaps);
        } else if (circuitWarmUpPhase) {
            circuitsLaps.setCircuitWarmUpPhaseLaps(circuitWarmUpPhaseLaps);
            restoreLapCircuit(circuitWarmUpPhaseLaps);
        } else if (circuitCalmPhase) {
            circuitsLaps.setCircuitCalmPhaseLaps(circuitCalmPhaseLaps);
            restoreLapCircuit(circuitCalmPhaseLaps);
        }
    }

    /**
     * Writes the count into every circuit exercise in the whole list, whatever its part, so all
     * circuit entries end up with the same laps.
     */
    private void restoreLapCircuit(int laps) {
        for (int i = 0; i < itemsExercisesRoutineByParts.size(); i++) {
            ExercisePhase exercisePhase = itemsExercisesRoutineByParts.get(i);
            if (exercisePhase.isCircuit()) {
                exercisePhase.setCircuitLaps(laps);
            }
        }
    }

    @Override
    public void viewBackground(boolean onBackPressed) {
        try {

            listener.onSuccessUpdateInformationExercise(exercisePhase, true);

            if (exercisePhase.isCircuit()) {
                if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                    /**
                     * Si el siguiente ejercicio es del mismo circuito y de la misma fase pasamos a él,
                     * caso contrario se completa una vuelta del circuito.
                     */
                    if (checkInTheFollowingExerciseHasACircuit()) {
                        if (checkTrainingPhase(exercisePhase)) {
                            if (!onBackPressed) {
                                listener.onChangeExercise();
                            }
                        } else {
                            checkExerciseInPhaseMainInBackground();
                        }
                    } else {
                        checkExerciseInPhaseMainInBackground();
                    }
                } else if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                    /**
                     * Si el siguiente ejercicio es del mismo circuito y de la misma fase pasamos a él,
                     * caso contrario se completa una vuelta del circuito.
                     */
                    if (checkInTheFollowingExerciseHasACircuit()) {
                        if (checkTrainingPhase(exercisePhase)) {
                            if (!onBackPressed) {
                                listener.onChangeExercise();
                            }
                        } else {
                            checkExerciseInPhaseWarmUpInBackground();
                        }
                    } else {
                        checkExerciseInPhaseWarmUpInBackground();
                    }
                } else if (exercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                    /**
                     * Si el siguiente ejercicio es del mismo circuito y de la misma fase pasamos a él,
                     * caso contrario se completa una vuelta del circuito.
                     */
                    if (checkInTheFollowingExerciseHasACircuit()) {
                        if (checkTrainingPhase(exercisePhase)) {
                            if (!onBackPressed) {
                                listener.onChangeExercise();
                            }
                        } else {
                            checkExerciseInPhaseBackCamlInBackground();
                        }
                    } else {
                        checkExerciseInPhaseBackCamlInBackground();
                    }
                }
            } else {
                if (exercisePhase.getIdTypeWorkout() != 5 && exercisePhase.getIdTypeWorkout() != 7) {
                    if (exercisePhase.getIdTypeWorkout() == 6) {
                        // Example: with series 3, one call leaves 2 and updates the chrono; once
                        // series is 1, the next call moves on unless onBackPressed is true.
                        if (series > 1) {
                            series--;
                            listener.onUpdateDataChronoSeriesPerDuration(exercisePhase.getTimeDuration(), series);
                        } else {
                            if (!onBackPressed) {
                                listener.onChangeExercise();
                            }
                        }
                    } else {
                        if (!onBackPressed) {
                            listener.onChangeExercise();
                        }
                    }
                } else {
                    if (series > 1) {
                        series--;
                        listener.updateDataChrono(series, String.valueOf(repetitions));
                    } else {
                        if (!onBackPressed) {
                            listener.onChangeExercise();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ends a main-phase lap without any rest. On the last lap it restores the counters and moves
     * on; otherwise the counter drops by one and control jumps back to the first index of the
     * part, so 3 becomes 2 before the jump.
     */
    private void checkExerciseInPhaseMainInBackground() {
        if (circuitsLaps.getCircuitMainPhaseLaps() == 1) {
            restoreLapCircuitInRoutine(true, false, false);
            listener.onChangeExercise();
        } else {
            circuitsLaps.setCircuitMainPhaseLaps(circuitsLaps.getCircuitMainPhaseLaps() - 1);
            listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(exercisePhase.getIdPartWorkout()));
        }
    }

    /**
     * Does the same for the warm-up phase counter: on the last lap it restores and moves on,
     * otherwise it lowers the counter and goes back to the first warm-up index.
     */
    private void checkExerciseInPhaseWarmUpInBackground() {
        if (circuitsLaps.getCircuitWarmUpPhaseLaps() == 1) {
            restoreLapCircuitInRoutine(false, true, false);
            listener.onChangeExercise();
        } else {
            circuitsLaps.setCircuitWarmUpPhaseLaps(circuitsLaps.getCircuitWarmUpPhaseLaps() - 1);
            listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(exercisePhase.getIdPartWorkout()));
        }
    }

    /**
     * Does the same for the calm-down phase counter: on the last lap it restores and moves on,
     * otherwise it lowers the counter and goes back to the first index of that part.
     */
    private void checkExerciseInPhaseBackCamlInBackground() {
        if (circuitsLaps.getCircuitCalmPhaseLaps() == 1) {
            restoreLapCircuitInRoutine(false, false, true);
            listener.onChangeExercise();
        } else {
            circuitsLaps.setCircuitCalmPhaseLaps(circuitsLaps.getCircuitCalmPhaseLaps() - 1);
            listener.onBackToTheBeginningOfTheRoutine(getFirstPhasePosition(exercisePhase.getIdPartWorkout()));
        }
    }
}
