/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public interface ISheduleSessionInteractor {
}
