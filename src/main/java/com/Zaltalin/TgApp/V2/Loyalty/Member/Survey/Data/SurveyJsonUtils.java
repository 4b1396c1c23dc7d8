/*
 * Converts between server JSON and the survey data classes. parseSurveyData reads the top-level
 * survey object and calls parseSurveyQuestion for each entry in the negative and positive question
 * arrays; parseSurveyQuestion in turn builds the option objects. In the other direction,
 * getSurveyAnswerJson serialises a SurveyAnswer and hands each question answer to a private
 * overload of the same name. A missing required key reaches the caller as a JSONException, and no
 * partial result is returned.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyJsonUtils {

    /**
     * The center name is not read from the JSON but taken from nameCentro. Every other scalar
     * comes from a fixed key, and any one that is missing aborts the whole parse.
     */
    public static SurveyData parseSurveyData(String nameCentro, JSONObject json) throws JSONException {
        SurveyData.Builder
                bld = SurveyData.Builder()
                                .setTitle(json.getString("title"))
                                .setDate(json.getString("date"))
                                .setHour(json.getString("hour"))
                                .setPointsFeedbackTitleText(json.getString("pointsFeedbackText"))
                                .setPointsFeedbackValueText(json.getString("pointsFeedback"))
                                .setUnsubscribeButtonAction(json.getInt("unsuscribeButtonAction"))
                                .setUnsubscribeButtonText(json.getString("unsuscribeButtonText"))
                                .setSkipButtonText(json.getString("skipButtonText"))
                                .setCenter(nameCentro);

        // Each negative choice is an object holding an int under "choice". For example,
        // [{"choice":1},{"choice":2}] adds 1 and then 2, in array order.
        JSONArray negativeChoicesArray = json.getJSONArray("negativeChoices");
        for (int i = 0; i < negativeChoicesArray.length(); i++) {
            bld = bld.addNegativeChoice(negativeChoicesArray.getJSONObject(i).getInt("choice"));
        }

        JSONArray negativeQuestionsArray = json.getJSONArray("negativeQuestions");
        for (int i = 0; i < negativeQuestionsArray.length(); i++) {
            // Questions keep their array order, and a bad question object aborts the whole survey
            // parse.
            bld = bld.addNegativeQuestion(parseSurveyQuestion(negativeQuestionsArray.getJSONObject(i)));
        }

        JSONArray positiveQuestionsArray = json.getJSONArray("positiveQuestions");
        for (int i = 0; i < positiveQuestionsArray.length(); i++) {
            bld = bld.addPositiveQuestion(parseSurveyQuestion(positiveQuestionsArray.getJSONObject(i)));
        }

        return bld.build();
    }

    /**
     * Reads one question object. The icon URL comes from the "icon" key and the multi-option flag
     * from "isMultiOption".
     */
    public static SurveyQuestion parseSurveyQuestion(JSONObject json) throws JSONException {
        SurveyQuestion.Builder
                bld = SurveyQuestion.Builder()
                                    .setId(json.getInt("id"))
                                    .setQuestionType(json.getInt("questionType"))
                                    .setTitle(json.getString("title"))
                                    .setIconUrl(json.getString("icon"))
                                    .setPlaceholder(json.getString("placeholder"))
                                    .setButtonText(json.getString("buttonText"))
                                    .setMultiOption(json.getBoolean("isMultiOption"));

        JSONArray optionsArray = json.getJSONArray("options");
        for (int i = 0; i < optionsArray.length(); i++) {
            JSONObject optionJson = optionsArray.getJSONObject(i);
            String optionText = null;
            // An option's label may sit under "name" or "text". Both keys are tried and a failed
            // lookup is ignored, so when both exist the "text" value, read second, wins.
            try { optionText = optionJson.getString("name"); } catch (JSONException ex) {}
            try { optionText = optionJson.getString("text"); } catch (JSONException ex) {}
            // When neither key is present, optionText is still null, and the option is rejected
            // with its JSON included in the message.
            if (optionText == null) {
                throw new JSONException("Survey question option JSON is not valid: " + optionJson);
            }
            SurveyQuestionOption option = new SurveyQuestionOption(optionJson.getInt("id"),
                                                                   optionText);
            bld.addOption(option);
        }

        return bld.build();
    }

    /**
     * Builds an object with idExperienceChoice and the two question lists, each converted by
     * getSurveyAnswersArray. An empty list becomes an empty array.
     */
    public static JSONObject getSurveyAnswerJson(SurveyAnswer answer) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("idExperienceChoice", answer.idExperienceChoice);
        json.put("positiveQuestions", getSurveyAnswersArray(answer.positiveQuestions));
        json.put("negativeQuestions", getSurveyAnswersArray(answer.negativeQuestions));
        return json;
    }

    private static JSONArray getSurveyAnswersArray(ArrayList<SurveyQuestionAnswer> answers) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i=0 ; i<answers.size() ; i++) {
            // Puts each answer at its own index, so the JSON array keeps the list order.
            array.put(i, getSurveyAnswerJson(answers.get(i)));
        }
        return array;
    }

    /**
     * Writes the id, the question type, the text and the boolean option flag. Each selected option
     * id is then wrapped as {"id": n}, so options [2, 5] become [{"id":2},{"id":5}].
     */
    private static JSONObject getSurveyAnswerJson(SurveyQuestionAnswer answer) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", answer.id);
        json.put("questionType", answer.questionType);
        json.put("text", answer.text);
        json.put("option", answer.option);
        JSONArray optionsArray = new JSONArray();
        for (int i=0 ; i<answer.options.size() ; i++) {
            JSONObject optionJson = new JSONObject();
            optionJson.put("id", answer.options.get(i));
            optionsArray.put(i, optionJson);
        }
        json.put("options", optionsArray);
        return json;
    }
}
