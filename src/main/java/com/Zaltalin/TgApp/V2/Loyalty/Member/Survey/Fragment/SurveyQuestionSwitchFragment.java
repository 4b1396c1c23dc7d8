/*
 * Shows a yes/no survey question and reports the answer from a switch. newInstance puts the
 * SurveyQuestion into the fragment arguments, and onCreate reads it back. onCreateView builds the
 * screen only when the question exists and its type is 2, binding the views before the font,
 * header and switch steps that use them. The header icon loads asynchronously through the
 * application's shared Volley ImageLoader. getAnswer reads the switch, so it depends on the view
 * having been created.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Esta clase representa el fragment de visibilidad de una pregunta del tipo "Interruptor (sí/no)" en la encuesta.
 */
public class SurveyQuestionSwitchFragment extends Fragment implements ISurveyQuestionView {

    /**
     * Type code matched against question.questionType in onCreateView; the text and list fragments
     * use 0 and 1.
     */
    public static final int     QUESTION_TYPE        = 2;
    /**
     * The switch starts on, so a question the user never touches answers true.
     */
    public static final boolean DEFAULT_SWITCH_STATE = true;

    /**
     * The same key is written in newInstance and read in onCreate, so both must use this constant.
     */
    private static final String QUESTION_ARG_KEY = "question";
    @BindView(R.id.tv_questionTitle)
    TextView       tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView      iv_questionTitle;
    @BindView(R.id.switch_answer)
    SwitchCompat   switch_answer;
    @BindView(R.id.tv_placeholder)
    TextView       tv_placeholder;
    private SurveyQuestion question;

    // Crea el fragment guardando la pregunta en sus argumentos.
    public static SurveyQuestionSwitchFragment newInstance(SurveyQuestion question) {
        SurveyQuestionSwitchFragment fragment = new SurveyQuestionSwitchFragment();
        Bundle args = new Bundle();
        // Keeping the question in the arguments lets the framework hand it back when it recreates
        // the fragment through the empty constructor.
        args.putParcelable(QUESTION_ARG_KEY, question);
        fragment.setArguments(args);
        return fragment;
    }

    // Recupera la pregunta desde los argumentos.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null when the key is absent, and then onCreateView returns no view.
            question = args.getParcelable(QUESTION_ARG_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // For a missing question or a different type, the fragment returns a null view and none of
        // the bound fields are set.
        if (question != null && question.questionType == QUESTION_TYPE) {
            view = inflater.inflate(R.layout.fragment_survey_switch_question_v2, container, false);
            ButterKnife.bind(this, view);
            setFont(view);
            setHeader();
            setContent();
        }
        return view;
    }

    // A. Establece el tipo de fuente.
    private void setFont(View rootView) {
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        FontChangeCrawler.replaceFonts(rootView);
    }

    // B. establece los datos de la pregunta y encabezado.
    private void setHeader() {
        tv_questionTitle.setText(question.title);
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

        // isEmpty is true for both null and "", and either case hides the icon.
        if (TextUtils.isEmpty(question.iconUrl)) {
            iv_questionTitle.setVisibility(View.GONE);
        } else {
            imageLoader.get(question.iconUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        Bitmap bm = response.getBitmap();
                        // Volley can first answer immediately with a null bitmap on a cache miss
                        // and later with the loaded one, so only a real bitmap is set.
                        if (bm != null) {
                            iv_questionTitle.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // C. define el cuerpo del item.
    private void setContent() {
        // Each new view starts from the default, so a rebuilt view does not keep an earlier switch
        // position.
        switch_answer.setChecked(DEFAULT_SWITCH_STATE);
        tv_placeholder.setText(question.placeholder);
    }

    // Devuelve la respuesta con el estado del interruptor.
    @Nullable
    @Override
    public SurveyQuestionAnswer getAnswer() {
        // The boolean goes through setOption, while the text question sends its answer through
        // setText.
        return SurveyQuestionAnswer.Builder()
                .setId(question.id)
                .setQuestionType(question.questionType)
                .setOption(switch_answer.isChecked())
                .build();
    }
}
