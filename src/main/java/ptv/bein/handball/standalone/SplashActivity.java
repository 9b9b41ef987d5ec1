/*
 * Splash screen for this app; all of its behaviour comes from the shared base splash activity.
 */
package ptv.bein.handball.standalone;

public class SplashActivity extends com.galvimex.andbein.SplashActivity {
}
