/*
 * Contract for reading and updating the security configuration, with results wrapped in R.
 */
package cn.zenlatec.service;

import cn.zenlatec.data.SecurityBasic;
import cn.zenlatec.data.result.R;

public interface SecurityBasicService {
    R<SecurityBasic> get();

    R<String> edit(SecurityBasic securityBasic);
}
