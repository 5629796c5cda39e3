package com.base.table;

import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * <p>Description: 数组行数据模型</p>
 */
public class ArrayDataModel
    extends MyDefaultTableModel implements Cloneable {
  /**
   * Single switch for the whole model: when false every cell is read-only and setValueAt ignores
   * writes.
   */
  public boolean editable = false;

  public ArrayDataModel() {

  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return editable;
  }

  /**
   * Rows may be shorter than the column count; a column past the end of the row reads as an empty
   * string.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    Object data = null;
    Object[] row = (Object[]) super.getRow(rowIndex);
    if (columnIndex < row.length) {
      data = row[columnIndex];
    }
    else {
      data = "";
    }
    return data;
  }

  /**
   * Writes only when editable and the column lies inside the row; the string form of aValue is
   * stored.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    if (editable) {
      Object[] row = (Object[]) super.getRow(rowIndex);
      if (columnIndex < row.length) {
        row[columnIndex] = aValue.toString();
      }
    }
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * Column names are shared with the copy, but each row array is cloned, so cell edits on the copy
   * stay out of this model; listeners are not copied.
   */
  public Object clone() {
    Object copy = null;
    try{
      copy = super.clone();
      ArrayDataModel ad = (ArrayDataModel)copy;
      // The copy gets listeners of its own, so each table hears only its model.
      ad.listenerList = new EventListenerList();
      ad.editable = editable;
      ad.columnNames = columnNames;
      ad.modelData = new Vector();
      //拷贝实际的数据
      for(int i=0;i<this.modelData.size();i++){
        ad.modelData.addElement(((Object[])modelData.elementAt(i)).clone());
      }
    }catch(Exception e){
    }
    return copy;
  }
}
