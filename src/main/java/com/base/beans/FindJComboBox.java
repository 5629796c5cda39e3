/*
 * An editable combo box that registers itself as its own key listener, although all three key
 * handlers are empty. It preloads a fixed list of strings, starting with an empty one; main shows
 * one in a packed frame.
 */
package com.base.beans;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class FindJComboBox extends JComboBox implements KeyListener {
	public FindJComboBox() {
		_initialize();
	}

	public FindJComboBox(Object[] items) {
		super(items);
		_initialize();
	}

	public FindJComboBox(Vector items) {
		super(items);
		_initialize();
	}

	public FindJComboBox(ComboBoxModel aModel) {
		super(aModel);
		_initialize();
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Every constructor calls this after the superclass has installed any given items, so the
	 * fixed strings are appended after those items.
	 */
	private void _initialize() {
		this.addKeyListener(this);
		this.setEditable(true);
		this.addItem("");
		this.addItem("1234");
		this.addItem("12345");
		this.addItem("123456");
		this.addItem("1234abc");
	}

	public static void main(String[] args) {
		JFrame ff = new JFrame();
		FindJComboBox fc = new FindJComboBox();

		ff.getContentPane().setLayout(new BorderLayout());
		ff.getContentPane().add(fc, BorderLayout.CENTER);
		ff.pack();
		ff.show();
	}
}
