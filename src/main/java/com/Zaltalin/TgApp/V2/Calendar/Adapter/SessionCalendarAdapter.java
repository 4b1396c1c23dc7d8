/*
 * Feeds a list of calendar sessions to a list view, one row per ListedCalendar. The row shows the
 * session's formatted time, its calories with an uppercased label, and up to four platform icons.
 * Rows are recycled through a ViewHolder stored as the view's tag. The icons come from the
 * session's platforms string: it is parsed as a JSON array, and each id is looked up in a fixed
 * id-to-drawable table.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Data.SessionIcon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionCalendarAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ListedCalendar> itemsSessions;

    /**
     * Platform id to drawable table. For example, id 15 gives the technogym drawable; an id not
     * listed here falls through to searchIcon's default SessionIcon.
     */
    private SessionIcon[] sessionIcons = {
            new SessionIcon(11, R.drawable.ic_integration_bodytone_v2)
            , new SessionIcon(13, R.drawable.ic_integration_tg_v2)
            , new SessionIcon(14, R.drawable.ic_integration_lifefitness_v2)
            , new SessionIcon(15, R.drawable.ic_integration_technogym_v2)
            , new SessionIcon(16, R.drawable.ic_integration_matrix_v2)
            , new SessionIcon(17, R.drawable.ic_integration_bh_v2)
            , new SessionIcon(18, R.drawable.ic_integration_precor_v2)
    };

    public SessionCalendarAdapter(Context context, ArrayList<ListedCalendar> sessions) {

        this.context = context;
        this.itemsSessions = new ArrayList<>();
        // Keeps the caller's list itself, so later changes to that list show through getCount and
        // getView.
        this.itemsSessions = sessions;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return itemsSessions.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsSessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so two items with equal hashes report the same id.
        return itemsSessions.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        SessionCalendarAdapter.ViewHolder viewHolder;

        // Only a fresh row is inflated and bound; a recycled row reuses the holder saved in its
        // tag and skips the view lookups.
        if (view == null) {

            view = inflater.inflate(R.layout.row_item_session_workout_calendar, null);
            viewHolder = new SessionCalendarAdapter.ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (SessionCalendarAdapter.ViewHolder)view.getTag();
        }

        // Any exception while filling leaves the row partly updated, but the view is still
        // returned so the list keeps drawing.
        try {

            if (viewHolder.tv_time != null) {
                viewHolder.tv_time.setText(Funciones.formatDate(itemsSessions.get(position).getSession().getTotalTimeSession()));
                Funciones.setFont(context, viewHolder.tv_time);
            }

            if (viewHolder.tv_calories != null) {
                // Joins calories, a space and the uppercased label before converting, so 250
                // calories with a label "kcal" reads "250 KCAL".
                viewHolder.tv_calories.setText(String.valueOf(itemsSessions.get(position).getSession().getSessionCalories() +
                        " " + context.getResources().getString(R.string.txt_label_calorias_subpestana2_usuario).toUpperCase()));
                Funciones.setFont(context, viewHolder.tv_calories);
            }


            // For a platforms string of "[13,15]", icon 1 gets the tg drawable, icon 2 gets the
            // technogym drawable, and icons 3 and 4 stay empty.
            getIcon(processPlaforms(itemsSessions.get(position).getSession().getPlatforms()),
                    viewHolder.iv_icon1, viewHolder.iv_icon2, viewHolder.iv_icon3, viewHolder.iv_icon4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Malformed input returns null. getIcon's length call then throws NullPointerException, which
     * its JSONException catch does not handle, so getView's catch logs it after the icons were
     * cleared.
     */
    private JSONArray processPlaforms(String plaforms) {

        JSONArray jsArrayPlaforms = null;

        try {
            jsArrayPlaforms = new JSONArray(plaforms);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsArrayPlaforms;
    }


    /**
     * Fills up to four icons in order, one per platform id; arrays of length 0 or over 4 show
     * no icon. All four icons are cleared first, so a recycled row keeps no earlier images.
     */
    private void getIcon(JSONArray jsArrayPlaforms, ImageView iv_icon1, ImageView iv_icon2, ImageView iv_icon3, ImageView iv_icon4) {

        iv_icon1.setImageDrawable(null);
        iv_icon2.setImageDrawable(null);
        iv_icon3.setImageDrawable(null);
        iv_icon4.setImageDrawable(null);

        try {

            int valuePlaform;

            if (jsArrayPlaforms.length() == 1) {

                // The cast needs a JSON integer element; a string such as "13" or a decimal throws
                // ClassCastException, which reaches getView's catch.
                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 2) {

                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 3) {

                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(2);
                iv_icon3.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

            } else if (jsArrayPlaforms.length() == 4) {

                valuePlaform = (Integer) jsArrayPlaforms.get(0);
                iv_icon1.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(1);
                iv_icon2.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(2);
                iv_icon3.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());

                valuePlaform = (Integer) jsArrayPlaforms.get(3);
                iv_icon4.setImageResource(searchIcon(valuePlaform , sessionIcons).getIcon());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Linear scan that returns the first entry with a matching id, or a new no-argument
     * SessionIcon when none matches.
     */
    private SessionIcon searchIcon(int idPlaform, SessionIcon[] sessionIcons) {

        SessionIcon sessionIcon = new SessionIcon();
        for (int i = 0; i < sessionIcons.length; i++) {
            if (sessionIcons[i].getIdPlaform() == idPlaform) {
                return sessionIcons[i];
            }

        }
        return sessionIcon;

    }

    /**
     * Its six fields are filled through ButterKnife by the generated binding, one per row view,
     * and stay set while the row is recycled.
     */
    static class ViewHolder {

        @BindView(R.id.iv_icon1)
        ImageView iv_icon1;

        @BindView(R.id.iv_icon2)
        ImageView iv_icon2;

        @BindView(R.id.iv_icon3)
        ImageView iv_icon3;

        @BindView(R.id.iv_icon4)
        ImageView iv_icon4;

        @BindView(R.id.tv_calories)
        TextView tv_calories;

        @BindView(R.id.tv_time)
        TextView tv_time;

        // Constructor
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

}
