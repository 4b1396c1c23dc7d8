/*
 * Empty interface: declares no methods for implementers to provide.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public interface IAssignTrainingViewInteractor {
}
