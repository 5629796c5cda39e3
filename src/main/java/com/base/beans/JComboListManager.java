/*
 * A lazily created singleton that keeps named combo-box histories as string properties in a file
 * under the user's home directory. The file is read once, when the instance is created. setList
 * changes only memory until saveList writes the whole set back.
 */
package com.base.beans;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class JComboListManager {

	private static final String FILE_NAME = "combo.lst";
	private String listFile;
	private Properties list = null;
	private static JComboListManager instance;

	/**
	 * Creates the ngm folder under user.home if needed, so that saveList has a directory to write
	 * into.
	 */
	private JComboListManager() { // constructor
		String userHome = System.getProperty("user.home") + "/ngm/";
		new File(userHome).mkdirs();
		listFile = userHome + FILE_NAME;

		list = new Properties();
		_readList();
	}

	public static JComboListManager getInstance() {
		if (instance == null) {
			instance = new JComboListManager();
		}

		return instance;
	}

	/**
	 * A missing or unreadable file is silently ignored and leaves the list empty.
	 */
	private void _readList() {
		try {
			list.clear();
			FileInputStream fi = new FileInputStream(listFile);
			list.load(fi);
			fi.close();
		} catch (Exception e) {
		}
	}

	public synchronized void saveList() {
		FileOutputStream fo;
		try {
			fo = new FileOutputStream(listFile);
			list.store(fo, "JANE DOE");
			fo.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String getList(String id) {
		return list.getProperty(id);
	}

	public void setList(String id, String data) {
		list.setProperty(id, data);
	}
}
