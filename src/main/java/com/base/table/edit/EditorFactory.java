/*
 * Static factory that builds a new table cell editor on each call. Plain, numeric and password
 * text fields all go through MyTextCellEditor, and combos go through ComboCellEditor or
 * DualComboCellEditor. The remaining kinds construct their own editor class. Most results are
 * typed as NotifyCellEditor; the subquery and checkbox editors are returned only as
 * DefaultCellEditor.
 */
package com.base.table.edit;

import com.base.beans.DualValueCombo;
import com.base.beans.FormatTextField;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * <p>Title: 表格编辑器工厂</p>
 *
 */

public class EditorFactory {

  public static NotifyCellEditor createTextCellEditor() {
    return new MyTextCellEditor(new JTextField());
  }

  public static NotifyCellEditor createNumberCellEditor() {
    FormatTextField num = new FormatTextField();
    num.setIIsNumber(FormatTextField.NUM_ONLY);
    return new MyTextCellEditor(num);
  }

  public static NotifyCellEditor createPasswordCellEditor() {
    return new MyTextCellEditor(new JPasswordField());
  }

  public static NotifyCellEditor createComboCellEditor(String[] list) {
    // The combo is built from the given strings, so its items are exactly that array in order.
    JComboBox combo = new JComboBox(list);
    ComboCellEditor ce = new ComboCellEditor(combo);
    return ce;
  }

  /**
   * Wraps the caller's own combo, so the editor's action and focus listeners are added to that
   * combo.
   */
  public static NotifyCellEditor createComboCellEditor(JComboBox jcb) {
    ComboCellEditor ce = new ComboCellEditor(jcb);
    return ce;
  }

  public static DualComboCellEditor createDualComboCellEditor(DualValueCombo jcb) {
    DualComboCellEditor ce = new DualComboCellEditor(jcb);
    ce.setClickCountToStart(1);
    return ce;
  }

  public static NotifyCellEditor createMultiTextCellEditor(){
    return new MultiTextCellEditor();
  }

  public static DefaultCellEditor createSubQueryCellEditor() {
    return new SubQueryCellEditor();
  }

  public static DefaultCellEditor createCheckboxCellEditor() {
    JCheckBox checkBox = new JCheckBox();
    CheckBoxEditor ce = new CheckBoxEditor(checkBox);
    // Set here so that a single click toggles the box.
    ce.setClickCountToStart(1);
    return ce;
  }

  public static NotifyCellEditor createTableCellEditor() {
    return new TableCellEditor();
  }

  public static NotifyCellEditor createSQLCellEditor() {
    return new DynamicCellEditor();
  }

  public static NotifyCellEditor createOpenDialogCellEditor(){
    return new OpenDialogCellEditor();
  }
}
