package cn.zenlatec.service.impl;

import cn.zenlatec.dao.YueSecurityBasicRepository;
import cn.zenlatec.data.YueSecurityBasic;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;
import cn.zenlatec.service.YueSecurityBasicService;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class YueSecurityBasicServiceImpl implements YueSecurityBasicService {
    @Autowired
    private YueSecurityBasicRepository yueSecurityBasicRepository;
    @Autowired
    private RedisTemplate<String, Serializable> redisCacheTemplate;

    @Override
    public R<YueSecurityBasic> get() {
        // Always reports success; an empty table yields a fresh unsaved object.
        return R.<YueSecurityBasic>builder()
                .result(HTTPCODE.SUCCESS)
                .data(yueSecurityBasicRepository.findTopByIdIsNotNull().orElse(new YueSecurityBasic()))
                .build();
    }

    @Override
    public R<String> edit(YueSecurityBasic edit) {
        // With no stored row, a new object is created, so the first edit inserts and later edits
        // update that same row.
        YueSecurityBasic basicData = yueSecurityBasicRepository.findTopByIdIsNotNull().orElse(new YueSecurityBasic());
        // Copies every property, including nulls and the id, so a null id in the request may cause
        // a new row on save.
        BeanUtils.copyProperties(edit, basicData);
        yueSecurityBasicRepository.save(basicData);
        return R.<String>builder()
                .result(HTTPCODE.SUCCESS)
                .build();
    }
}
