/*
 * Reformats card-form text as it is typed. For fields other than the expiry field, it strips
 * whitespace and regroups the characters with the separator, using 4-6-rest grouping when isAmex
 * is set. It then moves the cursor across any inserted separator and forwards the result to the
 * listener. For the expiry field, it checks the month and inserts a slash after two characters,
 * and clears the field when the month is invalid. Before calling setText it removes itself from
 * editText and re-adds itself afterwards, so its own edits do not re-enter afterTextChanged.
 */
package com.payu.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.facebook.appevents.d;
import com.payu.ui.R;
import com.payu.ui.view.fragments.AddCardFragment;
import com.payu.ui.view.fragments.FragmentCallback;

import java.util.regex.Pattern;


public final class CardExpiryWatcher implements TextWatcher {

    /**
     * Counts one group plus its separator. With groupSize 5 and a space separator, "12345678"
     * becomes "1234 5678", and cursor positions 5, 10 and so on sit right after a separator.
     */
    public int groupSize;
    public EditText editText;
    public char separator;
    /**
     * Length of the formatted text from the previous call. It is compared with the new length to
     * tell typing from deleting when the cursor is adjusted.
     */
    public int lastLength;
    public boolean isAmex;

    /**
     * Recorded before each change so the expiry branch can tell whether text was deleted.
     */
    public int lengthBeforeChange;

    public FragmentCallback listener;

    public CardExpiryWatcher(EditText editText, int groupSize, char separator, FragmentCallback listener) {
        this.editText = editText;
        this.groupSize = groupSize;
        this.separator = separator;
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lengthBeforeChange = s == null ? 0 : s.length();
    }

