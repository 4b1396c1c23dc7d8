/*
 * View contract of three no-argument callbacks that an implementing screen must provide.
 */
package com.Zaltalin.TgApp.V2.Queries.View;

public interface IQueries
{
    void setFont();

    void listener();

    void navigateToEmail();
}
