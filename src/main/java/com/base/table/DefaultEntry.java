/*
 * Holds two flags for a table row entry: whether it is a new row and whether it is being edited.
 * Both are plain fields with no checks or events.
 */
package com.base.table;

public class DefaultEntry {
  protected boolean newEntry = false;
  protected boolean editEntry = false;

  /**
   * An entry made with no argument counts as new and not in editing.
   */
  public DefaultEntry() {
    this(true);
  }

  public DefaultEntry(boolean isNew) {
    newEntry = isNew;
    editEntry = false;
  }
  /**
   * 是否处于编辑状态
   * @return boolean
   */
  public boolean isEditEntry() {
    return editEntry;
  }

  public void setEditEntry(boolean editEntry) {
    this.editEntry = editEntry;
  }

  /**
   * 是否为新数据行
   * @return boolean
   */
  public boolean isNewEntry() {
    return newEntry;
  }

  public void setNewEntry(boolean newEntry) {
    this.newEntry = newEntry;
  }
}
