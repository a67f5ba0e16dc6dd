// Stand-in for the host's BI report helper.
package norvora.bihelper.sl.impl;

import java.io.StringWriter;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import norvora.util.exception.AppRuntimeException;

/** Gives the data of BI reports for the client's charts. There is no report server. */
public class BIHelper {

  /**
   * The report's data request as XML: {@code <report name="..."><parameter name="..."
   * value="..."/>...</report>}, parameters sorted by name.
   */
  public String getReportDataXML(final String reportName, final Map<String, String> params) {
    try {
      final StringWriter xml = new StringWriter();
      final XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(xml);
      writer.writeStartElement("report");
      writer.writeAttribute("name", reportName);
      for (final Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
        writer.writeEmptyElement("parameter");
        writer.writeAttribute("name", param.getKey());
        writer.writeAttribute("value", param.getValue());
      }
      writer.writeEndElement();
      writer.close();
      return xml.toString();
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
