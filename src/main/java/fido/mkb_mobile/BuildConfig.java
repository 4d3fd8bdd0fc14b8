package fido.mkb_mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uz.fido_biznes.mobile.client.mkb_newrelease";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.44";
  public static final int VERSION_CODE = 98;
}
