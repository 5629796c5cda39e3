/*
 * Adds a row of image buttons to the caption bar of a ButtonCaptionPanel, right-aligned. On each
 * paint it reads the button list, the last mouse position and the press flag from the panel, draws
 * the hovered button raised or sunk, and puts the hovered button's tip on the panel.
 */
package com.base.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

public class ButtonCaptionBorder extends CaptionBorder {

	/**
	 * @see javax.swing.border.Border#paintBorder(Component, Graphics, int, int, int, int)
	 */
	public void paintBorder(
		Component c,
		Graphics g,
		int x,
		int y,
		int width,
		int height) {
		super.paintBorder(c, g, x, y, width, height);
		if (c instanceof ButtonCaptionPanel) {
			ButtonCaptionPanel bt = (ButtonCaptionPanel) c;
			Vector buttons = bt.getButtons();
			Insets is = super.getBorderInsets(c);
			// Each slot is 18 px wide. For example, with a width of 150, two buttons and no shadow
			// (right inset 1), the first slot starts at 150 - (36 + 1 + 4) = 109.
			int xPos = width - (buttons.size() * (ButtonCaptionPanel.BUTTON_WIDTH + 2) + is.right + 4);
			// This centers the buttons in the top inset. The default caption height of 22 gives a
			// top inset of 23, so the buttons start at y = (23 - 16) / 2 = 3.
			int yPos = (is.top - ButtonCaptionPanel.BUTTON_HEIGHT)/2;
			ButtonCaptionPanel.ButtonEntry e = null;
			// The tip of the hovered button, if any, set once after the loop.
			String toolTip = null;
			for (int i = 0; i < buttons.size(); i++) {
				e = (ButtonCaptionPanel.ButtonEntry) buttons.elementAt(i);
				// The hit box spans 18 px inclusive on each axis. It must match the test in
				// ButtonCaptionPanel.mouseReleased, or a button would highlight without firing.
				if (bt.getMouseX()>= xPos && bt.getMouseX() <= xPos+ButtonCaptionPanel.BUTTON_WIDTH+2 && bt.getMouseY() >= yPos && bt.getMouseY() <= yPos+ButtonCaptionPanel.BUTTON_HEIGHT +2) {
						toolTip = e.toolTip;
					if (!bt.isPress()) {
						g.setColor(Color.lightGray);
						g.draw3DRect(xPos, yPos, ButtonCaptionPanel.BUTTON_WIDTH+2, ButtonCaptionPanel.BUTTON_HEIGHT + 2, true);
						g.drawImage(e.image, xPos+1, yPos+1, c);
					} else {
						g.setColor(Color.lightGray);
						g.draw3DRect(xPos, yPos, ButtonCaptionPanel.BUTTON_WIDTH+2, ButtonCaptionPanel.BUTTON_HEIGHT + 2, false);
						// While pressed, the image moves 1 px right and down to look sunk.
						g.drawImage(e.image, xPos+2, yPos+2, c);
					}							
				} else {
					g.drawImage(e.image, xPos+1, yPos+1, c);
				}
				xPos+=ButtonCaptionPanel.BUTTON_WIDTH + 2;
			}
			// Passing null clears the tooltip when no button is under the mouse.
			bt.setToolTipText(toolTip);
		}
	}
}
