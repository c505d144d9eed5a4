/*
 * Serves the single security-settings record over REST under /manage/security/basic. GET reads it
 * and PUT overwrites it, and both pass straight to the injected service, which does the storage
 * and caching.
 */
package cn.zenlatec.controller;

import cn.zenlatec.dao.YueSecurityBasicRepository;
import cn.zenlatec.data.YueSecurityBasic;
import cn.zenlatec.data.result.R;
import cn.zenlatec.model.controller.SingleModelController;
import cn.zenlatec.service.YueSecurityBasicService;

import jakarta.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manage/security/basic")
public class YueSecurityBasicController extends SingleModelController<YueSecurityBasic, YueSecurityBasicRepository> {
    @Autowired
    private YueSecurityBasicService yueSecurityBasicService;

    /**
     * Fixed path string that lacks the /manage prefix the request mapping carries.
     */
    public String getUrl() {
        return "/security/basic";
    }

    public String getName() {
        return "安全配置";
    }

    public String getParent() {
        return "安全中心";
    }

    /**
     * Yields the stored settings, or a blank object when none exist yet.
     */
    @GetMapping("")
    @Primary
    public R<YueSecurityBasic> get() {
        return yueSecurityBasicService.get();
    }

    @Override
    @PutMapping("")
    @Primary
    public R<String> edit(@Valid @RequestBody YueSecurityBasic yueSecurityBasic, BindingResult result) {
        return yueSecurityBasicService.edit(yueSecurityBasic);
    }
}
