package cn.zenlatec.model.controller;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 增删改查控制器基类，路由挂在子类的 RequestMapping 下
 */
public abstract class ModelCurdControllerMapping<T, D extends YueRepository<T, String>> {
    /**
     * This field is resolved by the generic type D, so each subclass needs exactly one matching
     * repository bean.
     */
    @Autowired
    protected D repository;

    public abstract String getUrl();

    public abstract String getName();

    public abstract String getParent();

    @GetMapping("")
    public R<List<T>> list() {
        return R.<List<T>>builder().result(HTTPCODE.SUCCESS).data(repository.findAll()).build();
    }

    @GetMapping("/{id}")
    public R<T> get(@PathVariable String id) {
        // An unknown id still answers code 200, with data null rather than a 404.
        return R.<T>builder().result(HTTPCODE.SUCCESS).data(repository.findById(id).orElse(null)).build();
    }

    @PostMapping("")
    public R<T> add(@RequestBody T data) {
        return R.<T>builder().result(HTTPCODE.SUCCESS).data(repository.save(data)).build();
    }

    /**
     * This is the same call as add. An existing id in the body updates that row, and a body
     * without an id inserts a new row with a generated UUID.
     */
    @PutMapping("")
    public R<T> edit(@RequestBody T data) {
        return R.<T>builder().result(HTTPCODE.SUCCESS).data(repository.save(data)).build();
    }

    @DeleteMapping("/{id}")
    public R<String> delete(@PathVariable String id) {
        repository.deleteById(id);
        return R.<String>builder().result(HTTPCODE.SUCCESS).build();
    }
}
