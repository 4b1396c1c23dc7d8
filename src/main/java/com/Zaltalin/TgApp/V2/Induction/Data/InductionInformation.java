/*
 * Plain holder for induction task counts: the total number of tasks, how many are completed, and a
 * percentage.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

public class InductionInformation {
    private int totalTasks; // NÂº tareas
    private int totalCompletedTasks; // NÂº tareas completadas
    private int percentageTasks; // Porcentaje tareas

    /**
     * Leaves all three counts at zero until the setters fill them.
     */
    public InductionInformation() {

    }

    /**
     * Stores the percentage exactly as passed; nothing here derives it from the two counts or
     * checks that they agree, so callers must keep them in step, for example 3 completed of 4
     * should come with 75.
     */
    public InductionInformation(int totalTasks, int totalCompletedTasks, int percentageTasks) {
        this.totalTasks = totalTasks;
        this.totalCompletedTasks = totalCompletedTasks;
        this.percentageTasks = percentageTasks;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public void setTotalTasks(int totalTasks) {
        this.totalTasks = totalTasks;
    }

    public int getTotalCompletedTasks() {
        return totalCompletedTasks;
    }

    public void setTotalCompletedTasks(int totalCompletedTasks) {
        this.totalCompletedTasks = totalCompletedTasks;
    }

    public int getPercentageTasks() {
        return percentageTasks;
    }

    public void setPercentageTasks(int percentageTasks) {
        this.percentageTasks = percentageTasks;
    }
}
