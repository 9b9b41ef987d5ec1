/*
 * Phone match center screen reused unchanged from the library activity under this package.
 */
package ptv.bein.handball.standalone.phone;

public class MatchCenterSoccerActivity extends com.galvimex.andbein.phone.MatchCenterSoccerActivity {
}
