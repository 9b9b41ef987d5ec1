/*
 * Phone live score screen reused unchanged from the library activity under this package.
 */
package ptv.bein.handball.standalone.phone;

public class LiveScoreActivity extends com.galvimex.andbein.phone.LiveScoreActivity {
}
