package my.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final Boolean IS_SAMSUNG = false;
  public static final String APPLICATION_ID = "ua.com.ex3m.a4pic_4_de";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "3.240624-20_4_de";
  public static final String BILLING_150_ID = "inapp_ua.com.ex3m.a4pic1_de_4_150";
  public static final String BILLING_500_ID = "inapp_ua.com.ex3m.a4pic1_de_4_500";
  public static final String BILLING_1000_ID = "inapp_ua.com.ex3m.a4pic1_de_4_1000";
}
