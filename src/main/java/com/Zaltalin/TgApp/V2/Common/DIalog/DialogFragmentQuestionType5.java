/*
 * Shows a titled, scrollable message with an accept button that reports back an integer origin
 * code read from the ORIGIN_TYPE argument. The view comes from onCreateView. The listener comes
 * from the constructor or, when absent, from the host activity in onAttach.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.content.Context;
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

public class DialogFragmentQuestionType5 extends DialogFragment {
    private OnDialogType5Listener listener;

    public DialogFragmentQuestionType5() {
    }

    public DialogFragmentQuestionType5(OnDialogType5Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A recreated dialog has no listener; the activity that showed it is one.
        if (listener == null && context instanceof OnDialogType5Listener) {
            listener = (OnDialogType5Listener) context;
        }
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

        // If getArguments() is null, the catch keeps empty texts and origin 0. A Bundle without
        // ORIGIN_TYPE also yields 0 from getInt.
        String titleType5 = "", questionType5 = "";
        int originErrorType = 0;
        try {
            Bundle args = getArguments();
            titleType5 = args.getString("TITLE_TYPE_5");
            questionType5 = args.getString("QUESTION_TYPE_5");
            originErrorType = args.getInt("ORIGIN_TYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        View v = inflater.inflate(R.layout.dialog_fragment_question_type5, container, false);

        TextView tv_title = v.findViewById(R.id.textView_dialog_title);
        tv_title.setText(titleType5);

        TextView tv_question = v.findViewById(R.id.textView_dialog_message);
        tv_question.setText(questionType5);
        tv_question.setMovementMethod(new ScrollingMovementMethod());

        // Copied because originErrorType is assigned in the try block and so is not effectively
        // final, which the lambda below requires.
        int finalOrigin = originErrorType;

        // This is the only button wired in this view. It passes the origin code, for example 2
        // when the Bundle held ORIGIN_TYPE 2, then dismisses.
        Button btn_accept = (Button) v.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(view -> {
            if (listener != null) listener.onClickAccept(finalOrigin);
            dismiss();
        });

        return v;
    }

    public interface OnDialogType5Listener {
        void onClickCancel();

        void onClickAccept(int originErrorType);
    }
}
