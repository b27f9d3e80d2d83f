// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2.serialization;

/** One request parameter: a name and a value (a String, an Integer or null). */
public class PropertyInfo {
	String name;
	Object value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/** The type is not written on the wire; the value's text is. */
	public void setType(Object type) {
	}
}
