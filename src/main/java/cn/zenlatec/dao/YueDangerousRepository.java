package cn.zenlatec.dao;

import cn.zenlatec.data.YueDangerous;

/**
 * Entities are keyed by a String id.
 */
public interface YueDangerousRepository extends YueRepository<YueDangerous,String> {
}
