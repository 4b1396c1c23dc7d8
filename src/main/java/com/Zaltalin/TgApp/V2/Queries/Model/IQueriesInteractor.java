/*
 * Empty interactor contract for the queries screen; declares no operations.
 */
package com.Zaltalin.TgApp.V2.Queries.Model;

public interface IQueriesInteractor {
}
