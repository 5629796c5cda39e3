package com.base.beans;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tooltip UI that paints each line of the tip text, split on '\n', on its own row.
 */
public class MultiLineToolTipUI extends BasicToolTipUI {

	public static ComponentUI createUI(JComponent c) {
		return new MultiLineToolTipUI();
	}

	private String[] getLines(JComponent c) {
		String tip = ((JToolTip) c).getTipText();
		return (tip == null) ? new String[0] : tip.split("\n");
	}

	public void paint(Graphics g, JComponent c) {
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets is = c.getInsets();
		String[] lines = getLines(c);
		g.setFont(c.getFont());
		g.setColor(c.getForeground());
		int y = is.top + fm.getAscent();
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], is.left + 3, y);
			y += fm.getHeight();
		}
	}

	/**
	 * Wide enough for the longest line and high enough for all of them.
	 */
	public Dimension getPreferredSize(JComponent c) {
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets is = c.getInsets();
		String[] lines = getLines(c);
		int w = 0;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, fm.stringWidth(lines[i]));
		}
		return new Dimension(w + 6 + is.left + is.right, fm.getHeight() * lines.length + is.top + is.bottom);
	}
}
