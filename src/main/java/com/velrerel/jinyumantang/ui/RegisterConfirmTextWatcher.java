/*
 * Filters text typed into the confirm-password field by splitting each edit across the three
 * callbacks. The before callback records the cursor, the change callback takes the inserted text
 * and prepares the field text without it, and the after callback writes that text back when the
 * insertion was rejected.
 */
package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same filtering as RegisterTextWatcher for the confirm-password field, with its own flag and
 * saved fields so the two inputs never share state.
 */
class RegisterConfirmTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterConfirmTextWatcher(RegisterActivity activity){
        this.activity=activity;
    }
    public void afterTextChanged(Editable s) {
        // Only the outer call restores the text; the setText below re-enters these callbacks with
        // the flag already true.
        if(!activity.textChanging){
            activity.textChanging=true;
            activity.confirmPasswordInput.setText(activity.savedPasswordText);
            activity.confirmPasswordInput.setSelection(activity.savedSelectionEnd);
        }

        // Cleared on every pass so the next user edit is checked again.
        activity.textChanging=false;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The cursor before the edit, which is where inserted text begins.
        activity.savedSelectionStart=activity.confirmPasswordInput.getSelectionStart();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence temp;
        // The bounds check keeps subSequence in range; when it fails, temp is empty.
        if(activity.savedSelectionStart+count<=s.length()){
            temp=s.subSequence(activity.savedSelectionStart,activity.savedSelectionStart+count);
        }else{
            temp="";
        }

        if(!activity.textChanging){
            // Example: field "ab", typing "!" gives start 2 and count 1, so temp is "!". If
            // isValidInput returns false, the saved text is "ab" and afterTextChanged restores it
            // with the cursor at 2.
            activity.textChanging=activity.isValidInput(temp);
            String text=s.toString();
            activity.savedPasswordText=text.substring(0,start)+text.substring(start+count);
            // savedSelectionEnd receives start, the offset where the change began;
            // afterTextChanged puts the cursor back there.
            activity.savedSelectionEnd=start;
        }

    }
}
