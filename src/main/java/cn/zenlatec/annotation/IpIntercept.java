package cn.zenlatec.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * IP访问频率拦截
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IpIntercept {
    /**
     * 时间内的最大访问次数
     */
    int count() default 20;

    /**
     * 时间区间，默认1s
     */
    int time() default 1;
}
