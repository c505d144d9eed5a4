package cn.zenlatec.data.result;

import cn.zenlatec.data.enums.HTTPCODE;

import lombok.Builder;
import lombok.Getter;

/**
 * @Description 统一返回结果
 */
@Getter
@Builder
public class R<T> {
    private int code;
    private String message;
    private T data;

    public static class RBuilder<T> {
        /** 按状态码填写 code 和 message */
        public RBuilder<T> result(HTTPCODE httpcode) {
            return code(httpcode.getCode()).message(httpcode.getMessage());
        }
    }
}
