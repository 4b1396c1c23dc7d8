/*
 * Immutable routine record with an id, a description, a goal id and a staff id, sorted by
 * description and compared for equality on all four fields.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Data;

import android.support.annotation.NonNull;

/**
 * A routine entity.
 */

public class Routine implements Comparable<Routine> {
    public final int id;
    public final String description;
    public final int idGoal;
    public final int idStaff;

    public Routine(int id, String description, int idGoal, int idStaff) {
        this.id = id;
        this.description = description;
        this.idGoal = idGoal;
        this.idStaff = idStaff;
    }

    @Override
    public int compareTo(@NonNull Routine routine) {
        // Ordering ignores case and all ids, so two routines with the same description but
        // different ids are unequal yet compare as 0.
        String name = this.description.toLowerCase();
        String otherName = routine.description.toLowerCase();
        return name.compareTo(otherName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Routine routine = (Routine) o;

        return id == routine.id && idGoal == routine.idGoal && idStaff == routine.idStaff && (description != null ? description.equals(routine.description) : routine.description == null);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier mix with a null description counted as 0. For id 1, a null
        // description, goal 2 and staff 3, the steps give 1, 31, 963 and 29856.
        int result = id;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + idGoal;
        result = 31 * result + idStaff;
        return result;
    }
}
