/*
 * Keeps one security-settings record. Reads take the first stored row, and edits merge into that
 * row, save it and mirror the saved copy into Redis under SECURITY:BASIC. Both calls report
 * success, so failures surface only as exceptions.
 */
package cn.zenlatec.service.impl;

import cn.zenlatec.dao.YueSecurityBasicRepository;
import cn.zenlatec.data.SecurityBasic;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;
import cn.zenlatec.service.SecurityBasicService;
import cn.zenlatec.service.YueSecurityBasicService;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class YueSecurityBasicServiceImpl implements YueSecurityBasicService, SecurityBasicService {
    @Autowired
    private YueSecurityBasicRepository yueSecurityBasicRepository;
    @Autowired
    private RedisTemplate<String, Serializable> redisCacheTemplate;

    @Override
    public R<SecurityBasic> get() {
        // With no stored row the data is a new blank object that is never persisted, so data is
        // never null.
        return R.<SecurityBasic>builder()
                .result(HTTPCODE.SUCCESS)
                .data(yueSecurityBasicRepository.findTopByIdIsNotNull().orElse(new SecurityBasic()))
                .build();
    }

    @Override
    public R<String> edit(SecurityBasic edit) {
        // A blank object here makes the first edit create the row; copyProperties also copies null
        // values, so fields left empty in the request clear stored ones.
        SecurityBasic basicData = yueSecurityBasicRepository.findTopByIdIsNotNull().orElse(new SecurityBasic());
        // Copies every property but the id, so the stored row keeps its id.
        BeanUtils.copyProperties(edit, basicData, "id");
        // IpInterceptor reads the settings from Redis
        redisCacheTemplate.opsForValue().set("SECURITY:BASIC", yueSecurityBasicRepository.save(basicData));
        // No data is returned, so callers re-read with get to see saved values.
        return R.<String>builder()
                .result(HTTPCODE.SUCCESS)
                .build();
    }
}
