/*
 * Paints a BackgroundPanel by stretching its loaded image over the whole component, then lets the
 * basic panel UI paint over it.
 */
package com.base.beans;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class BackgroundPanelUI extends BasicPanelUI {
	protected Image back = null;

	public static ComponentUI createUI(JComponent c) {
		return new BackgroundPanelUI();
	}
	/**
	 * @see BasicPanelUI#update(Graphics, JComponent)
	 */
	public void update(Graphics g, JComponent c) {
		if (c instanceof BackgroundPanel) {
			back = ((BackgroundPanel) c).getBacgroundImage();
			if (back != null) {
				int w = c.getWidth();
				int h = c.getHeight();
				g.drawImage(back, 0, 0, w, h, null);
			}
		}
		// This calls paint instead of super.update, which skips the opaque background fill that
		// would otherwise cover the image.
		super.paint(g, c);
	}
}
