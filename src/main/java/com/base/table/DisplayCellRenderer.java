/*
 * Shows a CellEditorTarget cell by its display value rather than by its toString; every other
 * value is rendered as the default renderer does.
 */
package com.base.table;

import com.base.table.edit.CellEditorTarget;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Description: 文本单元格渲染器，CellEditorTarget 显示其 getDisplayValue()</p>
 */
public class DisplayCellRenderer
    extends DefaultTableCellRenderer {

  protected void setValue(Object value) {
    if (value instanceof CellEditorTarget) {
      value = ( (CellEditorTarget) value).getDisplayValue();
    }
    super.setValue(value);
  }
}
