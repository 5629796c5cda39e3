package com.base.table;

import com.base.beans.MyBevelBorderWithColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Description: 自定义表头渲染器，目前只支持居中文本表头显示,<br>
 *
 * 如果需要使用其他功能或扩展此类，则可以使用setText方法进行设置；<br>
 * 或者直接从JLabel中派生新的类
 * </p>
 */

public class LabelHeaderRenderer
    extends JLabel implements TableCellRenderer {
  //表头高度
  private static final int DEFAULT_HEIGHT = 20;

  /**
   * The same label is returned for every header cell it paints, so font and text are set again on
   * each call.
   */
  public LabelHeaderRenderer() {
    //必须设置为不透明的（Opaque）,否则背景色不会发生效果
    setOpaque(true);
    setHorizontalAlignment(JLabel.CENTER);
    this.setHorizontalTextPosition(JLabel.CENTER);
    //设置边框为非焦点时候的默认边框
    MyBevelBorderWithColor border = new MyBevelBorderWithColor(BevelBorder.RAISED);
    border.setHighlightOuterColor(Color.white);
    border.setShadowOuterColor(Color.gray);
    setBorder(border);
  }

  /**
   * 扩展此方法即可完成表头的修饰工作
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus, int row, int column) {
    setFont(table.getFont());
    // A null header gets empty text and keeps whatever preferred size an earlier call set.
    if (value == null) {
      setText("");
      return this;
    }
    //设置表头高度
    setPreferredSize(new Dimension(0, DEFAULT_HEIGHT));
    setText(value.toString());
    return this;
  }
}