    // Method to format and display selection in editText
    @Override
    public void afterTextChanged(Editable s) {
        // Any field that is not the expiry field, including the case where editText is null, takes
        // the grouping path.
        if(editText == null || editText.getId() != R.id.etExpiry) {
            if (s.length() > 0) {
                // A '\0' separator turns grouping off, and the raw text is passed to the listener
                // unchanged.
                if (separator != '\0') {
                    String source = "";
                    Integer selectionIndex;
                    Integer newLength;
                    Integer selectionPoint;
                    String formattedSource = s.toString();
                    formattedSource = Pattern.compile("\\s")
                            .matcher(formattedSource)
                            .replaceAll("");

                    if (editText != null && editText.getId() == R.id.et_add_card) {
                        isAmex = d.a("^3[47][\\d]+", formattedSource);
                    }

                    if (!TextUtils.isEmpty(formattedSource)) {

                        // A lone separator, compared ignoring case, leaves source empty, so the
                        // field is cleared.
                        if (!kotlin.text.StringsKt.equals(formattedSource.toString(), String.valueOf(separator), true)) {
                            int sourceLength = formattedSource.length();
                            for (int i = 0, j; i < sourceLength; i = j) {
                                j = i + 1;
                                source += formattedSource.charAt(i);

                                if (isAmex) {
                                    // A 15-character Amex number such as "378282246310005" becomes
                                    // "3782 822463 10005". The length check keeps a separator from
                                    // being added after the last character.
                                    if ((j == 4 || (j == 10)) && (i + 1) != sourceLength) {
                                        source += separator;
                                    }
                                }else{
                                    if (j % (groupSize - 1) == 0 && j != sourceLength) {
                                        source += separator;
                                    }
                                }
                            }
                        }
                    }

                    // The cursor is read before setText, because setText moves it.
                    selectionIndex = editText == null ? null : editText.getSelectionStart();

                    if (editText != null) {
                        editText.removeTextChangedListener(this);
                    }

                    if(editText != null)
                        editText.setText(source);
                    newLength = source.length();

                    // When the cursor was at the end, or the text is now empty, the cursor goes to
                    // the end of the new text.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(selectionIndex, newLength) || newLength <= 0) {
                        if (editText != null) {
                            CharSequence text = editText.getText();
                            selectionPoint = text == null ? null : text.length();
                            editText.setSelection(selectionPoint);
                        }
                    } else {
                        selectionPoint = selectionIndex;
                        if (isAmex) {
                            // Positions 5 and 12 fall just after the Amex separators (4+1 and
                            // 4+1+6+1). When the text grows the cursor steps past the separator,
                            // and when it shrinks the cursor steps back.
                            if ((selectionIndex != null && selectionIndex == 5) || (selectionIndex != null && selectionIndex == 12)) {
                                if (newLength > lastLength) {
                                    selectionPoint = selectionIndex + 1;
                                } else if (newLength < lastLength) {
                                    selectionPoint = selectionIndex - 1;
                                }
                            } else if (selectionIndex != null && selectionIndex == 15) {
                                selectionPoint = newLength;
                            }
                        }else{
                            // When the cursor sits right after a separator (position is a multiple
                            // of groupSize), it moves one place forward on growth and one place
                            // back on shrink.
                            if (selectionIndex > 0 && (selectionIndex % groupSize) == 0) {
                                if (newLength > lastLength) {
                                    selectionPoint = selectionIndex + 1;
                                } else if (newLength < lastLength) {
                                    selectionPoint = selectionIndex - 1;
                                }
                            }
                        }
                        if (editText != null) {
                            editText.setSelection(selectionPoint);
                        }
                    }
                    if (editText != null) {
                        editText.addTextChangedListener(this);
                    }

                    lastLength = newLength;

                    // The listener is cast to AddCardFragment, so any other FragmentCallback
                    // implementation throws ClassCastException here.
                    if(listener != null){
                        String string = source;
                        Integer fieldId = editText != null ? editText.getId() : null;
                        ((AddCardFragment) listener).onFieldInput(string, fieldId);
                    }

                }else{
                    if(listener != null){
                        String string = s.toString();
                        Integer fieldId = editText != null ? editText.getId() : null;
                        ((AddCardFragment) listener).onFieldInput(string, fieldId);
                    }
                }

            } else {
                // An emptied field resets lastLength, so the next character counts as growth.
                lastLength = 0;
                if(listener != null){
                    String string = s.toString();
                    Integer fieldId = editText != null ? editText.getId() : null;
                    ((AddCardFragment) listener).onFieldInput(string, fieldId);
                }
            }
        }else{
            // The listener is detached for the whole expiry branch because several paths below
            // rewrite or clear the text.
            if(editText != null)
                editText.removeTextChangedListener(this);

            // This branch handles deletion. If the slash was removed and more than two characters
            // remain, for example "12/2" becoming "122", a valid month is reformatted to "12/2"
            // and an invalid one clears the field.
            if (lengthBeforeChange > 0 && lengthBeforeChange > s.length()) {
                if (kotlin.text.StringsKt.indexOf(s, "/", 0, true) == -1 && s.length() > 2) {
                    if (isValidMonth(s.subSequence(0, 2).toString())) {
                        String updatedExp = formatExpiry(s.toString());
                        if (editText != null) {
                            editText.setText(updatedExp);
                        }
                        if (editText != null) {
                            editText.setSelection(updatedExp.length());
                        }
                    }else{
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                }
            } else {
                // With five characters, such as "13/25", an invalid month has its first two
                // characters removed, which leaves "/25".
                if(s.length() == 5){
                    boolean isValidMonth = isValidMonth(s.subSequence(0, 2).toString());
                    if(!isValidMonth){
                        s.replace(0,2, "");
                    }
                }else if(s.length() == 3){
                    boolean isValidMonth = isValidMonth(s.subSequence(0, 2).toString());
                    if(isValidMonth){
                        String updatedExp = formatExpiry(s.toString());
                        if (editText != null) {
                            editText.setText(updatedExp);
                        }
                        if (editText != null) {
                            editText.setSelection(updatedExp.length());
                        }
                    }else{
                        if (editText != null) {
                            Editable text = editText.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                    }
                }else{
                    // One or two characters are checked as a partial month, so a first digit of 2
                    // or more, or "13", clears the field.
                    if(s.length() < 3){
                        boolean isValidMonth = isValidMonth(s.toString());
                        if(!isValidMonth){
                            if (editText != null) {
                                Editable text = editText.getText();
                                if (text != null) {
                                    text.clear();
                                }
                            }
                        }
                    }
                }
            }

            if(listener != null){
                // Reads the text after all corrections, so the listener receives the final expiry
                // value.
                String expiry = String.valueOf(editText == null ? null : editText.getText());
                Integer fieldId = editText != null ? editText.getId() : null;
                ((AddCardFragment) listener).onFieldInput(expiry, fieldId);
            }

            if(editText != null)
                editText.addTextChangedListener(this);

        }
    }

    /**
     * Inserts "/" before the third character, so "1225" becomes "12/25". Strings of two characters
     * or fewer come back unchanged.
     */
    public String formatExpiry(String s) {
        StringBuilder formatted = new StringBuilder();
        int count = 0;
        for (char c : s.toCharArray()) {
            if (count == 2) {
                formatted.append("/");
            }
            formatted.append(c);
            count++;
        }
        return formatted.toString();
    }

    /**
     * One character passes below 2 and two characters pass from 1 to 12, so "0" passes but "00"
     * does not. Empty or longer strings return false.
     */
    public boolean isValidMonth(String s){
        if(s.length() > 0? d.a("[0-9]+", s) : false){
            if(s.length() == 1){
                return Integer.parseInt(s) < 2;
            }else if(s.length() == 2){
                return Integer.parseInt(s) > 0 && Integer.parseInt(s) < 13;
            }else {
                return false;
            }
        }else{
            return false;
        }
    }

}
