package cn.zenlatec.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @Description 拒绝访问，answers 403
 */
@ResponseStatus(HttpStatus.FORBIDDEN)
public class RefusedException extends RuntimeException {
    /**
     * The 403 status comes from the class annotation. The message only carries the reason.
     */
    public RefusedException(String message) {
        super(message);
    }
}
