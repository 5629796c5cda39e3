/*
 * Table model of CheckEntry rows with two columns. Column 0 is the entry's selected flag as a
 * Boolean, and column 1 is the field name, which setValueAt never changes. Any other column, or a
 * null name, shows as an empty string.
 */
package com.base.table.edit;

import com.base.table.MyDefaultTableModel;

/**
 * <p>Title: 带有复选框的表模型</p>
 *
 */

public class CheckTableModel
    extends MyDefaultTableModel {
  private boolean[] edit = null;

  public CheckTableModel() {
  }

  public Object getValueAt(int row, int col) {
    Object data = null;
    CheckEntry pe = (CheckEntry) getRow(row);
    switch (col) {
      case 0: //被选中与否
        data = new Boolean(pe.isSelect());
        break;
      case 1: //输入名称
        data = pe.getFieldName();
        break;
    }
    return data == null ? "" : data;
  }

  public void setValueAt(Object data, int row, int col) {
    // A null value is ignored, so the entry stays as it was.
    if (data == null) {
      return;
    }
    //对应表显示数据加以解释
    CheckEntry pe = (CheckEntry) getRow(row);
    switch (col) {
      case 0: //被选中与否
        pe.setSelect( ( (Boolean) data).booleanValue());
        break;
      case 1: //输入名称
        break;
    }
  }

  /**
   * 设置表格的列数据的可编辑性
   * @param edit boolean[]
   */
  public void setEdit(boolean[] edit) {
    this.edit = edit;
  }

  public boolean isCellEditable(int row, int col) {
    if (edit == null) {
      return false;
    }
    // A null array makes every cell read-only; otherwise its length must cover every column index
    // asked for.
    return edit[col];
  }

}
