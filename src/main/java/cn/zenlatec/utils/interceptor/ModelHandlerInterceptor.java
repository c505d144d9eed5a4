package cn.zenlatec.utils.interceptor;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * @Description 拦截器基类，保存拦截路径和排除路径，由 InterceptorConfig 注册
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class ModelHandlerInterceptor implements HandlerInterceptor {
    /** 拦截路径 */
    private final List<String> includePatterns;
    /** 排除路径，可为 null */
    private final List<String> excludePatterns;
}
