/*
 * Tablet match center screen reused unchanged from the library activity under this package.
 */
package ptv.bein.handball.standalone.tablet;

public class MatchCenterSoccerActivity extends com.galvimex.andbein.tablet.MatchCenterSoccerActivity {

}
