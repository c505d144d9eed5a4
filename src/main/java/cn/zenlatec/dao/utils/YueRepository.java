package cn.zenlatec.dao.utils;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * @Description 数据库接口基类
 */
@NoRepositoryBean
public interface YueRepository<T, ID> extends JpaRepository<T, ID> {
}
