package com.base.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;

/*
 * JList that shows its CheckableItem elements as check boxes
 */
public class CheckboxJList extends JList {
	/**
	 * Renderer for checkbox JList
	 */
	class CheckListRenderer extends JCheckBox implements ListCellRenderer {
		public CheckListRenderer() {
			setBackground(UIManager.getColor("List.textBackground"));
			setForeground(UIManager.getColor("List.textForeground"));
		}

		/**
		 * One component is reused for every cell, so each call resets all its properties. value
		 * must be a CheckableItem or the cast throws.
		 */
		public Component getListCellRendererComponent(JList list,	Object value, int index,boolean isSelected, boolean hasFocus) {
			setEnabled(list.isEnabled());
			this.setSelected(((CheckableItem) value).isSelected());
			setFont(list.getFont());
			setText(value.toString());
			// Both stay null, so the list's own colours are always used.
			Color foreground = null;
			Color background = null;

			// Selected
			if (isSelected) {
				setForeground(foreground != null ? foreground : list.getSelectionForeground());
				setBackground(list.getSelectionBackground());
			} else {
				setForeground(foreground != null ? foreground : list.getForeground());
				setBackground(background != null ? background : list.getBackground());
			}
			return this;
		}
	}

	public CheckboxJList(){
		super();
		initialize();
	}
	/**
	 * CheckboxJList constructor comment.
	 */
	public CheckboxJList(Object[] listData) {
		super(listData);
		initialize();
	}

	/**
	 * CheckboxJList constructor comment.
	 * @param listData java.util.Vector
	 */
	public CheckboxJList(Vector listData) {
		super(listData);
		initialize();
	}

	/**
	 * CheckboxJList constructor comment.
	 * @param dataModel javax.swing.ListModel
	 */
	public CheckboxJList(ListModel dataModel) {
		super(dataModel);
		initialize();
	}
	/**
	 * Installs the check box renderer and toggles items on click.
	 */
	private void initialize() {
		// Every element must be a CheckableItem; CheckboxJListModel wraps plain objects for this.
		setCellRenderer(new CheckListRenderer());
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// locationToIndex gives the nearest row, so a click below the last row toggles
				// that row.
				int index = locationToIndex(e.getPoint());
				// An empty list has no row to toggle.
				if (index < 0) {
					return;
				}
				CheckableItem item = (CheckableItem) getModel().getElementAt(index);
				// Changes only the item; no model event is fired, so just the clicked cell is
				// repainted.
				item.setSelected(!item.isSelected());		
				Rectangle rect = getCellBounds(index, index);
				repaint(rect);
			}
		});
	}
}
