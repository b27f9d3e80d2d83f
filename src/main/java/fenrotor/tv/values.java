/*
 * Keeps one shared set of date, duration, path, id, massage and rid strings in static fields with
 * plain getters and setters. A set from any code overwrites the value for every reader. Each field
 * is null until set.
 */
package fenrotor.tv;

public class values {
	
	private static String date; 
	private static String duration;
	private static String path;
	private static String id;
	private static String massage;
	private static String rid;
	
	
	public static String getMassage() {
		return massage;
	}
	public static void setMassage(String m) {
		massage = m;
	}
	public static String getId() {
		return id;
	}
	public static void setId(String id) {
		values.id = id;
	}
	
	
	public static String getPath() {
		return path;
	}
	public static void setPath(String path) {
		values.path = path;
	}
	
	public static String getDuration() {
		return duration;
	}
	public static void setDuration(String duration) {
		values.duration = duration;
	}
	public static String getDate() {
		return date;
	}
	public static void setDate(String date) {
		values.date = date;
	}
	public static String getRid() {
		return rid;
	}
	public static void setRid(String rid) {
		values.rid = rid;
	}
	
	

}
