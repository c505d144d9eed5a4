/*
 * Carries a Redis directory name and remark, and builder() plus the fluent setters let both values
 * chain in one expression.
 */
package cn.zenlatec.server.data;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RedisDir {
    private String dirName;
    private String remark;

    public RedisDir dirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    public RedisDir remark(String remark) {
        this.remark = remark;
        return this;
    }

    public static RedisDir builder() {
        return new RedisDir();
    }
}
