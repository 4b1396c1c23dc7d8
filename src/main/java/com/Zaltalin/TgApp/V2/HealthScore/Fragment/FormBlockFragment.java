/*
 * Shows one block of a health questionnaire as a single scrolling list: a user header, then each
 * question's title followed by one row per option, then a row of block indicators when blockCount
 * is above zero. Inputs travel in the argument bundle built by newInstance and are read back in
 * onCreateView. onCreateView also creates a QuestionChanges observer and seeds it with the
 * original questions. The adapter maps flat list positions to questions and options by walking the
 * question list in order. Row holders write selections and typed text into the shared observer,
 * and onBindViewHolder reads changed questions back from it. Tapping an indicator other than the
 * current block asks the hosting activity, through IFormBlockCallback, to switch blocks.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireOption;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FormBlockFragment extends Fragment
{
  // Argumentos
  private static final String USER_NAME_ARG                  = "user_name";
  /**
   * Bundle keys shared by newInstance, which writes them, and parseArgs, which reads them, so both
   * sides must use these same constants.
   */
  private static final String USER_PHOTO_URL_ARG             = "user_photo_url";
  private static final String TITLE_ARG                      = "title";
  private static final String QUESTIONS_ARG                  = "questions";
  private static final String BLOCK_INDEX_ARG                = "block_index";
  private static final String BLOCK_COUNT_ARG                = "block_count";

  // Vistas
  @BindView(R.id.rv_questions) RecyclerView rv_questions;

  // Adaptador
  private QuestionsAdapter adapter;

  // Datos
  private String                           userName;
  private String                           userPhotoURL;
  private String                           title;
  /**
   * The adapter walks this list without a null check in getItemCount, getItemViewType and
   * onBindViewHolder, so it must be present once the view exists.
   */
  private List<QuestionnaireQuestion>      questions;
  /**
   * Zero-based index of this block. Its indicator circle is tinted as selected, and tapping that
   * circle does nothing.
   */
  private int                              blockIndex;
  /**
   * When greater than zero, one extra indicator row is appended to the list, holding one circle
   * per block.
   */
  private int                              blockCount;

  // Utilidades
  private QuestionChanges                  changesObserver;
  /**
   * Set in onCreateView before the adapter is attached. Every holder constructor calls it, so
   * holders must not be created earlier.
   */
  private FontChangeCrawler fontCrawler;
  private Unbinder unbinder;

  // Callback
  public interface IFormBlockCallback
  {
    /**
     * Receives the zero-based index of a tapped indicator that differs from blockIndex. The
     * hosting activity must implement this interface; otherwise the cast in the indicator click
     * throws and the tap is silently ignored.
     */
    void onBlockIndicatorClick(int index);
  }

  // CONSTRUCTOR
  public FormBlockFragment()
  {
    /* Required empty public constructor */
  }

  /*-FACTORY METHOD------------------------------------------------------------------------------*/
  public static FormBlockFragment newInstance(String userName,
                                              String userPhotoURL,
                                              String title,
                                              ArrayList<QuestionnaireQuestion> questions,
                                              int blockIndex,
                                              int blockCount)
  {
    // Values go into the arguments bundle instead of fields so the fragment keeps them when the
    // system recreates it. The questions must be parcelable.
    FormBlockFragment fragment = new FormBlockFragment();

    // Empaquetar en bundle y guardar como argumentos
    Bundle args = new Bundle();
    args.putString(USER_NAME_ARG, userName);
    args.putString(USER_PHOTO_URL_ARG, userPhotoURL);
    args.putString(TITLE_ARG, title);
    args.putParcelableArrayList(QUESTIONS_ARG, questions);
    args.putInt(BLOCK_INDEX_ARG, blockIndex);
    args.putInt(BLOCK_COUNT_ARG, blockCount);

    fragment.setArguments(args);

    return fragment;
  }

  /*-VIEWS METHODS-------------------------------------------------------------------------------*/
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState)
  {
    // Reads the arguments again on every view creation. getArguments must not be null, so the
    // fragment has to be built through newInstance.
    parseArgs();

    // The observer lives on the fragment instance, not on the view. Only the first view creation
    // builds it and records the original questions, so edits survive later onCreateView calls on
    // the same instance.
    boolean isNewObserver = changesObserver == null;
    if (isNewObserver) changesObserver = new QuestionChanges();

    if (isNewObserver && questions != null)
    {
      changesObserver.setOriginalQuestions(questions);
    }

    View rootView = inflater.inflate(R.layout.fragment_health_score_form_block, container, false);

    // Binding must happen before setupView, which uses rv_questions.
    unbinder = ButterKnife.bind(this, rootView);
    // Must be ready before setupView attaches the adapter, because every view holder constructor
    // uses fontCrawler.
    fontCrawler = FontFunctions.getDefaultFontChangeCrawler(getActivity());

    setupView();

    return rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Releases the views bound in onCreateView. The parsed data and the observer stay on the
    // fragment.
    if (unbinder != null)
    {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  /*-METHODS-------------------------------------------------------------------------------------*/
  private void parseArgs()
  {
    Bundle args = getArguments();

    userName = args.getString(USER_NAME_ARG);
    userPhotoURL = args.getString(USER_PHOTO_URL_ARG);
    title = args.getString(TITLE_ARG);
    // Bundle returns null here when the key is missing, and onCreateView then skips seeding the
    // observer. The int reads below default to 0 when missing.
    questions = args.getParcelableArrayList(QUESTIONS_ARG);
    blockIndex = args.getInt(BLOCK_INDEX_ARG);
    blockCount = args.getInt(BLOCK_COUNT_ARG);
  }

  private void setupView()
  {
    // A new adapter is made on each view creation. It reads the fragment's fields directly instead
    // of holding its own copies.
    adapter = new QuestionsAdapter();

    rv_questions.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The list's own size may change as rows are added or rebound.
    rv_questions.setHasFixedSize(false);
    rv_questions.setAdapter(adapter);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      rv_questions.setNestedScrollingEnabled(true);
    }
  }

  /**
   * Returns the observer holding this block's edits. It is null until onCreateView has run at
   * least once.
   */
  public QuestionChanges getChanges()
  {
    return changesObserver;
  }

  /*######################################################################################################################
                                        ADAPTADOR
  ######################################################################################################################*/
  public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Each value
     * picks one layout and one holder class.
     */
    private static final int USER_HEADER_TYPE = 10;
    private static final int QUESTION_TITLE_TYPE = 11;
    private static final int CHOICE_TYPE = 12;
    private static final int CHOICE_WITH_TEXT_BOX_TYPE = 13;
    private static final int TEXT_BOX_TYPE = 14;
    private static final int BLOCK_INDICATOR_TYPE = 15;

    /**
     * Counts one title row per question, then one row per option, until the counter equals
     * position. For example, Q1 with 2 options and Q2 with 3 options map position 1 to Q1's title,
     * 2-3 to Q1's options, 4 to Q2's title and 5-7 to Q2's options. A position past the last
     * option falls through to the block indicator type.
     */
    @Override
    public int getItemViewType(int position)
    {
      // Position 0 is always the user header, so counting starts at 1.
      if (position == 0) return USER_HEADER_TYPE;

      // Contar preguntas y sus items
      int itemCount = 1;
      for (QuestionnaireQuestion question : questions)
      {
        // Contar pregunta como un item para el título
        if (itemCount == position) return QUESTION_TITLE_TYPE;
        itemCount++;

        // Contar items de la pregunta
        if (question.type == QuestionnaireQuestion.Type.OPEN_ANSWER)  // Cuadro de texto
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == position) return TEXT_BOX_TYPE;
            else itemCount++;
          }
        }
        else if (question.type == QuestionnaireQuestion.Type.ONE_SELECTION ||    // Opción única
                 question.type == QuestionnaireQuestion.Type.MULTIPLE_SELECTION)      // Opción múltiple
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == position) return CHOICE_TYPE;
            else itemCount++;
          }
        }
        else if (question.type == QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER)   // Opciones que pueden llevar cuadro de texto
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == position)
            {
              // Within a selection-with-answer question, only options that can be mentioned get
              // the row with a text box; the other options use a plain choice row.
              return option.canBeMentioned ? CHOICE_WITH_TEXT_BOX_TYPE : CHOICE_TYPE;
            }
            else itemCount++;
          }
        }
      }

      return BLOCK_INDICATOR_TYPE;
    }

    /**
     * Adds the header, the title and option rows, and one indicator row if blockCount is above
     * zero. With the example above and blockCount 3, the total is 1 + 3 + 4 + 1 = 9, putting the
     * indicator at position 8.
     */
    @Override
    public int getItemCount()
    {
      int itemCount = 0;
      itemCount += hasMoreBlocks() ? 1 : 0;   // Item para indicador de bloques
      itemCount++;                            // Item para cabecera del usuario
      itemCount += countQuestionsItems();     // Preguntas y sus items.

      return itemCount;
    }

    private boolean hasMoreBlocks()
    {
      return blockCount > 0;
    }

    /**
     * Counts every option of every question, whatever the question type.
     */
    private int countQuestionsItems()
    {
      int count = 0;
      for (QuestionnaireQuestion question : questions)
      {
        count++;  // Contar pregunta como un item más para el título.
        count += question.options.size();
      }

      return count;
    }

    /**
     * Each branch inflates the layout for its type with attachToRoot false, leaving the
     * RecyclerView to attach the row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      RecyclerView.ViewHolder viewHolder = null;
      View itemView;
      LayoutInflater inflater;

      switch (viewType)
      {
        case USER_HEADER_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_user_header, parent, false);
          viewHolder = new HeaderViewHolder(itemView);
          break;
        case QUESTION_TITLE_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_question_title, parent, false);
          viewHolder = new QuestionTitleViewHolder(itemView);
          break;
        case TEXT_BOX_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_text_box, parent, false);
          viewHolder = new TextBoxViewHolder(itemView);
          break;
        case CHOICE_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_check, parent, false);
          viewHolder = new ChoiceViewHolder(itemView);
          break;
        case CHOICE_WITH_TEXT_BOX_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_check_with_textbox, parent, false);
          viewHolder = new ChoiceWithTextBoxViewHolder(itemView);
          break;
        case BLOCK_INDICATOR_TYPE:
          inflater = LayoutInflater.from(getActivity());
          itemView = inflater.inflate(R.layout.item_health_score_block_indicator, parent, false);
          viewHolder = new BlockIndicatorViewHolder(itemView);
          break;
      }
      return viewHolder;
    }

    /**
     * Repeats the position walk of getItemViewType. Before counting a question's rows, it swaps
     * the question for its changed version from the observer when one exists, so recycled rows
     * show the user's current answers. Position 0 and any position past the last option bind
     * nothing: the header fills itself in its constructor, and the indicator row needs no data
     * that depends on position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position)
    {
      if (position == 0) return;

      int searchedPosition = position;
      int itemCount = 1;

      for (QuestionnaireQuestion question : questions)
      {
        // The lookup is by question id. A hit replaces the original for the title and all option
        // rows of that question during this pass.
        QuestionnaireQuestion modifiedQuestion = changesObserver.changedQuestions.get(question.id);

        if (modifiedQuestion != null)
        {
          question = modifiedQuestion;
        }

        if (itemCount == searchedPosition)
        {
          ((QuestionTitleViewHolder) holder).bindQuestion(question.title);
          return;
        }
        else itemCount++;

        if (question.type == QuestionnaireQuestion.Type.OPEN_ANSWER)
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == searchedPosition)
            {
              // A deleted option shows an empty box instead of its stored answer.
              String text = option.isDeleted ? "" : option.answeredText;
              ((TextBoxViewHolder) holder).bindText(question.id, option.id, option.title, text);
              return;
            }
            else itemCount++;
          }
        }
        else if (question.type == QuestionnaireQuestion.Type.ONE_SELECTION ||
                 question.type == QuestionnaireQuestion.Type.MULTIPLE_SELECTION)
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == searchedPosition)
            {
              // An option counts as selected when it is not deleted and its member response id
              // differs from NULL_ID. The last option of a question hides its divider.
              boolean isSelected = !option.isDeleted && option.idMemberResponse != QuestionnaireOption.NULL_ID;
              ((ChoiceViewHolder) holder).bindChoice(question.id, option.id,
                                                     question.type == QuestionnaireQuestion.Type.ONE_SELECTION,
                                                     option.title, isSelected,
                                                     question.options.indexOf(option) == question.options.size() - 1);
              return;
            }
            else itemCount++;
          }
        }
        else if (question.type == QuestionnaireQuestion.Type.MULTIPLE_SELECTION_WITH_ANSWER)
        {
          for (QuestionnaireOption option : question.options)
          {
            if (itemCount == searchedPosition)
            {
              // Selection follows the same rule as above.
              boolean isSelected = !option.isDeleted && option.idMemberResponse != QuestionnaireOption.NULL_ID;
              // Both kinds of row here get false for single choice, so taps on them take the
              // multi-choice path.
              if (option.canBeMentioned)
              {
                ((ChoiceWithTextBoxViewHolder) holder).bindChoiceWithText(question.id, option.id, false,
                                                                          option.title,
                                                                          option.answeredText,
                                                                          isSelected,
                                                                          question.options.indexOf(option) == question.options.size() - 1);
              }
              else
              {
                ((ChoiceViewHolder) holder).bindChoice(question.id, option.id, false,
                                                       option.title, isSelected,
                                                       question.options.indexOf(option) == question.options.size() - 1);
              }
              return;
            }
            else itemCount++;
          }
        }
      }
    }

    /*-VIEW HOLDERS------------------------------------------------------------------------------*/
    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
      @BindView(R.id.tv_title) TextView tv_title;
      @BindView(R.id.tv_subtitle) TextView tv_subtitle;
      @BindView(R.id.tv_user_name) TextView tv_user_name;
      @BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;

      /**
       * The header is filled once, at creation, from the fragment's fields, because it has no data
       * that depends on position. The photo is fetched through the application's Volley
       * ImageLoader.
       */
      public HeaderViewHolder(View itemView)
      {
        super(itemView);
        ButterKnife.bind(this, itemView);
        fontCrawler.replaceFonts(itemView);

        // Establecer texto en el título
        tv_title.setText(title);
        tv_subtitle.setText(getString(R.string.health_score_form_block_questions));

        // Nombre de usuario
        tv_user_name.setText(userName);

        // Foto de usuario
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        imageLoader.get(userPhotoURL, new ImageLoader.ImageListener()
        {
          @Override
          public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate)
          {
            try
            {
              // Volley can call this first with an empty container before the download finishes,
              // so only a non-null bitmap replaces the image.
              if (imageContainer.getBitmap() != null)
                iv_user_photo.setImageBitmap(imageContainer.getBitmap());
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }

          @Override
          public void onErrorResponse(VolleyError volleyError)
          {
            // On failure the error is only logged and the photo view is left unchanged.
            volleyError.printStackTrace();
          }
        });
      }
    }

    public class QuestionTitleViewHolder extends RecyclerView.ViewHolder
    {
      @BindView(R.id.tv_question_title) TextView tv_question_title;

      public QuestionTitleViewHolder(View itemView)
      {
        super(itemView);
        ButterKnife.bind(this, itemView);
        fontCrawler.replaceFonts(tv_question_title);
      }

      public void bindQuestion(String question)
      {
        tv_question_title.setText(question);
      }
    }

    /**
     * Holds one open-answer text box. Every edit is written to the observer under the question and
     * option ids from the last bind.
     */
    public class TextBoxViewHolder extends RecyclerView.ViewHolder implements TextWatcher
    {
      @BindView(R.id.et_text) TextView et_text;

      private int questionId;
      private int optionId;

      public TextBoxViewHolder(View itemView)
      {
        super(itemView);
        ButterKnife.bind(this, itemView);

        fontCrawler.replaceFonts(et_text);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
          et_text.setNestedScrollingEnabled(true);
        }

        // -1 marks a holder that has not been bound yet.
        questionId = -1;
        optionId = -1;
      }

      /**
       * The watcher is detached while the recycled box is refilled, so loading stored text is not
       * reported back to the observer as a user edit. It is attached again once the text is set.
       */
      public void bindText(int questionId, int optionId, String option, String text)
      {
        this.questionId = questionId;
        this.optionId = optionId;

        et_text.removeTextChangedListener(this);

        // Establecer pista
        et_text.setHint(option);

        // Establecer texto
        et_text.setText("");
        et_text.append(text);

        et_text.addTextChangedListener(this);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
      {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count)
      {

      }

      @Override
      public void afterTextChanged(Editable editable)
      {
        try
        {
          // Stores the whole current text, not just the change. Any exception from the observer is
          // swallowed.
          changesObserver.changeText(questionId, optionId, editable.toString());
        }
        catch (Exception e)
        {

        }
      }
    }

    /**
     * The click listener is on the whole row. On click, the current checked state of the button
     * decides whether this is a select or a deselect.
     */
    public class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
      @BindView(R.id.view_divider) View view_divider;
      @BindView(R.id.check_button) CompoundButton check_button;
      @BindView(R.id.tv_title) TextView tv_title;

      private int questionId;
      private int optionId;
      private boolean isSingleChoice;

      public ChoiceViewHolder(View itemView)
      {
        super(itemView);
        ButterKnife.bind(this, itemView);
        fontCrawler.replaceFonts(tv_title);

        itemView.setOnClickListener(this);

        // -1 marks a holder that has not been bound yet.
        questionId = -1;
        optionId = -1;
      }

      /**
       * Stores the ids and the choice mode for onClick. It sets the checked state and the divider
       * visibility from the bound values.
       */
      public void bindChoice(int questionId, int optionId, boolean isSingleChoice,
                             String title, boolean isSelected, boolean isTheLastOne)
      {
        this.questionId = questionId;
        this.isSingleChoice = isSingleChoice;
        this.optionId = optionId;

        tv_title.setText(title);
        check_button.setChecked(isSelected);
        view_divider.setVisibility(isTheLastOne ? View.INVISIBLE : View.VISIBLE);
      }

      @Override
      public void onClick(View view)
      {
        try
        {
          boolean isChecked = check_button.isChecked();

          // For a single-choice question, selecting calls notifyDataSetChanged so every row
          // rebinds from the observer's data, including the question's other options. Deselecting
          // only updates this row.
          if (isSingleChoice)
          {
            if (isChecked)
            {
              changesObserver.deselectSingleChoice(questionId, optionId);
              check_button.setChecked(false);
            }
            else
            {
              changesObserver.selectSingleChoice(questionId, optionId);

              // Notificar cambios en el adaptador
              QuestionsAdapter.this.notifyDataSetChanged();
            }
          }
          else
          {
            // For a multi-choice question, each tap toggles this row alone, in the observer and on
            // screen.
            if (isChecked)
            {
              changesObserver.deselectMultiChoice(questionId, optionId);
              check_button.setChecked(false);
            }
            else
            {
              changesObserver.selectMultiChoice(questionId, optionId);
              check_button.setChecked(true);
            }
          }
        }
        catch (Exception e) {}
      }
    }

    /**
     * Clicks come from view_text_entry_area. The text box is editable only while the option is
     * selected.
     */
    public class ChoiceWithTextBoxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher
    {
      @BindView(R.id.view_divider) View view_divider;
      @BindView(R.id.view_text_entry_area) View view_text_entry_area;
      @BindView(R.id.check_button) CompoundButton check_button;
      @BindView(R.id.tv_title) TextView tv_title;
      @BindView(R.id.et_text) TextView et_text;

      private int questionId;
      private int optionId;
      private boolean isSingleChoice;

      public ChoiceWithTextBoxViewHolder(View itemView)
      {
        super(itemView);
        ButterKnife.bind(this, itemView);
        fontCrawler.replaceFonts(tv_title);
        fontCrawler.replaceFonts(et_text);

        view_text_entry_area.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
          et_text.setNestedScrollingEnabled(true);
        }

        questionId = -1;
        optionId = -1;
      }

      /**
       * Text is shown and the box enabled only for a selected option. A deselected option always
       * starts empty and disabled.
       */
      public void bindChoiceWithText(int questionId, int optionId, boolean isSingleChoice,
                                     String title, String text, boolean isSelected, boolean isTheLastOne)
      {

        this.questionId = questionId;
        this.isSingleChoice = isSingleChoice;
        this.optionId = optionId;

        tv_title.setText(title);
        check_button.setChecked(isSelected);
        view_divider.setVisibility(isTheLastOne ? View.INVISIBLE : View.VISIBLE);

        // Detached while refilling, for the same reason as in bindText.
        et_text.removeTextChangedListener(this);

        // Establecer texto
        et_text.setText("");
        if (isSelected) et_text.append(text);

        et_text.addTextChangedListener(this);

        // Habilitar o deshabilitar el cuadro de texto según si se ha seleccionado la opción o no.
        et_text.setEnabled(isSelected);
      }

      @Override
      public void onClick(View view)
      {
        try
        {
          boolean isChecked = check_button.isChecked();

          if (isSingleChoice)
          {
            // Deselecting clears the text both on screen and in the observer. The on-screen clear
            // also reaches afterTextChanged, because the watcher is still attached.
            if (isChecked)
            {
              changesObserver.deselectSingleChoice(questionId, optionId);
              check_button.setChecked(false);
              et_text.setText("");
              changesObserver.changeText(questionId, optionId, "");
              et_text.setEnabled(false);
            }
            else
            {
              changesObserver.selectSingleChoice(questionId, optionId);

              // Notificar cambios en el adaptador
              QuestionsAdapter.this.notifyDataSetChanged();
            }
          }
          else
          {
            if (isChecked)
            {
              changesObserver.deselectMultiChoice(questionId, optionId);
              check_button.setChecked(false);
              et_text.setText("");
              changesObserver.changeText(questionId, optionId, "");
              et_text.setEnabled(false);
            }
            else
            {
              // Selecting in multi-choice mode enables the box without rebinding the list.
              changesObserver.selectMultiChoice(questionId, optionId);
              check_button.setChecked(true);
              et_text.setEnabled(true);
            }
          }
          // Runs after every handled tap, in either mode.
          closeKeyboard();
        }
        catch (Exception e) {}
      }

      /**
       * Hides the soft keyboard only when this row's text box holds focus, so a keyboard opened
       * for another field stays up.
       */
      private void closeKeyboard()
      {
        if (et_text.hasFocus())
        {
          try
          {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null)
            {
              imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
            }
          }
          catch (Exception e) {}
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable editable)
      {
        try
        {
          // Same write-through as the plain text box, keyed by the bound question and option ids.
          // Any exception is ignored.
          changesObserver.changeText(questionId, optionId, editable.toString());
        }
        catch (Exception e)
        {
        }
      }
    }

    /**
     * Builds its circles once, at construction, from blockCount and blockIndex. Binding never
     * changes them.
     */
    public class BlockIndicatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
      @BindView(R.id.container_block_indicators) LinearLayout container_block_indicators;

      public BlockIndicatorViewHolder(View view)
      {
        super(view);
        ButterKnife.bind(this, view);

        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        int size = (int) getResources().getDimension(R.dimen.circle_indicator_size);
        int margin = (int) getResources().getDimension(R.dimen.circle_indicator_margin);
        int selectedColor = ContextCompat.getColor(getActivity(), R.color.bg_gray_type_8);
        int inactiveColor = ContextCompat.getColor(getActivity(), R.color.bg_gray_type_1);

        // Adds one circle per block. SRC_ATOP tints the gray shape: the circle at blockIndex gets
        // the selected color and the others get the inactive color. With blockCount 3 and
        // blockIndex 1, the middle circle is highlighted.
        for (int i = 0; i < blockCount; i++)
        {
          // Crear indicador circular
          ImageView imageView = new ImageView(getActivity());
          imageView.setImageResource(R.drawable.shape_circle_gray);

          // Establecer dimensiones y márgenes
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
          params.setMargins(margin, margin, margin, margin);
          container_block_indicators.addView(imageView, params);

          // Establecer color
          imageView.setColorFilter(i == blockIndex ? selectedColor : inactiveColor, PorterDuff.Mode.SRC_ATOP);

          // Establecer click listener
          imageView.setTag(i);  // Guardar indice del bloque como tag.
          // The block index stored as the tag is what onClick reads back.
          imageView.setOnClickListener(this);
        }
      }

      @Override
      public void onClick(View view)
      {
        try
        {
          // Unboxes the index set as the tag. A tap on the current block sends nothing, and any
          // failure, including a host that does not implement the callback, is ignored.
          int index = (int) view.getTag();
          if (blockIndex != index)
          {
            ((IFormBlockCallback) getActivity()).onBlockIndicatorClick(index);
          }
        }
        catch (Exception e) {}
      }
    }
  }
}
