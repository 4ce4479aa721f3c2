package com.zalvitor.taxidriver.orderapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvitor.taxidriver.carforyou.orderapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "budapest_car4youGmsVersion";
  public static final int VERSION_CODE = 10141400;
  public static final String VERSION_NAME = "10.14.14";
  public static final String COMPANY_ID = "budapest.car4you";
  public static final String FLAVOR_company = "budapest_car4you";
  public static final String FLAVOR_provider = "gmsVersion";
}
