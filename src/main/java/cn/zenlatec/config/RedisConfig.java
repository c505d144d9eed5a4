package cn.zenlatec.config;

import java.io.Serializable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;

@Configuration
public class RedisConfig {
    /**
     * 字符串键，值按 Java 序列化存储（RedisTemplate 默认）
     */
    @Bean
    public RedisTemplate<String, Serializable> redisCacheTemplate(RedisConnectionFactory factory) {
        RedisTemplate<String, Serializable> template = new RedisTemplate<>();
        template.setConnectionFactory(factory);
        // Only the key serializer is set. Values keep the template's default Java serialization,
        // so every cached type must implement Serializable.
        template.setKeySerializer(RedisSerializer.string());
        return template;
    }
}
