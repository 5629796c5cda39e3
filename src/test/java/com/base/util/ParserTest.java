/*
 * Tests the two callback tokenisers and the shared SAX reader from MySAXParser. Each tokeniser
 * reports tokens as a type number with a text and ends with type -1 and an empty token.
 */
package com.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class ParserTest {

  @Test
  void simpleParserGivesTokens() throws Exception {
    List<String> tokens = new ArrayList<>();
    new MySimpleParser().parsing("<?xml version?><a>x &lt; y</a>",
        (type, token) -> tokens.add(type + ":" + token));
    // Type 4 is the processing instruction with its trailing question mark kept, 1 a start tag, 3
    // text with the entity decoded and 2 an end tag.
    assertEquals(List.of("4:xml version?", "1:a", "3:x < y", "2:a", "-1:"), tokens);
  }

  @Test
  void xmlParserGivesTagsWithAttributes() throws Exception {
    List<String> tokens = new ArrayList<>();
    // The attributes are copied into a TreeMap so they print in key order.
    new MyXMLParser().parsing("<r><a x=\"1\" y=\"2\">t</a><img src=\"a.png\"/><d>/tmp/</d></r>",
        (type, token, attrs) -> tokens.add(type + ":" + token + (attrs == null ? "" : new TreeMap(attrs))));
    // A start tag with attributes comes as type 5 with its attribute map and a bare one as type 1
    // with null; the self-closing img gives no end tag, and slashes inside text stay text.
    assertEquals(List.of("1:r", "5:a{x=1, y=2}", "3:t", "2:a", "5:img{src=a.png}", "1:d", "3:/tmp/", "2:d",
        "2:r", "-1:"),
        tokens);
    assertThrows(Exception.class, () -> new MyXMLParser().parsing(null, (t, s, a) -> {}));
  }

  @Test
  void saxReaderIsOraclesParser() throws Exception {
    XMLReader reader = MySAXParser.getInstance();
    // The reader must be the expected parser class, and getInstance returns an equal reader each
    // time.
    assertEquals("oracle.xml.parser.v2.SAXParser", reader.getClass().getName());
    assertEquals(reader, MySAXParser.getInstance());
    Map<String, String> seen = new TreeMap<>();
    reader.setContentHandler(new DefaultHandler() {
      public void startElement(String uri, String local, String raw, Attributes attrs) {
        seen.put(raw, attrs.getValue("id"));
      }
    });
    // Elements report their raw names and id attributes, so the map reads a=1, b=2.
    reader.parse(new InputSource(new StringReader("<a id=\"1\"><b id=\"2\"/></a>")));
    assertEquals("{a=1, b=2}", seen.toString());
  }
}
