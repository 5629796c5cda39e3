/*
 * Base table model that keeps each row as one object in a Vector and the column titles in a String
 * array; subclasses cast rows back to their own type. The live Vector from getSource can be
 * changed directly. Only removeRow and clear fire a change event, so after addRow or direct Vector
 * edits the caller must call fireTableDataChanged.
 */
package com.base.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

abstract public class MyDefaultTableModel
    extends AbstractTableModel {
  protected String[] columnNames = null;
  protected Vector modelData = null;

  public MyDefaultTableModel() {
    modelData = new Vector();
  }

  /**
   * 获取底层数据，直接对Vector进行操作
   * @return Vector
   */
  public Vector getSource() {
    return modelData;
  }

  public int getRowCount() {
    return modelData.size();
  }

  /**
   * 附加数据行
   * @param data Object 数组或者行对象
   */
  public void addRow(Object data) {
    modelData.addElement(data);
  }

  /**
   * 根据索引获取行对象
   * @param index int
   * @return Object
   */
  public Object getRow(int index) {
    // An out-of-range index returns null instead of throwing.
    if (index >= 0 && index < modelData.size()) {
      return modelData.elementAt(index);
    }
    return null;
  }

  public void removeRow(int index) {
    if (index >= 0 && index < modelData.size()) {
      modelData.removeElementAt(index);
      super.fireTableDataChanged();
    }
  }

  /**
   * 清空数据，但是保留列定义(Column)
   */
  public void clear() {
    modelData.clear();
    super.fireTableDataChanged();
  }

  public void setColumnIdentifiers(String[] cols) {
    columnNames = cols;
  }

  public String getColumnName(int col) {
    if (columnNames != null && col < columnNames.length) {
      return columnNames[col];
    }
    return "";
  }

  public int getColumnCount() {
    return columnNames.length;
  }
}
