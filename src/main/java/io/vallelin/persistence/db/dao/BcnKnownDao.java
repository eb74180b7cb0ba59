package io.vallelin.persistence.db.dao;

import io.vallelin.persistence.db.entity.BcnKnownEntity;

import java.util.List;

/**
 * Data access for the known beacons (held by no source file, written from BcnKnownDao_Impl,
 * which implements it): a beacon by uuid, major and minor, or by the device's place and time.
 */
public interface BcnKnownDao {
    void insertAll(List<BcnKnownEntity> rows);

    void insert(BcnKnownEntity row);

    void deleteAll(List<BcnKnownEntity> rows);

    void delete(BcnKnownEntity row);

    void deleteAllRowsFromTable();

    void deleteAllBefore(long threshold);

    BcnKnownEntity loadMatchingKnownBcnHasThree(String uuid, String major, String minor);

    int countBcnKnown();

    List<BcnKnownEntity> loadBcnKnown(long limit);

    int countBcnKnownMatching(String uuid, String major, String minor);

    List<BcnKnownEntity> loadBcnKnownMatching(String uuid, String major, String minor, long limit);

    int countBcnKnownLike(String latitude, String longitude, long offsetTime);

    List<BcnKnownEntity> loadBcnKnownLike(String latitude, String longitude, long offsetTime, long limit);

    List<BcnKnownEntity> loadBcnKnownMatchingUpdatedAt(long timestamp, long limit);

    List<BcnKnownEntity> loadBcnKnownMatchingLatLng(String latitude, String longitude, long limit);
}
