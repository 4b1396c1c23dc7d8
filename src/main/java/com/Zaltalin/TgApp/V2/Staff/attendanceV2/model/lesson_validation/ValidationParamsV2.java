/*
 * Carries the values of one lesson validation from the presenter to the interactor. Instances come
 * from the constructor or from the nested Builder, which fills in a default for every field not
 * set; the setters allow later changes. In the shown flow the presenter sets attendees, staff id,
 * program id and notes. The interactor then sends attendees, staff id and notes in the request
 * body, with the program id passed alongside it.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation;

public class ValidationParamsV2 {

    private int attendees;
    private int nullificationCause;
    private int idStaffWhoImpartsTheLesson;
    private int programId;
    private boolean imparted;
    private String notes;

    public ValidationParamsV2(int attendees, int nullificationCause, int idStaffWhoImpartsTheLesson,
                              int programId, boolean imparted, String notes) {
        this.attendees = attendees;
        this.nullificationCause = nullificationCause;
        this.idStaffWhoImpartsTheLesson = idStaffWhoImpartsTheLesson;
        this.programId = programId;
        this.imparted = imparted;
        this.notes = notes;
    }

    public int getAttendees() {
        return attendees;
    }

    public void setAttendees(int attendees) {
        this.attendees = attendees;
    }

    public int getNullificationCause() {
        return nullificationCause;
    }

    public void setNullificationCause(int nullificationCause) {
        this.nullificationCause = nullificationCause;
    }

    public int getIdStaffWhoImpartsTheLesson() {
        return idStaffWhoImpartsTheLesson;
    }

    public void setIdStaffWhoImpartsTheLesson(int idStaffWhoImpartsTheLesson) {
        this.idStaffWhoImpartsTheLesson = idStaffWhoImpartsTheLesson;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public boolean isImparted() {
        return imparted;
    }

    public void setImparted(boolean imparted) {
        this.imparted = imparted;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Fluent builder: each with method overwrites one field and returns the same builder, so calls
     * chain and a repeated call keeps the last value.
     */
    public static final class Builder {
        private int attendees;
        private int nullificationCause;
        private int idStaffWhoImpartsTheLesson;
        private int programId;
        private boolean imparted;
        private String notes;

        /**
         * Defaults apply to any field left unset: zero counts and ids, nullification cause 4,
         * imparted true and empty notes. The presenter's build therefore gets nullificationCause 4
         * and imparted true.
         */
        public Builder() {
            attendees = 0;
            nullificationCause = 4;
            idStaffWhoImpartsTheLesson = 0;
            programId = 0;
            imparted = true;
            notes = "";
        }

        public Builder withAttendees(int val) {
            attendees = val;
            return this;
        }

        public Builder withNullificationCause(int val) {
            nullificationCause = val;
            return this;
        }

        public Builder withIdStaffWhoImpartsTheLesson(int val) {
            idStaffWhoImpartsTheLesson = val;
            return this;
        }

        public Builder withProgramId(int val) {
            programId = val;
            return this;
        }

        public Builder withImparted(boolean val) {
            imparted = val;
            return this;
        }

        public Builder withNotes(String val) {
            notes = val;
            return this;
        }

        /**
         * Each build makes a new instance from the current builder values, so one builder can
         * produce several objects.
         */
        public ValidationParamsV2 build() {
            return new ValidationParamsV2(attendees, nullificationCause, idStaffWhoImpartsTheLesson,
                    programId, imparted, notes);
        }
    }
}
