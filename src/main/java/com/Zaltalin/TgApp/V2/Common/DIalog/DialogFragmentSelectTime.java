package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;

/**
 * Dialogo para seleccionar horas, minutos y segundos (todas estas opciones son configurables).
 * Se proveen algunos m&eacute;todos espec&iacute;ficos en forma <pre>DialogFragmentSelectTime.newInstanceAsk<...></pre>
 * donde <b>...</b> representa una combinaci&oacute;n de Hour, Min y Sec que define cuales son los NumberPicker que saldr&aacute;n.<br>
 * Tambi&eacute;n se puede crear directamente con el m&eacute;todo DialogFragmentSelectTime.newInstance(..parametros..). <br>
 */
public class DialogFragmentSelectTime extends DialogFragment {
    /**
     * Valor por defecto del flag que activa/desactiva el NumberPicker de Minutos
     */
    public static final boolean ASK_MINUTES_DEFAULT = true;
    /**
     * Valor por defecto del flag que activa/desactiva el NumberPicker de Segundos
     */
    public static final boolean ASK_SECONDS_DEFAULT = true;

    /**
     * M&iacute;nimo valor de horas por defecto
     */
    public static final int DEFAULT_MIN_HOUR_VALUE = 0;
    /**
     * M&aacute;ximo valor de horas por defecto
     */
    public static final int DEFAULT_MAX_HOUR_VALUE = 23;
    /**
     * M&iacute;nimo valor de minutos por defecto
     */
    public static final int DEFAULT_MIN_MINUTES_VALUE = 0;
    /**
     * M&aacute;ximo valor de minutos por defecto
     */
    public static final int DEFAULT_MAX_MINUTES_VALUE = 59;
    /**
     * M&iacute;nimo valor de segundos por defecto
     */
    public static final int DEFAULT_MIN_SECONDS_VALUE = 0;
    /**
     * M&aacute;ximo valor de segundos por defecto
     */
    public static final int DEFAULT_MAX_SECONDS_VALUE = 59;

    /**
     * These keys tie newInstance to parseArguments; renaming one loses that value and falls back
     * to its default.
     */
    private static final String INITIAL_HOUR_ARG = "initial_hour";
    private static final String INITIAL_MINS_ARG = "initial_mins";
    private static final String INITIAL_SECS_ARG = "initial_secs";
    private static final String ASK_MIN_ARG = "ask_minutes_flag";
    private static final String ASK_SEC_ARG = "ask_seconds_flag";
    private static final String MIN_HOUR_ARG = "min_hour_value";
    private static final String MAX_HOUR_ARG = "max_hour_value";
    private static final String DIALOG_TITLE_ARG = "dialog_title";

    private boolean askMinutes = ASK_MINUTES_DEFAULT;
    private boolean askSeconds = ASK_SECONDS_DEFAULT;
    private int minHourValue = DEFAULT_MIN_HOUR_VALUE;
    private int maxHourValue = DEFAULT_MAX_HOUR_VALUE;
    private int initialHourValue = DEFAULT_MIN_HOUR_VALUE;
    private int initialMinsValue = DEFAULT_MIN_MINUTES_VALUE;
    private int initialSecsValue = DEFAULT_MIN_SECONDS_VALUE;
    private String titleText = "";

