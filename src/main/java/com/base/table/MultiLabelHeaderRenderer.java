/*
 * Renders a table header cell as a multi-line label. The header value's text is split at newlines,
 * each piece becomes one line, and the preferred height grows by 18 pixels per line so the header
 * can fit the tallest title. One renderer instance can serve many columns, so each call resets
 * font, text and size before returning itself.
 */
package com.base.table;

import com.base.beans.MultiLabel;
import com.base.beans.MyBevelBorderWithColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableCellRenderer;

/**
 * 多行显示用标签
 */

public class MultiLabelHeaderRenderer
    extends MultiLabel implements TableCellRenderer {
  //表头高度
  private static final int DEFAULT_HEIGHT = 18;

  public MultiLabelHeaderRenderer() {
    //必须设置为不透明的（Opaque）,否则背景色不会发生效果
    setOpaque(true);
    setHorizontalAlignment(SwingConstants.CENTER);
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
    // A null value only clears the text and returns before the size is set, so the size from the
    // previous call stays.
    if (value == null) {
      setText("");
      return this;
    }
    //按行数设置高度
    String[] lines = value.toString().split("\n");
    int size = DEFAULT_HEIGHT * lines.length;
    // Text made only of newlines, such as "\n", splits into zero lines, so the height falls back
    // to 18 instead of 0. "Name\nUnit" gives 2 lines and a height of 36.
    size = size == 0 ? DEFAULT_HEIGHT : size;
    setPreferredSize(new Dimension(0, size));
    this.setMultiText(lines);
    return this;
  }
}
