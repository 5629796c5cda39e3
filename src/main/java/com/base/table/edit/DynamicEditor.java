/*
 * Window for editing a SQL text whose variables are written as a colon followed by letters, digits
 * or underscores. Every change to the text reparses it and rebuilds the input table with one row
 * per variable occurrence, keeping any value already entered for that name. Values are picked from
 * a shared combo of variable names. A second tab lists output entries with a check column and
 * Up/Down buttons to reorder them. setEditorData loads the text, variable names and both row sets,
 * and the Ok button hides the window and stops editing in the owning cell editor.
 */
package com.base.table.edit;

import com.base.table.CheckboxRenderer;
import com.base.table.DisplayCellRenderer;
import com.base.table.MyDefaultTable;
import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DynamicEditor
    extends JFrame implements DocumentListener {

  private JTable tabOutput;
  private CheckTableModel outModel;
  private JTable tabInput;
  private PairTableModel inModel;
  /**
   * A single combo shared by the value column's editor; setEditorData refills it with the default
   * variable list.
   */
  private JComboBox vars = new JComboBox();
  private JTextArea taSQL;
  /**
   * Cell editor that opened this window; the Ok button calls its stopCellEditing.
   */
  private DynamicCellEditor owner;
  /**
   * Captures the name after a colon: for "where id = :id and n = :Name_2" the matches are id and
   * Name_2. Any colon followed by these characters matches, so a literal such as '10:30' also
   * yields 30.
   */
  private Pattern pattern = Pattern.compile(":([a-zA-Z0-9_]+)",Pattern.CASE_INSENSITIVE);

  public DynamicEditor(DynamicCellEditor parent) {
   super("Dynamic SQL \ufffd\ufffd\ufffd\ufffd");
    owner = parent;
    JSplitPane splitPane = new JSplitPane();
    splitPane.setDividerLocation(200);
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    getContentPane().add(splitPane, BorderLayout.CENTER);

    JScrollPane sqlScroll = new JScrollPane();
    sqlScroll.setBorder(new TitledBorder(null, "SQL", TitledBorder.DEFAULT_JUSTIFICATION,
                                              TitledBorder.DEFAULT_POSITION, null, null));
    splitPane.setLeftComponent(sqlScroll);
    taSQL = new JTextArea();
    sqlScroll.setViewportView(taSQL);
    JTabbedPane tabbedPane = new JTabbedPane();
    splitPane.setRightComponent(tabbedPane);

    JPanel inPanel = new JPanel();
    inPanel.setLayout(new BorderLayout());
    tabbedPane.addTab("\ufffd\u0537\u00ba\ufffd\ufffd\ufffd", null, inPanel, null);
    JScrollPane inScroll = new JScrollPane();
    inPanel.add(inScroll, BorderLayout.CENTER);
    // The input table and inModel must exist before the document listener is added at the end,
    // because each text change rebuilds inModel.
    tabInput = createInTable();
    inScroll.setViewportView(tabInput);

    JPanel outPanel = new JPanel();
    outPanel.setLayout(new BorderLayout());
    tabbedPane.addTab("\ufffd\ufffd\u00ba\ufffd\ufffd\ufffd", null, outPanel, null);
    JScrollPane outScroll = new JScrollPane();
    outPanel.add(outScroll, BorderLayout.CENTER);
    tabOutput = createOutTable();
    outScroll.setViewportView(tabOutput);
    JPanel buttonPanel = new JPanel();
    GridBagLayout gridBagLayout = new GridBagLayout();
    gridBagLayout.rowHeights = new int[] {0, 7};
    buttonPanel.setLayout(gridBagLayout);
    outPanel.add(buttonPanel, BorderLayout.EAST);
    JButton cmdUp = new JButton();
    cmdUp.setText("Up");
    GridBagConstraints upConstraints=new GridBagConstraints();
    upConstraints.insets = new Insets(0, 2, 2, 2);
    upConstraints.fill=GridBagConstraints.HORIZONTAL;
    buttonPanel.add(cmdUp, upConstraints);
    JButton cmdDown = new JButton();
    cmdDown.setText("Down");
    GridBagConstraints downConstraints=new GridBagConstraints();
    downConstraints.insets  = new Insets(0, 2, 0, 2);
    downConstraints.gridy=1;
    downConstraints.gridx=0;
    buttonPanel.add(cmdDown, downConstraints);
    // Up moves the selected output row one place toward the top, and Down moves it one place
    // toward the bottom.
    cmdUp.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent arg0) {
        moveOutput(-1);
      }
    });
    cmdDown.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent arg0) {
        moveOutput(1);
      }
    });

    JPanel okPanel= new JPanel();
    FlowLayout flowLayout=new FlowLayout();
    flowLayout.setAlignment(FlowLayout.RIGHT);
    okPanel.setLayout(flowLayout);
    getContentPane().add(okPanel,  BorderLayout.SOUTH);
    JButton cmdOk = new JButton();
    cmdOk.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent arg0) {
        // Hiding does not dispose the window, so the same frame and its models stay available to
        // be shown again.
        setVisible(false);
        owner.stopCellEditing();
      }
    });
    cmdOk.setText("Ok");
    okPanel.add(cmdOk);

    this.setIconImage(UiUtils.getImage("dynamic.gif"));
    pack();
    UiUtils.locationCenter(this);

    //注册事件
    taSQL.getDocument().addDocumentListener(this);
  }

  private JTable createInTable() {

    // Built once; the constructor calls this while tabInput is still null.
    if (this.tabInput == null) {
      int[] colWidth =
          new int[] {
          100, 100};
      String[] colHeader =
          new String[] {
          "SQL \ufffd\u0537\ufffd", "\ufffd\ufffd\ufffd\ufffd"};
      boolean[] edit =
          new boolean[] {
          false, true};
      TableCellRenderer[] renderers = {
          new DisplayCellRenderer(), new DisplayCellRenderer()
      };

      inModel = new PairTableModel();
      //设置表头
      inModel.setColumnIdentifiers(colHeader);
      //设置编辑或者不可编辑

      inModel.setEdit(edit);

      // MyDefaultTable() turns off automatic column creation, so setModel adds no columns, and the
      // loop below adds exactly one per header through addColumn, which applies the header
      // renderer.
      tabInput = new MyDefaultTable();

      //添加列属性
      tabInput.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      tabInput.setModel(inModel);
      tabInput.setToolTipText(null);

      // 对表中的所有列进行说明
      TableColumn column = null;
      for (int i = 0; i < colHeader.length; i++) {
        if (i == 0) {
          // The name column gets no editor and is also marked read-only in edit.
          column = new TableColumn(i, colWidth[i], renderers[i], null);
        }
        else {
          // The value column edits through the shared vars combo, so values are chosen from the
          // variable list.
          column = new TableColumn(i, colWidth[i], renderers[i],
                                   new ComboCellEditor(vars));
        }
        tabInput.addColumn(column);
      }

    }
    return tabInput;
  }

  private JTable createOutTable() {
    if (this.tabOutput == null) {
      int[] colWidth =
          new int[] {
          40, 100};
      String[] colHeader =
          new String[] {
          "\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd"};
      boolean[] edit =
          new boolean[] {
          true, false};
      TableCellRenderer[] renderers = {
          new CheckboxRenderer(), new DisplayCellRenderer()
      };

      outModel = new CheckTableModel();
      //设置表头
      outModel.setColumnIdentifiers(colHeader);
      //设置编辑或者不可编辑

      outModel.setEdit(edit);

      tabOutput = new MyDefaultTable();

      //添加列属性
      tabOutput.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      tabOutput.setModel(outModel);
      tabOutput.setToolTipText(null);

      // 对表中的所有列进行说明
      TableColumn column = null;
      for (int i = 0; i < colHeader.length; i++) {
        if (i == 0) {
          // A single click toggles the check column; the name column stays read-only.
          CheckBoxEditor ce = new CheckBoxEditor(new JCheckBox());
          ce.setClickCountToStart(1);
          column = new TableColumn(i, colWidth[i], renderers[i],
                                   ce);
        }
        else {
          column = new TableColumn(i, colWidth[i], renderers[i],
                                   null);
        }
        tabOutput.addColumn(column);
      }
    }
    return tabOutput;
  }

  /**
   * 设置编辑对象，必须在显示窗口前完成本设置
   * @param sqlString String SQL语句
   * @param list Vector 缺省的变量列表
   * @param in Vector 输入数据集，值为PairEntry
   * @param out Vector 输出数据集，值为CheckEntry
   */
  public void setEditorData(String sqlString, Vector list, Vector in, Vector out) {
    // list, in and out must not be null. The old text is cleared first, so its removal does not
    // reparse over the new input rows. The combo is refilled before the rows, so the value editor
    // offers the new variables.
    taSQL.setText("");
    vars.removeAllItems();
    //填充变量
    for (int i=0; i < list.size(); i++) {
      vars.addItem(list.elementAt(i));
    }
    inModel.clear();
    // Rows from in only seed the values. The setText below reparses and keeps one row per variable
    // found in the SQL, carrying a value over when its name matches. An empty sqlString fires no
    // document event, so the rows from in then stay as given.
    inModel.getSource().addAll(in);
    // addAll on the live Vector fires nothing, hence the explicit event.
    inModel.fireTableDataChanged();
    outModel.clear();
    outModel.getSource().addAll(out);
    outModel.fireTableDataChanged();
   //设置文本时由文档监听器拆分变量名称
    taSQL.setText(sqlString);
  }

  /**
   * 解析SQL语句，并根据变量名称获取变量值
   */
  private void _parsingVariable() {
    // New rows are collected apart from inModel, so the old rows stay searchable by findEntry
    // until the swap below.
    Vector list = new Vector();
    PairEntry pe = null;
    PairEntry pe2 = null;
    try {
      Matcher matcher = pattern.matcher(taSQL.getText());
      // One row per occurrence in text order; a name used twice gives two rows, each taking the
      // value findEntry finds for that name.
      while(matcher.find()){
        pe = new PairEntry();
        pe.setTarget(matcher.group(1));
        list.addElement(pe);
      }
    }catch (Exception ex) {
      ex.printStackTrace();
    }
    //对比目前变量值，重新设定当前变量值
    for(int i=0;i<list.size();i++){
      pe = (PairEntry)list.elementAt(i);
      //在输入模型中检索变量
      pe2 = inModel.findEntry(pe.getTarget());
      if(pe2!=null){
        pe.setSource(pe2.getSource());
      }
    }
    //刷新表
    inModel.clear();
    inModel.getSource().addAll(list);
    inModel.fireTableDataChanged();
  }

  /**
   * Every kind of document change runs a full reparse, so the input table follows the current text
   * after each keystroke.
   */
  public void changedUpdate(DocumentEvent arg0) {
    _parsingVariable();
  }

  public void insertUpdate(DocumentEvent arg0) {
    _parsingVariable();
  }

  public void removeUpdate(DocumentEvent arg0) {
    _parsingVariable();
  }

  /**
   * Moves the selected output row step places and keeps it selected; at either end, or with
   * nothing selected, nothing moves.
   */
  private void moveOutput(int step) {
    int row = tabOutput.getSelectedRow();
    int to = row + step;
    if (row < 0 || to < 0 || to >= outModel.getRowCount()) {
      return;
    }
    Vector rows = outModel.getSource();
    // Remove, then insert at the target: with rows a, b, c and row 0 selected, step 1 removes a
    // and inserts it at index 1, giving b, a, c with row 1 selected.
    rows.insertElementAt(rows.remove(row), to);
    outModel.fireTableDataChanged();
    tabOutput.setRowSelectionInterval(to, to);
  }

  public String getSqlString() {
    return taSQL.getText();
  }

  /**
   * Both getters return the live models, so reads after Ok see the rows as the user left them.
   */
  public CheckTableModel getOutputModel() {
    return outModel;
  }

  public PairTableModel getInputModel() {
    return inModel;
  }

}
