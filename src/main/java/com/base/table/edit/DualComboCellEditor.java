/*
 * Table cell editor over a DualValueCombo that stores the combo's key instead of its displayed
 * item. A cell's value selects the entry with that key, and reading the edited value returns the
 * selected key and sends the completion notice. A single click starts editing. Choosing an item or
 * losing focus ends the edit, but an item that reports itself disabled is never committed.
 */
package com.base.table.edit;

import com.base.beans.CanEnable;
import com.base.beans.DualValueCombo;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * 单元表格编辑框，结合了下拉和文本框
 */
public class DualComboCellEditor
    extends NotifyCellEditor {

  public DualComboCellEditor(final JComboBox comboBox) {
    super(comboBox);
    clickCountToStart = 1;
    editorComponent = comboBox;
    // The component passed in must be a DualValueCombo, or this cast fails.
    dualCombo = (DualValueCombo) editorComponent;
    // Put any JComboBoxes into "TableCellEditor mode."
    comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
    delegate = new DefaultCellEditor.EditorDelegate() {
      public void setValue(Object value) {
        dualCombo.setSelectedKey(value == null ? "": value.toString());
      }

      public Object getCellEditorValue() {
        fireCompletedEditing();
        return dualCombo.getSelectedKey();
      }

      public boolean shouldSelectCell(EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
          MouseEvent e = (MouseEvent) anEvent;
          return e.getID() != MouseEvent.MOUSE_DRAGGED;
        }
        return true;
      }

      //停止编辑，选中项不可用时改为取消编辑
      public boolean stopCellEditing() {
        if (comboBox.isEditable()) {
          // Commit edited value.
          comboBox.actionPerformed(new ActionEvent(
              DualComboCellEditor.this, 0, ""));
        }
        Object data = dualCombo.getSelectedItem();
        //可直接判断选中项来求出是否可用
        if (data != null && !
            ( (CanEnable) dualCombo.getSelectedItem()).isEnabled()) {
          // Cancel the current edit.
          super.cancelCellEditing();
          return true;
        }
        return super.stopCellEditing();
      }
    };
    // The delegate as action listener ends the edit as soon as an item is chosen.
    comboBox.addActionListener(delegate);
    comboBox.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {}

      public void focusLost(FocusEvent e) {
        stopCellEditing();
      }
    });
  }

  public String getKeyValue(String key) {
    return dualCombo.getKeyValue(key).toString();
  }

  private DualValueCombo dualCombo = null;
}
