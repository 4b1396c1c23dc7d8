/*
 * Contract for a cardio picker that lists ids with names and reports back a single chosen cardio
 * id.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

import java.util.List;

public interface ISelectCardioView {

    void setSelectedCardio(int cardioId);

    void setContent(List<Integer> cardioIds, List<String> names);


    void showNoSelectedCardioErrorMsg();

    void navigateToFinish();

    void navigateToResult(int cardioId);
}
