package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Modelo del Entrenamiento diario
 */

public class TrainingSessionImpl implements ITrainingSession {

    /**
     * Lista de entrenamiento
     */
    private ArrayList<ISecctionListView> itemsExercisesRoutine;

    /**
     * Lista de entrenamiento sin secciones
     */
    private ArrayList<ExercisePhase> itemsExercisesRoutineWithoutSections;

    /**
     * Lista de las partes de la sesión de calentamiento
     */
    private ArrayList<ExercisePhase> warmUpPart;

    /**
     * Lista de las partes de la sesión principal
     */
    private ArrayList<ExercisePhase> mainPart;

    /**
     * Lista de las partes de la sesión de calma
     */
    private ArrayList<ExercisePhase> calmDownPart;

    /**
     * Posición de los items en el listview
     */
    private int position = 0;

    /**
     * Origen de la llamada
     */
    private int origin = 0;

    /**
     * Starts every list empty and sets origin to 0.
     */
    public TrainingSessionImpl() {
        warmUpPart = new ArrayList<>();
        mainPart = new ArrayList<>();
        calmDownPart = new ArrayList<>();
        itemsExercisesRoutine = new ArrayList<>();
        itemsExercisesRoutineWithoutSections = new ArrayList<>();
        origin = 0;
    }

