/*
 * A JTable that gives every column added to it the same header look: white text on a dark blue,
 * raised-bevel header, with column reordering and automatic resizing turned off. The constructor
 * chooses single-line or multi-line headers once, and init builds the one matching renderer.
 * addColumn then attaches that renderer to each column it receives.
 */
package com.base.table;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * <p>Description: MyDefaultTable用于统一获取并设置表头显示效果</p>
 */
public class MyDefaultTable extends JTable {
  protected MultiLabelHeaderRenderer multiRenderer;
  protected LabelHeaderRenderer labelRenderer;
  /**
   * Fixed at construction; it decides which of the two renderer fields addColumn uses, and only
   * that one is created, so the other stays null.
   */
  protected boolean multiHeader;

  public MyDefaultTable() {
    this(false, false);
  }

  public MyDefaultTable(boolean multi) {
    this(false, multi);
  }

  public MyDefaultTable(boolean autoCreate, boolean multi) {
    super();
    multiHeader = multi;
    //是否根据模型自动创建列
    this.setAutoCreateColumnsFromModel(autoCreate);
    init(multi);
  }

  /**
   * 初始化数据表头其他属性，这些属性用于统一渲染工作
   */
  private void init(boolean multi) {
    //不允许列重新排序
    this.getTableHeader().setReorderingAllowed(false);
    //列宽不自动调整
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    if (!multi) {
      //设置表头渲染器
      labelRenderer = new LabelHeaderRenderer();
      //前景色(文本颜色)
      labelRenderer.setForeground(new Color(255, 255, 255));
      //背景色
      labelRenderer.setBackground(new Color(20, 59, 116));
    }
    else {
      //设置表头渲染器
      multiRenderer = new MultiLabelHeaderRenderer();
      //前景色(文本颜色)
      multiRenderer.setForeground(new Color(255, 255, 255));
      //背景色
      multiRenderer.setBackground(new Color(20, 59, 116));
    }
  }

  /**
   * 在添加列的时候就对列的属性（表头属性）进行统一设置
   *
   * @param aColumn TableColumn
   */
  public void addColumn(TableColumn aColumn) {
    // One renderer instance serves every column. It is set before super.addColumn, so the column
    // already carries it when the table registers it.
    if (multiHeader) {
      aColumn.setHeaderRenderer(multiRenderer);
    }
    else {
      aColumn.setHeaderRenderer(labelRenderer);
    }
    super.addColumn(aColumn);
  }
}
