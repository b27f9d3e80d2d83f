// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault from the service; the message is its faultstring. */
public class SoapFault extends IOException {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the faultstring is kept here; ksoap2's SoapFault also has faultcode, faultactor and
	 * detail fields.
	 */
	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
