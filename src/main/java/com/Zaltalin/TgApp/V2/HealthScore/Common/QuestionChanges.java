package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works with the changes done on a question from the initial state
 */
public class QuestionChanges {
    /**
     * Both arrays are keyed by question id. originalQuestions keeps the instances passed in;
     * changedQuestions holds clones that the select and change methods edit.
     */
    public final SparseArray<QuestionnaireQuestion>                                    originalQuestions;
    public final SparseArray<QuestionnaireQuestion>                                    changedQuestions;

    public QuestionChanges() {
        originalQuestions                                                               = new SparseArray<>();
        changedQuestions                                                                = new SparseArray<>();
    }

    /**
     * Setea las respuestas originales de una lista de preguntas al modelo de cambios. Tambien es
     * usado para setear la referencia a una pregunta copia.
     * @param in Las preguntas con las respuestas orignales a considerar
     */
    public  void setOriginalQuestions(List<QuestionnaireQuestion> in) {
        for (QuestionnaireQuestion originalQuestion : in) {
            setOriginalQuestion(originalQuestion);
        }
    }

    /**
     * Setea las respuestas originales de una pregunta al modelo de cambios. Tambien es
     * usado para setear la referencia a una pregunta copia.
     * @param in La pregunta que conforma las respuestas orignales a considerar
     */
    public  void setOriginalQuestion(QuestionnaireQuestion in) {
        // Clones so that edits go to the copy only, and hasChanges can compare it with the
        // untouched original. A repeated id replaces both entries.
        originalQuestions.put(in.id, in);
        changedQuestions.put(in.id, in.clone());
    }

    /**
     * Copia los cambios existentes en otra instancia de QuestionChanges
     * @param in El objeto de donde se copiaran los cambios
     */
    public void copyChangesFrom(QuestionChanges in) {
        // Copies references, not clones, so both instances then share and edit the same question
        // objects. Ids not yet present here are added.
        for (int i = 0; i < in.changedQuestions.size(); i++) {
            final int questionId                            = in.changedQuestions.keyAt(i);
            changedQuestions.put(questionId, in.changedQuestions.valueAt(i));
        }
    }

