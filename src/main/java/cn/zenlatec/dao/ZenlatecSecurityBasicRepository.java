/*
 * Stores SecurityBasic rows, and findTopByIdIsNotNull returns one row with an id, or empty.
 */
package cn.zenlatec.dao;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.SecurityBasic;

import java.util.Optional;

public interface ZenlatecSecurityBasicRepository extends YueRepository<SecurityBasic, String> {
    Optional<SecurityBasic> findTopByIdIsNotNull();
}
