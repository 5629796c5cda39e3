package com.base.table.edit;

/**
 * <p>Title: 预先探测接口</p>
 *
 */

public interface IPrepareCellEditor {
	/**
	 * 当列编辑动作首先通知处理对象，用于预先处理各种动作以便后续编辑动作顺利进行
	 * @param source String 列首值
	 * @param target NotifyCellEditor 本次编辑用（结果保存器）
	 */
	public void prepare(String source, NotifyCellEditor target);

	/**
	 * 通过列首值获取编辑框标题
	 * @param source String 列首值
	 * @return String
	 */
	public String getTitle(String source);

	/**
	 * 获取列标题数据，供选择模式编辑返回对象使用的
	 * @param source String
	 * @return String[]
	 */
	public String[] getColumnTitle(String source);

}
