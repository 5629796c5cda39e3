package com.base.beans;

/**
 * 공통코드를 이용한 콤보를 생성할 때 항상 같은 형식이 필요하므로 사용할 객체입니다. 형식은 콤보에 항목을 추가하는 addItem 입니다. <br>
 * addItem(String, String, boolean) 인 추가 함수가 필수로 구현되어야 합니다.
 */
public abstract class XMLBaseCombo {

	private String id;

	/**
	 * One code/value pair. enable is passed on to DualValueCombo.addItem, and toString shows only
	 * code and value.
	 */
	protected class ComboItem {
		public String code;
		public String value;
		public boolean enable;

		public ComboItem(String c, String v, boolean e) {
			this.code = c;
			this.value = v;
			this.enable = e;
		}

		public String toString() {
			StringBuilder sb = new StringBuilder("[")
				.append(this.code)
				.append(",")
				.append(this.value)
				.append("] ");
			return sb.toString();
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 콤보를 설정하는 추상 함수입니다.
	 * 
	 * @param target
	 *          : 설정할 콤보 객체.
	 */
	public abstract void setupCombo(DualValueCombo target);

	/**
	 * 코드 값을 이용하여 콤보에 설정된 값을 추출합니다.
	 * 
	 * @param key
	 *          : 코드
	 * @return String : 결과
	 */
	public abstract String findDisplayValue(String key);

}
