package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.TextFunctions;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.ActivityGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Simple View que proporciona una manera de filtrar elementos.
 * El filtro puede ser de selección simple o múltiple.
 * La forma de uso es la siguiente:
 * <pre>
 * {@code
 * filterView = new FilterView(mContext);
 * // Texto que describe a qué se refiere el filtro (ej Grupos, Turnos...)
 * filterView.setFilterTypeText("Grupos");
 * // Opciones del filtro en un SparseArray para relacionar las opciones con un id.
 * SparseArray<String> filterOptions = new SparseArray<>();
 * filterOptions.append(0, "Grupo A");
 * filterOptions.append(1, "Grupo B");
 * filterOptions.append(2, "Grupo C");
 * filterView.setFilterOptions(filterOptions);
 * // La vista es en realidad un LinearLayout, se puede agregar como una View normal
 * layout.addView(filterView);
 *
 * // Para obtener el filtro así como las acciones a partir de la selección
 * Set<Integer> activeFilter = filterView.getFilter();
 * // O se puede preestablecer el filtro de la vista
 * filterView.setFilter(set);
 * // Particularidades del filtro
 * filterView.setSingleSelection(true); // Puede ser selección Simple o Múltiple
 * filterView.setCheckAllByDefault(true); // Si las opciones se marcan todas por defecto
 * }
 * </pre>
 */
public class FilterView extends LinearLayout {
    /**
     * Default for whether the adapter shows the "check all" row at position 0; setSingleSelection
     * later switches it to the opposite of single selection.
     */
    public static final boolean SHOW_CHECK_ALL_BY_DEFAULT = true;
    /**
     * Default for whether setFilterOptions pre-selects every ID; ignored in single selection mode.
     */
    public static final boolean CHECK_ALL_BY_DEFAULT = false;

    @BindView(R.id.container_header)
    View container_header;
    @BindView(R.id.tv_header_1)
    TextView tv_header_1;
    @BindView(R.id.tv_header_2)
    TextView tv_header_2;
    @BindView(R.id.button_apply_filter)
    Button button_apply_filter;
    @BindView(R.id.recyclerview_filter_options)
    RecyclerView recyclerview_filter_options;

    private Typeface typeFace;
    private FilterViewController controller;

    //=============================================
    // Creación
    //============================================

