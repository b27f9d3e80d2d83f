// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** The operation to call: its namespace, its name and its parameters in order. */
public class SoapObject {
	final String namespace;
	final String name;
	final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * Returns void here, whereas ksoap2's addProperty returns the SoapObject so that calls can be
	 * chained.
	 */
	public void addProperty(PropertyInfo property) {
		properties.add(property);
	}
}
