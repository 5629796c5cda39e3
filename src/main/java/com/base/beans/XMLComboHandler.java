/*
 * Reads a combo definition XML with SAX and registers each combo it describes in the shared
 * XMLComboManager. NORMAL_COMBO elements become XMLNormalComboObject instances with one option per
 * nested ITEM. DB_COMBO elements become XMLDbComboObject instances, configured from the TABLE
 * attributes and the text of TABLE, CODE_COLUMN and VALUE_COLUMN. The handler keeps the combo
 * under construction and a text buffer between callbacks, and registers each combo when its end
 * tag is reached. parsing() runs it.
 */
package com.base.beans;

import com.base.util.Utils;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLComboHandler extends DefaultHandler {

	private XMLComboManager comboManager = XMLComboManager.getInstance();
	
	private XMLNormalComboObject norCombo = null;
	private XMLDbComboObject dbCombo = null;
	
	private String xmlFile = null;
	private String code = null;
	private String enable = null;
	/**
	 * Collects character data only while an element whose text is needed is open; it is null
	 * otherwise, so whitespace between elements is dropped.
	 */
	private StringBuffer text = null;

	public XMLComboHandler(String path) {
		this.xmlFile = path;
	}

	public void startElement(String uri, String local, String raw, Attributes attrs) throws SAXException {

		// Matching uses the local name, which the parser fills in because the factory is
		// namespace-aware.
		if ("NORMAL_COMBO".equals(local)) {
			this.norCombo = new XMLNormalComboObject();
			norCombo.setId(attrs.getValue("id"));
		} else if ("ITEM".equals(local)) {
			this.code = attrs.getValue("code");
			// The enb attribute is optional; when it is absent the item is added as enabled.
			this.enable = attrs.getValue("enb");
			this.text = new StringBuffer();
		} else if ("DB_COMBO".equals(local)) {
			this.dbCombo = new XMLDbComboObject();
			dbCombo.setId(attrs.getValue("id"));
		} else if ("TABLE".equals(local)) {
			this.text = new StringBuffer();
			boolean op = false;
			try {
				// Boolean.valueOf gives true only for "true" in any letter case and false for a
				// missing attribute, so each flag defaults to false.
				op = Boolean.valueOf(attrs.getValue("dist"));
			} catch (Exception e) {
			}
			if (this.dbCombo != null) {
				dbCombo.setDistinct(op);
			}
			try {
				op = Boolean.valueOf(attrs.getValue("empty")).booleanValue();
			} catch (Exception e) {
			}
			if (this.dbCombo != null) {
				dbCombo.setEmpty(op);
			}
			try {
				op = Boolean.valueOf(attrs.getValue("sql")).booleanValue();
			} catch (Exception e) {
			}
			if (this.dbCombo != null) {
				dbCombo.setSql(op);
			}
		} else if ("CODE_COLUMN".equals(local)) {
			this.text = new StringBuffer();
		} else if ("VALUE_COLUMN".equals(local)) {
			this.text = new StringBuffer();
		}
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		if (this.text != null) {
			this.text.append(new String(ch, start, length));
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {

		if ("NORMAL_COMBO".equals(localName)) {

			if (this.norCombo != null) {
				// addCombo drops a combo whose id is null or empty, and a repeated id replaces the
				// earlier combo.
				comboManager.addCombo(norCombo.getId(), norCombo);
			}
			this.norCombo = null;
		} else if ("ITEM".equals(localName)) {

			// ITEM must sit inside NORMAL_COMBO because the option is added to norCombo; items
			// without a code attribute are skipped.
			if (this.code != null) {
				if (this.enable == null) {
					norCombo.addOption(this.code, this.text.toString(), true);
				} else {
					norCombo.addOption(this.code, this.text.toString(), Utils.toBoolean(enable));
				}
			}
			this.enable = null;
			this.code = null;
			this.text = null;
		} else if ("DB_COMBO".equals(localName)) {

			if (this.dbCombo != null) {
				comboManager.addCombo(dbCombo.getId(), dbCombo);
			}
			this.dbCombo = null;
		} else if ("TABLE".equals(localName)) {

			if (this.dbCombo != null) {
				this.dbCombo.setTableName(this.text.toString());
			}
			this.text = null;
		} else if ("CODE_COLUMN".equals(localName)) {

			if (this.dbCombo != null) {
				this.dbCombo.setCodeColumn(this.text.toString());
			}
			this.text = null;
		} else if ("VALUE_COLUMN".equals(localName)) {

			if (this.dbCombo != null) {
				this.dbCombo.setValueColumn(this.text.toString());
			}
			this.text = null;
		}
	}

	/**
	 * Parses the path directly if such a file exists, and otherwise loads the same path as a
	 * classpath resource from the root. Returns true on success; any failure is thrown instead,
	 * and a SAXParseException is rethrown as a plain Exception carrying only its message.
	 */
	public boolean parsing() throws Exception {
		boolean retValue = false;
		SAXParser parser = null;
		try
		{
			InputStream is;
			File file = new File(this.xmlFile);
			// parser 설정
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

			// Namespace awareness supplies the local names the callbacks match on; the features
			// below turn off external general entities, external parameter entities and external
			// DTD loading.
			factory.setNamespaceAware(true);
			// 외부 엔티티 / 외부 DTD 로딩 차단
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser = factory.newSAXParser();
			
			if (file.exists()) {
				parser.parse(this.xmlFile, this);
			} else {
				is = this.getClass().getResourceAsStream("/"+this.xmlFile);
				parser.parse(new InputSource(is), this);
				is.close();
				is = null;
			}

			retValue = true;

		} catch (SAXParseException se) {
			throw new Exception(se.getMessage());
		} catch (Exception e) {
			throw e;
		} finally {
			parser = null;
		}

		return retValue;
	}
}
