/*
 * A label that paints several lines of text, each in an equal horizontal band with an optional
 * background colour per line. setText splits on newlines into the array that paintComponent draws.
 * With no array set, it paints as an ordinary label.
 */
package com.base.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class MultiLabel extends JLabel {

	private String[] text = null;

	private Color[] lineColor = null;

	public MultiLabel() {
		super();
	}

	@Override
	public void paintComponent(Graphics g) {
		if (text == null) {
			super.paintComponent(g);
			return;
		}

		FontMetrics fm = g.getFontMetrics();

		Dimension size = this.getSize();
		// Integer division: a height of 50 with 3 lines gives 16-pixel bands and leaves 2 pixels
		// of background at the bottom. An empty array would divide by zero.
		int gap = size.height / text.length;
		int x = 1, y = 0, w = size.width, h = gap;

		g.setColor(this.getBackground());
		g.fillRect(0, 0, size.width, size.height);
		for (int i = 0; i < text.length; i++) {
			// Lines beyond the end of the colour array fall back to the label background.
			if (lineColor != null && i < lineColor.length) {
				g.setColor(lineColor[i]);
			} else {
				g.setColor(this.getBackground());
			}
			g.fillRect(0, y, size.width, h);
			g.setColor(this.getForeground());
			this._drawText((Graphics2D) g, fm, text[i], w, h, x, y, this.getHorizontalAlignment());
			y += gap;
		}
	}

	private void _drawText(Graphics2D g, FontMetrics fm, String str, int w, int h, int x, int y, int align) {
		// Baseline offset that centres the text vertically in its band: (band height - font
		// height) / 2 + ascent.
		int posY = (h - fm.getHeight()) / 2 + fm.getAscent();

		if (align == JLabel.CENTER) {
			int newX = (w - fm.stringWidth(str)) / 2 + x;
			g.drawString(str, newX, y + posY);
		} else if (align == JLabel.RIGHT) {
			// Right-aligned text ends 2 pixels inside the band's right edge, and left-aligned text
			// starts 2 pixels in.
			int newX = w - fm.stringWidth(str) + x;
			g.drawString(str, newX - 2, y + posY);
		} else {
			g.drawString(str, x + 2, y + posY);
		}
	}

	public String[] getMultiText() {
		return text;
	}

	public void setMultiText(String[] text) {
		this.text = text;
		this.repaint();
	}

	/**
	 * @return Returns the lineColor.
	 */
	public Color[] getLineColor() {
		return lineColor;
	}
	/**
	 * @param lineColor The lineColor to set.
	 */
	public void setLineColor(Color[] lineColor) {
		// No repaint is triggered, so new colours show on the next paint, for example after
		// setMultiText.
		this.lineColor = lineColor;
	}

	@Override
	public void setText(String text) {
		// A null text is ignored and the current lines stay.
		if (text == null) {
			return;
		}

		String[] str = text.split("\n");
		this.setMultiText(str);
	}
}
