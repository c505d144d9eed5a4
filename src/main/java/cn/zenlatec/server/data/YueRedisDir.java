/*
 * Plain mutable holder pairing a Redis directory name with a free-text remark; neither field is
 * checked, and both may be null.
 */
package cn.zenlatec.server.data;

public class YueRedisDir {
    private String dirName;
    private String remark;

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
