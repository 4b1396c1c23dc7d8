/*
 * Empty implementation of the queries interactor, with no state or behaviour.
 */
package com.Zaltalin.TgApp.V2.Queries.Model;

public class QueriesInteractorImpl implements IQueriesInteractor {
}
