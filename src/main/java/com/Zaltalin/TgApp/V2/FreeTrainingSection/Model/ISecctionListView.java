package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

/**
 * For lists that mix normal rows with section headers.
 */
public interface ISecctionListView {

    //Indica si el item es un elemento normal o una sección del item
    public boolean isSecction();
}
