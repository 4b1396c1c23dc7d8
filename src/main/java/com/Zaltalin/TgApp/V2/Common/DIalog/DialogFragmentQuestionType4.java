/*
 * Shows a titled, scrollable message with accept and cancel buttons by returning a view from
 * onCreateView, which DialogFragment places in its own dialog. Instances come from newInstance,
 * which stores the title and message in the arguments under private keys and sets the listener.
 * onCreateView reads those keys back.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;

public class DialogFragmentQuestionType4 extends DialogFragment {
    /**
     * Held only in memory and not in the arguments. After the framework recreates the fragment it
     * is null, and the buttons only dismiss.
     */
    private OnDialogType4Listener listener;

    /**
     * Private keys shared by newInstance and onCreateView, so other code cannot fill these
     * arguments itself.
     */
    private static String TITLE = "TITLE_TYPE_4";
    private static String QUESTION = "QUESTION_TYPE_4";

    public static DialogFragmentQuestionType4 newInstance(String title, String question, OnDialogType4Listener listener){
        DialogFragmentQuestionType4 dialog = new DialogFragmentQuestionType4();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(QUESTION, question);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    public void setListener(OnDialogType4Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        String titleType4 = "", questionType4 = "";
        try {
            Bundle args = getArguments();
            titleType4 = args.getString(TITLE);
            questionType4 = args.getString(QUESTION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View v = inflater.inflate(R.layout.dialog_fragment_question_type4, container, false);

        TextView tv_title = v.findViewById(R.id.textView_dialog_title);
        tv_title.setText(titleType4);

        TextView tv_question = v.findViewById(R.id.textView_dialog_message);
        tv_question.setText(questionType4);
        tv_question.setMovementMethod(new ScrollingMovementMethod());

        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        // Each button notifies the listener if present and then dismisses. The listener is read at
        // click time, so a later setListener call still takes effect.
        btn_cancel.setOnClickListener(view -> {
            if (listener != null) listener.onClickCancel();
            dismiss();
        });

        Button btn_accept = (Button) v.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(view -> {
            if (listener != null) listener.onClickAccept();
            dismiss();
        });

        return v;
    }

    public interface OnDialogType4Listener{
        void onClickCancel();
        void onClickAccept();
    }
}
