/*
 * Feeds a RecyclerView for a health-score screen. Row 0 shows the overall score, the ages
 * comparison and a ring of per-category progress bars; one row per category follows, with the
 * selected category expanded into its type rows and form rows; a last row holds a questionnaires
 * button. updateHealthScoreData and updateSelectedCategory rebuild the shared state, the
 * id-to-color map and the sorted category list, before notifying. The count, view types, binding
 * and click lookups are all derived from that list and selectedCategoryId. The selected category
 * is moved to the top of the list, while colors and ring order follow the data's own category
 * order. Row clicks and ring icon taps go to the IAdapterCallback passed in at construction.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.ColorFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreType;
import com.Zaltalin.TgApp.V2.HealthScore.Common.ScoreAnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HealthScoreMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The progress shown by each ages bar on the side that is not in use, and by both bars when
     * the two ages are equal.
     */
    private static final int MIN_PROGRESS_VALUE = 5;
    /**
     * The maximum of both ages bars and the scale for every percentage computed here, so a ratio
     * of 0.25 becomes progress 25.
     */
    private static final int MAX_PROGRESS_VALUE = 100;
    /**
     * View type of row 0; the four view-type values only need to differ from one another.
     */
    private static final int MAIN_DATA_TYPE = 10;
    /**
     * View type of the last row, which follows every category row.
     */
    private static final int QUESTIONNAIRES_BUTTON_TYPE = 11;
    /**
     * View type of a category header row.
     */
    private static final int CATEGORY_TYPE = 12;
    /**
     * View type shared by the type rows and form rows of the expanded category; both bind into
     * SourceViewHolder.
     */
    private static final int SOURCE_TYPE = 13;

    private final Context context;
    private final IAdapterCallback callback;
    private final FontChangeCrawler fontCrawler;
    /**
     * Eleven category colors in resource order; mapCategoryColor picks from them by each
     * category's index in the data.
     */
    @ColorInt
    private final int[] colorPalette;

    /**
     * Stays null until the first updateHealthScoreData; while null, getItemCount is 0 and nothing
     * is bound.
     */
    private HealthScoreData data = null;
    /**
     * Categories in display order, with the selected one first; rebuilt by sortCategories and read
     * by every position lookup.
     */
    private List<HealthScoreCategory> sortedCategories = null;
    /**
     * Category id to color, keyed by id so a category keeps its color when selection reorders the
     * rows.
     */
    private SparseIntArray categoryColorMap = null;
    /**
     * Id of the expanded category; NULL_CATEGORY_ID means no category is expanded and the
     * categories keep the data's order.
     */
    private int selectedCategoryId = HealthScoreCategory.NULL_CATEGORY_ID;

    public HealthScoreMainAdapter(Context context, IAdapterCallback callback)
    {
        this.context = context;
        this.callback = callback;

        fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
        colorPalette = new int[]{
                ContextCompat.getColor(context, R.color.category_color_1),
                ContextCompat.getColor(context, R.color.category_color_2),
                ContextCompat.getColor(context, R.color.category_color_3),
                ContextCompat.getColor(context, R.color.category_color_4),
                ContextCompat.getColor(context, R.color.category_color_5),
                ContextCompat.getColor(context, R.color.category_color_6),
                ContextCompat.getColor(context, R.color.category_color_7),
                ContextCompat.getColor(context, R.color.category_color_8),
                ContextCompat.getColor(context, R.color.category_color_9),
                ContextCompat.getColor(context, R.color.category_color_10),
                ContextCompat.getColor(context, R.color.category_color_11)};
    }

    /**
     * Replaces the data and rebuilds colors and order before notifying, because getItemCount reads
     * sortedCategories. When no data was held before, the adapter had zero rows, so every new row
     * is reported as inserted from 0. Otherwise the whole list is refreshed, since rows can
     * appear, vanish or move.
     */
    public void updateHealthScoreData(@NonNull HealthScoreData data)
    {
        boolean wasEmpty = this.data == null;
        this.data = data;
        mapCategoryColor();
        sortCategories();
        if (wasEmpty)
        {
            notifyItemRangeInserted(0, getItemCount());
        }
        else
        {
            notifyDataSetChanged();
        }
    }

    /**
     * Changes which category is expanded, with no check that the id exists. An unknown id leaves
     * the order unchanged and expands nothing, because no category matches it. The full refresh is
     * needed because the moved and expanded rows shift every later position.
     */
    public void updateSelectedCategory(int selectedCategoryId)
    {
        this.selectedCategoryId = selectedCategoryId;
        sortCategories();
        notifyDataSetChanged();
    }

    /**
     * Colors are assigned by each category's index in the data's own order, not in
     * sortedCategories. For example, the third category gets the palette entry for index 2 whether
     * or not it is selected. The map is rebuilt on every data update so that ids from older data
     * do not remain.
     */
    private void mapCategoryColor()
    {
        categoryColorMap = new SparseIntArray();
        for (int i = 0; i < data.realmGet$categories().size(); i++)
        {
            HealthScoreCategory category = data.realmGet$categories().get(i);
            categoryColorMap.put(category.realmGet$id(), ColorFunctions.getColorFromCircularPalette(colorPalette, i));
        }
    }

    /**
     * Builds the display order with the selected category first and the rest in data order. With
     * no data or no category list, the result is an empty list rather than null, so
     * countCategoryItems then yields 0.
     */
    private void sortCategories()
    {
        sortedCategories = new ArrayList<>();
        if (data == null || data.realmGet$categories() == null)
        {
            return;
        }
        if (selectedCategoryId != HealthScoreCategory.NULL_CATEGORY_ID)
        {
            // Only the first category with a matching id is moved to the front.
            for (int i = 0; i < data.realmGet$categories().size(); i++)
            {
                HealthScoreCategory category = data.realmGet$categories().get(i);
                if (category.realmGet$id() == selectedCategoryId)
                {
                    sortedCategories.add(category);
                    break;
                }
            }
            // Adds the others in data order; contains skips the one already placed at the front.
            for (int i = 0; i < data.realmGet$categories().size(); i++)
            {
                HealthScoreCategory category = data.realmGet$categories().get(i);
                if (!sortedCategories.contains(category))
                {
                    sortedCategories.add(category);
                }
            }
        }
        else
        {
            sortedCategories.addAll(data.realmGet$categories());
        }
    }

    /**
     * Position 0 is the main row. Positions 1 through countCategoryItems() are category, type or
     * form rows, and anything after them is the button row. A row that resolves to anything other
     * than a category, including null when the lookup fails, is given SOURCE_TYPE.
     */
    @Override
    public int getItemViewType(int position)
    {
        int type;
        if (position == 0)
        {
            type = MAIN_DATA_TYPE;
        }
        else
        {
            int pos = position - 1;
            if (pos < countCategoryItems())
            {
                Object item = tryToGetItem(position);
                if (item instanceof HealthScoreCategory)
                {
                    type = CATEGORY_TYPE;
                }
                else
                {
                    type = SOURCE_TYPE;
                }
            }
            else
            {
                type = QUESTIONNAIRES_BUTTON_TYPE;
            }
        }
        return type;
    }

    /**
     * Wraps getAdapterItem so that any exception during the lookup yields null. Callers treat null
     * as "no item": binding skips it and click handlers ignore it.
     */
    private Object tryToGetItem(int position)
    {
        try
        {
            return getAdapterItem(position);
        }
        catch (Exception ignored)
        {
            return null;
        }
    }

    // Maps an adapter position to a category or, inside the selected category, to one of its types or questionnaires
    private Object getAdapterItem(int position)
    {
        // Shifts past the main row, so the first category row becomes index 0.
        // getAdapterPosition's -1 (no position) becomes -2 and returns null.
        position = position - 1;
        int itemCount = countCategoryItems();
        if (position < 0 || position >= itemCount)
        {
            return null;
        }
        // Walk example: categories B (selected, 2 types, no pending, 3 answered), A and C. Index 4
        // passes B at 0 (i becomes 1), is not below 1+2 (i becomes 3), and is below 3+3, so it
        // resolves to answered form 4-3=1. A sits at index 6 and C at 7.
        Object result = null;
        int i = 0;
        for (HealthScoreCategory category : sortedCategories)
        {
            if (position == i)
            {
                result = category;
                break;
            }
            i++;
            // Only the selected category contributes its types and forms to the walk; any other
            // category takes up a single index.
            if (category.realmGet$id() == selectedCategoryId && category.realmGet$answeredForms() != null)
            {
                if (position < i + category.realmGet$types().size())
                {
                    result = category.realmGet$types().get(position - i);
                    break;
                }
                i = i + category.realmGet$types().size();
                // Mirrors shownForms: pending forms take the place of answered ones whenever there
                // are any.
                if (category.realmGet$pendingForms().size() > 0)
                {
                    if (position < i + category.realmGet$pendingForms().size())
                    {
                        result = category.realmGet$pendingForms().get(position - i);
                        break;
                    }
                    i = i + category.realmGet$pendingForms().size();
                }
                else
                {
                    if (position < i + category.realmGet$answeredForms().size())
                    {
                        result = category.realmGet$answeredForms().get(position - i);
                        break;
                    }
                    i = i + category.realmGet$answeredForms().size();
                }
            }
        }
        return result;
    }

    /**
     * Each of the four view types inflates its own layout without attaching it to the parent, as
     * RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        switch (viewType)
        {
            case MAIN_DATA_TYPE:
                View mainDataView = LayoutInflater.from(context).inflate(R.layout.item_health_score_main, parent, false);
                holder = new MainDataViewHolder(mainDataView);
                break;
            case QUESTIONNAIRES_BUTTON_TYPE:
                View questionnairesButtonView = LayoutInflater.from(context).inflate(R.layout.item_health_score_my_questionnaires, parent, false);
                holder = new MyQuestionnairesButtonViewHolder(questionnairesButtonView);
                break;
            case CATEGORY_TYPE:
                View categoryView = LayoutInflater.from(context).inflate(R.layout.item_health_score_category, parent, false);
                holder = new CategoryViewHolder(categoryView);
                break;
            case SOURCE_TYPE:
                View sourceView = LayoutInflater.from(context).inflate(R.layout.item_health_score_source, parent, false);
                holder = new SourceViewHolder(sourceView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Binds nothing until data has arrived. The button row (the last position) is never bound
        // here, because its holder sets itself up in its constructor.
        if (data != null)
        {
            if (position == 0)
            {
                ((MainDataViewHolder) holder).bindHealthScoreData(this.data);
            }
            else if (position - 1 < countCategoryItems())
            {
                Object item = tryToGetItem(position);
                if (item != null)
                {
                    if (item instanceof HealthScoreCategory)
                    {
                        // The second argument is the category's index in display order, which for
                        // the selected category is always 0.
                        HealthScoreCategory category = (HealthScoreCategory) item;
                        ((CategoryViewHolder) holder).bindCategory(category, sortedCategories.indexOf(category));
                    }
                    else if (item instanceof HealthScoreType)
                    {
                        HealthScoreType type = (HealthScoreType) item;
                        // A type row is the last row of the expanded group only when no forms,
                        // pending or answered, follow it and it is the final type. The divider is
                        // then hidden.
                        boolean isTheLastOne = type.realmGet$category().realmGet$answeredForms().isEmpty() && type.realmGet$category().realmGet$pendingForms().isEmpty()
                                && type.realmGet$category().realmGet$types().indexOf(type) == type.realmGet$category().realmGet$types().size() - 1;
                        ((SourceViewHolder) holder).bindType(type, isTheLastOne);
                    }
                    else
                    {
                        // Anything other than a category or a type at these positions is a form
                        // from the selected category's pending or answered list.
                        HealthScoreQuestionnaire form = (HealthScoreQuestionnaire) item;
                        // A form row hides its divider when it is the last of the forms its
                        // category shows: the pending forms when there are any, else the answered.
                        List<HealthScoreQuestionnaire> forms = shownForms(form.realmGet$category());
                        boolean isTheLastOne = forms.indexOf(form) == forms.size() - 1;
                        ((SourceViewHolder) holder).bindForm(form, isTheLastOne);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // Adds the main row and the button row to the category rows. With the walk example above,
        // this is 3 categories + 2 types + 3 answered forms = 8, plus 2, giving 10 rows: the main
        // row, 8 category rows and the button at position 9.
        return this.data == null ? 0 : countCategoryItems() + 2;
    }

    /**
     * Counts the category rows: one per category, plus the types and the forms of the selected
     * category, its pending forms when it has any and its answered forms otherwise. getItemCount
     * and getItemViewType rely on this count, so it has to stay in step with how getAdapterItem
     * walks the list.
     */
    private int countCategoryItems()
    {
        int result = 0;
        if (data == null || sortedCategories == null)
        {
            return result;
        }
        for (HealthScoreCategory category : sortedCategories)
        {
            result++;
            if (category.realmGet$id() == selectedCategoryId)
            {
                result = result + category.realmGet$types().size();
                result = result + shownForms(category).size();
            }
        }
        return result;
    }

    /** The forms a selected category shows after its types: its pending forms when it has any, else its answered forms. */
    private static List<HealthScoreQuestionnaire> shownForms(HealthScoreCategory category)
    {
        // Used by countCategoryItems and by the divider check in onBindViewHolder, so both agree
        // on which list is shown.
        return category.realmGet$pendingForms().size() > 0 ? category.realmGet$pendingForms() : category.realmGet$answeredForms();
    }

    /**
     * Holder for the last row; it carries no per-position data and only forwards its button click.
     */
    public class MyQuestionnairesButtonViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.button_my_questionnaires)
        Button button_my_questionnaires;

        public MyQuestionnairesButtonViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontCrawler.replaceFonts(button_my_questionnaires);
        }

        @OnClick(R.id.button_my_questionnaires)
        public void onMyQuestionnairesClick()
        {
            callback.onQuestionnairesClick();
        }
    }

    /**
     * Holder for a category header: name, "progress/maxScore" score, an expand arrow and a tinted
     * icon background.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.view_arrow)
        View view_arrow;

        @BindView(R.id.iv_category_icon)
        ImageView iv_category_icon;
        @BindView(R.id.view_category_icon_bg)
        ImageView view_category_icon_bg;

        @BindView(R.id.tv_category_name)
        TextView tv_category_name;
        @BindView(R.id.tv_category_score_value)
        TextView tv_category_score_value;

        public CategoryViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontCrawler.replaceFonts(tv_category_name);
            fontCrawler.replaceFonts(tv_category_score_value);
        }

        /**
         * Looks the item up by the holder's current adapter position at click time rather than
         * keeping the bound category. Because of this, a click after the list has been reordered
         * still reports the category now shown at that position. If the position no longer maps to
         * a category, nothing is sent.
         */
        @OnClick(R.id.rl_category)
        public void onCategoryClick()
        {
            Object item = tryToGetItem(getAdapterPosition());
            if (item instanceof HealthScoreCategory)
            {
                callback.onCategoryClick(((HealthScoreCategory) item).realmGet$id());
            }
        }

        public void bindCategory(HealthScoreCategory category, int categoryPosition)
        {
            // For example, progress 30 and maxScore 50 give "30/50".
            String scoreValueText = String.valueOf(category.realmGet$progress()) + "/" + String.valueOf(category.realmGet$maxScore());
            tv_category_score_value.setText(scoreValueText);
            tv_category_name.setText(category.realmGet$name());

            boolean isSelected = selectedCategoryId == category.realmGet$id();

            // Both branches set the same up or down arrow; on Lollipop and later the drawable is
            // loaded through AppCompatResources before it is set as the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Drawable drawableUpGray = AppCompatResources.getDrawable(context, R.drawable.ic_keyboard_arrow_up_gray);
                Drawable drawableDownGray = AppCompatResources.getDrawable(context, R.drawable.ic_keyboard_arrow_down_gray);
                if (isSelected)
                {
                    view_arrow.setBackground(drawableUpGray);
                }
                else
                {
                    view_arrow.setBackground(drawableDownGray);
                }
            }
            else
            {
                if (isSelected)
                {
                    view_arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_gray);
                }
                else
                {
                    view_arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_gray);
                }
            }

            // When another category is expanded, the non-selected categories are tinted gray and
            // only the selected one keeps its color. When none is expanded, every category shows
            // its mapped color.
            if (!isSelected && selectedCategoryId != HealthScoreCategory.NULL_CATEGORY_ID)
            {
                view_category_icon_bg.setColorFilter(ContextCompat.getColor(context, R.color.bg_gray_type_8), PorterDuff.Mode.SRC_ATOP);
            }
            else
            {
                view_category_icon_bg.setColorFilter(categoryColorMap.get(category.realmGet$id()), PorterDuff.Mode.SRC_ATOP);
            }

            // The icon is resolved from the category's icon value by
            // HealthScoreCategory.getIconResource.
            iv_category_icon.setImageResource(HealthScoreCategory.getIconResource(category.realmGet$icon()));
        }
    }

    /**
     * Holder shared by the type rows and form rows of the expanded category; each bind sets the
     * score text, the title and the visibility of the bottom divider.
     */
    public class SourceViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_source_score_value)
        TextView tv_source_score_value;
        @BindView(R.id.tv_source_title)
        TextView tv_source_title;
        @BindView(R.id.view_divider)
        View view_divider;

        public SourceViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontCrawler.replaceFonts(tv_source_score_value);
            fontCrawler.replaceFonts(tv_source_title);
        }

        @OnClick(R.id.layout_container)
        public void onFormClick()
        {
            Object item = tryToGetItem(getAdapterPosition());
            if (item instanceof HealthScoreQuestionnaire)
            {
                callback.onAnsweredFormClick(((HealthScoreQuestionnaire) item).realmGet$id());
            }
        }

        public void bindForm(HealthScoreQuestionnaire form, boolean isTheLastOne)
        {
            String scoreValueText;
            // These three questionnaire ids show their progress alone; every other form shows
            // "progress/maxScore", for example "7/10".
            if (form.realmGet$id() == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ)
            {
                scoreValueText = String.valueOf(form.realmGet$progress());
            }
            else if (form.realmGet$id() == QuestionnaireType.QUESTIONNARIE_TYPE_PARQ_ID)
            {
                scoreValueText = String.valueOf(form.realmGet$progress());
            }
            else if (form.realmGet$id() == QuestionnaireType.QUESTIONNARIE_TYPE_RISK_STRATIFICATION_ID)
            {
                scoreValueText = String.valueOf(form.realmGet$progress());
            }
            else
            {
                scoreValueText = String.valueOf(form.realmGet$progress()) + "/" + String.valueOf(form.realmGet$maxScore());

            }
            tv_source_score_value.setText(scoreValueText);
            tv_source_title.setText(form.realmGet$title());
            // INVISIBLE hides the divider but keeps its space, so the last row stays the same
            // height as the others.
            view_divider.setVisibility(isTheLastOne ? View.INVISIBLE : View.VISIBLE);
        }

        public void bindType(HealthScoreType type, boolean isTheLastOne)
        {
            // A type row shows only its score, with no maximum.
            tv_source_score_value.setText(String.valueOf(type.realmGet$score()));
            tv_source_title.setText(type.realmGet$name());
            view_divider.setVisibility(isTheLastOne ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Holder for row 0. It drives the score animation, the ages comparison bars and the category
     * ring, and it listens for taps on ring icons.
     */
    public class MainDataViewHolder extends RecyclerView.ViewHolder implements CircleMultiProgressBar.OnIconClickListener
    {
        @BindView(R.id.circle_multi_progress_bars)
        CircleMultiProgressBar circle_multi_progress_bars;

        @BindView(R.id.iv_health_score_questionnaires)
        ImageView iv_health_score_questionnaires;

        @BindView(R.id.tv_health_score_value)
        TextView tv_health_score_value;
        @BindView(R.id.tv_metabolic_age_value)
        TextView tv_metabolic_age_value;
        @BindView(R.id.tv_biological_age_value)
        TextView tv_biological_age_value;
        @BindView(R.id.tv_ages_comparison_value)
        TextView tv_ages_comparison_value;

        @BindView(R.id.pb_ages_comparison_negative)
        ProgressBar pb_ages_comparison_negative;
        @BindView(R.id.pb_ages_comparison_positive)
        ProgressBar pb_ages_comparison_positive;

        /**
         * Cached by bindHealthScoreData so that the pending-questionnaires click can be ignored
         * when there is nothing pending.
         */
        private boolean hasPendingQuestionnaires;
        /**
         * Start value of the next score animation. It belongs to this holder, so a newly created
         * holder animates from 0 while a rebound one animates from its last shown score.
         */
        private int lastScore = 0;

        public MainDataViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Replaces fonts on the whole item view, unlike the other holders, which only do so
            // for chosen text views.
            fontCrawler.replaceFonts(itemView);
            setBackgroundComponent();
            setBackgroundCircleMultiProgressBar();

            // Both bars use a 0 to 100 scale, matching the percentages computed in
            // bindHealthScoreData.
            pb_ages_comparison_negative.setMax(MAX_PROGRESS_VALUE);
            pb_ages_comparison_positive.setMax(MAX_PROGRESS_VALUE);

            circle_multi_progress_bars.setProgressBarDrawable(R.drawable.shape_circle_multi_progress_big);
            circle_multi_progress_bars.setOnIconClickListener(this);
        }

        private void setBackgroundComponent()
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.shape_oval_medium);
                tv_metabolic_age_value.setBackground(drawable);
                tv_biological_age_value.setBackground(drawable);
            }
            else
            {
                tv_metabolic_age_value.setBackgroundResource(R.drawable.shape_oval_medium);
                tv_biological_age_value.setBackgroundResource(R.drawable.shape_oval_medium);
            }
        }

        private void setBackgroundCircleMultiProgressBar()
        {
            circle_multi_progress_bars.setBackgroundResource(R.drawable.shape_oval_small_gray);
        }

        @OnClick(R.id.tv_btn_pending_questionnaires)
        public void onPendingQuestionnairesClick()
        {
            if (hasPendingQuestionnaires)
            {
                callback.onPendingQuestionnairesClick();
            }
        }

        /**
         * All work runs inside one try block, so an exception part-way through leaves the earlier
         * views updated and the later ones as they were, and it is only printed.
         */
        public void bindHealthScoreData(HealthScoreData data)
        {
            try
            {
                // Animates the shown score from the previous value to the new progress; the new
                // value is then stored for the next bind.
                ScoreAnimationUtils.animIncrease(lastScore, data.realmGet$progress(), data.realmGet$maxScore(), tv_health_score_value);
                lastScore = data.realmGet$progress();

                tv_metabolic_age_value.setText(String.valueOf(data.realmGet$metabolicAge()));
                tv_biological_age_value.setText(String.valueOf(data.realmGet$biologicalAge()));

                // Reads sortedCategories, so sortCategories must already have run for this data,
                // which both update methods ensure.
                hasPendingQuestionnaires = hasPendingQuestionnaires(data);
                iv_health_score_questionnaires.setColorFilter(
                        hasPendingQuestionnaires
                                ? ContextCompat.getColor(context, R.color.green_has_questionnaires)
                                : ContextCompat.getColor(context, R.color.bg_gray_type_9)
                        , PorterDuff.Mode.SRC_ATOP);

                // A positive difference means the biological age is above the metabolic one. "%+d"
                // always shows a sign: 3 becomes "+3", -2 becomes "-2" and 0 becomes "+0".
                int agesDifference = data.realmGet$biologicalAge() - data.realmGet$metabolicAge();
                tv_ages_comparison_value.setText(String.format(Locale.getDefault(), "%+d", agesDifference));

                if (agesDifference == 0)
                {
                    pb_ages_comparison_negative.setProgress(Integer.valueOf(MIN_PROGRESS_VALUE));
                    pb_ages_comparison_positive.setProgress(Integer.valueOf(MIN_PROGRESS_VALUE));
                }
                else if (agesDifference < 0)
                {
                    pb_ages_comparison_positive.setProgress(Integer.valueOf(MIN_PROGRESS_VALUE));
                    // Metabolic age above biological: the gap is measured against the span up to
                    // maxMetabolicAge. With biological 40, metabolic 45 and maxMetabolicAge 60,
                    // the ratio is 5/20, giving progress 25.
                    int value = (int) ((float) (data.realmGet$metabolicAge() - data.realmGet$biologicalAge()) / (float) (data.realmGet$maxMetabolicAge() - data.realmGet$biologicalAge()) * MAX_PROGRESS_VALUE);
                    pb_ages_comparison_negative.setProgress(value);
                }
                else
                {
                    pb_ages_comparison_negative.setProgress(Integer.valueOf(MIN_PROGRESS_VALUE));
                    // Biological age above metabolic: the gap is measured against the span down to
                    // minMetabolicAge. With biological 40, metabolic 34 and minMetabolicAge 20,
                    // the ratio is 6/20, giving progress 30.
                    int value = (int) ((float) (data.realmGet$biologicalAge() - data.realmGet$metabolicAge()) / (float) (data.realmGet$biologicalAge() - data.realmGet$minMetabolicAge()) * MAX_PROGRESS_VALUE);
                    pb_ages_comparison_positive.setProgress(value);
                }

                // With no categories, the ring is cleared: nothing is highlighted and there are
                // zero bars.
                if (sortedCategories == null || sortedCategories.isEmpty())
                {
                    circle_multi_progress_bars.setHighlightedProgressBar(CircleMultiProgressBar.NULL_HIGHLIGHTED_INDEX);
                    circle_multi_progress_bars.setContent(0, null, null, null, null);
                }
                else
                {
                    int highlightedProgressBarIndex = CircleMultiProgressBar.NULL_HIGHLIGHTED_INDEX;
                    int numProgressBars = data.realmGet$categories().size();
                    SparseIntArray progressBars = new SparseIntArray();
                    SparseIntArray idCategories = new SparseIntArray();
                    SparseIntArray colors = new SparseIntArray();
                    SparseIntArray resIds = new SparseIntArray();
                    int maxScore = data.realmGet$maxScore();
                    // Walks the data's own order, not sortedCategories, so each category keeps its
                    // place on the ring when selection changes. The highlighted index is the
                    // selected category's place in that order.
                    for (int i = 0; i < numProgressBars; i++)
                    {
                        HealthScoreCategory category = data.realmGet$categories().get(i);

                        if (selectedCategoryId == category.realmGet$id())
                        {
                            highlightedProgressBarIndex = i;
                        }

                        // Each bar is the category's progress as a share of the overall maxScore.
                        // For example, 12 out of 120 gives 10.
                        int progress = (int) ((float) Float.valueOf((float) category.realmGet$progress()) / (float) maxScore * MAX_PROGRESS_VALUE);
                        progressBars.put(i, progress);
                        idCategories.put(i, category.realmGet$id());
                        // Falls back to CircleMultiProgressBar.NULL_COLOR when an id has no mapped
                        // color.
                        colors.put(i, categoryColorMap.get(category.realmGet$id(), CircleMultiProgressBar.NULL_COLOR));
                        resIds.put(i, HealthScoreCategory.getIconResource(category.realmGet$icon()));
                    }
                    circle_multi_progress_bars.setHighlightedProgressBar(highlightedProgressBarIndex);
                    circle_multi_progress_bars.setContent(numProgressBars, progressBars, idCategories, colors, resIds);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Iterates sortedCategories; the data argument is not read. Returns true at the first
         * category whose pending list is non-null and non-empty.
         */
        private boolean hasPendingQuestionnaires(HealthScoreData data)
        {
            boolean result = false;
            for (HealthScoreCategory category : sortedCategories)
            {
                if (category.realmGet$pendingForms() != null && !category.realmGet$pendingForms().isEmpty())
                {
                    result = true;
                    return result;
                }
            }
            return result;
        }

        @Override
        public void onIconClick(int index, int id)
        {
            callback.onCategoryClick(id);
        }
    }

    /**
     * Receiver for every user action in the list: category selection (from a row or the ring),
     * form row clicks, the pending-questionnaires button and the last-row button.
     */
    public interface IAdapterCallback
    {
        void onCategoryClick(int categoryId);

        void onAnsweredFormClick(int formId);

        void onPendingQuestionnairesClick();

        void onQuestionnairesClick();
    }
}
