/*
 * Mirrors each edit of an EditText into the activity's preview text. Only onTextChanged does any
 * work. Along with copying the current text, it keeps the field's background transparent and
 * clears any composing region on every change.
 */
package com.eldarel.sticker.views;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

class TextInputWatcher implements TextWatcher {
    final Text_Act activity;
    private final EditText editText;

    TextInputWatcher(Text_Act activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The no-suggestions input type is reapplied on every keystroke.
        this.editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        this.editText.setBackgroundColor(Color.TRANSPARENT);
        this.editText.clearComposingText();
        this.activity.previewText.setText(this.editText.getText());
    }
}
