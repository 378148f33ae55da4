/*
 * Four no-argument callbacks, one each for the edit, save, delete and close actions.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface ShareListener {

    void onEdit();

    void onSave();

    void onDelete();

    void onClose();
}
