/*
 * Downloads a whole response body as a UTF-8 string with commons-io.
 */
package news;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Reads a web address, such as the news feed.
 */
public class WebRequest {

	/**
	 * Returns the body of an HTTP GET of url (requestmethod 1); the connection's exception goes
	 * to the caller.
	 */
	public String makeWebServiceCall(String url, int requestmethod)
			throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			// Runs even when reading fails, so the stream is closed before the exception leaves.
			in.close();
		}
	}

}
