/*
 * Shows a small borderless window holding an animated icon, centered over its owner while work
 * runs. working() positions the window, sets a wait cursor, passes the window to UiUtils.working
 * and shows it. completed() reverses those steps and hides it.
 */
package com.base.beans;

import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class WaitWindow extends JWindow {
	
	private JPanel panel;
	public WaitWindow() {
		super();
		init();
	}

	public WaitWindow(Window owner) {
		super(owner);
		init();
	}
	
	private void init() {
		this.getLayeredPane().setLayout(new java.awt.BorderLayout());
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setPreferredSize(new Dimension(171,46));
		
		this.getContentPane().add(panel, BorderLayout.CENTER);
		JLabel label = new JLabel();
		
		panel.add(label, BorderLayout.CENTER);
		label.setIcon(UiUtils.getIcon("working.gif"));
		
		this.pack();
	}
	
	/**
	 * Converts the owner's origin to screen coordinates, then offsets by half the size difference:
	 * an 800x600 owner at (100, 50) and this 171x46 window give (415, 327).
	 */
	public void working() {
		Window own = this.getOwner();
		Point p = new Point();
		SwingUtilities.convertPointToScreen(p, own);
		Dimension size = own.getSize();
		Dimension me = this.getSize();
		
		this.setLocation(p.x + (size.width/2 - (me.width/2)), 
				p.y + (size.height/2 - (me.height/2)));
		
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		UiUtils.working(this);
		this.setVisible(true);
	}
	
	/**
	 * Returns at once when the window is already hidden, so repeated calls do nothing.
	 */
	public void completed() {
		if (!this.isVisible()) {
			return;
		}
		UiUtils.completed(this);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.setVisible(false);
	}
}
