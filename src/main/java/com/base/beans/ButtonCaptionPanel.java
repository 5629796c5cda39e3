/*
 * Gives a caption panel a row of image buttons in its caption bar, each firing an action event
 * carrying its command string. The panel listens to its own mouse events, stores the last position
 * and press state, and repaints so ButtonCaptionBorder can draw hover and press effects. On
 * release it recomputes the same button geometry to find the button that was hit, then notifies
 * the listeners chained through AWTEventMulticaster.
 */
package com.base.beans;

import com.base.util.UiUtils;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.AbstractBorder;

public class ButtonCaptionPanel extends CaptionPanel implements MouseListener, MouseMotionListener {
	/**
	 * These are image sizes in pixels. Both the border and the hit test add 2, giving 18 px slots.
	 */
	public static final int BUTTON_WIDTH = 16;
	public static final int BUTTON_HEIGHT = 16;
	protected transient ActionListener aActionListener = null;

	class ButtonEntry{
		public String command;
		public String toolTip;
		public Image image;
	}
	/**
	 * Buttons are kept in insertion order, which is also their order from left to right in the
	 * caption bar.
	 */
	protected Vector buttons;

	protected boolean press = false;
	protected int mouseX;
	protected int mouseY;

	/**
	 * ButtonCaptionPanel constructor.
	 */
	public ButtonCaptionPanel() {
		super();
		// init must run after super so that buttons exists before any mouse event or paint.
		init();
	}
	/**
	 * ButtonCaptionPanel constructor.
	 * @param caption java.lang.String
	 */
	public ButtonCaptionPanel(String caption) {
		super(caption);
		init();
	}

	/**
	 * ButtonCaptionPanel constructor.
	 * @param layout java.awt.LayoutManager
	 */
	public ButtonCaptionPanel(LayoutManager layout) {
		super(layout);
		init();
	}

	/**
	 * Creates the button list and registers the mouse listeners.
	 */
	private void init() {
		buttons = new Vector();
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}
	/**
	 * @return boolean
	 */
	public boolean isPress() {
		return press;
	}
	/**
	 * @return int
	 */
	public int getMouseX() {
		return mouseX;
	}
	/**
	 * @return int
	 */
	public int getMouseY() {
		return mouseY;
	}
	/**
	 * @param command java.lang.String
	 * @param image java.lang.String
	 * @param toolTip java.lang.String
	 */
	public void addButton(String command, String image, String toolTip) {
		ButtonEntry b = new ButtonEntry();
		b.command = command;
		b.toolTip = toolTip;
		// The image is loaded right away from the given name through UiUtils.
		b.image = UiUtils.getImage(image);
		buttons.addElement(b);
	}
	/**
	 * Returns the live vector, which the border reads again on every paint.
	 */
	public Vector getButtons(){
		return buttons;
	}
	/**
	 * @return AbstractBorder
	 */
	protected AbstractBorder getCaptionBorder() {
		// CaptionPanel's constructor calls this before init runs, so it must not use buttons or
		// any other instance field.
		return new ButtonCaptionBorder();
	}
	/**
	 * mouseClicked method comment.
	 */
	public void mouseClicked(MouseEvent e) {}
	/**
	 * mouseDragged method comment.
	 */
	public void mouseDragged(MouseEvent e) {}
	/**
	 * mouseEntered method comment.
	 */
	public void mouseEntered(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
		repaint();
	}
	/**
	 * mouseExited method comment.
	 */
	public void mouseExited(MouseEvent e) {
		// The exit position is stored too. When that point lies outside every button, the next
		// paint drops the hover highlight.
		mouseX = e.getX();
		mouseY = e.getY();
		repaint();
	}
	/**
	 * mouseMoved method comment.
	 */
	public void mouseMoved(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
		repaint();

	}
	/**
	 * mousePressed method comment.
	 */
	public void mousePressed(MouseEvent e) {
		// The press flag makes the border draw the hovered button sunk.
		press = true;
		mouseX = e.getX();
		mouseY = e.getY();
		repaint();
	}
	/**
	 * mouseReleased method comment.
	 */
	public void mouseReleased(MouseEvent e) {
		press = false;
		mouseX = e.getX();
		mouseY = e.getY();
		repaint();
		// This cast requires the border to be the one getCaptionBorder installed; any other border
		// set later throws ClassCastException here.
		ButtonCaptionBorder bc = (ButtonCaptionBorder)this.getBorder();
		Insets is = bc.getBorderInsets(this);
		Dimension size = this.getSize();
		// This must mirror the formula in ButtonCaptionBorder.paintBorder. Using the panel width
		// matches it, because the border is painted at full component size.
		int xPos = size.width - (buttons.size() * (BUTTON_WIDTH + 2) + is.right + 4);
		int yPos = (is.top - BUTTON_HEIGHT)/2;
		ButtonEntry be = null;
		for (int i = 0; i < buttons.size(); i++) {
			be = (ButtonEntry)buttons.elementAt(i);
			// Only the first button containing the point fires; break stops the scan.
			if (mouseX>= xPos && mouseX <= xPos+BUTTON_WIDTH+2 && mouseY >= yPos && mouseY <= yPos+BUTTON_HEIGHT +2) {
				fireActionPerformed(be.command);
				break;
			}
			xPos+=BUTTON_WIDTH + 2;
		}
	}
	// Event support
	public void addActionListener(java.awt.event.ActionListener newListener) {
		// AWTEventMulticaster.add and remove accept a null chain, so no listener needs to exist
		// beforehand.
		aActionListener =
			AWTEventMulticaster.add (aActionListener, newListener);
	}

	public void removeActionListener(java.awt.event.ActionListener newListener) {
		aActionListener =
			AWTEventMulticaster.remove (aActionListener, newListener);
	}
	private void fireActionPerformed(String cmd) {
		// With no listeners registered, no event object is created.
		if (aActionListener == null)
			return;
		aActionListener.actionPerformed(
			new ActionEvent(
				this,
				ActionEvent.ACTION_PERFORMED,
				cmd));
	}
   /**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// This is a demo window with two buttons whose commands are printed on stdout.
		try {
			ButtonCaptionPanel ps = new ButtonCaptionPanel("Caption Panel");
			ps.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					System.out.println(">>> "+e.getActionCommand());
				}
			});
			ps.addButton("add","add.gif", "ADD" );			
			ps.addButton("del","delete.gif", "DELETE" );			
			ps.setSize(150, 400);
			ps.setPreferredSize(ps.getSize());
			ps.setCaptionColorStart(new Color(78,78,78));
			ps.setCaptionColorEnd(new Color(205,203,197));
			ps.setLayout(new BorderLayout());
			JLabel lb = new JLabel("BORDER");
			lb.setBackground(Color.blue);
			ps.add(lb, BorderLayout.CENTER);
			JFrame frame = new JFrame();
			frame.setContentPane(ps);
			frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
			frame.pack();
			frame.show();
		} catch (Throwable exception) {
			exception.printStackTrace(System.out);
		}
	}
}
