package com.base.table.edit;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * 单纯的下拉框显示的编辑框
 */
public class ComboCellEditor
    extends NotifyCellEditor {

  public ComboCellEditor(final JComboBox comboBox) {
    super(comboBox);
    editorComponent = comboBox;
    combo = comboBox;
    // A single click starts editing, so the list opens without a double click.
    clickCountToStart = 1;
    // Put any JComboBoxes into "TableCellEditor mode."
    comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
    delegate = new DefaultCellEditor.EditorDelegate() {
      // The value is matched by its string form, and null selects the empty string.
      public void setValue(Object value) {
        combo.setSelectedItem(value == null ? "": value.toString());
      }

      public Object getCellEditorValue() {
        // The completion notice goes out when the table reads the edited value.
        fireCompletedEditing();
        return combo.getSelectedItem();
      }

      public boolean shouldSelectCell(EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
          MouseEvent e = (MouseEvent) anEvent;
          return e.getID() != MouseEvent.MOUSE_DRAGGED;
        }
        return true;
      }

      //停止编辑，下拉框不可用时改为取消编辑
      public boolean stopCellEditing() {
        // An editable combo commits its typed text first, so getSelectedItem below sees it.
        if (comboBox.isEditable()) {
          // Commit edited value.
          comboBox.actionPerformed(new ActionEvent(
              ComboCellEditor.this, 0, ""));
        }
        Object data = combo.getSelectedItem();
        // When the combo is disabled the edit is cancelled but true is still returned, so editing
        // ends without storing a value.
        if (data != null && !combo.isEnabled()) {
          // Cancel the current edit.
          super.cancelCellEditing();
          return true;
        }
        return super.stopCellEditing();
      }
    };
    comboBox.addActionListener(delegate);
    comboBox.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {}

      // Leaving the combo ends the edit, so a click elsewhere commits or cancels it.
      public void focusLost(FocusEvent e) {
        stopCellEditing();
      }
    });
  }

  public Object getSelectedItem() {
    return combo.getSelectedItem();
  }

  private JComboBox combo = null;

}
