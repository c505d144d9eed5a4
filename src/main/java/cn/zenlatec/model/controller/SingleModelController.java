package cn.zenlatec.model.controller;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 单条记录模块的控制器基类
 */
public abstract class SingleModelController<T, D extends YueRepository<T, String>> {
    @Autowired
    protected D repository;

    public abstract String getUrl();

    public abstract String getName();

    public abstract String getParent();

    /**
     * 是否自动处理，默认否
     */
    public boolean auto() {
        return false;
    }

    /**
     * 直接经数据库接口更新
     */
    @PutMapping("")
    public R<String> edit(@RequestBody T data) {
        // The saved entity is discarded, so unlike the CRUD base class the response carries no
        // data.
        repository.save(data);
        return R.<String>builder().result(HTTPCODE.SUCCESS).build();
    }
}
