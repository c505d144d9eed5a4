package cn.zenlatec.data;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 站点防护配置，缓存在 Redis SECURITY:BASIC
 */
@Getter
@Setter
@Entity
public class SecurityBasic implements Serializable {
    /**
     * Serializable is needed because the Redis template stores values with Java serialization.
     * With no serialVersionUID, changing the fields can stop older cached copies from
     * deserializing.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    /** 是否开启安全策略 */
    @NotNull
    private Boolean security;

    /** 是否开启防盗链 */
    @NotNull
    private Boolean hotlink;

    /** IP黑名单，以 , ， 或换行分隔 */
    @NotNull
    private String rollList;
}
