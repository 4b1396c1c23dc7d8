/*
 * Shows one induction questionnaire as a scrolling list: a header row with the user name and
 * questionnaire title, then one row per question from the first block. Each question row is filled
 * with a CheckBox for every option, built fresh on each bind. Ticking or unticking a box writes
 * the state straight back into its option object, so the option list itself holds the user's
 * answers. Nothing is copied, so whoever reads the questionnaire afterwards sees the edits.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.V2.Induction.Data.OptionsInductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Induction.Data.QuestionInduction;

import java.util.List;

public class InductionQuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: only position 0 is the header, every other position
     * is a question.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_QUESTION = 1;

    private Context mContext;
    private InductionQuestionnaireDbo inductionQuestionnaire;
    private List<QuestionInduction> questions;
    private String urlPhoto;
    private String userName;

    /**
     * Only the questions of block 0 are listed, so getBlocks() must hold at least one block or
     * get(0) throws here.
     */
    public InductionQuestionnaireAdapter(Context context, InductionQuestionnaireDbo inductionQuestionnaire, String urlPhoto, String userName) {
        this.mContext = context;
        this.inductionQuestionnaire = inductionQuestionnaire;
        this.questions = inductionQuestionnaire.getBlocks().get(0).getQuestions();
        this.urlPhoto = urlPhoto;
        this.userName = userName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The viewType comes from getItemViewType, so position 0 gets the header layout and all
        // other positions get the question layout.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_induction_questionnaire_header, parent, false));
        }
        return new QuestionViewHolder(inflater.inflate(R.layout.item_induction_questionnaire_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tv_userName.setText(userName);
            // The first translation is used as the title; with no translations the title view
            // keeps whatever text it already had.
            if (inductionQuestionnaire.getTranslations() != null && !inductionQuestionnaire.getTranslations().isEmpty()) {
                header.tv_title.setText(inductionQuestionnaire.getTranslations().get(0).getTranslation());
            }
        } else {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            // The header takes position 0, so questions are shifted by one: with three questions,
            // position 2 shows questions.get(1).
            QuestionInduction question = questions.get(position - 1);
            if (question.getTranslations() != null && !question.getTranslations().isEmpty()) {
                questionHolder.tv_question.setText(question.getTranslations().get(0).getTranslation());
            }
            // Holders are recycled, so the boxes from a previous question must be cleared before
            // this question's options are added.
            questionHolder.container_options.removeAllViews();
            for (final OptionsInductionQuestionnaire option : question.getOptions()) {
                CheckBox checkBox = new CheckBox(mContext);
                if (option.getTranslations() != null && !option.getTranslations().isEmpty()) {
                    checkBox.setText(option.getTranslations().get(0).getTranslation());
                }
                // The state is set before the listener is attached, so restoring a saved tick
                // never fires a write back into the option.
                checkBox.setChecked(option.isCheched());
                // The listener keeps a final reference to this option and stores every user toggle
                // in it through setCheched.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        option.setCheched(isChecked);
                    }
                });
                questionHolder.container_options.addView(checkBox);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_QUESTION;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: an empty question list still yields a count of 1, showing
        // just the header.
        return questions.size() + 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_userName;
        TextView tv_title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        LinearLayout container_options;

        QuestionViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            container_options = (LinearLayout) itemView.findViewById(R.id.container_options);
        }
    }
}
