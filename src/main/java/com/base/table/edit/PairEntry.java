package com.base.table.edit;

import com.base.table.DefaultEntry;

/**
 * <p>Title: 对应关系数据行</p>
 * Row of PairTableModel: a target and the source mapped to it.
 */
public class PairEntry
    extends DefaultEntry {
  private String target;
  private String source;

  public PairEntry() {
  }

  public String getTarget() {
    return target;
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
