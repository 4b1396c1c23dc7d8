/*
 * Holds a member's answer to one question: the question id and type, free text, a sorted list of
 * chosen option ids, and a boolean option. It is assembled with the nested Builder and serialised
 * by SurveyJsonUtils, which writes each chosen id as its own object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;
import java.util.Collections;

public class SurveyQuestionAnswer {

    public final int id;
    public final int questionType;
    public final String text;
    public final ArrayList<Integer> options;
    public final boolean option;

    public SurveyQuestionAnswer(int id, int questionType, String text,
                                ArrayList<Integer> options, boolean option) {
        this.id = id;
        this.questionType = questionType;
        this.text = text;
        this.options = options;
        this.option = option;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {

        private int id;
        private int questionType;
        private String text;
        ArrayList<Integer> options;
        boolean option;

        /**
         * Defaults are an id and a type of -1, empty text, no options and false.
         */
        public Builder() {
            this.id = -1;
            this.questionType = -1;
            this.text = "";
            this.options = new ArrayList<>();
            this.option = false;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setQuestionType(int questionType) {
            this.questionType = questionType;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setOption(boolean option) {
            this.option = option;
            return this;
        }

        /**
         * The list is re-sorted after every add, so the ids stay in ascending order and duplicates
         * are kept; for example, adding 5, 2, 5 gives [2, 5, 5].
         */
        public Builder addOption(int option) {
            this.options.add(option);
            Collections.sort(options);
            return this;
        }

        /**
         * Passes the builder's own options list, so the result stays sorted only for additions
         * made through addOption.
         */
        public SurveyQuestionAnswer build() {
            return new SurveyQuestionAnswer(id, questionType, text, options, option);
        }
    }
}
