/*
 * Phone handball live score screen reused unchanged from the library activity under this package.
 */
package ptv.bein.handball.standalone.phone;

public class LiveScoreHandBallActivity extends com.galvimex.andbein.phone.LiveScoreHandBallActivity {

}
