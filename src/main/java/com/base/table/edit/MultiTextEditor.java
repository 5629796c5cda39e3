/*
 * Keeps the edited string in a field separate from the text area. show() copies the string into
 * the area, OK copies the area back, and Close or the window's close box only hide the dialog.
 * Because the dialog is modal, show() returns only after it is hidden, so a caller can read
 * getEditString right after it. The dialog is built once in the constructor and reused on every
 * opening.
 */
package com.base.table.edit;

import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Modal dialog for editing a multi-line string. OK keeps the text of the area, Close drops it.
 */
public class MultiTextEditor
    extends JDialog
    implements ActionListener {
  private JTextArea taEdit;
  private JButton cmdOk;
  private JButton cmdClose;
  /**
   * Starts empty rather than null, so calling show() before any setEditString loads an empty area.
   */
  private String editString = "";

  public MultiTextEditor(JFrame parent) {
    super(parent);
    // Modality makes show block the caller until setVisible(false) runs, either from a button or
    // from the window listener.
    setModal(true);
    init();
  }

  private void init() {
    this.setTitle("\ufffd\ufffd\ufffd\ufffd");
    getContentPane().setLayout(new BorderLayout());

    JScrollPane text = new JScrollPane();
    text.setVerticalScrollBarPolicy(
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    text.setHorizontalScrollBarPolicy(
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // 10 rows by 60 columns sets the preferred size that pack uses, and the scroll bars appear
    // only when the text exceeds it.
    taEdit = new JTextArea(10, 60);
    taEdit.setFont(new Font("\ufffd\ufffd\ufffd\ufffd\u00fc", Font.PLAIN, 12));
    taEdit.setWrapStyleWord(true);
    text.setViewportView(taEdit);
    getContentPane().add(text, BorderLayout.CENTER);

    cmdClose = new JButton("\ufffd\ufffd\ufffd");
    cmdOk = new JButton("\ufffd\ufffd\ufffd\ufffd");

    cmdOk.addActionListener(this);
    cmdClose.addActionListener(this);

    cmdOk.setActionCommand("ok");
    cmdClose.setActionCommand("close");

    JPanel cmd = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    cmd.add(cmdOk);
    cmd.add(cmdClose);

    // Hiding instead of disposing keeps the dialog and its components for the next show.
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
    // OK is the only path that changes editString. Close leaves editString at the value loaded
    // before show.
    if ("ok".equals(cmd)) {
      setEditString(taEdit.getText());
      this.setVisible(false);
    }
    else if ("close".equals(cmd)) {
      this.setVisible(false);
    }
  }

  /**
   * The text area is reloaded from the value on every opening, so text dropped by Close does not
   * reappear.
   */
  public void show() {
    taEdit.setText(getEditString());
    super.show();
  }

  public String getEditString() {
    return editString;
  }

  public void setEditString(String text) {
    editString = text;
  }

}
