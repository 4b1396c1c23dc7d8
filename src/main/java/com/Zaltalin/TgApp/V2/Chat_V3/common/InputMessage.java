/*
 * Chat input bar that inflates an edit field and a send button into itself, watches the field's
 * text and focus, and reports composing, stop-composing, focus-loss and submit events to one
 * registered InputListener. Non-empty text is stored and enables send, while empty text disables
 * it. A click passes the stored text to the listener, and the field is cleared only when the
 * listener returns true, which in turn runs the stop-composing path.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.Zaltalin.TgApp.R;

public class InputMessage extends ConstraintLayout
        implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    //Listener for input events
    private InputListener inputListener;

    //UI Componentes
    private FloatingActionButton sendButton;
    private EditText inputMessageEdittext;

    //Text insert in edittext
    private CharSequence input;

    public InputMessage(Context context) {
        super(context);
        initalizeWidgets(context);
    }

    public InputMessage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initalizeWidgets(context);
    }

    public InputMessage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initalizeWidgets(context);
    }

    //Shared setup called from every constructor
    private void initalizeWidgets(Context context) {
        //Inflate componentes
        inflate(context, R.layout.view_message_input, this);

        //UI componentes
        inputMessageEdittext = findViewById(R.id.edittext_view_message_input);
        sendButton = findViewById(R.id.imageview_view_message_input_send_button);

        //Listener
        sendButton.setOnClickListener(this);
        inputMessageEdittext.addTextChangedListener(this);
        inputMessageEdittext.setOnFocusChangeListener(this);

        //Initialize edittext
        inputMessageEdittext.setText("");
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public ImageView getButton() {
        return sendButton;
    }

    //Disable message bar
    public void deactivate() {
        // Only the edit field is disabled; the send button keeps whatever enabled state it had.
        this.inputMessageEdittext.setEnabled(false);
    }

    //Enable message bar
    public void activate() {
        this.inputMessageEdittext.setEnabled(true);
    }

    //Notify the listener if text received from keyboard change
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, so onComposing is called on each keystroke while text is present,
        // not once per typing session.
        if (charSequence.length() > 0) {
            input = charSequence;
            sendButton.setEnabled(true);
            if (inputListener != null) {
                inputListener.onComposing();
            }
        } else {
            sendButton.setEnabled(false);
            if (inputListener != null) {
                inputListener.onStopComposing();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void onClick(View view) {
        //Send button clicked
        if (view.getId() == R.id.imageview_view_message_input_send_button) {
            boolean isSubmitted = onSubmit();
            // Clearing the field re-enters onTextChanged with length 0, which disables send and
            // calls onStopComposing.
            if (isSubmitted) {
                //If submit succesfully edittext is clean
                inputMessageEdittext.setText("");
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        //User had lost edittext focus.
        if (!hasFocus && inputListener != null) {
            inputListener.onLoseFocus();
        }
    }

    private boolean onSubmit() {
        // With no listener this returns false, so the field keeps its text; otherwise the listener
        // alone decides success.
        return inputListener != null && inputListener.onSubmit(input);
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
        void onComposing();
        void onStopComposing();
        void onLoseFocus();
    }
}
