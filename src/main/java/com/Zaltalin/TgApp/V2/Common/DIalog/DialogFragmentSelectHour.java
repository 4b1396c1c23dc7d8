/*
 * Shows a dialog with hour, minute and second pickers whose hour range depends on which container
 * opened it. The caller passes that container id in the arguments, and it is returned unchanged to
 * the host. In onAttach the host activity becomes the listener and must implement
 * OnDialogFragmentSelectHour, or attaching throws. The OK button reports the three picker values
 * and the id. The cancel button reports only that it was pressed. Both buttons then dismiss the
 * dialog.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

@Deprecated
public class DialogFragmentSelectHour extends DialogFragment {

	private Activity activity;
	OnDialogFragmentSelectHour listener;
	private int minHourValue = 0;
	/**
	 * The hour maximum for a time of day. It is used when the id is container_hour.
	 */
	private int maxHourValueTime = 23;
	/**
	 * The hour maximum for a duration. It is used when the id is container_duration.
	 */
	private int maxHourValueDuration = 7;
	private int minMinuteValue = 0;
	private int maxMinuteValue = 59;
	private int minSecondValue = 0;
	private int maxSecondValue = 59;
	private int minValue;
	private int maxValue;
	private String[] dataExercises;

	/**
	 * Interface para comunicar el dialogo con el activity
	 */
	public interface OnDialogFragmentSelectHour {

		/**
		 * M&eacute;todo que se ejecuta cuando se presiona el bot&oacute;n ok del Dialog
		 */
		public void onOkButtonClickDialogHours(
				int hours,
				int minutes,
				int seconds,
				int idPickerSelect);

		/**
		 * M&eacute;todo que se ejecuta cuando se preciona el boton cancel del Dialog
		 */
		public void onCancelButtonClickDialogHours();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle args = getArguments();
		// The id selects the hour range further down and is echoed back to the listener on OK.
		int idPickerSelect = args.getInt("ID_PICKER_SELECT");

		return createDialogHours(idPickerSelect);
	}

	/**
	 * M&eacute;todo que genera el contenido del dialogo y lo retorna.
	 *
	 * @return <b> Dialog </b> retorna el dialog a crear
	 */
	public Dialog createDialogHours (int idPickerSelect){

		// Instancia del buildar
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();

		View v = inflater.inflate(R.layout.dialog_picker_select_hour_v2, null);

		builder.setView(v);

		TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
		Funciones.setFont(getActivity(), tv_title);

		final CustomNumberPicker picker_hours =
				(CustomNumberPicker)v.findViewById(R.id.picker_hours);
		final CustomNumberPicker picker_minutes =
				(CustomNumberPicker)v.findViewById(R.id.picker_minutes);
		final CustomNumberPicker picker_seconds =
				(CustomNumberPicker)v.findViewById(R.id.picker_seconds);

		Funciones.setDividerColor(picker_hours);
		picker_hours.setWrapSelectorWheel(true);

		Funciones.setDividerColor(picker_minutes);
		picker_minutes.setWrapSelectorWheel(true);

		Funciones.setDividerColor(picker_seconds);
		picker_seconds.setWrapSelectorWheel(true);

		picker_hours.setMinValue(minHourValue);
		// For container_duration the hours run 0 to 7, and for container_hour they run 0 to 23.
		// Any other id leaves the picker's maximum as it was.
		if (idPickerSelect == R.id.container_duration)
			picker_hours.setMaxValue(maxHourValueDuration);
		else if (idPickerSelect == R.id.container_hour)
			picker_hours.setMaxValue(maxHourValueTime);

		picker_minutes.setMinValue(minMinuteValue);
		picker_minutes.setMaxValue(maxMinuteValue);

		picker_seconds.setMinValue(minSecondValue);
		picker_seconds.setMaxValue(maxSecondValue);

		// Obtengo los botones
		Button btn_cancel = (Button)v.findViewById(R.id.btn_cancel);
		Funciones.setFont(getActivity(), btn_cancel);
		Button btn_ok = (Button)v.findViewById(R.id.btn_ok);
		Funciones.setFont(getActivity(), btn_ok);

		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The listener is null only if onAttach has not set it.
				if (listener != null) {
					listener.onCancelButtonClickDialogHours();
				}
				dismiss();
			}
		});

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (listener != null) {
					listener.onOkButtonClickDialogHours(
							picker_hours.getValue(),
							picker_minutes.getValue(),
							picker_seconds.getValue(),
							idPickerSelect);
				}
				// The dialog dismisses after the callback, the same way cancel does.
				dismiss();
			}
		});

		return builder.create();
	}

	@Override
	public void onAttach(Context context) {

		super.onAttach(context);
		// The context is assumed to be the host activity. If it does not implement the interface,
		// the cast fails and is rethrown as a ClassCastException.
		try {

			this.activity = (Activity) context;
			// Recibimos el listener desde la activity
			this.listener = (OnDialogFragmentSelectHour) activity;
		} catch (ClassCastException e) {

			// La activity no implementa el listener
			throw new ClassCastException(
					activity.toString()
							+ " no implement? OnSimpleDialogListener");
		}
	}
}
