/*
 * Holds shared string keys grouped by feature, each value being its constant name in lowercase
 * with underscores dropped. Because they are compile-time constants, callers inline the values, so
 * changing one needs those callers recompiled.
 */
package challenger.android.framework.helpers;

/**
 * Common string keys
 * 
 */
public class Keys {

	// general
	public static final String CODE = "code";
	public static final String ERROR = "error";
	public static final String SUCCESS = "success";
	public static final String HISTORY = "history";
	
	// campaign
	public static final String URL = "url";
	public static final String PATH = "path";
	public static final String YAML = "yaml";
    public static final String LANGUAGE = "language";

	// webapi
	public static final String FOLLOW = "follow";
	public static final String TOKEN = "token";
	
	// gps
	public static final String GPS = "gps";
	public static final String LOCATION = "location";
	public static final String LOCATION_TIME = "locationtime";

	// push
	public static final String PUSH = "push";
	public static final String PUSH_ID = "pushid";
	public static final String PUSH_TIME = "pushtime";
	
	public static final String MONTH = "month";
	public static final String DAY = "day";
	public static final String CONFIRM = "confirm";
	
	// account
	public static final String NAME = "name";
	public static final String EMAIL = "email";
	public static final String DOB = "dob";
	public static final String GENDER = "gender";
}
