/*
 * An empty implementation of ISheduleSessionInteractor that adds no members of its own.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public class SheduleSessionInteractorImpl implements ISheduleSessionInteractor {
}
