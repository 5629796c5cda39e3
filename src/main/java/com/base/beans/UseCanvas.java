/*
 * Draws a list of UseEntry rows as labeled horizontal bars on a double-buffered canvas. The fixed
 * layout is drawn by _drawFrame through offGrp: the background, the caption band, the
 * right-aligned titles and the empty bar outlines. _drawValue then copies offImage onto showGrp
 * and overlays each bar's fill, percentage and label, and paintComponent draws showImage to the
 * screen. Both passes share one row geometry, and x1Position/x2Position are set only by
 * _drawFrame, so _drawFrame must run before _drawValue. Resizing and setMonitorEntry rebuild both
 * layers in that order.
 */
package com.base.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.Collection;
import java.util.Vector;

/**
 * 항목(UseEntry)별 사용률을 progressbar 형태로 보여주는 Component 입니다.
 * DoubleBufferedCanvas 객체를 상속받아 구현하였습니다.<p>
 * 각 항목은 다음 값을 사용합니다.
 * 1. title        : 항목 왼쪽에 표시되는 이름
 * 2. max_value    : 최대값(전체 값)
 * 3. current_val  : 현재 값
 * 4. displayLabel : progressbar 위에 표시되는 문자열
 * </p>
 * @see DoubleBufferedCanvas
 */

public class UseCanvas extends DoubleBufferedCanvas {
	
	/**
	 * Pixel height of each bar; every row centers a bar of this height vertically within its row
	 * height.
	 */
	protected static final int LINE_HEIGHT = 16;
	
	/**
	 * Besides the horizontal margin, this value is subtracted from the image height when the row
	 * height is computed.
	 */
	protected static final int LEFT_MARGIN = 4;
	protected static final int TOP_MARGIN  = 2;
	
	protected static final Color progBorderColor = new Color(64, 64, 64);
	private static final Color startColor = new Color(235, 243, 233);
	protected static final Color endColor = new Color(255, 255, 255);
	protected static final Color warningColor = new Color(250, 110, 110);
	
	// Entry 를 보관하는 Vector
	private Vector monitorEntry = null;
	
	// 캡션에 보여질 문자열 
	private String captionString = null;
	// 캡션의 높이
	private int captionHeight = 0;
	
	// progressbar 가 시작되는 x 좌표
	private int x1Position = 0;
	// progressbar 가 종료되는 x 좌표
	private int x2Position = 0;
	
	// progressbar 의 fill color 를 보관
	private Color fillColor = new Color(0, 128, 128);
	
	public UseCanvas() {
		super();
		monitorEntry = new Vector();
	}

	/**
	 * Rebuilds both buffers only when the component size differs from the buffered image size, so
	 * ordinary repaints just draw the existing showImage.
	 */
	public void paintComponent (Graphics g) {
		Dimension size = this.getSize();
		if((imageWidth != size.width) || (imageHeight != size.height)) {
			_makeImage(size.width, size.height);
			_drawValue();
		}
		if(showImage != null) {
			g.drawImage(showImage, 0, 0, this);
		}
	}
	
	/**
	 * 이미지 생성 및 초기화
	 */	
	private void _makeImage(int w, int h) {
		super.makeImage(w, h, this.getFont());	// 더블 버퍼링
		try {
			_drawFrame();
		} catch (Exception x) {
			x.printStackTrace();
		}
	}
	