    /**
     * Indica si las respuestas originales existentes en el objeto difieren de los cambios hechos
     * @return Un bollean que indica la condicion
     */
    public boolean hasChanges() {
        for (int i = 0; i < originalQuestions.size(); i++) {
            final int questionId                            = originalQuestions.keyAt(i);
            final QuestionnaireQuestion originalQuestion    = originalQuestions.valueAt(i);
            final QuestionnaireQuestion changedQuestion     = changedQuestions.get(questionId);

            // Relies on QuestionnaireQuestion.equals comparing content. When changedQuestions has
            // no entry, it is compared against null, which counts as a change.
            if (!originalQuestion.equals(changedQuestion)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Obtiene un mapa con las respuestas originales como llave y las respuestas cambiadas como
     * valor. Solo considera las respuestas que ha habido algun cambio. Si una pregunta no ha
     * sufrido un cambio en ninguna de sus respuestas entonces no se incluye en el resultado
     * @return El mapa con las preguntas y respuestas cambiadas
     */
    @NonNull
    public Map<QuestionnaireQuestion, QuestionnaireQuestion> getChangesMap() {
        final Map<QuestionnaireQuestion, QuestionnaireQuestion> result           = new HashMap<>();

        for (int i = 0; i < originalQuestions.size(); i++) {
            final int questionId                            = originalQuestions.keyAt(i);
            final QuestionnaireQuestion originalQuestion    = originalQuestions.valueAt(i);
            final QuestionnaireQuestion changedQuestion     = changedQuestions.get(questionId);

            // The original is the map key, so its hashCode must stay stable while the map is in
            // use.
            if (!originalQuestion.equals(changedQuestion)) {
                result.put(originalQuestion, changedQuestion);
            }
        }

        return result;
    }

    /**
     * Agrega una respuesta elegida por el usuario a una pregunta de opcion unica y ademas marca
     * como borradas todo el resto de respuestas
     * @param questionId El id de la pregunta donde ocurrio la alteracion
     * @param optionId El id de la opcion que fue alterada
     */
    public void selectSingleChoice(int questionId, int optionId) {
        // Only type 2, single choice, is handled; an unknown id or any other type is ignored.
        final QuestionnaireQuestion question                = changedQuestions.get(questionId);

        if (question == null || question.type != QuestionnaireQuestion.Type.ONE_SELECTION) {
            return;
        }

        for (int i = 0; i < question.options.size(); i++) {
            final QuestionnaireOption option                = question.options.get(i);

            // Every other option is marked deleted, leaving at most one active. An optionId
            // matching no option leaves all of them deleted.
            if (option.id != optionId) {
                option.isDeleted                            = true;
            }  else {
                /*
                 * Si una respuesta existia antes entonces solo se modifica para que quede activo de
                 * nuevo sino se crea una nueva respuesta
                 */
                option.isDeleted                            = false;
                // Keeps an existing positive response id so the answer is reactivated; otherwise 0
                // marks it as a new response.
                option.idMemberResponse                     = option.idMemberResponse > 0 ?
                        option.idMemberResponse : QuestionnaireOption.NEW_ID;

            }
        }
    }

    /**
     * Borra la respuesta elegida del listado de respuestas de la pregunta que soporta eleccion
     * unica
     * @param questionId El id de la pregunta donde ocurrio la alteracion
     * @param optionId El id de la opcion que fue alterada
     */
    public void deselectSingleChoice(int questionId, int optionId) {
        final QuestionnaireQuestion question                = changedQuestions.get(questionId);

        // An unknown question id or a type other than 2 is ignored; the loop deletes only the
        // first matching option.
        if (question == null || question.type != QuestionnaireQuestion.Type.ONE_SELECTION) {
            return;
        }

        for (QuestionnaireOption option : question.options) {
            if (option.id != optionId) {
                continue;
            }

            option.isDeleted = true;
            return;
        }
    }

    /**
     * Agrega una respuesta elegida por el usuario a una pregunta que soporta multiples elecciones.
     * @param questionId El id de la pregunta donde ocurrio la alteracion
     * @param optionId El id de la opcion que fue alterada
     */
    public void selectMultiChoice(int questionId, int optionId) {
        final QuestionnaireQuestion question                = changedQuestions.get(questionId);

        // Types 3 and 4 take multiple choices; any other type is ignored, and other options keep
        // their state.
        if (question == null || (question.type != QuestionnaireQuestion.Type.MULTIPLE_SELECTION &&
                question.type != QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER)) {
            return;
        }

        for (QuestionnaireOption option : question.options) {
            if (option.id != optionId) {
                continue;
            }
            option.isDeleted = false;
            int idAnswer = QuestionnaireOption.NEW_ID;
            // A positive response id is kept to reactivate the answer; 0 marks a new one.
            option.idMemberResponse = option.idMemberResponse > 0 ?
                    option.idMemberResponse : idAnswer;
            return;
        }
    }

    /**
     * Borra la respuesta elegida del listado de respuestas de la pregunta que soporta multiples
     * elecciones
     * @param questionId El id de la pregunta donde ocurrio la alteracion
     * @param optionId El id de la opcion que fue alterada
     */
    public void deselectMultiChoice(int questionId, int optionId) {
        final QuestionnaireQuestion question                = changedQuestions.get(questionId);

        // Same type check as selectMultiChoice: types 3 and 4 only.
        if (question == null || (question.type != QuestionnaireQuestion.Type.MULTIPLE_SELECTION &&
                question.type != QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER)) {
            return;
        }

        for (QuestionnaireOption option : question.options) {
            if (option.id != optionId) {
                continue;
            }

            option.isDeleted = true;
            return;
        }
    }

    /**
     * Agrega un texto como respuesta a una pregunta abierta
     * @param questionId El id de la pregunta donde se agrego el texto
     * @param optionId El id de la opcion que sera modificada
     * @param text El texto a guardar como respuesta del usuario
     */
    public void changeText(int questionId, int optionId, String text) {
        final QuestionnaireQuestion question                = changedQuestions.get(questionId);

        // Text applies to type 1, open, and type 4, which also takes multiple choices.
        if (question == null || (question.type != QuestionnaireQuestion.Type.OPEN_ANSWER &&
                question.type != QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER)) {
            return;
        }

        for (QuestionnaireOption option : question.options) {
            if (option.id != optionId) {
                continue;
            }
            // For type 1 an empty or null text deletes the answer. For type 4 the deleted flag
            // stays under selection control and only the text is stored.
            if (question.type  == 1) {
                option.isDeleted = TextUtils.isEmpty(text);
            }
            option.answeredText  = text;
            return;
        }
    }
}
