package com.base.table.edit;

/**
 * <p>Description:自定义编辑框</p>
 */

public interface INotifyCellEditor {
	/**
	 * 定义在编辑完毕以后处理事件，处理的数据为原始数据，<code>completedEditing</code> 在<code>fireCompletedEditing</code>
	 * 时激发
	 *
	 * @param value Object
	 */
	public void completedEditing(Object value);
}
