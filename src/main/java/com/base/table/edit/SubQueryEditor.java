/*
 * Provides a top-level window for editing a multi-line string that is stored in a text field
 * supplied through setSource, not in the window. show() loads the area from that field, OK writes
 * the area back into it, and Close or the close box only hide the window. Because the window is a
 * frame, show returns without waiting, so the field changes only when OK is later pressed. A third
 * button sends the query command to the same listener.
 */
package com.base.table.edit;

import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class SubQueryEditor
    extends JFrame
    implements ActionListener {
  private JTextArea taEdit;
  private JButton cmdOk;
  private JButton cmdClose;
  /**
   * The edited string lives in this field. While it is null, reads return an empty string and
   * writes are dropped.
   */
  private JTextField editSource;


  public SubQueryEditor() {
    init();
  }

  private void init() {
    this.setTitle("\ufffd\ufffd\ufffd\ufffd");
    this.setIconImage(UiUtils.getImage("edit.gif"));
    getContentPane().setLayout(new BorderLayout());

    JScrollPane text = new JScrollPane();
    text.setVerticalScrollBarPolicy(
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    text.setHorizontalScrollBarPolicy(
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // 10 rows by 70 columns sets the size that pack uses, and scroll bars appear as needed.
    taEdit = new JTextArea(10, 70);
    taEdit.setWrapStyleWord(true);
    text.setViewportView(taEdit);
    getContentPane().add(text, BorderLayout.CENTER);

    cmdClose = new JButton("\ufffd\ufffd\ufffd");
    cmdOk = new JButton("\ufffd\ufffd\ufffd\ufffd");

    JButton cmdSQL = new JButton("Query");
    cmdOk.addActionListener(this);
    cmdClose.addActionListener(this);
    cmdSQL.addActionListener(this);

    cmdOk.setActionCommand("ok");
    cmdClose.setActionCommand("close");
    cmdSQL.setActionCommand("query");

    JPanel cmd = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    // With a right-aligned flow, the three buttons sit at the right edge in this order.
    cmd.add(cmdSQL);
    cmd.add(cmdOk);
    cmd.add(cmdClose);

    // Hiding instead of disposing lets the same window be shown again on later edits.
    setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    });
    getContentPane().add(cmd, BorderLayout.PAGE_END);
    pack();
    UiUtils.locationCenter(this);

  }

  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();
    // Only OK copies the area back to the source field. Close discards the area's text, and show
    // reloads it the next time.
    if ("ok".equals(cmd)) {
      setEditString(taEdit.getText());
      this.setVisible(false);
    }
    else if ("close".equals(cmd)) {
      this.setVisible(false);
    }
    else if ("query".equals(cmd)) {
      // the query command currently has no action
    }
  }

  public void show() {
    // Reloading from the field on each opening shows its current text, even if the field changed
    // while the window was hidden.
    taEdit.setText(getEditString());
    super.show();
  }

  public void setSource(JTextField source) {
    editSource = source;
  }

  public String getEditString() {
    return (editSource == null) ? "" : editSource.getText();
  }

  public void setEditString(String text) {
    if (editSource != null)
      editSource.setText(text);
  }
}
