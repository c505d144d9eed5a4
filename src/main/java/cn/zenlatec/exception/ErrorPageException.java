package cn.zenlatec.exception;

import org.springframework.http.HttpStatusCode;
import org.springframework.web.server.ResponseStatusException;

/**
 * @Description 以给定状态码结束请求
 */
public class ErrorPageException extends ResponseStatusException {
    public ErrorPageException(int code, String message) {
        // HttpStatusCode.valueOf throws IllegalArgumentException for codes outside 100 to 999.
        super(HttpStatusCode.valueOf(code), message);
    }
}
