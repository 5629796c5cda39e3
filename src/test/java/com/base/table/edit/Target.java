package com.base.table.edit;

/**
 * A cell value of the tests: a display text over a source object.
 */
public class Target implements CellEditorTarget {
  private final String display;
  private Object source;

  public Target(String display, Object source) {
    this.display = display;
    this.source = source;
  }

  public String getDisplayValue() {
    return display;
  }

  public Object getSourceData() {
    return source;
  }

  public void setSourceData(Object obj) {
    source = obj;
  }
}
