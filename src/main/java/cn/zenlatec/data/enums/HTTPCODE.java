package cn.zenlatec.data.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum HTTPCODE {
    /**
     * RBuilder.result copies both code and message into R.
     */
    SUCCESS(200, "成功"),
    NOTFOUND(404, "未找到");

    private final int code;
    private final String message;
}
