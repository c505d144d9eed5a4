/*
 * Guards requests in two independent ways that share IP resolution and logging. An AspectJ
 * before-advice on methods annotated with IpIntercept counts calls per client IP in Redis and
 * throws RefusedException once the limit is passed. preHandle reads a cached SecurityBasic from
 * Redis and, when security is on, checks the Referer host against the server name and then the
 * client IP against a blocklist. Every rejection writes a Dangerous record through saveLog. The
 * object template reads the configuration, while the string template holds the counters.
 */
package cn.zenlatec.annotation.intercept;

import cn.zenlatec.annotation.IpIntercept;
import cn.zenlatec.dao.ZenlatecDangerousRepository;
import cn.zenlatec.data.Dangerous;
import cn.zenlatec.data.SecurityBasic;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.exception.ErrorPageException;
import cn.zenlatec.exception.RefusedException;
import cn.zenlatec.utils.interceptor.ModelHandlerInterceptor;
import cn.zenlatec.utils.tool.HttpRequestIpUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.ModelAndView;

@Component
@Aspect
public class IpInterceptor extends ModelHandlerInterceptor {

    /**
     * Resolves the client IP for both checks, so rate limiting, blocklisting and log rows all use
     * the same address.
     */
    @Autowired
    private HttpRequestIpUtils httpRequestIpUtils;

    /**
     * Read under the key SECURITY:BASIC, and the value is cast to SecurityBasic, so that key must
     * hold a SecurityBasic.
     */
    @Autowired
    private RedisTemplate<String, Serializable> redisCacheTemplate;

    /**
     * 访问计数以纯数字存储，Redis 才能原子自增
     */
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Each rejected request adds one row here through saveLog.
     */
    @Autowired
    private ZenlatecDangerousRepository yueDangerousRepository;

    /**
     * 所有路由拦截
     */
    public IpInterceptor() {
        super(List.of("/**"), null);
    }

    /**
     * The annotation instance is bound to the ipIntercept parameter, so count() and time() come
     * from the annotated method itself, and an exception thrown here stops that method from
     * running.
     */
    @Before("@annotation(ipIntercept)")
    public void ipCut(JoinPoint point, IpIntercept ipIntercept) {
        // The request is taken from the thread-bound holder, so the advised method must run on a
        // request-handling thread.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        // 获取真实IP
        String ip = httpRequestIpUtils.getIpAddress(request);
        // Requests are counted per client IP under one key, by an atomic increment. The first hit
        // counts 1 and sets a TTL of time() seconds, so the window starts at the first request.
        Long count = stringRedisTemplate.opsForValue().increment("SECURITY:ACCESS:" + ip);
        // 如果是首次访问
        if (count == 1) {
            // 设置过期时间
            stringRedisTemplate.expire("SECURITY:ACCESS:" + ip, ipIntercept.time(), TimeUnit.SECONDS);
        } else {
            // 超过最大许可次数
            if (count > ipIntercept.count()) {
                // 记录异常访问
                saveLog(ip, "频繁访问");
                // With count=20 and time=1, the 21st call in the window counts 21 > 20, and every
                // later call is refused until the key expires.
                throw new RefusedException("频繁访问");
            }
            // 未超限：自增保留原有过期时间
        }
    }

    /**
     * 防盗链拦截和IP拦截
     *
     * @param request  请求
     * @param response 响应
     * @param handler  节点
     * @return 结果
     * @throws Exception 异常
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // With nothing cached under SECURITY:BASIC, every request passes.
        Serializable cache = redisCacheTemplate.opsForValue().get("SECURITY:BASIC");
        if (cache == null) {
            return true;
        } else {
            String ip = httpRequestIpUtils.getIpAddress(request);
            SecurityBasic securityBasic = (SecurityBasic) cache;
            // 检测访问主框架是否开启了安全策略
            if (!securityBasic.getSecurity()) {
                return true;
            }
            // 检测是否开启了防盗链
            if (securityBasic.getHotlink()) {
                String referer = request.getHeader("referer");
                // 本站地址
                String localUrl = request.getServerName();
                // Only GET and POST requests that send a Referer are checked, so requests without
                // one, such as a typed address, pass.
                if (("POST".equals(request.getMethod()) || "GET".equals(request.getMethod())) && referer != null) {
                    URL url = null;
                    try {
                        // A Referer that is not a valid absolute URL is logged and answered with
                        // the NOTFOUND status, and returning false keeps the handler from running.
                        url = new URL(referer);
                    } catch (MalformedURLException e) {
                        saveLog(ip, "非正常访问，地址异常");
                        response.setStatus(HTTPCODE.NOTFOUND.getCode());
                        return false;
                    }
                    if (!localUrl.equals(url.getHost())) {
                        saveLog(ip, "防盗链拦截，盗链网站：" + referer);
                        response.setStatus(HTTPCODE.NOTFOUND.getCode());
                        // The status is set before the throw, and the exception carries its own
                        // 401 code.
                        throw new ErrorPageException(401, "涉嫌非法盗链");
                    }
                }
            }
            List<String> ipList = Arrays.stream(securityBasic.getRollList().split(",|，|\n")).toList();
            // 检测IP是否被拉黑
            if (ipList.contains(ip)) {
                // 写日志
                saveLog(ip, "IP拉黑");
                throw new RefusedException("IP拉黑");
            }
            return true;
        }
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }

    /**
     * Only ip and remark are set, and each call saves a new row, so every refused request over the
     * limit adds another entry.
     */
    private void saveLog(String ip, String message) {
        Dangerous yueDangerous = new Dangerous();
        yueDangerous.setIp(ip);
        yueDangerous.setRemark(message);
        yueDangerousRepository.save(yueDangerous);
    }
}
