// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2;

import java.io.IOException;

/** A SOAP envelope as the transport sees it: a request document out, a reply document in. */
public abstract class SoapEnvelope {
	/** SOAP 1.1, the only version this stand-in speaks. */
	public static final int VER11 = 110;

	/** The whole request document, written by the transport. */
	public abstract String requestXml();

	/** Takes the reply document; a SOAP Fault in it is thrown as a SoapFault. */
	public abstract void setReply(String xml) throws IOException;
}
