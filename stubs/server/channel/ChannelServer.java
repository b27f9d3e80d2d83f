// A small stand-in for the channel's web services and news feed, for running and testing the app
// here. One HTTP server answers every made-up host: the JVM is pointed at it as its HTTP proxy, so
// it sees absolute URIs and answers by path (SOAP operations on *.asmx, the feed, pictures).
package channel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChannelServer {
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final JSONObject data;
	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	/** Registration id to state, "1" on or "0" off. */
	private final Map<String, String> registrations = new ConcurrentHashMap<String, String>();
	/** pid + '\n' + vote value to count. */
	private final Map<String, Integer> votes = new ConcurrentHashMap<String, Integer>();

	private ChannelServer(JSONObject data, int port) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
		server.start();
	}

	public static ChannelServer start(String dataFile, int port) throws IOException, JSONException {
		String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
		return new ChannelServer(new JSONObject(text), port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Sends this JVM's plain HTTP requests to this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	/** The state of a registration, or null when it is unknown. */
	public Boolean isActive(String regId) {
		String state = registrations.get(regId);
		return state == null ? null : "1".equals(state);
	}

	public int votes(String pid, String vote) {
		Integer n = votes.get(pid + "\n" + vote);
		return n == null ? 0 : n;
	}

	public static void main(String[] args) throws Exception {
		ChannelServer s = start("stubs/server/data.json", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Channel server on port " + s.port());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			if (path.endsWith(".asmx") && method.equals("POST"))
				soap(ex);
			else if (method.equals("GET") && path.equals(new URL(data.getString("feed")).getPath()))
				send(ex, 200, "application/json; charset=utf-8", feed().toString().getBytes(StandardCharsets.UTF_8));
			else if (method.equals("GET") && path.startsWith("/img/") && path.endsWith(".png"))
				send(ex, 200, "image/png", picture(path));
			else
				send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void soap(HttpExchange ex) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element envelope;
		try {
			envelope = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
		} catch (Exception unreadable) {
			fault(ex, "soap:Client", "Unreadable request: " + unreadable.getMessage());
			return;
		}
		Element body = null;
		for (Element e = child(envelope, null); e != null; e = next(e))
			if (SOAP_NS.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName()))
				body = e;
		Element op = body == null ? null : child(body, null);
		if (op == null) {
			fault(ex, "soap:Client", "No operation in the request");
			return;
		}
		Map<String, String> p = new HashMap<String, String>();
		for (Element e = child(op, null); e != null; e = next(e))
			p.put(e.getLocalName(), e.getTextContent());
		String name = op.getLocalName();
		String result;
		try {
			result = operation(name, p);
		} catch (IllegalArgumentException bad) {
			fault(ex, "soap:Client", bad.getMessage());
			return;
		} catch (JSONException broken) {
			fault(ex, "soap:Server", "Bad data file: " + broken.getMessage());
			return;
		}
		String ns = op.getNamespaceURI() == null ? "" : " xmlns=\"" + escape(op.getNamespaceURI()) + "\"";
		sendXml(ex, 200, "<" + name + "Response" + ns + "><" + name + "Result>" + escape(result)
				+ "</" + name + "Result></" + name + "Response>");
	}

	/** The result text of one operation; an IllegalArgumentException becomes a client fault. */
	private String operation(String name, Map<String, String> p) throws JSONException {
		switch (name) {
		case "AddRegID": {
			String id = p.getOrDefault("ID", "");
			if (!id.isEmpty())
				registrations.putIfAbsent(id, "1");
			return id;
		}
		case "CheckRegID":
			return "1".equals(registrations.get(p.getOrDefault("RegID", ""))) ? "1" : "0";
		case "UpdateRegID": {
			String state = "1".equals(p.getOrDefault("active", "").trim()) ? "1" : "0";
			return registrations.replace(p.getOrDefault("RegID", ""), state) != null ? "1" : "0";
		}
		case "Vote":
			return String.valueOf(votes.merge(p.getOrDefault("pid", "") + "\n" + p.getOrDefault("vote", ""), 1, Integer::sum));
		case "GetWhoWeAre":
			return data.getString("about");
		case "GetStreamingLink": {
			String id = p.getOrDefault("streamID", "").trim();
			if (id.equals("4"))
				return data.getString("feed");
			String link = data.getJSONObject("streams").optString(id, null);
			if (link == null)
				throw new IllegalArgumentException("Unknown stream " + id);
			return link;
		}
		case "GetAllNewsAnd": {
			JSONArray out = new JSONArray(), news = data.getJSONArray("news");
			for (int i = 0; i < news.length(); i++)
				if (news.getJSONObject(i).getString("type").equals(p.getOrDefault("type", "")))
					out.put(pick(news.getJSONObject(i), "Text", "CID", "Time", "ImageURL", "Details"));
			return testArray(out);
		}
		case "GetPanorama":
			return testArray(data.getJSONArray("bulletins"));
		case "GetAllProgramsAnd": {
			JSONArray out = new JSONArray(), programmes = data.getJSONArray("programmes");
			for (int i = 0; i < programmes.length(); i++)
				out.put(pick(programmes.getJSONObject(i), "PID", "ImageURL", "Details", "DetailsUrl"));
			return testArray(out);
		}
		case "GetProgramDetails": {
			JSONArray programmes = data.getJSONArray("programmes");
			for (int i = 0; i < programmes.length(); i++)
				if (programmes.getJSONObject(i).getString("PID").equals(p.getOrDefault("a", "").trim()))
					return testArray(programmes.getJSONObject(i).getJSONArray("videos"));
			return testArray(new JSONArray());
		}
		case "GetWeeklyGrid": {
			JSONArray day = data.getJSONObject("schedule").optJSONArray(p.getOrDefault("dayID", "").trim());
			return testArray(day == null ? new JSONArray() : day);
		}
		default:
			throw new IllegalArgumentException("Unknown operation " + name);
		}
	}

	private JSONObject feed() throws JSONException {
		JSONArray posts = new JSONArray(), src = data.getJSONArray("posts");
		for (int i = 0; i < src.length(); i++) {
			JSONObject post = pick(src.getJSONObject(i), "title", "content", "date");
			JSONObject large = new JSONObject().put("url", src.getJSONObject(i).getString("image"));
			posts.put(post.put("thumbnail_images", new JSONObject().put("large", large)));
		}
		return new JSONObject().put("posts", posts);
	}

	/** A 64x64 PNG of one colour, the colour taken from the file name. */
	private static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int y = 0; y < 64; y++)
			for (int x = 0; x < 64; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String testArray(JSONArray items) throws JSONException {
		return new JSONObject().put("TestArray", items).toString();
	}

	private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
		JSONObject out = new JSONObject();
		for (String k : keys)
			out.put(k, src.getString(k));
		return out;
	}

	private static void fault(HttpExchange ex, String code, String message) throws IOException {
		sendXml(ex, 500, "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
				+ "</faultstring></soap:Fault>");
	}

	private static void sendXml(HttpExchange ex, int status, String bodyContent) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\"><soap:Body>" + bodyContent + "</soap:Body></soap:Envelope>";
		send(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Element child(Node parent, Node after) {
		Node n = after == null ? parent.getFirstChild() : after.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element next(Node node) {
		return child(null, node);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
