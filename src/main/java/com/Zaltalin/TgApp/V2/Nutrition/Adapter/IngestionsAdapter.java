/*
 * Renders a mixed diet list of section headers and food blocks, choosing the row layout by calling
 * isSecction on each item. Header rows show a title and a subtitle. Food rows show the menu name
 * and a switch driven by the menu's calories, plus an exchange button that is visible only while
 * the switch is off. Switch changes and exchange clicks go to the customActionListener set through
 * setCustomActionListener. holderGroup keeps the holder of the last food row built, and
 * setButtonEnableExchangeFood acts on it.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IngestionsAdapter extends ArrayAdapter<ISecctionListView> {
    SimpleDateFormat formartter = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * This is the same list given to ArrayAdapter, so callers can change it and then call
     * updateData.
     */
    private ArrayList<ISecctionListView> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is replaced by every food row that getView builds.
     */
    private ViewHolderGroup holderGroup;
    customActionListener listener;

    public IngestionsAdapter(Context context, ArrayList<ISecctionListView> items) {
        super(context, 0, items);
        this.context = context;
        this.items = new ArrayList<>();
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setCustomActionListener(customActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so convertView is returned only when the try block
        // fails before inflating.
        View vi = convertView;
        try {

            final ISecctionListView item = items.get(position);
            // Section items must be GeneralSectionListView and all others Menu. Otherwise the cast
            // throws, the trace is printed and convertView is returned.
            if (item.isSecction()) {
                final GeneralSectionListView itemSection = (GeneralSectionListView) item;
                vi = inflater.inflate(R.layout.xml_item_seccion_list_dieta, null);
                ViewHolderSection holderSection = new ViewHolderSection(vi);

                vi.setOnClickListener(null);
                vi.setOnLongClickListener(null);
                vi.setLongClickable(false);

                if (holderSection.txt_titulo_seccion != null) {
                    holderSection.txt_titulo_seccion.setText(itemSection.getTitle());
                    Funciones.setFont(context, holderSection.txt_titulo_seccion);
                }

                if (holderSection.txt_valor_seccion != null) {
                    holderSection.txt_valor_seccion.setText(itemSection.getSubtitle());
                    Funciones.setFont(context, holderSection.txt_valor_seccion);
                }

            } else {
                final Menu itemMenu = (Menu) item;
                vi = inflater.inflate(R.layout.xml_item_bloque_list_dieta, null);
                holderGroup = new ViewHolderGroup(vi);
                // the field is overwritten by later rows, keep this row's holder for the listener
                final ViewHolderGroup rowHolder = holderGroup;
                if (holderGroup.switch_activar_alimento != null) {
                    // The switch is shown for menus dated today or earlier and hidden for later
                    // dates.
                    showToggleButtonActivateFood(holderGroup.switch_activar_alimento, itemMenu.getFecha(), Funciones.getCurrentDateInStringFormated());

                    // Any non-zero calorie value means the food is on. For example, 0 leaves the
                    // switch off and the exchange button visible.
                    if (itemMenu.getCalorias() != 0) {
                        holderGroup.switch_activar_alimento.setChecked(true);
                    } else {
                        holderGroup.switch_activar_alimento.setChecked(false);
                    }

                    // The listener is attached only after setChecked, so the initial state neither
                    // rewrites the calories nor calls the listener.
                    holderGroup.switch_activar_alimento.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Calories become a flag: 1 for on, 0 for off. A redrawn row then
                                // restores the same switch state through the check above.
                                itemMenu.setCalorias(1);
                                rowHolder.contenedor_btn_intercambiar.setVisibility(View.INVISIBLE);

                            } else {
                                itemMenu.setCalorias(0);
                                rowHolder.contenedor_btn_intercambiar.setVisibility(View.VISIBLE);
                            }
                            // The listener must already be set, or this call fails on the first
                            // toggle.
                            listener.onClickActivateFood(itemMenu, isChecked);
                        }
                    });
                }

                if (holderGroup.txt_titulo_bloque != null) {
                    holderGroup.txt_titulo_bloque.setText(itemMenu.getNombre());
                    Funciones.setFont(context, holderGroup.txt_titulo_bloque);
                }

                // The exchange button shows only while the food is inactive; its click handler is
                // attached in both cases, so it works once the switch turns the food off.
                if (holderGroup.switch_activar_alimento.isChecked()) {
                    holderGroup.contenedor_btn_intercambiar.setVisibility(View.INVISIBLE);

                } else {
                    holderGroup.contenedor_btn_intercambiar.setVisibility(View.VISIBLE);
                }

                // The handler captures itemMenu, so each row's button reports its own menu even
                // after holderGroup has moved on to another row.
                holderGroup.contenedor_btn_intercambiar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        listener.onClickExchangeFood(itemMenu);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vi;
    }

    /**
     * Parses both strings as dd/MM/yyyy, which compares whole days. A menu dated tomorrow hides
     * the view, while today or any earlier day shows it. If either string fails to parse, the view
     * keeps its inflated visibility.
     */
    private void showToggleButtonActivateFood(View view, String dateReceived, String currentDate) {
        try {
            Date menuDate = formartter.parse(dateReceived);
            Date currentDate2 = formartter.parse(currentDate);
            if (menuDate.before(currentDate2)) {
                view.setVisibility(View.VISIBLE);
            } else if (menuDate.after(currentDate2)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateData() {
        notifyDataSetChanged();
    }

    /**
     * Affects only the exchange button of the last food row built. Does nothing before any food
     * row exists.
     */
    public void setButtonEnableExchangeFood(boolean state) {
        if (holderGroup != null) {
            holderGroup.contenedor_btn_intercambiar.setEnabled(state);
        }
    }

    static class ViewHolderGroup {
        @BindView(R.id.txt_titulo_bloque)
        TextView txt_titulo_bloque;
        @BindView(R.id.switch_activar_alimento)
        CompoundButton switch_activar_alimento;
        @BindView(R.id.contenedor_btn_intercambiar)
        RelativeLayout contenedor_btn_intercambiar;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSection {
        @BindView(R.id.txt_titulo_seccion)
        TextView txt_titulo_seccion;
        @BindView(R.id.txt_valor_seccion)
        TextView txt_valor_seccion;

        public ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onClickActivateFood is called after the switch changes and the menu's calories have been set
     * to 1 or 0. onClickExchangeFood is called from the exchange button.
     */
    public interface customActionListener {
        void onClickExchangeFood(Menu menu);

        void onClickActivateFood(Menu menu, boolean activate);
    }
}
