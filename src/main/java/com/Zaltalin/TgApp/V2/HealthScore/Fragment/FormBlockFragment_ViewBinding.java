/*
 * View binding that finds the RecyclerView with id rv_questions in the source view and assigns it
 * to the fragment's rv_questions field; unbind clears that field again.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class FormBlockFragment_ViewBinding implements Unbinder {
	private FormBlockFragment target;

	@UiThread
	public FormBlockFragment_ViewBinding(FormBlockFragment target, View source) {
		this.target = target;

		target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FormBlockFragment target = this.target;
		// A second call to unbind throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_questions = null;
	}
}
