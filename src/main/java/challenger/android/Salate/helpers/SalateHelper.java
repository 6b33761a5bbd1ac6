/*
 * Declares an empty helper class with no members.
 */
package challenger.android.Salate.helpers;

public class SalateHelper {
}