	/**
	 * UseCanvas 화면 구성
	 */
	private void _drawFrame () {
		if (offGrp == null) {
			return;
		}
		// 배경과 caption 영역을 그린다.
		Paint oldPaint = offGrp.getPaint();
		GradientPaint gradient = new GradientPaint(0.0f, captionHeight,
				   Color.white,
				   0.0f, imageHeight-captionHeight,
				   new Color(240, 240, 240));
		offGrp.setPaint(gradient);
		offGrp.fillRect(0, captionHeight, imageWidth, imageHeight - captionHeight);

		// The caption band is drawn only when captionHeight is positive; at zero the gradient
		// background covers the whole image.
		if (captionHeight > 0) {
			gradient = new GradientPaint(0.0f, 0.0f,
					new Color(22, 49, 117), imageWidth, captionHeight, new Color(161, 196, 235));
			offGrp.setPaint(gradient);
			offGrp.fillRect(0, 0, imageWidth, captionHeight);
		}
		offGrp.setPaint(oldPaint);

		// 이하 지정된 Font 를 바탕으로 버퍼에 저장
		FontMetrics fm = offGrp.getFontMetrics();
		
		// caption 을 출력
		if (this.getCaptionHeight() > 0) {
			Font old = offGrp.getFont();
			offGrp.setFont(new Font("sansserif", Font.PLAIN, 12));
			fm = offGrp.getFontMetrics();
			
			if (captionString != null) {
				int x = TOP_MARGIN;
				// Centers the caption text vertically in the band; abs keeps y non-negative when
				// the font is taller than the band.
				int y = Math.abs((captionHeight-fm.getHeight()) / 2);
				offGrp.drawString(captionString, x + 4, y + fm.getAscent());
			}
			
			// Restores the component font so the title widths measured below, and the titles
			// drawn, use it rather than the caption font.
			offGrp.setFont(old);
			fm = offGrp.getFontMetrics();
		}
		
		// transaction entry 입력 여부 확인
		// 입력되지 않으면 return
		int i = 0;
		// With no entries only the background and caption are drawn; this also keeps the division
		// by the entry count below from seeing zero.
		if (monitorEntry.size() == 0) {
			return;
		}
		
		// Row height is (imageHeight - LEFT_MARGIN - captionHeight) / cnt; for example a 200-pixel
		// image with a 20-pixel caption and 4 entries gives (200 - 4 - 20) / 4 = 44 pixels per
		// row, starting at y = TOP_MARGIN + 20 = 22.
		int cnt = monitorEntry.size();
		int maxValue = 0;
		int tmp = 0;
		
		UseEntry ent = null;
						
		// Finds the widest title so every title can be right-aligned against one column, with the
		// bars starting just after it.
		for (i=0; i<cnt; i++) {
			ent = (UseEntry)monitorEntry.elementAt(i);
			if (ent.getTitle() != null) {
				tmp = fm.stringWidth(ent.getTitle());
			}
			if (tmp > maxValue) {
				maxValue = tmp;
			}
		}
		
		// y 축의 좌표 초기화
		tmp = imageHeight - LEFT_MARGIN - captionHeight;
		// 전체 목록 사이의 간격을 설정한다.
		int gap = tmp / cnt;
		
		int startY = TOP_MARGIN + captionHeight;			
 		// Bars span from 3 pixels right of the title column to a right column wide enough for "100
 		// %", which is where _drawValue prints the percentage.
 		x1Position = LEFT_MARGIN + maxValue + 3;
		x2Position = imageWidth - (LEFT_MARGIN + fm.stringWidth("100 %")) - 3;

		// 상단 한줄(caption)은 비워두고 시작함.
		for (i=0; i<cnt; i++) {
			ent = (UseEntry) monitorEntry.elementAt (i);
			_drawOneEntry (offGrp, LEFT_MARGIN, startY,
					x2Position - x1Position,
					gap, maxValue,
					ent);
			startY += gap;
		}
	}
	
	/**
	 * Draws the fixed part of one row: the title, right-aligned to end at x + strWidth and
	 * centered vertically in a row of height h, and an empty gradient bar w wide and LINE_HEIGHT
	 * tall. The bar starts 3 pixels after the title column, which equals x1Position when called
	 * with LEFT_MARGIN and the widest title width. A null entry or null title draws as an empty
	 * string.
	 */
	private static void _drawOneEntry(Graphics2D g
			, int x, int y
			, int w, int h
			, int strWidth
			, UseEntry entry) {
		String title = null;
		if (entry == null) {
			title = "";
		} else {
			title = entry.getTitle();
		}
		title = (title == null)?"":title;
		
		FontMetrics fm = g.getFontMetrics();
		int startX = 0;
		int startY = 0;
		
		int mid = (h-fm.getHeight())/2;
		
		// 라인 Title
		g.setColor(Color.black);
		// 타이틀 (오른쪽 정렬)
		startX = x + strWidth - fm.stringWidth(title);
		g.drawString(title, startX, y + mid + fm.getAscent());
		
		startX = x + strWidth + 3;
		startY = y + (h-LINE_HEIGHT)/2;
		
		Paint oldPaint = g.getPaint();
		GradientPaint gradient = new GradientPaint(startX, startY, 
				startColor, startX + w, startY + LINE_HEIGHT,
				endColor);
		g.setPaint(gradient);
		g.fillRect(startX, startY, w, LINE_HEIGHT);
		g.setPaint(oldPaint);
		
		g.setColor(progBorderColor);
		g.drawRect(startX, startY, w, LINE_HEIGHT);
	}
	
