package com.base.table.edit;

import javax.swing.JCheckBox;

/**
 * <p>Description: 复选框编辑框</p>
 * Edits a Boolean cell through the given check box, centred; the observer is told when an edit
 * is stopped.
 */
public class CheckBoxEditor
    extends NotifyCellEditor {

  public CheckBoxEditor(JCheckBox checkBox) {
    super(checkBox);
    checkBox.setHorizontalAlignment(JCheckBox.CENTER);
  }

  public boolean stopCellEditing() {
    boolean stopped = super.stopCellEditing();
    if (stopped) {
      fireCompletedEditing();
    }
    return stopped;
  }
}
