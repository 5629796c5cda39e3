package com.base.table.edit;

import com.base.table.DefaultEntry;

/**
 * <p>Title: 带有复选框的数据行</p>
 * Row of CheckTableModel: a field name and whether it is checked.
 */
public class CheckEntry
    extends DefaultEntry {
  private boolean select = false;
  private String fieldName;

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }
}
