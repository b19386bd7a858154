package com.zalravio.model;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalravio.model";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String HOST = "https://api.example/";
  public static final String UPLOAD_IMAGE_URL = "https://api.example/common/upload_img";
}
