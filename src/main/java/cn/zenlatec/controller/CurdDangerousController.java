/*
 * Exposes the Dangerous records written by the IP interceptor under /manage/dangerous. It relies
 * on its generic base class and only supplies the path, display name and parent group.
 */
package cn.zenlatec.controller;

import cn.zenlatec.dao.ZenlatecDangerousRepository;
import cn.zenlatec.data.Dangerous;
import cn.zenlatec.model.controller.ModelCurdControllerMapping;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 异常管理
 */
@RequestMapping("/manage/dangerous")
@RestController
public class CurdDangerousController extends ModelCurdControllerMapping<Dangerous, ZenlatecDangerousRepository> {

    @Override
    public String getUrl() {
        return "/dangerous";
    }

    @Override
    public String getName() {
        return "异常管理";
    }

    @Override
    public String getParent() {
        return "安全中心";
    }
}
