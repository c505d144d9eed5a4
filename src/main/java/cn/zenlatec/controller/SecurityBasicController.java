/*
 * Serves the single SecurityBasic configuration under /manage/security/basic. Reads and updates go
 * to SecurityBasicService instead of the base class's repository handling. The url, name and
 * parent values describe the page to the base class.
 */
package cn.zenlatec.controller;

import cn.zenlatec.annotation.vaild.Valid;
import cn.zenlatec.dao.ZenlatecSecurityBasicRepository;
import cn.zenlatec.data.SecurityBasic;
import cn.zenlatec.data.result.R;
import cn.zenlatec.model.controller.SingleModelController;
import cn.zenlatec.service.SecurityBasicService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 站点防护配置
 */
@RestController
@RequestMapping("/manage/security/basic")
public class SecurityBasicController extends SingleModelController<SecurityBasic, ZenlatecSecurityBasicRepository> {

    @Autowired
    private SecurityBasicService securityBasicService;

    @Override
    public String getUrl() {
        return "/security/basic";
    }

    @Override
    public String getName() {
        return "安全配置";
    }

    @Override
    public String getParent() {
        return "安全中心";
    }

    @Override
    public boolean auto() {
        return true;
    }

    @GetMapping("")
    @Primary
    public R<SecurityBasic> get() {
        return securityBasicService.get();
    }

    /**
     * Overrides the base edit so that saves go through the service, and the body is checked by
     * this project's own Valid annotation before the call.
     */
    @PutMapping("")
    @Primary
    @Override
    public R<String> edit(@Valid @RequestBody SecurityBasic securityBasic) {
        return securityBasicService.edit(securityBasic);
    }
}
