/*
 * Contract for reading and overwriting the single security-settings record.
 */
package cn.zenlatec.service;

import cn.zenlatec.data.SecurityBasic;
import cn.zenlatec.data.result.R;

public interface YueSecurityBasicService {
    R<SecurityBasic> get();

    R<String> edit(SecurityBasic data);
}
