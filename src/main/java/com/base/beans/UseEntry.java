/*
 * Holds the values for one UseCanvas bar: a title, an optional label drawn over the bar, and max
 * and current values from which a truncated percentage text is derived.
 */
package com.base.beans;

/**
 * UseEntry 는 UseCanvas 에서 한 항목의 상태를 표시할 Entry 입니다.
 */

public class UseEntry {


	private String title;			// 항목 왼쪽에 표시되는 이름
	private String displayLabel;	// progressbar 위에 표시되는 문자열
	private long minValue;
	private long maxValue;
	private long currentValue;
	
	public long getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}
	public long getMinValue() {
		return minValue;
	}
	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public long getCurrentValue() {
		return currentValue;
	}
	public void setCurrentValue(long currentValue) {
		this.currentValue = currentValue;
	}
	
	/**
	 * Returns "0 %" when max is zero so there is no division by zero. Otherwise it truncates
	 * current/max*100: 30 of 120 gives "25 %", and 2 of 3 gives "66 %". A current value above max
	 * gives more than 100.
	 */
	public String getUsePercent() {
		if (this.maxValue == 0) {
			return "0 %";
		}
		return new StringBuilder(String.valueOf((int)((double)this.currentValue /
				this.maxValue* 100))).append(" %").toString();
	}
	public String getDisplayLabel() {
		return displayLabel;
	}
	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}
}
