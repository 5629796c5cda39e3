package com.base.beans;

/**
 * 전역변수 사용을 위한 클래스
 */
public class Globals {
	
	public static final int QUEUE_SIZE = 10;
	
	/**
	 * Default dialog size, 800 by 600.
	 */
	public static final int DIALOG_WIDTH = 800;
	public static final int DIALOG_HEIGHT = 600;
}
