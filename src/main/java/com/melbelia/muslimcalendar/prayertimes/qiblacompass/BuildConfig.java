package com.melbelia.muslimcalendar.prayertimes.qiblacompass;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melbelia.muslimcalendar.prayertimes.qiblacompass";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.9.3.9.2.2";
}
