/*
 * Repository for the SecurityBasic settings record, keyed by String ids.
 */
package cn.zenlatec.dao;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.SecurityBasic;

import java.util.Optional;

public interface YueSecurityBasicRepository extends YueRepository<SecurityBasic,String> {
    /**
     * First record whose id is not null, or empty when none is stored.
     */
    Optional<SecurityBasic> findTopByIdIsNotNull();
}