    public FilterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initialize();
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife binds the fields, and the
     * adapter must exist before the controller is created, because controller.initialize() calls
     * showOptions, which uses the adapter.
     */
    private void initialize() {
        setClickable(true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_gray_type_9));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.filter_view, this);
        ButterKnife.bind(this, this);
        container_header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setUpRecyclerView();
        tv_header_1.setText(R.string.txt_filter_view_header);

        // The controller holds all filter state, and the view only renders what the controller
        // pushes to it. With no listener set yet, initialize() hides the apply button.
        controller = new FilterViewController(this);
        controller.initialize();
    }

    private void setUpRecyclerView() {
        adapter = new FilterAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview_filter_options.setLayoutManager(lm);
        recyclerview_filter_options.setHasFixedSize(false);
        recyclerview_filter_options.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerview_filter_options.setAdapter(adapter);
    }

    //============================================
    // Método público
    //============================================

    @OnClick(R.id.button_apply_filter)
    void onApplyFilterClick() {
        controller.onApplyFilterClick();
    }

    /**
     * Establece el texto que describe el filtro. Ej: "Grupos", "Turnos", etc.
     */
    public void setFilterTypeText(String filterTypeText) {
        controller.setFilterTypeText(filterTypeText);
    }

    /**
     * Establece el texto que describe el filtro. Ej: "Grupos", "Turnos", etc.
     */
    public void setFilterTypeText(@StringRes int filterTypeTextRes) {
        setFilterTypeText(getContext().getString(filterTypeTextRes));
    }

    /**
     * El parámetro filterOptions es un SparseArray para relacionar un ID con un String. El ID
     * sirve para identificar a cada opción cuando el usuario aplica el filtro.
     */
    public void setFilterOptions(@NonNull SparseArray<String> filterOptions) {
        setFilterOptions(filterOptions, null);
    }

    /**
     * Igual que el método anterior pero con la capacidad de establecer una lista de opciones reconocidas
     * como top (mas usadas) para así mostrarlas al inicio.
     */
    public void setFilterOptions(@NonNull SparseArray<String> filterOptions, @Nullable Set<String> topOptions) {
        controller.setFilterOptions(filterOptions, topOptions);
    }

    /**
     * Devuelve una lista con los IDs seleccionados previamente en el filtro.
     * La lista puede estar vacía si ninguna opción fue seleccionada. La lista nunca es null.
     */
    public Set<Integer> getFilter() {
        return controller.getFilter();
    }

    /**
     * Establece el filtro para que determine que opciones están seleccionadas previamente.
     * Si el parámetro filter se pasa en null se borrará cualquier selección previa.
     */
    public void setFilter(@Nullable Set<Integer> filter) {
        controller.setFilter(filter);
    }

    /**
     * Marca todas las opciones del filtro como activas. Esto no tiene efecto alguno si el filtro está
     * en modo de selección simple.
     */
    public void checkAll() {
        controller.checkAll();
    }

    /**
     * Marca todas las opciones del filtro como inactivas.
     */
    public void unCheckAll() {
        controller.unCheckAll();
    }

    /**
     * El parámetro debe ser true si el filtro es de selección simple, false para selección múltiple.
     * Esto modificará el comportamiento del filtro, es decir puede desactivar la marcada de "todos".
     * Todas las opciones quedan desactivadas.
     */
    public void setSingleSelection(boolean singleSelection) {
        controller.setSingleSelection(singleSelection);
    }

    /**
     * La funcionalidad por defecto de la clase es que en el estado inicial los filtros se muestren desactivados.
     * Cuando este método se llama con parámetro en true se hacen las opciones se muestren activadas.
     * Pero si el filtro es una selección simple las opciones no se mostraran activadas independientemente
     * del parámetro.
     */
    public void setCheckAllByDefault(boolean checkAllByDefault) {
        controller.setCheckAllByDefault(checkAllByDefault);
    }

    /**
     * Header and button get the typeface right away. Option rows get it only when their view
     * holder is created.
     */
    public void setFontTypeFace(@NonNull Typeface typeFace) {
        this.typeFace = typeFace;
        tv_header_1.setTypeface(typeFace);
        tv_header_2.setTypeface(typeFace);
        button_apply_filter.setTypeface(typeFace);
        controller.refresh();
    }

    public void setApplyFilterListener(OnApplyFilterClickListener listener) {
        controller.setApplyFilterListener(listener);
    }

    //===========================================
    // Adaptador
    //===========================================

    private FilterAdapter adapter;

    /**
     * Renders an optional "check all" row at position 0, followed by one row per option. It keeps
     * its own copy of the selected IDs, so later changes the controller makes to its set are not
     * seen until the next setData.
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterOptionViewHolder> {
        private final Set<Integer> currentFilter = new HashSet<>();
        private final List<String> options = new ArrayList<>();
        private List<ActivityGroup> activityGroups = new ArrayList<>();
        private boolean showCheckAll = SHOW_CHECK_ALL_BY_DEFAULT;

        public void showCheckAll(boolean showCheckAll) {
            this.showCheckAll = showCheckAll;
            notifyDataSetChanged();
        }

        /**
         * Rebuilds everything from scratch on each call. Rows are bound from activityGroups, which
         * is sorted with top options first.
         */
        public void setData(SparseArray<String> filterOptions, Set<Integer> currentFilter, final Set<String> topOptions) {
            this.currentFilter.clear();
            this.currentFilter.addAll(currentFilter);
            options.clear();
            activityGroups.clear();
            for(int i = 0; i < filterOptions.size(); i++) {
                int id = filterOptions.keyAt(i);
                String option = filterOptions.get(id);
                options.add(option);
                activityGroups.add(new ActivityGroup(option, id));
            }
            // A null or empty topOptions means the comparator falls back to a plain
            // case-insensitive order.
            final boolean hasTopOptions = topOptions != null && !topOptions.isEmpty();

            // Options listed in topOptions sort before the others, and the rest use
            // case-insensitive alphabetical order. For example, with topOptions {"grupo c"}, the
            // list "Grupo A", "Grupo B", "Grupo C" sorts to "Grupo C", "Grupo A", "Grupo B".
            Collections.sort(activityGroups, new Comparator<ActivityGroup>() {
                @Override
                public int compare(ActivityGroup g1, ActivityGroup g2) {
                    String o1 = g1.getActivity();
                    String o2 = g2.getActivity();
                    boolean top1 = hasTopOptions && TextFunctions.containsIgnoreCase(topOptions, o1);
                    boolean top2 = hasTopOptions && TextFunctions.containsIgnoreCase(topOptions, o2);
                    return top1 != top2 ? (top1 ? -1 : 1) : o1.compareToIgnoreCase(o2);
                }
            });

            notifyDataSetChanged();
        }

        @Override
        public FilterOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_view_option_item, parent, false);
            return new FilterOptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(FilterOptionViewHolder holder, int position) {
            // The "check all" row shows as checked only when every option ID is selected.
            if(showCheckAll && position == 0) {
                String checkAllText = getContext().getString(R.string.txt_filter_view_check_all);
                holder.setOption(checkAllText, isCheckAll());
            }
            else {
                try {
                    // When the "check all" row is shown, every option sits one position lower. For
                    // example, adapter position 3 maps to option index 2.
                    int i = showCheckAll ? position - 1 : position;
                    ActivityGroup activityGroup = activityGroups.get(i);
                    String optionText = activityGroup.getActivity();
                    int optionId = activityGroup.getId();
                    boolean isChecked = currentFilter.contains(optionId);
                    holder.setOption(optionText, isChecked);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns true when there are no options, because no ID is missing.
         */
        private boolean isCheckAll() {
            for(int i = 0; i < activityGroups.size(); i++) {
                ActivityGroup activityGroup = activityGroups.get(i);
                if(!currentFilter.contains(activityGroup.getId())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int getItemCount() {
            // The extra row accounts for the "check all" entry.
            return showCheckAll ? options.size() + 1 : options.size();
        }

        class FilterOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tv_filter_view_option)
            TextView tv_filter_view_option;
            @BindView(R.id.iv_filter_view_option)
            ImageView iv_filter_view_option;

            FilterOptionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The typeface is applied only at creation time. Holders created before
                // setFontTypeFace keep their current font.
                if(typeFace != null) {
                    tv_filter_view_option.setTypeface(typeFace);
                }
                itemView.setOnClickListener(this);
            }

            void setOption(String option, boolean isChecked) {
                tv_filter_view_option.setText(option);
                iv_filter_view_option.setImageResource(isChecked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
            }

            @Override
            public void onClick(View v) {
                // Clicks use the same position offset as onBindViewHolder, so the row the user
                // taps is the one toggled.
                int position = getAdapterPosition();
                if(showCheckAll && position == 0) {
                    controller.toggleCheckAll();
                }
                else {
                    try {
                        int i = showCheckAll ? position - 1 : position;
                        ActivityGroup activityGroup = activityGroups.get(i);
                        int optionId = activityGroup.getId();
                        controller.toggleFilterOptionCheck(optionId);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    public interface OnApplyFilterClickListener {
        void onApplyFilter(Set<Integer> currentFilter);
    }

    //===================================================================================
    // Helpers
    //===================================================================================

    private void showOptions(SparseArray<String> filterOptions, Set<Integer> currentFilter, final Set<String> topOptions) {
        adapter.setData(filterOptions, currentFilter, topOptions);
    }

    private void showCheckAll(boolean showCheckAll) {
        adapter.showCheckAll(showCheckAll);
    }

    private void showFilterTypeText(String filterTypeText) {
        tv_header_2.setText(filterTypeText);
    }

    private void showApplyButton() {
        button_apply_filter.setVisibility(VISIBLE);
    }

    private void hideApplyButton() {
        button_apply_filter.setVisibility(GONE);
    }

    //===================================================================================
    // Separando responsabilidades
    //===================================================================================

    private static class FilterViewController {
        /**
         * Holds the state behind the view. currentFilter is always cleared and refilled in place,
         * never replaced, so copies handed out by getFilter stay detached from it.
         */
        private FilterView view;
        private String filterTypeText = "";
        private SparseArray<String> filterOptions = new SparseArray<>();
        private Set<String> topOptions = null;
        private Set<Integer> currentFilter = new HashSet<>();
        private boolean checkAllByDefault = CHECK_ALL_BY_DEFAULT;
        private boolean singleSelection = false;
        private OnApplyFilterClickListener listener;

        public FilterViewController(FilterView view) {
            this.view = view;
        }

        public void initialize() {
            view.showFilterTypeText(filterTypeText);
            view.showOptions(filterOptions, currentFilter, topOptions);
            updateApplyVisibility();
        }

        public void setFilterTypeText(String filterTypeText) {
            this.filterTypeText = filterTypeText;
            view.showFilterTypeText(filterTypeText);
        }

        /**
         * Any previous selection is dropped. When checkAllByDefault is on and single selection is
         * off, every key starts selected.
         */
        public void setFilterOptions(@NonNull SparseArray<String> filterOptions, @Nullable Set<String> topOptions) {
            currentFilter.clear();
            this.filterOptions = filterOptions;
            this.topOptions = topOptions;
            if(checkAllByDefault && !singleSelection) {
                for(int i = 0; i < this.filterOptions.size(); i++) {
                    int id = this.filterOptions.keyAt(i);
                    currentFilter.add(id);
                }
            }
            view.showOptions(filterOptions, currentFilter, topOptions);
        }

        public Set<Integer> getFilter() {
            return new HashSet<>(currentFilter);
        }

        /**
         * A null filter leaves the selection empty. IDs that are not among the options are kept
         * and are also returned by getFilter.
         */
        public void setFilter(@Nullable Set<Integer> filter) {
            currentFilter.clear();
            if(filter != null) {
                currentFilter.addAll(filter);
            }
            view.showOptions(filterOptions, currentFilter, topOptions);
        }

        /**
         * Does nothing in single selection mode, so toggleCheckAll cannot select more than one
         * option there.
         */
        public void checkAll() {
            if (!singleSelection && filterOptions != null) {
                for (int i = 0; i < filterOptions.size(); i++) {
                    int id = filterOptions.keyAt(i);
                    currentFilter.add(id);
                }
                view.showOptions(filterOptions, currentFilter, topOptions);
            }
        }

        public void unCheckAll() {
            currentFilter.clear();
            if (filterOptions != null) {
                view.showOptions(filterOptions, currentFilter, topOptions);
            }
        }

        public void setSingleSelection(boolean singleSelection) {
            this.singleSelection = singleSelection;
            currentFilter.clear();
            if(filterOptions != null) {
                view.showCheckAll(!this.singleSelection);
                view.showOptions(filterOptions, currentFilter, topOptions);
            }
        }

        public void setCheckAllByDefault(boolean checkAllByDefault) {
            this.checkAllByDefault = checkAllByDefault;
        }

        /**
         * Tapping a selected option deselects it. In single selection mode, selecting a new option
         * first clears the previous one, so at most one ID stays selected.
         */
        public void toggleFilterOptionCheck(int id) {
            if(currentFilter.contains(id)) {
                currentFilter.remove(id);
            }
            else {
                if(singleSelection) {
                    currentFilter.clear();
                }
                currentFilter.add(id);
            }
            view.showOptions(filterOptions, currentFilter, topOptions);
        }

        /**
         * With no options, isCheckAll() is true, so a tap only clears the selection.
         */
        public void toggleCheckAll() {
            if(isCheckAll()) {
                unCheckAll();
            }
            else {
                checkAll();
            }
        }

        private boolean isCheckAll() {
            if(filterOptions == null || filterOptions.size() == 0) {
                return true;
            }

            for(int i = 0; i < filterOptions.size(); i++) {
                int id = filterOptions.keyAt(i);
                if(!currentFilter.contains(id)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Re-pushes the same state so the rows are rebound.
         */
        public void refresh() {
            view.showOptions(filterOptions, currentFilter, topOptions);
        }

        public void setApplyFilterListener(OnApplyFilterClickListener listener) {
            this.listener = listener;
            updateApplyVisibility();
        }

        /**
         * The listener receives a copy of the selection.
         */
        public void onApplyFilterClick() {
            if (listener != null) {
                listener.onApplyFilter(getFilter());
            }
        }

        /**
         * The apply button is shown only while a listener is set.
         */
        private void updateApplyVisibility() {
            if (listener != null) {
                view.showApplyButton();
            } else {
                view.hideApplyButton();
            }
        }
    }
}
