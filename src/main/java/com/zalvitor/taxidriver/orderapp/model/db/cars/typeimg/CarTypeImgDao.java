/*
 * Declares the operations on car-type image records, which are looked up by car-type name.
 * CarTypeImgDao_Impl implements them over a RoomDatabase, so code holding this type reaches the
 * car_type_img table only through these methods.
 */
package com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg;

import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities.CarTypeImgEntity;

import java.util.List;

public interface CarTypeImgDao {

    public int count(String carTypeName);

    public void delete(CarTypeImgEntity carTypeImgEntity);

    public List<CarTypeImgEntity> getAll();

    public CarTypeImgEntity getEntryForCarType(String carTypeName);

    public String getImgFilePathForCarType(String carTypeName);

    public String getImgUrlForCarType(String carTypeName);

    /**
     * Varargs, so callers may pass any number of entities, including none.
     */
    public void insertAll(CarTypeImgEntity... carTypeImgEntities);

    public void update(CarTypeImgEntity carTypeImgEntity);

}
