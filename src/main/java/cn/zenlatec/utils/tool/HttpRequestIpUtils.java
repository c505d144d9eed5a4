package cn.zenlatec.utils.tool;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class HttpRequestIpUtils {
    /**
     * 获取真实IP：X-Forwarded-For 的第一个地址，否则 X-Real-IP，否则远端地址
     */
    public String getIpAddress(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (StringUtils.hasText(ip)) {
            return ip.split(",")[0].trim();
        }
        ip = request.getHeader("X-Real-IP");
        return StringUtils.hasText(ip) ? ip.trim() : request.getRemoteAddr();
    }
}
