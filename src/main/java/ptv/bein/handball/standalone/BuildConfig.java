package ptv.bein.handball.standalone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final boolean ENABLE_LOGS = false;
  public static final String APPLICATION_ID = "ptv.bein.handball.standalone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appaloosa";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "2.1";
}