    private SelectTimeListener listener = null;

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours, Minutes and Seconds
     * @param title Dialog Text
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHourMinSec(@Nullable String title) {
        // Passes initial hour 0, minutes 0, seconds 0, then hour bounds 0 to 23.
        return newInstanceAskHourMinSec(title, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MIN_MINUTES_VALUE,
                DEFAULT_MIN_SECONDS_VALUE, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MAX_HOUR_VALUE);
    }

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours, Minutes and Seconds
     * @param title Dialog Text
     * @param initialHour Hours initial value
     * @param initialMins Minutes initial value
     * @param initialSecs Seconds initial value
     * @param minHourValue Minimun number of hours allowed in the Hours Number Picker
     * @param maxHourValue Maximun number of hours allowed in the Hours Number Picker
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHourMinSec(@Nullable String title, int initialHour,
                                                                    int initialMins, int initialSecs, int minHourValue, int maxHourValue) {
        return newInstance(title, true, true, initialHour, initialMins, initialSecs, minHourValue,
                maxHourValue);
    }


    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours and Minutes
     * @param title Dialog Text
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHourMin(@Nullable String title) {
        return newInstanceAskHourMin(title, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MIN_MINUTES_VALUE, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MAX_HOUR_VALUE);
    }

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours and Minutes
     * @param title Dialog Text
     * @param initialHour Hours initial value
     * @param initialMins Minutes initial value
     * @param minHourValue Minimun number of hours allowed in the Hours Number Picker
     * @param maxHourValue Maximun number of hours allowed in the Hours Number Picker
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHourMin(@Nullable String title, int initialHour,
                                                                 int initialMins, int minHourValue, int maxHourValue) {
        // Seconds are hidden, so the initial seconds value is fixed at 0.
        return newInstance(title, true, false, initialHour, initialMins, DEFAULT_MIN_SECONDS_VALUE, minHourValue,
                maxHourValue);
    }

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours
     * @param title Dialog Text
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHour(@Nullable String title) {
        return newInstanceAskHour(title, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MIN_HOUR_VALUE, DEFAULT_MAX_HOUR_VALUE);
    }

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * Hours
     * @param title Dialog Text
     * @param initialHour Hour initial value
     * @param minHourValue Minimun number of hours allowed in the Hour NumberPicker
     * @param maxHourValue Maximun number of hours allowed in the Hour NumberPicker
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstanceAskHour(@Nullable String title, int initialHour,
                                                              int minHourValue, int maxHourValue) {
        // Only the hour picker stays visible; the minute and seconds pickers still exist and keep
        // the value 0.
        return newInstance(title, false, false, initialHour, DEFAULT_MIN_MINUTES_VALUE, DEFAULT_MIN_SECONDS_VALUE, minHourValue,
                maxHourValue);
    }