    /**
     * Método que se ejecuta luego de obtener la información de la rutina diaria
     *
     * @param listener registro del modelo para la respuesta del método
     * @param response Respuesta que se obtiene del servicio web
     */
    @Override
    public void responseTrainingSession(ITrainingSession.onFinishedListener listener, JSONObject response) {

        // Any failure, for example when there are no sessions, is logged and reported to the
        // listener through onError.
        try {
            // Información de la sesión en general
            InfoGeneralSession infoGeneralSession = new InfoGeneralSession(response);

            // Obtiene la sesión de entrenamiento actual
            JSONObject session = infoGeneralSession.getSessions().getJSONObject(0);
            // Only the first session in the list is used.
            Session itemSession = new Session(session);

            // Procesa las partes de la sesión de entrenamiento
            processPhasesSession(warmUpPart, itemSession.getWarmUpPart());
            // Phases are numbered in the order warm up, main, calm down, the order the list shows
            // them, because position keeps counting across the calls. For example, 2 warm up, 4
            // main and 3 calm down exercises get positions 1 to 2, 3 to 6 and 7 to 9.
            processPhasesSession(mainPart, itemSession.getMainPart());
            processPhasesSession(calmDownPart, itemSession.getCalmDownPart());

            // The counter is reset after numbering, so the next response starts again at 1.
            position = 0;

            // Evento de Sesión de entrenamiento
            listener.onSuccessGetInfoGeneralSession(infoGeneralSession);

            // Carga los ejercicios de la rutina de entrenamiento
            loadListViewExercisesRoutine(listener, itemSession, origin);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Método que se ejecuta luego de obtener la información de la rutina diaria
     * Se pasan todos los datos como parametro
     *
     * @param listener             registro del modelo para la respuesta del método
     * @param itemSession          Sesión de entrenamiento
     * @param infoGeneralSession   Sesión de entrenamiento en general
     * @param origin               Origen de la llamada
     */
    @Override
    public void responseTrainingSession(ITrainingSession.onFinishedListener listener, Session itemSession, InfoGeneralSession infoGeneralSession, int origin) {

        // Procesa las partes de la sesión de entrenamiento
        processPhasesSession(warmUpPart, itemSession.getWarmUpPart());
        // Same order as the JSON overload, so positions match between the two paths.
        processPhasesSession(mainPart, itemSession.getMainPart());
        // Unlike the JSON overload, this overload stores nothing from the origin parameter.
        processPhasesSession(calmDownPart, itemSession.getCalmDownPart());

        // The reset makes the next call's numbering start at 1; it depends on position being 0
        // before this call.
        position = 0;

        // Evento de Sesión de entrenamiento
        listener.onSuccessGetInfoGeneralSession(infoGeneralSession);

        // Carga los ejercicios de la rutina de entrenamiento
        loadListViewExercisesRoutine(listener, itemSession, origin);
    }

    /**
     * Procesa las fases de la sesión de entrenamiento
     *
     * @param items   Lista que se llena con los ejercicios de la fase
     * @param session JSON en texto con los ejercicios de la fase
     */
    @Override
    public void processPhasesSession(ArrayList<ExercisePhase> items, String session) {
        // If the text is not a valid JSON array, the list is not cleared and keeps the exercises
        // from before.
        try {
            JSONArray phaseSession = new JSONArray(session);
            // The list is cleared after parsing succeeds, so an error inside the loop leaves only
            // part of the phase.
            items.clear();
            for (int i = 0; i < phaseSession.length(); i++) {
                // Incremented before use, so the first exercise gets position 1.
                position++;
                JSONObject itemSession = phaseSession.getJSONObject(i);
                items.add(new ExercisePhase(itemSession, position));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Llena los items del listview para la rutina diaria
     *
     * @param itemSession Sesión actual
     * @param listener    Listener a la actividad
     * @param origin      Origen de la llamada
     */
    @Override
    public void loadListViewExercisesRoutine(ITrainingSession.onFinishedListener listener, com.Zaltalin.TgApp.V2.Training.Data.Session itemSession, int origin) {

        // Both lists are rebuilt on every call, and the getters return these same instances.
        try {
            itemsExercisesRoutine.clear();
            itemsExercisesRoutineWithoutSections.clear();

            // Cabecera del entrenamiento
            GeneralSectionListView warmUpPartHeader;
            // A lap count of 0 means no circuit subtitle; otherwise the subtitle is "circuit"
            // followed by the x text and the count, with no space between them, e.g. "txt_circuit
            // txt_x3" for 3 laps.
            if (itemSession.getLapInCircuitWarmUp() != 0) {
                warmUpPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_calentamiento_entreno_diario),
                        ClassApplication.getContext().getResources().getString(R.string.txt_circuit) + " " +
                                ClassApplication.getContext().getResources().getString(R.string.txt_x) + String.valueOf(itemSession.getLapInCircuitWarmUp()));
            } else
                warmUpPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_calentamiento_entreno_diario), "");
            // Each header is followed by its exercises, and the list without sections holds the
            // same exercises in the same order without headers.
            itemsExercisesRoutine.add(warmUpPartHeader);
            itemsExercisesRoutine.addAll(warmUpPart);
            itemsExercisesRoutineWithoutSections.addAll(warmUpPart);

            // Cabecera principal de entrenamiento
            GeneralSectionListView mainPartHeader;
            if (itemSession.getLapInCircuit() != 0) {
                mainPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_principal_entreno_diario),
                        ClassApplication.getContext().getResources().getString(R.string.txt_circuit) + " " +
                                ClassApplication.getContext().getResources().getString(R.string.txt_x) + String.valueOf(itemSession.getLapInCircuit()));
            } else
                mainPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_principal_entreno_diario), "");
            itemsExercisesRoutine.add(mainPartHeader);
            itemsExercisesRoutine.addAll(mainPart);
            itemsExercisesRoutineWithoutSections.addAll(mainPart);

            // Cabecera de calma en el entrenamiento diario
            GeneralSectionListView calmDownPartHeader;
            if (itemSession.getLapInCircuitCalm() != 0) {
                calmDownPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_calma_entreno_diario),
                        ClassApplication.getContext().getResources().getString(R.string.txt_circuit) + " " +
                                ClassApplication.getContext().getResources().getString(R.string.txt_x) + String.valueOf(itemSession.getLapInCircuitCalm()));
            } else
                calmDownPartHeader = new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_list_cabecera_calma_entreno_diario), "");
            itemsExercisesRoutine.add(calmDownPartHeader);
            itemsExercisesRoutine.addAll(calmDownPart);
            itemsExercisesRoutineWithoutSections.addAll(calmDownPart);

            // Envia la sesión actual
            listener.onSuccessGetCurrentSession(itemsExercisesRoutine, itemSession, warmUpPart, mainPart, calmDownPart, itemsExercisesRoutineWithoutSections, origin);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Obtiene la rutina de entrenamiento
     *
     * @return Objeto ArrayList con los datos de la rutina de entrenamiento
     */
    @Override
    public ArrayList<ISecctionListView> getExercisesRoutine() {
        return itemsExercisesRoutine;
    }

    /**
     * Obtiene la rutina de entrenamiento sin secciones
     *
     * @return Objeto ArrayList con los datos de la rutina de entrenamiento
     */
    @Override
    public ArrayList<ExercisePhase> getExercisesRoutineWithoutSections() {
        return itemsExercisesRoutineWithoutSections;
    }
}
