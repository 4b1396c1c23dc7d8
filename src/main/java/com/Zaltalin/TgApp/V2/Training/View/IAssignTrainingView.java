/*
 * Declares a training-assignment screen: setup from a root View, fonts, listeners and navigation
 * to free training.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.view.View;

public interface IAssignTrainingView {

	void initComponents(View rootView);
	void setFont();
	void listener();
	void navigateToFreeTraining();

}
