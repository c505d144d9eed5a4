package cn.zenlatec.utils.interceptor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * @Description 注册所有 ModelHandlerInterceptor
 */
@Configuration
public class InterceptorConfig implements WebMvcConfigurer {
    /**
     * Every ModelHandlerInterceptor bean is injected here and registered in the order of this
     * list.
     */
    @Autowired
    private List<ModelHandlerInterceptor> interceptors;

    /**
     * This falls back to error.path and then /error, the path where Boot forwards error
     * dispatches.
     */
    @Value("${server.error.path:${error.path:/error}}")
    private String errorPath;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        for (ModelHandlerInterceptor interceptor : interceptors) {
            // Boot dispatches its error page after a refusal; without this the request is logged twice
            InterceptorRegistration registration = registry.addInterceptor(interceptor)
                    .addPathPatterns(interceptor.getIncludePatterns())
                    .excludePathPatterns(errorPath);
            // When the exclude list is null, only the error path is excluded.
            if (interceptor.getExcludePatterns() != null) {
                registration.excludePathPatterns(interceptor.getExcludePatterns());
            }
        }
    }
}