    /**
     * Generate a DialogFragmentSelectTime instance with the pertinent params to show NumberPickers for
     * custom configuration of Hours, Minutes and Seconds
     * @param title Dialog Text
     * @param initialHour Hours initial value
     * @param initialMins Minutes initial value
     * @param initialSecs Seconds initial value
     * @param minHourValue Minimun number of hours allowed in the Hours Number Picker
     * @param maxHourValue Maximun number of hours allowed in the Hours Number Picker
     * @return DialogFragmentSelectTime instance
     */
    public static DialogFragmentSelectTime newInstance(@Nullable String title, boolean askMinutes, boolean askSeconds, int initialHour,
                                                       int initialMins, int initialSecs, int minHourValue, int maxHourValue) {
        DialogFragmentSelectTime fragment = new DialogFragmentSelectTime();
        Bundle args = new Bundle();

        args.putBoolean(ASK_MIN_ARG, askMinutes);
        args.putBoolean(ASK_SEC_ARG, askSeconds);
        args.putInt(MIN_HOUR_ARG, minHourValue);
        args.putInt(MAX_HOUR_ARG, maxHourValue);

        // An empty or null title is not stored, and parseArguments then turns the missing key into
        // "".
        if (!TextUtils.isEmpty(title)) {
            args.putString(DIALOG_TITLE_ARG, title);
        }

        args.putInt(INITIAL_HOUR_ARG, initialHour);
        args.putInt(INITIAL_MINS_ARG, initialMins);
        args.putInt(INITIAL_SECS_ARG, initialSecs);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves every field at its declared default.
     */
    private void parseArguments(@Nullable Bundle args) {
        if (args != null) {
            askMinutes = args.getBoolean(ASK_MIN_ARG, ASK_MINUTES_DEFAULT);
            askSeconds = args.getBoolean(ASK_SEC_ARG, ASK_SECONDS_DEFAULT);
            minHourValue = args.getInt(MIN_HOUR_ARG, DEFAULT_MIN_HOUR_VALUE);
            maxHourValue = args.getInt(MAX_HOUR_ARG, DEFAULT_MAX_HOUR_VALUE);
            // A missing initial hour defaults to the minimum hour, so it starts within range.
            initialHourValue = args.getInt(INITIAL_HOUR_ARG, minHourValue);
            initialMinsValue = args.getInt(INITIAL_MINS_ARG, DEFAULT_MIN_MINUTES_VALUE);
            initialSecsValue = args.getInt(INITIAL_SECS_ARG, DEFAULT_MIN_SECONDS_VALUE);
            titleText = args.getString(DIALOG_TITLE_ARG, "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        parseArguments(getArguments());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.dialog_picker_select_time, null);

        builder.setView(v);

        // The result of this call is not used; only replaceFonts changes the view tree.
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        FontChangeCrawler.replaceFonts(v);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);

        tv_title.setText(titleText);

        final CustomNumberPicker picker_hours = (CustomNumberPicker) v.findViewById(R.id.picker_hours);
        final CustomNumberPicker picker_minutes = (CustomNumberPicker) v.findViewById(R.id.picker_minutes);
        final CustomNumberPicker picker_seconds = (CustomNumberPicker) v.findViewById(R.id.picker_seconds);

        Funciones.setDividerColor(picker_hours);
        picker_hours.setWrapSelectorWheel(true);

        Funciones.setDividerColor(picker_minutes);
        picker_minutes.setWrapSelectorWheel(true);

        Funciones.setDividerColor(picker_seconds);
        picker_seconds.setWrapSelectorWheel(true);

        // Set the bounds before the value: the picker clamps the value to whatever range is in
        // effect. An initial hour of 30 with a maximum of 23 shows 23.
        picker_hours.setMinValue(minHourValue);
        picker_hours.setMaxValue(maxHourValue);
        picker_hours.setValue(initialHourValue);

        // Minutes and seconds always use the fixed 0 to 59 range; only the hour range can be
        // configured.
        picker_minutes.setMinValue(DEFAULT_MIN_MINUTES_VALUE);
        picker_minutes.setMaxValue(DEFAULT_MAX_MINUTES_VALUE);
        picker_minutes.setValue(initialMinsValue);

        picker_seconds.setMinValue(DEFAULT_MIN_SECONDS_VALUE);
        picker_seconds.setMaxValue(DEFAULT_MAX_SECONDS_VALUE);
        picker_seconds.setValue(initialSecsValue);

        // Hidden pickers still report their values to the listener, which for the newInstanceAsk
        // variants are the initial values of 0.
        if (!askSeconds)
            v.findViewById(R.id.container_picker_seconds).setVisibility(View.GONE);

        if (!askMinutes)
            v.findViewById(R.id.container_picker_minutes).setVisibility(View.GONE);

        View iv_btn_cancel = v.findViewById(R.id.iv_btn_cancel);
        View iv_btn_ok = v.findViewById(R.id.iv_btn_ok);

        // Cancel only closes the dialog; the listener is not told.
        iv_btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        iv_btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is kept only in a field set by setListener and is not saved in the
                // arguments, so after recreation it is null and ok just dismisses.
                if (listener != null) {
                    listener.onSelectClick(picker_hours.getValue(), picker_minutes.getValue(), picker_seconds.getValue());
                }
                dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Fija el listener para escuchar los cambios del valor del Dialog
     * @param listener
     */
    public void setListener(SelectTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Interfaz para escuchar los cambios del valor del Dialog
     */
    public interface SelectTimeListener {
        /**
         * M&eacute;todo que se ejecuta cuando se selecciona un elemento
         * @param hours Hours
         * @param minutes Minutes
         * @param seconds Seconds
         */
        void onSelectClick(int hours, int minutes, int seconds);
    }
}
