package cn.zenlatec.dao;

import cn.zenlatec.data.YueSecurityBasic;

import java.util.Optional;

/**
 * Repository for the one-row settings table, keyed by a String id.
 */
public interface YueSecurityBasicRepository extends YueRepository<YueSecurityBasic,String> {
    /**
     * Returns any one record with a non-null id; callers treat that as the sole settings row.
     */
    Optional<YueSecurityBasic> findTopByIdIsNotNull();
}
