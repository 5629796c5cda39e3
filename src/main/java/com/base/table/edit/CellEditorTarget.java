package com.base.table.edit;

/**
 * <p>Title: 表格处理基本数据单元接口</p>
 *
 */
public interface CellEditorTarget extends Cloneable {
  /**
   * Text shown in the cell, as opposed to the source object behind it.
   */
  public String getDisplayValue();


  /**
   * 获取源数据对象，默认情况下返回字符串或者内部成员对象
   * @return Object
   */
  public Object getSourceData();

  /**
   * 设置数据对象，默认情况下调用toString方法获取字符串以设置
   * @param obj Object
   */
  public void setSourceData(Object obj);
}
