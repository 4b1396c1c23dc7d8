/*
 * Shows an open-text survey question and returns the typed text as its answer. The question
 * arrives through the fragment arguments, and the screen is built only for type 0, with views
 * bound before font and header setup. While the edit field has focus, the title, icon and divider
 * are hidden and the hosting SurveyQuestionsActivity is notified; they return when focus leaves.
 * The casts tie this fragment to that activity. getAnswer first restores the unfocused state, then
 * cuts the text to the character limit.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyQuestionsActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Esta clase representa el fragment de visibilidad de una pregunta del tipo "Texto abierto" en la encuesta.
 */
public class SurveyQuestionTextFragment extends Fragment implements ISurveyQuestionView {

    /**
     * Type code compared with question.questionType in onCreateView.
     */
    public static final int QUESTION_TYPE      = 0;
    /**
     * Longest answer kept; for example, 2500 typed characters are cut to the first 2000 in
     * getAnswer.
     */
    public static final int TEXT_CHARS_LIMIT   = 2000;
    /**
     * Shared by newInstance and onCreate, so the stored question is found again.
     */
    private static final String QUESTION_ARG_KEY = "question";
    @BindView(R.id.tv_questionTitle)
    TextView       tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView      iv_questionTitle;
    @BindView(R.id.et_text)
    EditText       et_text;
    @BindView(R.id.divider)
    View           divider;
    private SurveyQuestion question;

    // Crea el fragment guardando la pregunta en sus argumentos.
    public static SurveyQuestionTextFragment newInstance(SurveyQuestion question) {
        SurveyQuestionTextFragment fragment = new SurveyQuestionTextFragment();
        Bundle args = new Bundle();
        // The arguments carry the question through fragment recreation.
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
            // Null when the key is absent, and then onCreateView returns no view.
            question = args.getParcelable(QUESTION_ARG_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Any other type, or no question, yields a null view with no bound fields.
        if (question != null && question.questionType == QUESTION_TYPE) {
            view = inflater.inflate(R.layout.fragment_survey_text_question_v2, container, false);
            ButterKnife.bind(this, view);
            setFont(view);
            setHeader();
            setKeyboardWorkaround();

            // Cierra el keyboard
            closeKeyboard();
        }
        return view;
    }

    // A. genera una correción cuando el keyboard está abierto.
    private void setKeyboardWorkaround() {

        // A tap on a field that already has focus fires no focus change, so the click listener
        // covers that case.
        et_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowKeyboard();
            }
        });

        et_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the header; losing focus restores it and closes the
                // keyboard.
                if (hasFocus) {
                    onShowKeyboard();
                } else {
                    onHideKeyboard();
                }
            }
        });
    }

    // B. Establece la acción a realizar cuando se muestra el keyboard.
    private void onShowKeyboard() {
        // Hiding the title, icon and divider gives their space to the text field while typing.
        tv_questionTitle.setVisibility(View.GONE);
        iv_questionTitle.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        ((SurveyQuestionsActivity) getActivity()).onShowKeyboard();
    }

    // C. Establece la acción a realizar cuando se oculta el keyboard.
    public void onHideKeyboard() {
        // closeKeyboard acts only while et_text has focus, so it must run before clearFocus; in
        // the other order the keyboard would stay open.
        closeKeyboard();
        et_text.clearFocus();
        // Brings back the header views hidden by onShowKeyboard.
        tv_questionTitle.setVisibility(View.VISIBLE);
        iv_questionTitle.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        ((SurveyQuestionsActivity) getActivity()).onHideKeyboard();
    }

    // D. Cierra el keyboard.
    private void closeKeyboard() {
        // Without focus on the field, the keyboard is left alone.
        if (et_text.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
        }
    }

    // E. Establece el tipo de fuente.
    private void setFont(View rootView) {
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        FontChangeCrawler.replaceFonts(rootView);
    }

    // F. establece los datos de la pregunta y encabezado.
    private void setHeader() {
        tv_questionTitle.setText(question.title);
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

        // isEmpty covers both null and "", and either case hides the icon.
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
                        // Volley may first report an immediate null bitmap and later the loaded
                        // one, so only a real bitmap is applied.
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

    // Devuelve la respuesta con el texto escrito, recortado al límite de caracteres.
    @Nullable
    @Override
    public SurveyQuestionAnswer getAnswer() {
        // Running onHideKeyboard first closes the keyboard and restores the header before the text
        // is read, and it needs the hosting activity to be a SurveyQuestionsActivity.
        onHideKeyboard();
        CharSequence text = et_text.getText();
        // Empty or null text stays "", so the answer always carries a string.
        String textString = "";
        if (!TextUtils.isEmpty(text)) {
            textString = text.toString();
        }
        // With the limit at 2000, a 2001-character text keeps indexes 0 to 1999; text of 2000
        // characters or fewer is unchanged.
        if (textString.length() > TEXT_CHARS_LIMIT) {
            textString = textString.substring(0, TEXT_CHARS_LIMIT);
        }
        // The answer pairs the question id and type with the text through setText.
        return SurveyQuestionAnswer.Builder()
                .setId(question.id)
                .setQuestionType(question.questionType)
                .setText(textString)
                .build();
    }
}
