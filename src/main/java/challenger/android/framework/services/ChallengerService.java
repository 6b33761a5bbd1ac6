/*
 * Declares an empty public service class with no members.
 */
package challenger.android.framework.services;

public class ChallengerService {

}
