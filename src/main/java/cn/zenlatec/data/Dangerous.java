package cn.zenlatec.data;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 异常访问记录
 */
@Getter
@Setter
@Entity
public class Dangerous {
    /**
     * The id is a generated UUID string, which matches the String id type the controller base
     * classes require.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String ip;

    private String remark;
}
