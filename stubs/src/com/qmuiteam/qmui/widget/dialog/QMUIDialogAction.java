// Stand-in for QMUI 1.x's QMUIDialogAction (library not served): only the button callback type.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
