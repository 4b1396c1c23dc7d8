package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionOption;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.ISurveyQuestionView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * Esta clase representa el fragment de visibilidad de una pregunta del tipo "Lista de Opciones" en la encuesta.
 */
public class SurveyQuestionListFragment extends Fragment implements ISurveyQuestionView {
    /**
     * Type code for this fragment; onCreateView inflates a layout only when the question carries
     * this value, otherwise it returns a null view.
     */
    public static final int QUESTION_TYPE = 1;

    private static final String QUESTION_ARG_KEY         = "question";
    /**
     * Holds the ids of the checked options, not their positions, so the set stays valid if rows
     * are rebound. A HashSet keeps ids unique, and getAnswer emits them in no fixed order.
     */
    private final        Set<Integer>       selectedOptions = new HashSet<>();
    @BindView(R.id.tv_questionTitle)
    TextView       tv_questionTitle;
    @BindView(R.id.iv_questionTitle)
    ImageView      iv_questionTitle;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    private ListAdapter    adapter;
    private SurveyQuestion question;

    // Crea el fragment guardando la pregunta en sus argumentos.
    public static SurveyQuestionListFragment newInstance(SurveyQuestion question) {
        SurveyQuestionListFragment fragment = new SurveyQuestionListFragment();
        Bundle args = new Bundle();
        // The question travels in the arguments Bundle so it survives the fragment being recreated
        // by the system.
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
            question = args.getParcelable(QUESTION_ARG_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A null question or a mismatched type gives no view. In that case the bound fields stay
        // null, and getAnswer would then fail on question.
        if (question != null && question.questionType == QUESTION_TYPE) {
            view = inflater.inflate(R.layout.fragment_survey_list_question_v2, container, false);
            ButterKnife.bind(this, view);
            setFont();
            setRecyclerView();
            setHeader();
        }
        return view;
    }

    // A. Establece el tipo de fuente.
    private void setFont() {
        Funciones.setFont(getActivity(), tv_questionTitle);
    }

    // B. configura el recyclerview que contendrá el listado de opciones de la pregunta y define el "adapter" que gestionará las acciones.
    private void setRecyclerView() {
        // Crea un "LinearLayoutManager" para personalizar la forma en que se pinta y se deja scrollar el RecyclerView.
        // El análogo del "ListView" es un LinearLayoutManager con orientación VERTICAL, y el análago del "GridView" es un "GridLayoutManager".
        // Desde aquí es que se define si el RecyclerView deberá pintarse en forma vertical u horizontal.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Indica que el tamaño del RecyclerView puede cambiar según el contenido de su Adapter.
        recyclerview.setHasFixedSize(false);

        //Define el tipo de Layout o nuestro RecyclerView. Éste se indicará con el Layout Manager declarado anteriormente.
        recyclerview.setLayoutManager(lm);

        // nuestro adaptador que personalizará como deberá ser pintadas cada fila de datos de nuestra lista.
        adapter = new ListAdapter();
        // The adapter is assigned before use because each ViewHolder's onClick calls
        // notifyDataSetChanged on this field.
        recyclerview.setAdapter(adapter);
    }

    // C. establece los datos en el encabezado del Fragment.
    private void setHeader() {
        tv_questionTitle.setText(question.title);
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

        // With no icon URL the image is hidden; otherwise it stays visible and is filled only once
        // the loader yields a bitmap.
        if (TextUtils.isEmpty(question.iconUrl)) {
            iv_questionTitle.setVisibility(View.GONE);
        } else {
            // Load errors are ignored, so a failed icon leaves the ImageView in its layout
            // default.
            imageLoader.get(question.iconUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        Bitmap bm = response.getBitmap();
                        // Volley may call onResponse with a null bitmap while the request is still
                        // pending. Only a non-null bitmap is applied.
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

    // Devuelve la respuesta con las opciones seleccionadas.
    @Nullable
    @Override
    public SurveyQuestionAnswer getAnswer() {
        // The answer lists every selected option id. With nothing selected it carries no options.
        SurveyQuestionAnswer.Builder bld = SurveyQuestionAnswer.Builder()
                .setId(question.id)
                .setQuestionType(question.questionType);
        for (int optionId : selectedOptions) {
            bld.addOption(optionId);
        }
        return bld.build();
    }

    // A. Gestiona viewHolder en el layout list_item_survey_list_question_v2
    public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_text)
        TextView  tv_item_text;
        @BindView(R.id.iv_check_item_button)
        ImageView iv_check_item_button;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Funciones.setFont(getActivity(), tv_item_text);
            itemView.setOnClickListener(this);
        }

        private void setText(String text) {
            tv_item_text.setText(text);
        }

        private void setChecked(boolean checked) {
            iv_check_item_button.setImageResource(checked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects pending adapter updates and gives NO_POSITION during a
            // refresh, so an index taken from it matches question.options.
            int position = getAdapterPosition();
            // La posición no es válida mientras la lista se está actualizando.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SurveyQuestionOption option = question.options.get(position);

            boolean wasSelected = selectedOptions.contains(option.id);

            // Tapping an unselected option in single-choice mode clears the others first, so at
            // most one id is kept. Tapping a selected option deselects it in both modes, which
            // lets single-choice end with nothing selected.
            if (!wasSelected) {
                if (question.isMultiOption) {
                    selectedOptions.add(option.id);
                } else {
                    selectedOptions.clear();
                    selectedOptions.add(option.id);
                }
            } else {
                selectedOptions.remove(option.id);
            }

            // A full refresh redraws every row because single-choice may have unchecked a row
            // other than the tapped one.
            adapter.notifyDataSetChanged();
        }
    }

    // B. Gestiona la lista que contiene los items con los datos del layout list_item_survey_list_question_v2.
    private class ListAdapter extends RecyclerView.Adapter<ListItemViewHolder> {

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_survey_list_question_v2, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            // Rows map to question.options by index, so the list must not change while the adapter
            // is attached.
            SurveyQuestionOption option = question.options.get(position);
            holder.setText(option.text);
            holder.setChecked(selectedOptions.contains(option.id));
        }

        @Override
        public int getItemCount() {
            return question.options.size();
        }
    }
}
