/*
 * Implements IAssignTrainingViewInteractor with no members of its own.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public class AssignTrainingViewInteractorImpl implements IAssignTrainingViewInteractor {
}