	/**
	 * Copies the frame image into the visible buffer and overlays the values; it does nothing
	 * until both graphics buffers exist. It recomputes the same row height and starting y as
	 * _drawFrame, so the fills land inside the outlines drawn there.
	 */
	private void _drawValue() {
		if (offGrp == null) {
			return;
		}
		if (showGrp == null) {
			return;
		}		
		showGrp.drawImage(offImage, 0, 0, null);
		
		// transaction entry 입력 여부 확인
		// 입력되지 않으면 return
		if (this.monitorEntry.size() == 0) {
			return;
		}
		
		UseEntry ent = null;
		// y 축의 좌표 초기화. 전체 목록 사이의 간격을 설정한다.
		int gap = (imageHeight - LEFT_MARGIN - captionHeight) / this.monitorEntry.size();
		int startY = TOP_MARGIN + captionHeight;
		
		String label = null;
		FontMetrics fm = null;
		int xPos = 0;
		
		for (int i=0; i<this.monitorEntry.size(); i++) {
			ent = (UseEntry) monitorEntry.elementAt (i);
			
			// A bar is filled only when both max and current are nonzero, but the percentage is
			// printed either way. Fill width is the bar width times current/max, less 1 for the
			// border: a 300-pixel bar with 30 of 120 gives 300 * 0.25 - 1 = 74. The +1 offsets and
			// LINE_HEIGHT - 2 keep the fill inside the outline.
			if (ent.getMaxValue() != 0 && ent.getCurrentValue() != 0) {
			_fillProgress(showGrp,
						  x1Position + 1, startY + (gap - LINE_HEIGHT) / 2 + 1, 
						  (int)((x2Position - x1Position) * ((double)ent.getCurrentValue() / ent.getMaxValue())) - 1,
						  LINE_HEIGHT - 2);
			
			// Use Percent
			_drawUsePercent(showGrp, x2Position, startY,
					imageWidth - x2Position - LEFT_MARGIN,
					gap, ent.getUsePercent());
			} else {
				_drawUsePercent(showGrp, x2Position, startY,
						imageWidth - x2Position - LEFT_MARGIN,
						gap, ent.getUsePercent());
			}
			
			label = ent.getDisplayLabel();
			
			// The label is centered horizontally across the full bar width and placed at the bar's
			// top plus the font ascent.
			if (label != null && label.length() > 0) {
				fm = showGrp.getFontMetrics();
				
				xPos = ((x2Position - x1Position) - fm.stringWidth(label)) / 2;
				showGrp.setColor(Color.black);
				showGrp.drawString(label, x1Position + xPos,
						startY + (gap - LINE_HEIGHT) / 2 + 1 +
						fm.getAscent());
			}
			
			startY += gap;
		}
	}

	/**
	 * Fills a white rectangle, then a fill-color-to-white gradient over the top half and a
	 * white-to-fill-color gradient over the bottom half, so the band is lightest in the middle.
	 * With h = 14, half is 7: the top covers rows y to y+6, the bottom covers y+8 to y+14, and row
	 * y+7 keeps the white background.
	 */
	private void _fillProgress(Graphics2D g, int x, int y, int w, int h) {
		int half = h / 2;
		
		// progress 를 채운다.
		Paint oldPainter = g.getPaint();
			
		g.setColor(Color.white);
		
		// 배경을 채운다.(배경은 화이트)
		g.fillRect (x, y, w, h);
		
		// work 영역을 채운다.(위의 절반)
		GradientPaint gradient = new GradientPaint(
				x, y, this.getFillColor(),
				x, y + half, Color.white);
		g.setPaint(gradient);
		g.fillRect(x, y, w, half);

		// work 영역을 채운다.(아래 절반)
		gradient = new GradientPaint(x, y + half + 1, Color.white,
				x, y + h, this.getFillColor());
		g.setPaint(gradient);
		g.fillRect(x, y + half + 1, w, half);
		
		// 작성 후 원복
		g.setPaint(oldPainter);
	}

	/**
	 * Right-aligns the percentage text so it ends at x + w and centers it vertically in a row of
	 * height h.
	 */
	private static void _drawUsePercent(Graphics2D g,
			int x, int y,
			int w, int h,
			String per) {
		FontMetrics fm = g.getFontMetrics();
		int mid = (h - fm.getHeight())/2;
		int startX = x + w - fm.stringWidth(per);
				
		// percent 값 설정.
		g.setColor(Color.black);
		g.drawString(per, startX, y + mid + fm.getAscent());
	}
	
	/**
	 * Also sets the preferred size so that layouts keep this size, and rebuilds the buffers only
	 * when the size actually changes.
	 */
	public void setSize (int w, int h) {
		super.setSize(w, h);
		this.setPreferredSize(this.getSize());
		if((imageWidth != w) || (imageHeight != h)) {
			_makeImage(w, h);
			_drawValue();
		}
	}
	
    public void setSize(Dimension dm) {
    	this.setSize(dm.width, dm.height);
	}
	
	public String getCaptionString() {
		return captionString;
	}

	public void setCaptionString(String captionString) {
		this.captionString = captionString;
	}
	
	public int getCaptionHeight() {
		return this.captionHeight;
	}
	
	public void setCaptionHeight(int captionHeight) {
		// Takes effect at the next frame rebuild, which happens on a resize or on setMonitorEntry.
		this.captionHeight = captionHeight;
	}
	
	public Color getFillColor() {
		return this.fillColor;
	}
	
	public void setFillColor(Color c) {
		this.fillColor = c;
	}
	
	// value 를 보관하는 Collection 에 추가한다.
	public void setMonitorEntry (Collection list) {
		// A null or empty collection returns early, so the current entries stay on screen and
		// cannot be cleared through this method. Otherwise the entries are replaced, both layers
		// are redrawn and a repaint is requested.
		if (list == null || list.size() == 0) {
			return;
		}
		this.monitorEntry.clear();
		this.monitorEntry.addAll(list);
		
		this._drawFrame();
		this._drawValue();
		this.repaint();
	}
	
}
