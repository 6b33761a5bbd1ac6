/*
 * Declares an empty public helper class with no members.
 */
package challenger.android.framework.helpers;

public class ViewHelper {
	
}
