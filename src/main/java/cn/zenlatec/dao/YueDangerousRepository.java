/*
 * Repository interface for Dangerous entities with String keys, adding no queries.
 */
package cn.zenlatec.dao;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.Dangerous;

public interface YueDangerousRepository extends YueRepository<Dangerous,String> {
}
