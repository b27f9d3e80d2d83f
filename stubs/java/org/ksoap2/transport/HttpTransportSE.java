// A small stand-in for the ksoap2 SOAP client, written for this app: only what its CallSoap classes use.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * POSTs an envelope to a SOAP 1.1 endpoint over HttpURLConnection. The connection's own
 * exceptions (such as java.net.ConnectException) reach the caller unchanged.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = envelope.requestXml().getBytes(StandardCharsets.UTF_8);
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			// Both timeouts are fixed at 30 seconds here, whereas ksoap2's HttpTransportSE also
			// has a constructor that takes a timeout.
			c.setConnectTimeout(30000);
			c.setReadTimeout(30000);
			c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			c.setFixedLengthStreamingMode(request.length);
			OutputStream out = c.getOutputStream();
			out.write(request);
			out.close();
			int status = c.getResponseCode();
			InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
			String reply = in == null ? "" : read(in);
			if (status >= 400) {
				// A Fault body is thrown as its SoapFault; any other error body as the status.
				try {
					envelope.setReply(reply);
				} catch (SoapFault fault) {
					throw fault;
				} catch (IOException notSoap) {
				}
				throw new IOException("HTTP " + status + " from " + url);
			}
			envelope.setReply(reply);
		} finally {
			c.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			for (int n; (n = in.read(chunk)) != -1;)
				buf.write(chunk, 0, n);
			return new String(buf.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
