/*
 * Declares access to stored work reports: counts and lists filtered by name and time range, by age
 * cutoff, or with no filter, plus single and batch inserts and deletes.
 */
package io.vallelin.persistence.db.dao;

import io.vallelin.persistence.db.entity.WorkReportEntity;

import java.util.List;

public interface WorkReportDao {
    int countWorkReports();

    int countWorkReportsBetweenTimes(String name, long startTime, long endTime);

    int countWorkReportsOlderThan(long time);

    void delete(WorkReportEntity workReport);

    void deleteAll(List<WorkReportEntity> workReports);

    /**
     * It is the only delete here that returns an int, and it takes the same time cutoff as the
     * age-based count and load methods.
     */
    int deleteWorkReportsOlderThan(long time);

    void insert(WorkReportEntity workReport);

    void insertAll(List<WorkReportEntity> workReports);

    WorkReportEntity loadMostRecentWorkReport(String name);

    List<WorkReportEntity> loadWorkReports(long limit);

    List<WorkReportEntity> loadWorkReportsBetweenTimes(String name, long startTime, long endTime, long limit);

    List<WorkReportEntity> loadWorkReportsOlderThan(long time, long limit);
}
