/*
 * Shows a list of PairEntry rows as two columns, target then source, backed by the parent model's
 * row storage. Only the source column can be written. Which columns are editable comes from a flag
 * array set by setEdit, and no column is editable before that array is set.
 */
package com.base.table.edit;

import com.base.table.MyDefaultTableModel;

public class PairTableModel
    extends MyDefaultTableModel {
  private boolean[] edit = null;

  public Object getValueAt(int row, int col) {
    Object data = null;
    PairEntry pe = (PairEntry) getRow(row);
    switch (col) {
      case 0:
        data = pe.getTarget();
        break;
      case 1:
        data = pe.getSource();
        break;
    }
    // Null fields are shown as empty strings, so renderers never receive null from this model.
    return (data == null) ? "" : data;
  }

  public void setValueAt(Object data, int row, int col) {
    // Null values are ignored, and writes to the target column return without any change.
    if (data == null)
      return;
    PairEntry pe = (PairEntry) getRow(row);

    switch (col) {
      case 0:
        return;
      case 1:
        pe.setSource(data.toString());
        break;
    }
  }

  public void setEdit(boolean[] edit) {
    this.edit = edit;
  }

  public boolean isCellEditable(int row, int col) {
    if (edit == null)
      return false;
    // The flags are indexed by column, so the array needs at least as many entries as there are
    // columns.
    return edit[col];
  }

  public PairEntry findEntry(String target) {
    PairEntry pe = null;
    for (int i = 0; i < modelData.size(); i++) {
      pe = (PairEntry)modelData.elementAt(i);
      // The argument is the receiver of equals, so a null argument throws, while entries with a
      // null target simply do not match.
      if (target.equals(pe.getTarget()))
        return pe;
    }
    return null;
  }

}
