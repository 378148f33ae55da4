/*
 * Rolls passwordInput back whenever inserted characters fail isValidInput, using the flag
 * updatingText shared with the activity. The callbacks run in order: before records the cursor, on
 * checks the inserted text and saves the pre-insert text, and after restores it.
 */
package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterTextWatcher(RegisterActivity activity){
        this.activity=activity;
    }
    public void afterTextChanged(Editable s) {
        // updatingText is false only when the check failed. setText then fires this watcher again,
        // and the flag set here makes that nested pass skip the check and the restore.
        if(!activity.updatingText){
            activity.updatingText=true;
            activity.passwordInput.setText(activity.savedText);
            activity.passwordInput.setSelection(activity.cursorPosition);
        }

        // Reset on every pass so the next keystroke is checked again.
        activity.updatingText=false;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.selectionStart=activity.passwordInput.getSelectionStart();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence temp;
        // The recorded selectionStart and count locate the inserted text. A range past the end
        // gives "", which is checked like any other insert.
        if(activity.selectionStart+count<=s.length()){
            temp=s.subSequence(activity.selectionStart,activity.selectionStart+count);
        }else{
            temp="";
        }

        if(!activity.updatingText){
            activity.updatingText=activity.isValidInput(temp);
            String text=s.toString();
            // Only the inserted chars are cut: inserting "x" into "axb" at 2 gives "axxb" and
            // saves "axb".
            activity.savedText=text.substring(0,start)+text.substring(start+count);
            activity.cursorPosition=start;
        }

    }
}
