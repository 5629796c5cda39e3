package com.base.beans;

import com.base.util.UiUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * JWindow 를 상속받아서 만든 프로그레스 창입니다.<br>
 * working() : 프로그래스 창이 나타납니다.<br>
 * completed() : 프로그래스 창이 사라집니다.<br>
 * setMessage() : 현재 진행 상태를 문자열로써 입력합니다.<br>
 */

public class WorkingWindow extends JWindow {
	
	private JPanel main = null;
	private JLabel lbMessage = null;	// 현재 작업 상태를 문자열로 입력
	
	private Color borderColor = null;
	private Color foreColor = null;
	private Color backColor = null;
	
	/**
	 * 생성시 필요한 모든 옵션을 지정해주어야 합니다.
	 * @param owner 창의 위치 기준이 되는 부모 창
	 * @param back 프로그래스 창의 배경색
	 * @param fore 메시지의 글자색
	 * @param border 프로그래스 창의 테두리색
	 */
	public WorkingWindow(Window owner, Color back, Color fore, Color border) {
		super(owner);
		backColor = back;
		foreColor = fore;
		borderColor = border;
		init();
	}
	
	/**
	 * 기본 색상으로 생성합니다.
	 * @param owner 창의 위치 기준이 되는 부모 창
	 */
	public WorkingWindow(Window owner) {
		// Default colors are used for the background, the text and the border.
		this(owner, new Color(178, 224, 253), Color.black, new Color(20,105,171));
	}
	
	private void init() {
		main = new JPanel();
		main.setBackground(backColor);
		main.setBorder(BorderFactory.createLineBorder(borderColor));
		main.setPreferredSize(new Dimension(270, 80));
		main.setLayout(new java.awt.BorderLayout());
		
		// Default message shown until setMessage is called.
		lbMessage = new JLabel("\ufffd\u06fe\ufffd \ufffd\ufffd\ufffd\u0534\u03f4\ufffd. \ufffd\ufffd\u00f8\ufffd \ufffd\ufffd\u0677\ufffd \ufffd\u05bd\u02bd\u00ff\ufffd.");
		lbMessage.setForeground(foreColor);
		lbMessage.setFont(new Font("dialog", Font.PLAIN, 11));
		lbMessage.setHorizontalAlignment(SwingConstants.CENTER);
		
		main.add(lbMessage, BorderLayout.CENTER);
		this.setContentPane(main);
		this.pack();
		
		// Sets an initial position. working() recomputes the position over the owner each time it
		// is shown.
		UiUtils.locationCenter(this);
	}
	
	/**
	 * 상태 문자열을 입력합니다.
	 * @param msg 표시할 문자열 (null 이면 무시)
	 */
	public void setMessage(String msg) {
		if (msg != null) {
			lbMessage.setText(msg);
		}
	}
	
	/**
	 * 프로그래스창이 나타납니다.
	 */
	public void working() {
		Window own = this.getOwner();
		Point p = new Point();
		SwingUtilities.convertPointToScreen(p, own);
		Dimension size = own.getSize();
		Dimension me = this.getSize();
		
		// Centers over the owner. An owner at 100,100 sized 800x600 and a 270x80 window give
		// 365,360.
		this.setLocation(p.x + (size.width/2 - (me.width/2)), 
				p.y + (size.height/2 - (me.height/2)));
		
		// The wait cursor applies only over this window's panel, not over the owner.
		main.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		UiUtils.working(this);
		this.setVisible(true);
	}
	
	/**
	 * 프로그래스창이 사라집니다.
	 */
	public void completed() {
		// Does nothing when the window is not shown, so repeated calls have no effect.
		if (!this.isVisible()) {
			return;
		}
		UiUtils.completed(this);
		main.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.setVisible(false);
	}
}
