/*
 * Holds one row of the car_type_img table, pairing a car-type name with an image URL and a file
 * path; CarTypeImgDao_Impl reads and writes these public fields directly.
 */
package com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities;

public class CarTypeImgEntity {

    public static final String TABLE_NAME = "car_type_img";

    public static final String COLUMN_ID = "car_type_img_id";
    public static final String COLUMN_NAME = "car_type_name";
    public static final String COLUMN_IMG_URL = "car_type_img_url";
    public static final String COLUMN_IMG_FILE = "car_type_img_file";

    /**
     * Stays 0 after construction because the constructor leaves it unset; the insert statement
     * stores 0 as NULL.
     */
    public long carTypeImgId;

    public String carTypeName;

    public String carTypeImgUrl;

    public String carTypeImgFile;

    public CarTypeImgEntity(String carTypeName, String carTypeImgUrl, String carTypeImgFile)
    {
        this.carTypeName = carTypeName;
        this.carTypeImgUrl = carTypeImgUrl;
        this.carTypeImgFile = carTypeImgFile;
    }

}
