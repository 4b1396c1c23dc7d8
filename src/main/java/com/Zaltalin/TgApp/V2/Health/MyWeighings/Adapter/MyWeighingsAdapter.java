/*
 * Shows one weighing as a RecyclerView list: a ring chart of body composition at row 0, a header
 * row with action buttons or a date at row 1, and category rows from row 2 on. getItemViewType
 * picks the layout by position alone, and onBindViewHolder picks what to bind by position 0 and
 * then by item class. The list therefore has a fixed shape: a HeaderGraphic at index 1, and
 * Category items at indices 2, 3 and 4, which the chart reads as weight, fat and muscle. Color
 * data built in the constructor and the visibility flags are shared by all inner holders.
 * updateNewWeighingButton changes a flag and rebinds every row.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.ColorFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Category;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.HeaderGraphic;

import java.util.ArrayList;

public class MyWeighingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once per adapter and applied to each holder's text views when the holder is created,
     * not on every bind.
     */
    private final FontChangeCrawler fontCrawler;
    private Context context;
    /**
     * Holds mixed item types. Its index layout decides both view types and chart inputs.
     */
    private ArrayList<Object> itemsProcessedWeighings;
    /**
     * These values serve both as row positions and as view type codes. getItemViewType compares
     * the position against them, and onCreateViewHolder switches on the same literals 0, 1 and 2.
     */
    private int HEADER_TYPE = 0, CATEGORY_TYPE = 2, BUTTON_TYPE = 1;
    @ColorInt
    private int[] colorPalette;
    /**
     * Maps ring segment index (0 fat, 1 muscle, 2 other) to its color. It is filled by
     * mapCategoryColor.
     */
    private SparseIntArray categoryColorMap;
    private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener;
    /**
     * showButtons chooses between the button row and the date row. showNewWeighingButton then
     * chooses which of the two buttons appears.
     */
    private boolean showButtons = false, showNewWeighingButton = false, showConfigurationButton = false, historyTab = false;

    public MyWeighingsAdapter(Context context, ArrayList<Object> itemsProcessedWeighings, boolean showButtons, boolean showButtonNewWeighing, boolean showConfigurationButton, boolean historyTab, @NonNull RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        this.context = context;
        this.itemsProcessedWeighings = itemsProcessedWeighings;
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
        this.showButtons = showButtons;
        this.showNewWeighingButton = showButtonNewWeighing;
        this.showConfigurationButton = showConfigurationButton;
        this.historyTab = historyTab;
        fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
        // Twelve colors. CategoryViewHolder.bindType indexes this array directly with the category
        // id, so category ids must fall in 0 to 11.
        colorPalette = new int[]{ContextCompat.getColor(context, R.color.category_color_13), ContextCompat.getColor(context, R.color.category_color_2), ContextCompat.getColor(context, R.color.category_color_3)
                , ContextCompat.getColor(context, R.color.category_color_4), ContextCompat.getColor(context, R.color.category_color_5),
                ContextCompat.getColor(context, R.color.category_color_6), ContextCompat.getColor(context, R.color.category_color_14),
                ContextCompat.getColor(context, R.color.category_color_15), ContextCompat.getColor(context, R.color.category_color_9),
                ContextCompat.getColor(context, R.color.category_color_10), ContextCompat.getColor(context, R.color.category_color_11),
                ContextCompat.getColor(context, R.color.category_color_12)};

        // Must run after colorPalette is assigned, because the mapping reads from it.
        mapCategoryColor();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // An unknown view type yields a null holder. getItemViewType only ever returns 0, 1 or 2.
        switch (viewType) {
            case 0:
                View graphDataView = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_graph, parent, false);
                holder = new GraphViewHolder(graphDataView);
                break;

            case 1:
                View buttonDataView = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_button, parent, false);
                holder = new ButtonViewHolder(buttonDataView);
                break;

            case 2:
                View categoyDataView = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_category, parent, false);
                holder = new CategoryViewHolder(categoyDataView);
                break;

            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = itemsProcessedWeighings.get(position);
        // Row 0 is bound as the chart whatever object sits there. The chart takes its data from
        // indices 2 to 4 instead.
        if (position == 0) {
            ((GraphViewHolder) holder).bindGraphData();
        } else if (item instanceof HeaderGraphic) {
            // HeaderGraphic is expected only at position 1, the one position given the button
            // layout, so the ButtonViewHolder casts below hold.
            if (showButtons) {

                // Exactly one button and its title are shown, and the date is hidden. Without
                // buttons, both pairs are hidden and the date from the HeaderGraphic is shown
                // instead.
                if (showNewWeighingButton) {
                    ((ButtonViewHolder) holder).showNewWeighingButton();
                    ((ButtonViewHolder) holder).showWeighingTitle();
                    ((ButtonViewHolder) holder).hideConfigurationButton();
                    ((ButtonViewHolder) holder).hideConfigurationTitle();

                } else {
                    ((ButtonViewHolder) holder).showConfigurationButton();
                    ((ButtonViewHolder) holder).showConfigurationTitle();
                    ((ButtonViewHolder) holder).hideNewWeighingButton();
                    ((ButtonViewHolder) holder).hideWeighingTitle();

                }

                ((ButtonViewHolder) holder).hideDate();

            } else {
                ((ButtonViewHolder) holder).hideNewWeighingButton();
                ((ButtonViewHolder) holder).hideWeighingTitle();

                ((ButtonViewHolder) holder).hideConfigurationButton();
                ((ButtonViewHolder) holder).hideConfigurationTitle();

                ((ButtonViewHolder) holder).showDate();
                ((ButtonViewHolder) holder).bindData(((HeaderGraphic) item).getDate());
            }
        } else if (item instanceof Category) {
            ((CategoryViewHolder) holder).bindType((Category) item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list, so no rows are requested.
        return itemsProcessedWeighings == null ? 0 : itemsProcessedWeighings.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (itemsProcessedWeighings != null) {
            // Example: position 0 gives 0 (graph), position 1 gives 1 (button), and position 5
            // gives 2 (category).
            if (position == HEADER_TYPE) {
                itemViewType = HEADER_TYPE;
            } else if (position == BUTTON_TYPE) {
                itemViewType = BUTTON_TYPE;
            } else {
                itemViewType = CATEGORY_TYPE;
            }
        } else {
            itemViewType = 0;
        }
        return itemViewType;
    }

    /**
     * Keys 0, 1 and 2 are the ring segment indices used in bindGraphData. They take palette
     * positions 1, 2 and 11 through ColorFunctions.getColorFromCircularPalette.
     */
    private void mapCategoryColor() {
        categoryColorMap = new SparseIntArray();
        //mass
        categoryColorMap.put(0, ColorFunctions.getColorFromCircularPalette(colorPalette, 1));
        //muscle
        categoryColorMap.put(1, ColorFunctions.getColorFromCircularPalette(colorPalette, 2));
        //other
        categoryColorMap.put(2, ColorFunctions.getColorFromCircularPalette(colorPalette, 11));
    }

    /**
     * notifyDataSetChanged rebinds every row. The new weighing button then appears only if
     * showButtons is also true.
     */
    public void updateNewWeighingButton() {
        showNewWeighingButton = true;
        notifyDataSetChanged();
    }

    /**
     * Holds the ring chart and its labels. It only reads adapter state, never changes it.
     */
    public class GraphViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_multi_progress_bars)
        CircleMultiProgressBar circle_multi_progress_bars;
        @BindView(R.id.tv_fatTitle)
        TextView tv_fatTitle;
        @BindView(R.id.tv_muscTitle)
        TextView tv_muscTitle;
        @BindView(R.id.tv_otherTitle)
        TextView tv_otherTitle;
        @BindView(R.id.tv_weightValue)
        TextView tv_weightValue;
        @BindView(R.id.tv_unitTitle)
        TextView tv_unitTitle;

        public GraphViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the font and background calls, since the fields are null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            fontCrawler.replaceFonts(tv_fatTitle);
            fontCrawler.replaceFonts(tv_muscTitle);
            fontCrawler.replaceFonts(tv_otherTitle);
            fontCrawler.replaceFonts(tv_weightValue);
            fontCrawler.replaceFonts(tv_unitTitle);
            setBackgroundCircleMultiProgressBar();
        }

        private void setBackgroundCircleMultiProgressBar() {
            circle_multi_progress_bars.setBackgroundResource(R.drawable.shape_oval_small_gray);
        }

        /**
         * Reads weight from index 2 and, when it is positive, fat from index 3 and muscle from
         * index 4. Segments 0 to 2 are filled in that order with progress, id and color, and the
         * count and maps are then handed to the ring view.
         */
        private void bindGraphData() {
            int PBCount = 0;
            // Highlighted progress bar index
            int highlightedIndex = CircleMultiProgressBar.NULL_HIGHLIGHTED_INDEX;
            int fatPercent;
            int muscPercent;
            int otherPercent;
            int maxSqualeLenght = 100;
            int maxSqualeLenghtFull = 98;
            int maxSqualeLenghtEmpty = 0;
            int emptySqualeLenght = -1;

            // The list must hold at least three items here, and five when the weight is positive.
            // weight.getUnit() must not be null, because it is upper-cased below.
            Category weight = (Category) itemsProcessedWeighings.get(2);
            if (weight.getValue() > 0) {
                tv_weightValue.setText(UnitsFunctions.decimalFormat((float) weight.getValue()));
            } else {
                tv_weightValue.setText("0.0");
            }

            tv_unitTitle.setText(weight.getUnit().toUpperCase());

            // A zero or negative weight clears the ring: count 0 with null maps, and no
            // highlighted segment.
            if (weight.getValue() <= 0.0) {
                circle_multi_progress_bars.setHighlightedProgressBar(highlightedIndex);
                circle_multi_progress_bars.setContent(0, null, null, null, null);
            } else {

                SparseIntArray pbIndexToProgress = new SparseIntArray();
                SparseIntArray pbIndexToId = new SparseIntArray();
                SparseIntArray pbIndexToColor = new SparseIntArray();
                //mocking only text
                SparseIntArray iconIndexToDrawableRes = new SparseIntArray();

                //Fat
                Category massFat = (Category) itemsProcessedWeighings.get(3);
                // The fat value is used as a percentage as it is. Example: 120 is capped to 98 by
                // the check below, and -3 is set to 0.
                fatPercent = (int) (massFat.getValue());

                if (fatPercent > maxSqualeLenght) {
                    fatPercent = maxSqualeLenghtFull;
                }else if (fatPercent <= emptySqualeLenght) {
                    fatPercent = maxSqualeLenghtEmpty;
                }

                pbIndexToProgress.put(PBCount, fatPercent);
                pbIndexToId.put(PBCount, PBCount);
                //mass
                pbIndexToColor.put(PBCount, categoryColorMap.get(0, CircleMultiProgressBar.NULL_COLOR));

                PBCount++;
                //Muscle
                Category massMuscle = (Category) itemsProcessedWeighings.get(4);
                // Muscle mass is turned into a percent of body weight. Example: muscle 30.5,
                // weight 70 gives (int)3050 / 70 = 43.57, truncated to 43.
                muscPercent = (int) (((int) (massMuscle.getValue() * 100)) / weight.getValue());

                if (muscPercent > maxSqualeLenght) {
                    muscPercent = maxSqualeLenghtFull;
                }else if (muscPercent <= emptySqualeLenght){
                    muscPercent = maxSqualeLenghtEmpty;
                }

                pbIndexToProgress.put(PBCount, muscPercent);
                pbIndexToId.put(PBCount, PBCount);
                //muscle
                pbIndexToColor.put(PBCount, categoryColorMap.get(1, CircleMultiProgressBar.NULL_COLOR));

                PBCount++;
                //Other
                otherPercent = maxSqualeLenght - fatPercent - muscPercent;

                if (otherPercent < maxSqualeLenghtEmpty) {
                    otherPercent = maxSqualeLenghtEmpty;
                }else if (otherPercent >= maxSqualeLenght) {
                    // This reaches 100 or more only when fat and muscle are both 0 after clamping.
                    // Example: 100 - 0 - 0 = 100 becomes 98, matching the cap used for the other
                    // segments.
                    if (fatPercent == 0 && muscPercent == 0) {
                        otherPercent = maxSqualeLenghtFull;
                    }
                }

                pbIndexToProgress.put(PBCount, otherPercent);
                pbIndexToId.put(PBCount, PBCount);
                //other
                pbIndexToColor.put(PBCount, categoryColorMap.get(2, CircleMultiProgressBar.NULL_COLOR));

                PBCount++;

                circle_multi_progress_bars.setHighlightedProgressBar(highlightedIndex);
                // PBCount is 3 at this point. Segment ids equal their indices.
                circle_multi_progress_bars.setContent(PBCount, pbIndexToProgress, pbIndexToId, pbIndexToColor, iconIndexToDrawableRes);
            }
        }
    }

    /**
     * Holds the row with two action buttons and a date. Which views show is decided in
     * onBindViewHolder.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_weighingTitle)
        TextView tv_weighingTitle;
        @BindView(R.id.tv_configurationTitle)
        TextView tv_configurationTitle;
        @BindView(R.id.btn_my_weighings)
        Button btn_my_weighings;
        @BindView(R.id.btn_configurations)
        Button btn_configurations;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            fontCrawler.replaceFonts(tv_weighingTitle);
            fontCrawler.replaceFonts(tv_configurationTitle);
            fontCrawler.replaceFonts(btn_my_weighings);
            fontCrawler.replaceFonts(btn_configurations);
            fontCrawler.replaceFonts(tv_date);

            // Both buttons share this listener. The receiver tells them apart by the clicked View.
            btn_my_weighings.setOnClickListener(this);
            btn_configurations.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reports the holder's current position. RecyclerView returns
            // NO_POSITION (-1) while the row's position is not yet settled, and that value is
            // forwarded as is.
            recyclerViewOnItemClickListener.onClick(view, getAdapterPosition());
        }

        public void showWeighingTitle() {
            tv_weighingTitle.setVisibility(View.VISIBLE);
        }

        public void hideWeighingTitle() {
            // GONE, unlike INVISIBLE, also removes the view's space from the row layout, so the
            // remaining views close up.
            tv_weighingTitle.setVisibility(View.GONE);
        }

        public void showConfigurationTitle() {
            tv_configurationTitle.setVisibility(View.VISIBLE);
        }

        public void hideConfigurationTitle() {
            tv_configurationTitle.setVisibility(View.GONE);
        }

        public void showNewWeighingButton() {
            btn_my_weighings.setVisibility(View.VISIBLE);
        }

        public void hideNewWeighingButton() {
            btn_my_weighings.setVisibility(View.GONE);
        }

        public void showConfigurationButton() {
            btn_configurations.setVisibility(View.VISIBLE);
        }

        public void hideConfigurationButton() {
            btn_configurations.setVisibility(View.GONE);
        }

        public void showDate() {
            tv_date.setVisibility(View.VISIBLE);
        }

        public void hideDate() {
            tv_date.setVisibility(View.GONE);
        }

        /**
         * Only sets the text. showDate must also be called for it to be visible.
         */
        public void bindData(String date) {
            tv_date.setText(date);
        }
    }

    /**
     * Holds one category row: name, formatted value with unit, and an icon over a tinted
     * background.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_category_icon_bg)
        ImageView view_category_icon_bg;

        @BindView(R.id.tv_category_name)
        TextView tv_category_name;

        @BindView(R.id.tv_category_score_value)
        TextView tv_category_score_value;

        @BindView(R.id.iv_category_icon)
        ImageView iv_category_icon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontCrawler.replaceFonts(tv_category_name);
            fontCrawler.replaceFonts(tv_category_score_value);
        }

        /**
         * A negative value shows "--" in place of a number. Otherwise the value is formatted and
         * followed by a space and its unit.
         */
        public void bindType(Category category) {
            tv_category_name.setText(category.getTitle());
            if (category.getValue() < 0) {
                tv_category_score_value.setText("--");
            } else {
                tv_category_score_value.setText(UnitsFunctions.decimalFormat((float) category.getValue()) + " " + category.getUnit());
            }

            // SRC_ATOP tints the background image with the palette color chosen by category id,
            // keeping the image's shape. An id outside 0 to 11 throws
            // ArrayIndexOutOfBoundsException.
            view_category_icon_bg.setColorFilter(colorPalette[category.getId()], PorterDuff.Mode.SRC_ATOP);
            // getIcon must return a drawable resource id.
            iv_category_icon.setImageResource(category.getIcon());
        }
    }
}
