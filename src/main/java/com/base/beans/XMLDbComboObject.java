package com.base.beans;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * DB_COMBO 엘리먼트에 의해서 생성된 콤보객체입니다. Items are read from the database through the
 * connection given to setConnection, each time they are needed.
 */
public class XMLDbComboObject extends XMLBaseCombo {

	private static Connection connection = null;

	private boolean distinct = false;
	private boolean empty = false;
	private boolean sql = false;
	private String tableName = null;
	private String codeColumn = null;
	private String valueColumn = null;

	/**
	 * Connection shared by every DB_COMBO; the caller opens and closes it.
	 */
	public static void setConnection(Connection con) {
		connection = con;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public void setSql(boolean sql) {
		this.sql = sql;
	}

	/**
	 * A table name, or a whole SELECT when sql is set.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName.trim();
	}

	public void setCodeColumn(String codeColumn) {
		this.codeColumn = codeColumn.trim();
	}

	public void setValueColumn(String valueColumn) {
		this.valueColumn = valueColumn.trim();
	}

	/**
	 * The SELECT given as TABLE text when sql is set; otherwise one built from the table and the
	 * two columns.
	 */
	private String getSelect() {
		if (sql) {
			return tableName;
		}
		return "SELECT " + (distinct ? "DISTINCT " : "") + codeColumn + ", " + valueColumn + " FROM " + tableName;
	}

	/**
	 * Reads one ComboItem per row, the code column as code and the value column as value.
	 */
	private Vector readItems() throws Exception {
		Vector items = new Vector();
		Statement stmt = connection.createStatement();
		try {
			ResultSet rs = stmt.executeQuery(getSelect());
			while (rs.next()) {
				items.addElement(new ComboItem(rs.getString(codeColumn), rs.getString(valueColumn), true));
			}
		} finally {
			stmt.close();
		}
		return items;
	}

	/**
	 * With empty set, an empty item (key "") comes first. A database error is printed and adds no
	 * row.
	 */
	public void setupCombo(DualValueCombo target) {
		if (target == null) {
			return;
		}
		if (empty) {
			target.addItem("", "");
		}
		try {
			Vector items = readItems();
			ComboItem c = null;
			for (int i = 0; i < items.size(); i++) {
				c = (ComboItem) items.elementAt(i);
				target.addItem(c.code, c.value, c.enable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 코드값으로 출력값을 조회한다.
	public String findDisplayValue(String key) {
		if (key == null) {
			return "";
		}
		try {
			Vector items = readItems();
			ComboItem c = null;
			for (int i = 0; i < items.size(); i++) {
				c = (ComboItem) items.elementAt(i);
				if (key.equals(c.code)) {
					return c.value;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
