/*
 * Shows a list that mixes section headers and exercise series rows, and turns taps on a series
 * into requests to the host through customActionListener. getView inflates a fresh row for every
 * item, chosen by isSecction(): headers get four column icons, and series get four formatted
 * values. In both, showPanelStrengthAndFlexiblity chooses the columns: repetitions, load, rest and
 * duration, or else duration, pulse, rest and distance. When a series is in edition state, tapping
 * a value container asks the listener for a number selector or time picker. Edit and save icons
 * appear only when a shared-preference permission flag is set. The viewHolderGroup field remembers
 * the last series row built, and the two setButtonEnable methods act on it.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Model.ContantsEditionSeries;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditExerciseAdapter extends ArrayAdapter<ISecctionListView> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The list getView indexes by position; it is the same list handed to the superclass.
     */
    private List<ISecctionListView> itemsEditSeries;
    /**
     * Overwritten by each series row built, so it refers only to the most recent one, not to a
     * particular position.
     */
    private ViewHolderGroup viewHolderGroup;
    /**
     * Fixed at construction; picks which four values and icons every row shows.
     */
    private boolean showPanelStrengthAndFlexiblity;
    /**
     * Both formatters use HH:mm:ss; format parses the duration text and dateFormat writes it back.
     */
    private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    /**
     * Set to the tapped row's series just before each listener call, so it holds the last series
     * acted on.
     */
    private EditSeries editSeries;
    /**
     * Scratch value reused by every row for the parsed time.
     */
    private Date dateTime;

    /**
     * May be null; every click handler checks it at click time, so taps before a listener is set
     * do nothing.
     */
    customActionListener listener;

    /**
     * Callbacks for the host to open editors and handle edit or save taps on a series.
     */
    public interface customActionListener {
        void onClickEditSerie(EditSeries editSeries);

        void onClickSaveSerie(EditSeries editSeries);

        /**
         * Gets the tapped container's id, the series, its list position, a LIMIT_ constant and a
         * TAG_ constant naming the edited value.
         */
        void createDialogFragmentNumberSelector(int viewId, EditSeries editSeries, int position, int limit, String tagDialogFragment);

        void createDialogTimePicker(int viewId, EditSeries editSeries, int position, String tagDialogFragment);


    }

    /**
     * Handlers read the field when clicked, so replacing the listener takes effect for rows
     * already shown.
     */
    public void setCustomActionListener(customActionListener listener) {
        this.listener = listener;
    }


    /**
     * Passes resource 0 because getView inflates its own layouts instead of using the ArrayAdapter
     * default.
     */
    public EditExerciseAdapter(Context context, List<ISecctionListView> itemsEditSeries, boolean showPanelStrengthAndFlexiblity) {
        super(context, 0, itemsEditSeries);
        this.context = context;
        this.itemsEditSeries = itemsEditSeries;
        this.showPanelStrengthAndFlexiblity = showPanelStrengthAndFlexiblity;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is never reused: both branches inflate a new row, so convertView is returned
        // only for a null item or a failure before inflation.
        View view = convertView;
        ViewHolderHeader viewHolderHeader;
        // Outside the try, so an out-of-range position throws from getView instead of being
        // printed.
        final ISecctionListView item = itemsEditSeries.get(position);

        // Any exception while building the row is printed, and whatever view exists at that point
        // is returned.
        try {

            if (item != null) {
                if (item.isSecction()) {
                    // If the cast fails, the catch returns convertView, since view has not been
                    // replaced yet.
                    final GeneralSection2ListView header = (GeneralSection2ListView) item;
                    // Inflated with a null parent, so the layout's root parameters are not applied
                    // against the list.
                    view = inflater.inflate(R.layout.row_item_edit_exercise_header_v2, null);
                    viewHolderHeader = new ViewHolderHeader(view);
                    // Header rows take no clicks or long clicks.
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    view.setLongClickable(false);
                    // The icon order matches the series columns below, for example repetitions
                    // over value1 in strength mode and duration over value1 otherwise.
                    if (showPanelStrengthAndFlexiblity) {
                        if (viewHolderHeader.iv_value1 != null)
                            viewHolderHeader.iv_value1.setImageResource(header.getIc_Repetitions());
                        if (viewHolderHeader.iv_value2 != null)
                            viewHolderHeader.iv_value2.setImageResource(header.getIc_Dumbbell());
                        if (viewHolderHeader.iv_value3 != null)
                            viewHolderHeader.iv_value3.setImageResource(header.getIc_Rest());
                        if (viewHolderHeader.iv_value4 != null)
                            viewHolderHeader.iv_value4.setImageResource(header.getIc_Chronometer());
                    } else {
                        if (viewHolderHeader.iv_value1 != null)
                            viewHolderHeader.iv_value1.setImageResource(header.getIc_Chronometer());
                        if (viewHolderHeader.iv_value2 != null)
                            viewHolderHeader.iv_value2.setImageResource(header.getIc_Heart());
                        if (viewHolderHeader.iv_value3 != null)
                            viewHolderHeader.iv_value3.setImageResource(header.getIc_Rest());
                        if (viewHolderHeader.iv_value4 != null)
                            viewHolderHeader.iv_value4.setImageResource(header.getIc_Distance());
                    }
                } else {

                    // A non-section item that is not an EditSeries fails this cast, and the row
                    // falls back to convertView.
                    final EditSeries group = (EditSeries) item;
                    view = inflater.inflate(R.layout.row_item_edit_exercises_v2, null);
                    // Replaces the shared holder, which the setButtonEnable methods will then
                    // target.
                    viewHolderGroup = new ViewHolderGroup(view);
                    if (showPanelStrengthAndFlexiblity) {
                        if (viewHolderGroup.tv_value1 != null) {
                            viewHolderGroup.tv_value1.setText(group.getNumberRepetition());
                            Funciones.setFont(context, viewHolderGroup.tv_value1);
                        }

                        if (viewHolderGroup.tv_value2 != null) {
                            // Load is a non-string value, so it is converted with String.valueOf.
                            viewHolderGroup.tv_value2.setText(String.valueOf(group.getLoad()));
                            Funciones.setFont(context, viewHolderGroup.tv_value2);
                        }

                        if (viewHolderGroup.tv_value3 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value3);
                            try {
                                // The rest text is parsed with HH:mm:ss and reformatted with the
                                // same pattern, so text such as 1:2:3 shows as 01:02:03. If
                                // parsing fails, the layout's default text stays.
                                dateTime = format.parse(Funciones.calculateDuration(group.getRest()));
                                viewHolderGroup.tv_value3.setText(dateFormat.format(dateTime));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (viewHolderGroup.tv_value4 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value4);
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(group.getDuration()));
                                viewHolderGroup.tv_value4.setText(dateFormat.format(dateTime));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Containers of a fresh row have no click listener, so outside edition
                        // state the values cannot be tapped.
                        if (group.isStateEdition()) {
                            viewHolderGroup.container_value1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        // The number-selector call for repetitions passes the
                                        // repetitions limit and tag; position is captured from
                                        // this getView call.
                                        listener.createDialogFragmentNumberSelector(v.getId(), editSeries, position, ContantsEditionSeries.LIMIT_REPETITIONS, ContantsEditionSeries.TAG_REPETITIONS);

                                    }
                                }
                            });

                            viewHolderGroup.container_value2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        // Same as repetitions, but with the load limit and tag.
                                        listener.createDialogFragmentNumberSelector(v.getId(), editSeries, position, ContantsEditionSeries.LIMIT_LOAD, ContantsEditionSeries.TAG_LOAD);


                                    }
                                }
                            });

                            viewHolderGroup.container_value3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        // Rest and duration are times, so they open a time picker,
                                        // which takes no limit.
                                        listener.createDialogTimePicker(v.getId(), editSeries, position, ContantsEditionSeries.TAG_REST);

                                    }
                                }
                            });

                            viewHolderGroup.container_value4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        listener.createDialogTimePicker(v.getId(), editSeries, position, ContantsEditionSeries.TAG_DURATION);
                                    }
                                }
                            });
                        }

                    } else {

                        if (viewHolderGroup.tv_value1 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value1);
                            try {
                                // In the other mode value1 shows the duration, formatted through
                                // the same parse and format round trip as rest.
                                dateTime = format.parse(Funciones.calculateDuration(group.getDuration()));
                                viewHolderGroup.tv_value1.setText(dateFormat.format(dateTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (viewHolderGroup.tv_value2 != null) {
                            // Pulse fills the second column, under the heart icon.
                            viewHolderGroup.tv_value2.setText(String.valueOf(group.getPulse()));
                            Funciones.setFont(context, viewHolderGroup.tv_value2);
                        }

                        if (viewHolderGroup.tv_value3 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value3);
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(group.getRest()));
                                viewHolderGroup.tv_value3.setText(dateFormat.format(dateTime));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (viewHolderGroup.tv_value4 != null) {
                            // Distance fills the fourth column and is shown as a plain number.
                            viewHolderGroup.tv_value4.setText(String.valueOf(group.getDistance()));
                            Funciones.setFont(context, viewHolderGroup.tv_value4);}

                        // In this mode duration and rest open time pickers, and pulse and distance
                        // open number selectors with their own limits.
                        if (group.isStateEdition()) {
                            viewHolderGroup.container_value1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        listener.createDialogTimePicker(v.getId(), editSeries, position, ContantsEditionSeries.TAG_DURATION);

                                    }
                                }
                            });



                            viewHolderGroup.container_value2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (listener != null) {
                                        editSeries = group;
                                        // Heart rate uses its own limit and tag constants.
                                        listener.createDialogFragmentNumberSelector(v.getId(), editSeries, position, ContantsEditionSeries.LIMIT_HEART, ContantsEditionSeries.TAG_HEART);
                                    }
                                }
                            });

                            viewHolderGroup.container_value3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        listener.createDialogTimePicker(v.getId(), editSeries, position, ContantsEditionSeries.TAG_REST);

                                    }
                                }
                            });

                            viewHolderGroup.container_value4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        editSeries = group;
                                        listener.createDialogFragmentNumberSelector(v.getId(), editSeries, position, ContantsEditionSeries.LIMIT_DISTANCE, ContantsEditionSeries.TAG_DISTANCE);
                                    }
                                }
                            });

                        }

                    }


                    if (viewHolderGroup.iv_edit != null) {
                        // Without the stored permission, which defaults to false, both icons are
                        // hidden whatever the edition state.
                        if (getRoutineEditPermission()) {
                            // Outside edition state only the edit icon shows; in edition state
                            // only the save icon shows.
                            if (!group.isStateEdition()) {
                                showIconSave(viewHolderGroup.iv_save, false);
                                showIconEdit(viewHolderGroup.iv_edit, true);
                            } else {
                                showIconSave(viewHolderGroup.iv_save, true);
                                showIconEdit(viewHolderGroup.iv_edit, false);
                                // Editable containers get the gray container drawable.
                                changeBackgroundTextView(viewHolderGroup.container_value1);
                                changeBackgroundTextView(viewHolderGroup.container_value2);
                                changeBackgroundTextView(viewHolderGroup.container_value3);
                                changeBackgroundTextView(viewHolderGroup.container_value4);

                            }
                        } else {
                            showIconEdit(viewHolderGroup.iv_edit, false);
                            showIconSave(viewHolderGroup.iv_save, false);
                        }

                    }
                    // Both icon listeners are attached even when an icon is hidden; a GONE view
                    // receives no taps.
                    viewHolderGroup.iv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                editSeries = group;
                                // Passes this row's series, not the last series built, because
                                // group is captured per row.
                                listener.onClickEditSerie(editSeries);
                            }
                        }
                    });

                    viewHolderGroup.iv_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                editSeries = group;
                                listener.onClickSaveSerie(editSeries);
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * GONE instead of INVISIBLE, so a hidden icon takes no space in the row.
     */
    private void showIconSave(ImageView iv_icon_save, boolean visible) {
        if (visible) {
            iv_icon_save.setVisibility(View.VISIBLE);
        } else {
            iv_icon_save.setVisibility(View.GONE);
        }
    }

    private void showIconEdit(ImageView iv_icon_edit, boolean visible) {
        if (visible) {
            iv_icon_edit.setVisibility(View.VISIBLE);
        } else {
            iv_icon_edit.setVisibility(View.GONE);
        }

    }


    private void changeBackgroundTextView(RelativeLayout container) {
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable with
        // the same drawable.
        if (Build.VERSION.SDK_INT >= 16)
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.style_custom_gray_radio_container_v2));
        else
            container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.style_custom_gray_radio_container_v2));


    }

    private boolean getRoutineEditPermission() {
        // Reads the flag through the application context from a private preferences file, giving
        // false when the key is absent.
        return ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE).getBoolean("tactilEntrenoSocio", false);
    }

    /**
     * Acts only on the save icon of the most recently built series row, and does nothing before
     * any series row exists.
     */
    public void setButtonEnableIconSave(boolean enable) {
        if (viewHolderGroup != null)
            viewHolderGroup.iv_save.setEnabled(enable);
    }

    /**
     * Same rule as the save icon: only the last built series row is affected.
     */
    public void setButtonEnableIconEdit(boolean enable) {
        if (viewHolderGroup != null)
            viewHolderGroup.iv_edit.setEnabled(enable);
    }

    /**
     * Holder for one header row's icons, filled by ButterKnife.bind when constructed.
     */
    static class ViewHolderHeader {

        @BindView(R.id.iv_value1)
        ImageView iv_value1;
        @BindView(R.id.iv_value2)
        ImageView iv_value2;
        @BindView(R.id.iv_value3)
        ImageView iv_value3;
        @BindView(R.id.iv_value4)
        ImageView iv_value4;
        @BindView(R.id.iv_value5)
        ImageView iv_value5;

        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one series row's value texts, icons and tappable containers, filled by
     * ButterKnife.bind when constructed.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_value1)
        TextView tv_value1;
        @BindView(R.id.tv_value2)
        TextView tv_value2;
        @BindView(R.id.tv_value3)
        TextView tv_value3;
        @BindView(R.id.tv_value4)
        TextView tv_value4;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.iv_save)
        ImageView iv_save;

        @BindView(R.id.container_value1)
        RelativeLayout container_value1;
        @BindView(R.id.container_value2)
        RelativeLayout container_value2;
        @BindView(R.id.container_value3)
        RelativeLayout container_value3;
        @BindView(R.id.container_value4)
        RelativeLayout container_value4;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
