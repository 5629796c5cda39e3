/*
 * Renders a Boolean cell as a centred check box. One instance serves every cell, so each call
 * resets the colours for the selection state before it sets the tick.
 */
package com.base.table;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Description: Boolean 单元格渲染器，居中显示复选框</p>
 */
public class CheckboxRenderer
    extends JCheckBox implements TableCellRenderer {

  public CheckboxRenderer() {
    setHorizontalAlignment(JCheckBox.CENTER);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus, int row, int column) {
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    }
    else {
      setForeground(table.getForeground());
      setBackground(table.getBackground());
    }
    // Only Boolean.TRUE ticks the box; null, FALSE and any other object, even the string "true",
    // show it unticked.
    setSelected(Boolean.TRUE.equals(value));
    return this;
  }
}
