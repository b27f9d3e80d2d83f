// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Writes a SoapObject as a SOAP 1.1 request: the operation element carries the namespace as its
 * default namespace and each parameter is a child element holding the value's text. Reads the
 * reply's result: the first element child of the first element in soap:Body.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Kept for the callers; parameters are always written in the operation's namespace. */
	public boolean dotNet;
	private SoapObject request;
	private String result;

	/**
	 * The version is ignored here; ksoap2 sets the envelope's namespaces from it.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object request) {
		this.request = (SoapObject) request;
	}

	/** The result element's text content. */
	public Object getResponse() throws SoapFault {
		// The result is a plain String here, where ksoap2 returns a SoapPrimitive or SoapObject; a
		// caller's toString() gives the same text either way.
		if (result == null)
			throw new SoapFault("No reply has been read");
		return result;
	}

	@Override
	public String requestXml() {
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		b.append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS).append("\"><soap:Body>");
		b.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
		for (PropertyInfo p : request.properties) {
			// A null value is written as an empty element here, whereas ksoap2 marks it with an
			// xsi null attribute.
			if (p.value == null)
				b.append('<').append(p.name).append("/>");
			else
				b.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
						.append("</").append(p.name).append('>');
		}
		b.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
		return b.toString();
	}

	@Override
	public void setReply(String xml) throws IOException {
		result = null;
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new IOException("Unreadable SOAP reply: " + e.getMessage(), e);
		}
		Element body = null;
		for (Element e = firstElement(doc.getDocumentElement()); e != null; e = nextElement(e))
			if (SOAP_NS.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName()))
				body = e;
		Element first = body == null ? null : firstElement(body);
		if (first == null)
			throw new IOException("SOAP reply without a body element");
		if (SOAP_NS.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
			String message = "SOAP Fault";
			for (Element e = firstElement(first); e != null; e = nextElement(e))
				if ("faultstring".equals(e.getLocalName()))
					message = e.getTextContent();
			throw new SoapFault(message);
		}
		Element resultElement = firstElement(first);
		if (resultElement == null)
			throw new SoapFault("No result in the reply to " + first.getLocalName());
		result = resultElement.getTextContent();
	}

	private static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element nextElement(Node node) {
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
