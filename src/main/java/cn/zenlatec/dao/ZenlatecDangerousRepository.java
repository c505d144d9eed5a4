package cn.zenlatec.dao;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.Dangerous;

/**
 * @Description 防护数据库接口
 */
public interface ZenlatecDangerousRepository extends YueRepository<Dangerous, String> {

}
