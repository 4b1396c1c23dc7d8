/*
 * Renders a mixed list of section headers and EditSeries rows, telling them apart with
 * ISecctionListView.isSecction. Headers are GeneralSection2ListView items shown as four icons, and
 * data rows are EditSeries items shown as four values. showPanelStrengthAndFlexiblity picks the
 * set and order for both: repetitions, load, rest and duration, or duration, pulse, rest and
 * distance. Every getView call inflates a fresh layout for the item's kind instead of reusing
 * convertView, so a recycled header can never be filled as a data row, or the reverse. Time values
 * pass through Funciones.calculateDuration and an HH:mm:ss parse and format.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditSeriesDetailCalendarAdapter extends ArrayAdapter<ISecctionListView> {
    /**
     * Same list object the caller passed and ArrayAdapter keeps, so the count ArrayAdapter reports
     * and the items read in getView come from one list.
     */
    private List<ISecctionListView> itemsEditSeries;
    private EditSeries editSeries;
    private LayoutInflater inflater;
    private boolean showPanelStrengthAndFlexiblity;
    /**
     * Same pattern as format: the calculateDuration text is parsed and then written back as
     * HH:mm:ss, and text of another shape throws ParseException.
     */
    private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private Context context;
    /**
     * Scratch value overwritten by each time conversion; nothing reads it across calls.
     */
    private Date dateTime;

    public EditSeriesDetailCalendarAdapter(Context context, List<ISecctionListView> itemsEditSeries, boolean showPanelStrengthAndFlexiblity) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses
        // ArrayAdapter's default row creation.
        super(context, 0, itemsEditSeries);
        this.context = context;
        this.itemsEditSeries = itemsEditSeries;
        this.showPanelStrengthAndFlexiblity = showPanelStrengthAndFlexiblity;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // vi starts as convertView and is returned unchanged when the item is null or something
        // fails before a row is inflated.
        View vi = convertView;
        final ISecctionListView itemListView = itemsEditSeries.get(position);

        try {
            if (itemListView != null) {
                if (itemListView.isSecction()) {
                    ViewHolderHeader holder;
                    // An item that reports isSecction but is not a GeneralSection2ListView throws
                    // ClassCastException before inflation. The outer catch prints it and
                    // convertView is returned.
                    final GeneralSection2ListView sectionClassHeader = (GeneralSection2ListView) itemListView;
                    vi = inflater.inflate(R.layout.row_item_detail_exercise_header_v2, null);
                    holder = new ViewHolderHeader(vi);
                    // Sobreescribe las caracteristicas del header.
                    vi.setOnClickListener(null);
                    vi.setOnLongClickListener(null);
                    vi.setLongClickable(false);

                    // Icon order follows the value order of data rows in the same mode, so each
                    // header icon sits above its column: repetitions, load, rest, duration here,
                    // and duration, pulse, rest, distance below.
                    if (showPanelStrengthAndFlexiblity) {
                        if (holder.iv_value1 != null) {
                            holder.iv_value1.setImageResource(sectionClassHeader.getIc_Repetitions());
                        }
                        if (holder.iv_value2 != null) {
                            holder.iv_value2.setImageResource(sectionClassHeader.getIc_Dumbbell());
                        }
                        if (holder.iv_value3 != null) {
                            holder.iv_value3.setImageResource(sectionClassHeader.getIc_Rest());
                        }
                        if (holder.iv_value4 != null) {
                            holder.iv_value4.setImageResource(sectionClassHeader.getIc_Chronometer());
                        }
                    } else {
                        if (holder.iv_value1 != null) {
                            holder.iv_value1.setImageResource(sectionClassHeader.getIc_Chronometer());
                        }
                        if (holder.iv_value2 != null) {
                            holder.iv_value2.setImageResource(sectionClassHeader.getIc_Heart());
                        }
                        if (holder.iv_value3 != null) {
                            holder.iv_value3.setImageResource(sectionClassHeader.getIc_Rest());
                        }
                        if (holder.iv_value4 != null) {
                            holder.iv_value4.setImageResource(sectionClassHeader.getIc_Distance());
                        }
                    }
                } else {
                    // Non-header items are cast to EditSeries. Any other class throws, and the
                    // outer catch returns convertView.
                    EditSeries editSeries = (EditSeries) itemListView;
                    ViewHolderGroup viewHolderGroup;
                    vi = inflater.inflate(R.layout.row_item_detail_exercise_v2, null);
                    viewHolderGroup = new ViewHolderGroup(vi);

                    if (showPanelStrengthAndFlexiblity) {
                        if (viewHolderGroup.tv_value1 != null) {
                            viewHolderGroup.tv_value1.setText(editSeries.getNumberRepetition());
                            Funciones.setFont(context, viewHolderGroup.tv_value1);
                        }

                        if (viewHolderGroup.tv_value2 != null) {
                            viewHolderGroup.tv_value2.setText(String.valueOf(editSeries.getLoad()));
                            Funciones.setFont(context, viewHolderGroup.tv_value2);
                        }

                        if (viewHolderGroup.tv_value3 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value3);
                            // Each time field has its own catch, so a bad rest value leaves only
                            // this field unfilled and the duration field below is still set.
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(editSeries.getRest()));
                                viewHolderGroup.tv_value3.setText(dateFormat.format(dateTime));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (viewHolderGroup.tv_value4 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value4);
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(editSeries.getDuration()));
                                viewHolderGroup.tv_value4.setText(dateFormat.format(dateTime));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    } else {
                        // In this mode duration moves to the first column, rest stays third, and
                        // pulse and distance take the second and fourth.
                        if (viewHolderGroup.tv_value1 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value1);
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(editSeries.getDuration()));
                                viewHolderGroup.tv_value1.setText(dateFormat.format(dateTime));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (viewHolderGroup.tv_value2 != null) {
                            viewHolderGroup.tv_value2.setText(String.valueOf(editSeries.getPulse()));
                            Funciones.setFont(context, viewHolderGroup.tv_value2);
                        }
                        if (viewHolderGroup.tv_value3 != null) {
                            Funciones.setFont(context, viewHolderGroup.tv_value3);
                            try {
                                dateTime = format.parse(Funciones.calculateDuration(editSeries.getRest()));
                                viewHolderGroup.tv_value3.setText(dateFormat.format(dateTime));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (viewHolderGroup.tv_value4 != null) {
                            viewHolderGroup.tv_value4.setText(String.valueOf(editSeries.getDistance()));
                            Funciones.setFont(context, viewHolderGroup.tv_value4);
                        }
                    }
                }
                }
            } catch (Exception ex) {
                // Any failure in inflation, casting or binding is printed. vi is then returned as
                // far as it got: convertView if no row was inflated yet, or the new row partly
                // filled.
                ex.printStackTrace();
            }


        return vi;
    }

    /**
     * VISIBLE shows the icon. GONE hides it and also frees its space in the layout.
     */
    private void showIconSave(ImageView imageView, boolean showIcon) {
        if (showIcon)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }

    private void showIconEdit(ImageView imageView, boolean showIcon) {
        // Same visibility rule as showIconSave: VISIBLE when showIcon is true, otherwise GONE,
        // which frees the icon's space.
        if (showIcon)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }

    private void changeBackgroundTextView(RelativeLayout container) {
        // setBackground needs API 16 (JELLY_BEAN) or later. Older versions set the same gray
        // drawable through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.style_custom_gray_radio_container_v2));
        } else {
            container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.style_custom_gray_radio_container_v2));
        }
    }

    /*_____________________________________________Metodos Privados_________________________________*/
    private boolean getRoutineEditPermission() {
        // Reads the edit flag from a private preferences file through the application context, and
        // returns false when the key was never written.
        SharedPreferences pref = ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        return pref.getBoolean("tactilEntrenoSocio", false);
    }
    /*_____________________________________________View Holder_____________________________________*/
    static class ViewHolderHeader {

        /**
         * Header icons bound in order to columns one to four. The first, second and fourth change
         * with the mode, and the third always shows rest.
         */
        @BindView(R.id.iv_value1)
        ImageView iv_value1;
        @BindView(R.id.iv_value2)
        ImageView iv_value2;
        @BindView(R.id.iv_value3)
        ImageView iv_value3;
        @BindView(R.id.iv_value4)
        ImageView iv_value4;

        /**
         * ButterKnife fills the four icons through the ViewHolderHeader binding, which throws if
         * the header layout lacks any of the ids.
         */
        public ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a data row: four value TextViews and the RelativeLayout containers around them.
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

        @BindView(R.id.container_value1)
        RelativeLayout container_value1;
        @BindView(R.id.container_value2)
        RelativeLayout container_value2;
        @BindView(R.id.container_value3)
        RelativeLayout container_value3;
        @BindView(R.id.container_value4)
        RelativeLayout container_value4;

        /**
         * All eight ids, the four texts and the four containers, must exist in the data row
         * layout, or binding throws and the outer catch in getView takes over.
         */
        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
