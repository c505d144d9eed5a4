package cn.zenlatec.service;

import cn.zenlatec.data.YueSecurityBasic;
import cn.zenlatec.data.result.R;

/**
 * Reads and writes the single security settings record.
 */
public interface YueSecurityBasicService {
    R<YueSecurityBasic> get();

    R<String> edit(YueSecurityBasic data);
}
