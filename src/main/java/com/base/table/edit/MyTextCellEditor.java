package com.base.table.edit;

import javax.swing.JTextField;

/**
 * <p>Description: 文本编辑框</p>
 * Edits the cell as text in the given field; the observer is told when an edit is stopped.
 */
public class MyTextCellEditor
    extends NotifyCellEditor {

  public MyTextCellEditor(JTextField textField) {
    super(textField);
  }

  public boolean stopCellEditing() {
    boolean stopped = super.stopCellEditing();
    if (stopped) {
      fireCompletedEditing();
    }
    return stopped;
  }
}
