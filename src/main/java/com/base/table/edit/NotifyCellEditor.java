/*
 * Extends DefaultCellEditor with state shared by its subclasses: an optional observer told when
 * editing completes, a preparer, an attribute ID and the current CellEditorTarget. Subclasses call
 * fireCompletedEditing after stopping an edit, and nothing is sent while no observer is set.
 */
package com.base.table.edit;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

//这是一个表用于显示编辑的容器定义，是一个经过扩展的单元格编辑基本类，在单元格编辑时，该单元格具有编辑状态
public class NotifyCellEditor
    extends DefaultCellEditor {
  protected INotifyCellEditor notify;
  protected IPrepareCellEditor prepare;
  protected String attributeID;
  /**
   * MultiTextCellEditor sets this on each edit and leaves it null when the cell value is not a
   * CellEditorTarget.
   */
  protected CellEditorTarget target = null;

  public NotifyCellEditor(JTextField textField) {
    super(textField);
  }

  public NotifyCellEditor(JComboBox comboBox) {
    super(comboBox);
  }

  public NotifyCellEditor(JCheckBox checkBox) {
    super(checkBox);
  }

  public void setObserver(INotifyCellEditor observer) {
    this.notify = observer;
  }

  public void setAttributeID(String id) {
    this.attributeID = id;
  }

  public void setPrepare(IPrepareCellEditor preparer) {
    prepare = preparer;
  }

  public void clearObserver() {
    this.notify = null;
  }

  protected void fireCompletedEditing() {
    if (notify != null) {
      notify.completedEditing(this);
    }
  }
}
